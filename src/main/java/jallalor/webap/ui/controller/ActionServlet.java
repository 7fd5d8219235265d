/*
 * Builds one ComponentContext at init and starts the component named by the component parameter.
 * For each request it creates the Action class mapped to the request's path info. Every init
 * parameter is copied into the context, so the component also sees the component and path entries
 * among its properties.
 */
package jallalor.webap.ui.controller;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jallalor.webap.core.Component;
import jallalor.webap.core.ComponentContext;
import jallalor.webap.core.TraceLifecycleManager;

/**
 * 程序的入口: 启动组件, 把每个请求交给路径对应的Action
 *
 * init-param: component 是组件类, 以 / 开头的参数把路径映射到Action类, 其它参数是组件的属性.
 */
public class ActionServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all requests and built once in init.
     */
    private transient ComponentContext componentContext = null;

    @Override
    public void init() throws ServletException {
        componentContext = new ComponentContext(new TraceLifecycleManager());
        for (Enumeration<String> names = getInitParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            componentContext.putProperty(name, getInitParameter(name));
        }
        try {
            // The component class needs an accessible no-argument constructor; reflection failures
            // are wrapped in ServletException.
            Component component = (Component) Class.forName(getInitParameter("component")).getDeclaredConstructor()
                    .newInstance();
            // Set before startup, so getComponent already returns it while startup runs.
            componentContext.setComponent(component);
            component.startup(componentContext);
        } catch (ReflectiveOperationException e) {
            throw new ServletException(e);
        }
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // Example: a request with path info /datas uses the init parameter named /datas; missing
        // path info or no such parameter gives 404.
        String actionClass = request.getPathInfo() == null ? null : getInitParameter(request.getPathInfo());
        if (actionClass == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // Because service is overridden, every HTTP method lands here. Any exception from creating
        // or running the action, IOException included, is rethrown inside a ServletException.
        try {
            Action action = (Action) Class.forName(actionClass).getDeclaredConstructor().newInstance();
            action.setActionContext(new ActionContext(componentContext));
            action.process(request, response);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    @Override
    public void destroy() {
        componentContext.getComponent().destory();
    }
}
