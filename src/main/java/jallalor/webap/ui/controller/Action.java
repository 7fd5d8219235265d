/*
 * Base for console request handlers: ActionServlet creates one per request with its no-argument
 * constructor, sets its context, then calls process.
 */
package jallalor.webap.ui.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 控制台的Action: 每个请求新建一个, 由ActionServlet调用
 */
public abstract class Action {
    /**
     * Null until setActionContext is called.
     */
    private ActionContext actionContext = null;

    public ActionContext getActionContext() {
        return actionContext;
    }

    public void setActionContext(ActionContext actionContext) {
        this.actionContext = actionContext;
    }

    public abstract void process(HttpServletRequest request, HttpServletResponse response) throws Exception;
}
