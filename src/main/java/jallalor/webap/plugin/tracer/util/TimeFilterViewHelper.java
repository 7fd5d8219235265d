package jallalor.webap.plugin.tracer.util;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import jallalor.webap.core.Trace;
import jallalor.webap.plugin.tracer.TimeFilterAnalyser;

/**
 * 把TimeFilterAnalyser保存的Trace转成JSON
 */
public class TimeFilterViewHelper {
    private TimeFilterAnalyser analyser = null;

    public TimeFilterViewHelper(TimeFilterAnalyser analyser) {
        this.analyser = analyser;
    }

    /**
     * {"traces": [...]}: each trace as its own JSON, ordered by TraceStateComparator in the
     * direction of the request's dir parameter.
     */
    @SuppressWarnings("unchecked")
    public JSONObject processJson(HttpServletRequest request, HttpServletResponse response) {
        List<Trace> traces = analyser.getTraces();
        traces.sort(new TraceStateComparator(request.getParameter("dir")));
        return new JSONObject().put("traces", new JSONArray(traces));
    }
}
