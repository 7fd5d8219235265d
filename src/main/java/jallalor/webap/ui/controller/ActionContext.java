/*
 * Gives an action the servlet's single ComponentContext; a new wrapper is made for each request
 * around that same context.
 */
package jallalor.webap.ui.controller;

import jallalor.webap.core.ComponentContext;

/**
 * Action的上下文
 */
public class ActionContext {
    private final ComponentContext componentContext;

    public ActionContext(ComponentContext componentContext) {
        this.componentContext = componentContext;
    }

    public ComponentContext getComponentContext() {
        return componentContext;
    }
}
