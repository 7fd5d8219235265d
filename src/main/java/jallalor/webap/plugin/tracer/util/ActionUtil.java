/*
 * Finds the component that owns an action and fetches its analysers by reflection. This lets
 * actions work with any component that exposes getTimeAnalyser or getFrequencyAnalyser, without a
 * shared interface. The path runs from the action to its ActionContext, then to the
 * ComponentContext, then to the Component, and finally to a no-argument getter called by name.
 * Past the ActionContext check, every failure ends as null: a missing component context, a missing
 * or inaccessible getter, or a getter that throws. The caller decides what null means.
 */
package jallalor.webap.plugin.tracer.util;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang3.reflect.MethodUtils;

import jallalor.libs.util.LoggerUtil;
import jallalor.webap.core.Component;
import jallalor.webap.core.ComponentContext;
import jallalor.webap.plugin.tracer.FrequencyAnalyser;
import jallalor.webap.plugin.tracer.TimeFilterAnalyser;
import jallalor.webap.ui.controller.Action;
import jallalor.webap.ui.controller.ActionContext;
import jallalor.webap.util.Assert;

/**
 * 获取组件分析器的工具类
 */
public class ActionUtil {

    /**
     * 获取当前组件
     * 
     * @return 没有组件上下文时返回null
     */
    public static Component getComponent(Action action) {
        ActionContext actionContext = action.getActionContext();
        Assert.assertNotNull(actionContext, "actionContext is null.");

        ComponentContext componentContext = actionContext.getComponentContext();
        if (componentContext == null)
            return null;
        return componentContext.getComponent();
    }

    /**
     * 获取TimeFilterAnalyser
     */
    public static TimeFilterAnalyser getTimeFilterAnalyser(Action action) {
        Component component = getComponent(action);
        if (component == null)
            return null;
        Object analyser = null;
        try {
            // A null argument array makes MethodUtils look for a no-argument method on the
            // component's runtime class.
            analyser = MethodUtils.invokeMethod(component, "getTimeAnalyser", null);
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // The error is only logged, so analyser stays null and null is returned.
            LoggerUtil.error("invoke method error: ", e);
        }

        // Throws ClassCastException if the component's getter returns some other type.
        return (TimeFilterAnalyser) analyser;
    }

    /**
     * 获取FrequencyAnalyser
     */
    public static FrequencyAnalyser getFrequencyAnalyser(Action action) {
        Component component = getComponent(action);
        if (component == null)
            return null;
        Object analyser = null;
        try {
            // Same lookup as above. A component without getFrequencyAnalyser yields null after a
            // logged error.
            analyser = MethodUtils.invokeMethod(component, "getFrequencyAnalyser", null);
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LoggerUtil.error("invoke method error: ", e);
        }
        return (FrequencyAnalyser) analyser;
    }
}
