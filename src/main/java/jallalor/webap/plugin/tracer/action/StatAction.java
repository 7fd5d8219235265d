/*
 * Template action for the request timing page whose processing step puts nothing into the template
 * context.
 */
package jallalor.webap.plugin.tracer.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jallalor.webap.ui.controller.TemplateActionSupport;
import jallalor.webap.ui.template.Context;

/**
 * 请求耗时统计的Action
 */
public class StatAction extends TemplateActionSupport {
    /**
     * Reads neither request nor response and leaves the context untouched.
     */
    @Override
    public void process(HttpServletRequest request, HttpServletResponse response, Context context) throws Exception {
    }
}
