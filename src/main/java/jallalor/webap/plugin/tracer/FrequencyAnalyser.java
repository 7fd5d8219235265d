/*
 * Counts ended traces per content string and ignores starts.
 */
package jallalor.webap.plugin.tracer;

import java.util.HashMap;
import java.util.Map;

import jallalor.webap.core.Analyser;
import jallalor.webap.core.Trace;

/**
 * 按Trace内容统计结束次数的分析器
 */
public class FrequencyAnalyser implements Analyser {
    /**
     * Guarded by the instance lock because HashMap is not thread-safe; a null content is counted
     * under the null key.
     */
    private final Map<String, TraceFrequency> frequencies = new HashMap<String, TraceFrequency>();

    @Override
    public void activateTrace(Trace trace) {
    }

    @Override
    public synchronized void inactivateTrace(Trace trace) {
        frequencies.computeIfAbsent(trace.getContent(), k -> new TraceFrequency()).increase();
    }

    @Override
    public synchronized void clear() {
        frequencies.clear();
    }
}
