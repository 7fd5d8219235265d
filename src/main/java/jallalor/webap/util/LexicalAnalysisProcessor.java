/*
 * Declares a package-private abstract type whose subclasses process a source string.
 */
package jallalor.webap.util;

/**
 * 词法分析器
 *
 */
abstract class LexicalAnalysisProcessor {
    public abstract void process(String source);
}
