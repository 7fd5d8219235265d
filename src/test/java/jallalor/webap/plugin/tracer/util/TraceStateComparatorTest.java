/*
 * Checks the order that TraceStateComparator gives to running and ended traces.
 */
package jallalor.webap.plugin.tracer.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import jallalor.webap.core.Trace;

public class TraceStateComparatorTest {

    @SuppressWarnings("unchecked")
    @Test
    public void runningFirstUnlessDescAndNewerFirstWithinAState() throws InterruptedException {
        // Four traces created 5 ms apart, alternating ended and running, so every creation time
        // differs.
        Trace oldEnded = new Trace();
        oldEnded.inActive();
        Thread.sleep(5);
        Trace oldRunning = new Trace();
        Thread.sleep(5);
        Trace newEnded = new Trace();
        newEnded.inActive();
        Thread.sleep(5);
        Trace newRunning = new Trace();

        List<Trace> traces = Arrays.asList(oldEnded, oldRunning, newEnded, newRunning);
        traces.sort(new TraceStateComparator(null));
        // With no direction, running traces come first, newest first within each state.
        assertEquals(Arrays.asList(newRunning, oldRunning, newEnded, oldEnded), traces);
        traces.sort(new TraceStateComparator("DESC"));
        // DESC puts ended traces first but keeps newest first within each state.
        assertEquals(Arrays.asList(newEnded, oldEnded, newRunning, oldRunning), traces);
    }
}
