/*
 * Checks that CTLTemplate renders values put into a CTLContext into the Writer of the core context
 * it wraps, and that merge refuses a Context of any other class.
 */
package jallalor.webap.ui.template.commontemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.StringWriter;
import java.util.Collections;

import org.junit.Test;

import jallalor.webap.ui.template.Context;

public class CTLTemplateTest {

    @Test
    public void rendersTheContextsValues() throws Exception {
        StringWriter out = new StringWriter();
        Context context = new CTLContext(new org.commontemplate.core.Context(out));
        context.put("max", 1000);
        context.putAll(Collections.singletonMap("time", -1L));
        // Values print via toString, so Integer 1000 and Long -1 give "max 1000, time -1".
        new CTLTemplate(new org.commontemplate.core.Template("max ${max}, time ${time}")).merge(context);
        assertEquals("max 1000, time -1", out.toString());
    }

    @Test
    public void refusesAnotherContext() {
        CTLTemplate template = new CTLTemplate(new org.commontemplate.core.Template(""));
        // A proxy implements Context without being a CTLContext.
        Context other = (Context) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { Context.class }, (proxy, method, args) -> null);
        assertThrows(ClassCastException.class, () -> template.merge(other));
    }
}
