/*
 * Renders a page in three steps: the subclass fills a template context bound to the response
 * writer, the page is read from the class path next to the concrete action class, then the
 * template is merged into that context and flushed.
 */
package jallalor.webap.ui.controller;

import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.google.common.io.Resources;

import jallalor.webap.ui.template.Context;
import jallalor.webap.ui.template.commontemplate.CTLContext;
import jallalor.webap.ui.template.commontemplate.CTLTemplate;

/**
 * 输出页面的Action: 页面是与Action类同名的 .html 资源 (如 TracerAction.html)
 */
public abstract class TemplateActionSupport extends Action {

    @Override
    public void process(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Must come before the getWriter call on the next line for the UTF-8 charset to apply.
        response.setContentType("text/html;charset=UTF-8");
        Context context = new CTLContext(new org.commontemplate.core.Context(response.getWriter()));
        process(request, response, context);

        // Guava resolves the name relative to the concrete class's package and throws
        // IllegalArgumentException when the page is missing, after the subclass step has already
        // run.
        String page = Resources.toString(Resources.getResource(getClass(), getClass().getSimpleName() + ".html"),
                StandardCharsets.UTF_8);
        new CTLTemplate(new org.commontemplate.core.Template(page)).merge(context);
        context.getOut().flush();
    }

    /**
     * 把页面要显示的值放进context
     */
    public abstract void process(HttpServletRequest request, HttpServletResponse response, Context context)
            throws Exception;
}
