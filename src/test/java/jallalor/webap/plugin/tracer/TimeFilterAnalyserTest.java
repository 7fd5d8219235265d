/*
 * Exercises the size limit and the active-time filter of TimeFilterAnalyser directly, without the
 * container.
 */
package jallalor.webap.plugin.tracer;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import jallalor.webap.core.Trace;

public class TimeFilterAnalyserTest {

    /**
     * Takes a trace through start, a sleep of the given length, inActive and the analyser's end,
     * so its active time is at least millis.
     */
    private static Trace ended(TimeFilterAnalyser analyser, long millis) throws InterruptedException {
        Trace trace = new Trace();
        analyser.activateTrace(trace);
        Thread.sleep(millis);
        trace.inActive();
        analyser.inactivateTrace(trace);
        return trace;
    }

    @Test
    public void keepsTheNewestUpToTheMaximum() {
        TimeFilterAnalyser analyser = new TimeFilterAnalyser();
        analyser.setMaxTraceSize(2);
        Trace[] traces = { new Trace(), new Trace(), new Trace() };
        for (Trace trace : traces)
            analyser.activateTrace(trace);
        // With a limit of 2, the third start evicts the first trace.
        assertEquals(Arrays.asList(traces[1], traces[2]), analyser.getTraces());
    }

    @Test
    public void keepsOnlySlowTracesWhenTheyEnd() throws InterruptedException {
        TimeFilterAnalyser analyser = new TimeFilterAnalyser();
        analyser.setTracefilterActivetime(50);
        // 0 ms is at most 50, so this trace is removed; 100 ms is over 50, so the slow one stays.
        ended(analyser, 0);
        Trace slow = ended(analyser, 100);
        assertEquals(Arrays.asList(slow), analyser.getTraces());
    }

    @Test
    public void minusOneKeepsAll() throws InterruptedException {
        TimeFilterAnalyser analyser = new TimeFilterAnalyser();
        analyser.setTracefilterActivetime(-1);
        // Any active time, even 0, is greater than -1, so the trace stays.
        assertEquals(Arrays.asList(ended(analyser, 0)), analyser.getTraces());
    }
}
