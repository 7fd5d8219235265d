/*
 * Captures, at construction, the name of the creating thread.
 */
package jallalor.webap.core;

/**
 * Trace的键: 记录创建它的线程
 */
public class TraceKey {
    private final String threadKey = Thread.currentThread().getName();

    public Object getThreadKey() {
        return threadKey;
    }
}
