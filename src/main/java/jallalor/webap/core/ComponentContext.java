/*
 * Holds what a component reads at startup: the trace container, string properties that
 * ActionServlet copies from its init parameters, and the component itself once it has been set.
 */
package jallalor.webap.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jallalor.webap.util.ParameterMap;

/**
 * 组件上下文: 容器, 组件的属性和组件本身
 */
public class ComponentContext implements ParameterMap {
    private final TraceLifecycleManager container;
    /**
     * ConcurrentHashMap rejects null keys and values, so putProperty with either throws
     * NullPointerException.
     */
    private final Map<String, String> properties = new ConcurrentHashMap<String, String>();
    private Component component = null;

    public ComponentContext(TraceLifecycleManager container) {
        this.container = container;
    }

    public TraceLifecycleManager getContainer() {
        return container;
    }

    @Override
    public String getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public String[] propNames() {
        // Returns a snapshot array that later puts do not change.
        return properties.keySet().toArray(new String[0]);
    }

    @Override
    public void putProperty(String key, String value) {
        properties.put(key, value);
    }

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }
}
