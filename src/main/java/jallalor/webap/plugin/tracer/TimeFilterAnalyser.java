/*
 * Every method that touches the list holds the instance lock, so starts, ends, clears and reads
 * each see the whole LinkedList in one consistent state.
 */
package jallalor.webap.plugin.tracer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jallalor.webap.core.Analyser;
import jallalor.webap.core.Trace;
import jallalor.webap.util.Constants;

/**
 * 保存"慢"Trace的分析器
 *
 * 最多保存 maxTraceSize 个Trace(先丢最老的); 结束时活动时间不超过 tracefilterActivetime 的Trace被丢弃,
 * 所以只留下慢的; -1 保留全部.
 */
public class TimeFilterAnalyser implements Analyser {
    private final LinkedList<Trace> traces = new LinkedList<Trace>();
    private int maxTraceSize = Constants.DEFAULT_TRACE_MAX_SIZE;
    private long tracefilterActivetime = -1;

    @Override
    public synchronized void activateTrace(Trace trace) {
        traces.addLast(trace);
        // A size of zero or less empties the list, including the trace just added; the isEmpty
        // check stops the loop there.
        while (!traces.isEmpty() && traces.size() > maxTraceSize)
            traces.removeFirst();
    }

    @Override
    public synchronized void inactivateTrace(Trace trace) {
        // Example with the limit 50: a trace that ran 0 ms is removed and one that ran 100 ms
        // stays. With -1, any non-negative time stays. A trace already evicted is not found, so
        // nothing happens.
        if (trace.getActiveTime() <= tracefilterActivetime)
            traces.remove(trace);
    }

    @Override
    public synchronized void clear() {
        traces.clear();
    }

    /**
     * The traces kept, oldest first.
     */
    public synchronized List<Trace> getTraces() {
        // A copy, so callers can sort it without changing the analyser's list.
        return new ArrayList<Trace>(traces);
    }

    public int getMaxTraceSize() {
        return maxTraceSize;
    }

    public void setMaxTraceSize(int maxTraceSize) {
        this.maxTraceSize = maxTraceSize;
    }

    public long getTracefilterActivetime() {
        return tracefilterActivetime;
    }

    public void setTracefilterActivetime(long tracefilterActivetime) {
        this.tracefilterActivetime = tracefilterActivetime;
    }
}
