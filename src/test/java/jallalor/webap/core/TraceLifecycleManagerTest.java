/*
 * Checks that the container delivers traces only to analysers of the same type, and stops
 * delivering after unregistering.
 */
package jallalor.webap.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import jallalor.webap.plugin.tracer.TimeFilterAnalyser;

public class TraceLifecycleManagerTest {

    @Test
    public void handsTracesToTheAnalysersOfTheirType() {
        TraceLifecycleManager container = new TraceLifecycleManager();
        Object type = new Object();
        TimeFilterAnalyser analyser = new TimeFilterAnalyser();
        // With the largest filter time, every ended trace counts as fast and is removed.
        analyser.setTracefilterActivetime(Long.MAX_VALUE);
        container.registerAnalyser(type, analyser);

        Trace trace = new Trace();
        container.activateTrace(type, trace);
        // No analyser is registered for this fresh type, so nothing is delivered.
        container.activateTrace(new Object(), new Trace());
        assertEquals(Arrays.asList(trace), analyser.getTraces());
        container.inactivateTrace(type, trace);
        assertEquals(0, analyser.getTraces().size());

        container.unregisterAnalyser(type, analyser);
        // Once unregistered, the analyser no longer sees this start.
        container.activateTrace(type, trace);
        assertEquals(0, analyser.getTraces().size());
    }
}
