/*
 * Unchecked exception the tracer actions throw when no analyser is found.
 */
package jallalor.webap.plugin.tracer.util;

public class NoComponentException extends RuntimeException {
}
