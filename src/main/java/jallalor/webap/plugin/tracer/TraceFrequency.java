/*
 * Count of ended traces for one content; only its own package can increase it.
 */
package jallalor.webap.plugin.tracer;

/**
 * 同一内容的Trace结束的次数
 */
public class TraceFrequency {
    private int frequency = 0;

    public int getFrequency() {
        return frequency;
    }

    void increase() {
        frequency++;
    }
}
