/*
 * Empties the data held by the owning component's time-filter analyser and writes nothing to the
 * response.
 */
package jallalor.webap.plugin.tracer.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jallalor.webap.core.Analyser;
import jallalor.webap.plugin.tracer.util.ActionUtil;
import jallalor.webap.plugin.tracer.util.NoComponentException;
import jallalor.webap.ui.controller.Action;

/**
 * 清空统计信息的Action
 *
 */
public class TracesClearAction extends Action {
    @Override
    public void process(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Only clear() is needed here, so the general Analyser type is enough. A null result leads
        // to NoComponentException.
        Analyser analyser = ActionUtil.getTimeFilterAnalyser(this);
        if (analyser == null) {
            throw new NoComponentException();
        }

        analyser.clear();
    }
}
