/*
 * Checks ClassUtil.getClassNames: null or whitespace gives an empty array.
 */
package jallalor.webap.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ClassUtilTest {

    @Test
    public void blankGivesNoNamesAndLinesAreJoined() {
        assertArrayEquals(new String[0], ClassUtil.getClassNames(null));
        assertArrayEquals(new String[0], ClassUtil.getClassNames(" \n\t"));
        // Surrounding whitespace and semicolons are stripped, so the two entries give a.B and c.D.
        assertArrayEquals(new String[] { "a.B", "c.D" }, ClassUtil.getClassNames(" a.B;\r\n\tc.D;\n"));
    }
}
