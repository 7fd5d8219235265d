/*
 * Orders TraceFrequency objects by frequency: descending when built with "DESC", and ascending for
 * any other direction, null included.
 */
package jallalor.webap.plugin.tracer.util;

import java.util.Comparator;

import jallalor.webap.plugin.tracer.TraceFrequency;

class FrequencyComparator implements Comparator {
    private String dir = null;

    FrequencyComparator(String dir) {
        super();
        this.dir = dir;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 instanceof TraceFrequency && o2 instanceof TraceFrequency) {
            TraceFrequency so1 = (TraceFrequency) o1;
            TraceFrequency so2 = (TraceFrequency) o2;

            // The sign comes from subtraction. Under DESC, frequencies 3 and 7 give 7-3=4, which
            // puts 7 first.
            return "DESC".equals(dir) ? so2.getFrequency() - so1.getFrequency() : so1.getFrequency() - so2.getFrequency();
        }
        return -1;
    }
}
