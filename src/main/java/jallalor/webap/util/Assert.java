/*
 * Wraps Guava's checkNotNull so callers get a NullPointerException carrying msg.
 */
package jallalor.webap.util;

import com.google.common.base.Preconditions;

public class Assert {

    public static <T> void assertNotNull(T refre, Object msg) {
        Preconditions.checkNotNull(refre, msg);
    }

}
