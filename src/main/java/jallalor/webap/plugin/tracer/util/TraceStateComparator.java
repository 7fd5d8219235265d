/*
 * Orders traces first by state and then by creation time, newest first. A non-positive inactive
 * time counts as running and a positive one as waiting.
 */
package jallalor.webap.plugin.tracer.util;

import java.util.Comparator;

import jallalor.webap.core.Trace;

class TraceStateComparator implements Comparator {
    private String dir = null;

    TraceStateComparator(String dir) {
        super();
        this.dir = dir;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof Trace && o2 instanceof Trace) {
            Trace so1 = (Trace) o1;
            Trace so2 = (Trace) o2;

            int state1 = so1.getInactiveTime() <= 0 ? -1 : 1; // -1: running,
                                                              // else: wait
            int state2 = so2.getInactiveTime() <= 0 ? -1 : 1; // -1: running,
                                                              // else: wait

            if (state2 - state1 != 0) {
                // Running is -1 and waiting is 1, so ascending puts running traces first. Under
                // DESC, comparing a running trace with a waiting one gives 1-(-1)=2, which puts
                // the waiting trace first.
                return "DESC".equals(dir) ? state2 - state1 : state1 - state2;
            }
            else {
                // Within one state, newer traces come first whatever dir is.
                return Long.compare(so2.getCreatedTime(), so1.getCreatedTime());
            }
        }

        return -1;
    }
}
