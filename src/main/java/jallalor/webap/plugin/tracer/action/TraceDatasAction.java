/*
 * Serves trace details as JSON. It looks up the time-filter analyser of the component that owns
 * this action, then hands the request to a view helper built around that analyser, which produces
 * the JSON object returned.
 */
package jallalor.webap.plugin.tracer.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

import jallalor.webap.plugin.tracer.TimeFilterAnalyser;
import jallalor.webap.plugin.tracer.util.ActionUtil;
import jallalor.webap.plugin.tracer.util.NoComponentException;
import jallalor.webap.plugin.tracer.util.TimeFilterViewHelper;
import jallalor.webap.ui.controller.JSONActionSupport;

/**
 * 请求详细信息显示的Action
 */
public class TraceDatasAction extends JSONActionSupport {
    @Override
    public JSONObject processJson(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // This is null when the action has no component context, or when calling the component's
        // getter failed and was logged.
        TimeFilterAnalyser analyser = ActionUtil.getTimeFilterAnalyser(this);
        if (analyser == null) {
            // With no analyser there is nothing to show, so the request fails with an unchecked
            // exception.
            throw new NoComponentException();
        }

        TimeFilterViewHelper helper = new TimeFilterViewHelper(analyser);
        return helper.processJson(request, response);
    }
}
