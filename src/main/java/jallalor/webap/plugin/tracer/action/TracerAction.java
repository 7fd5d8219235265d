/*
 * Prepares the trace page by copying two settings of the owning component's time-filter analyser
 * into the template context. It fails with NoComponentException when no analyser can be found.
 */
package jallalor.webap.plugin.tracer.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jallalor.webap.plugin.tracer.TimeFilterAnalyser;
import jallalor.webap.plugin.tracer.util.ActionUtil;
import jallalor.webap.plugin.tracer.util.NoComponentException;
import jallalor.webap.ui.controller.TemplateActionSupport;
import jallalor.webap.ui.template.Context;

/**
 * 请求耗时统计的Action
 */
public class TracerAction extends TemplateActionSupport {
    @Override
    public void process(HttpServletRequest request, HttpServletResponse response, Context context) throws Exception {
        TimeFilterAnalyser analyser = ActionUtil.getTimeFilterAnalyser(this);
        if (analyser == null) {
            throw new NoComponentException();
        }

        // The template sees overTime, the threshold above which a trace counts as slow. With
        // RedisComponent this holds the parsed property, or -1 when the property is unparsable.
        context.put("overTime", analyser.getTracefilterActivetime());
        context.put("maxTrace", analyser.getMaxTraceSize());
    }
}
