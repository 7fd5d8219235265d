/*
 * Builds the whole JSON object before writing, so a failing processJson propagates with nothing
 * written; the body is the object's toString in UTF-8.
 */
package jallalor.webap.ui.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * 输出JSON的Action
 */
public abstract class JSONActionSupport extends Action {

    @Override
    public void process(HttpServletRequest request, HttpServletResponse response) throws Exception {
        JSONObject json = processJson(request, response);
        // Set before getWriter so that the writer uses UTF-8.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(json.toString());
    }

    public abstract JSONObject processJson(HttpServletRequest request, HttpServletResponse response)
            throws Exception;
}
