/*
 * Sets up Redis tracing when the container starts the component. It builds a time-filter analyser
 * from component properties and registers it with the trace lifecycle manager under a private key.
 * It then creates the configured connection listeners and enhances each driver class so its
 * methods run through a RedisDriverInjectHandle. The driver class is the Jedis pool class unless
 * other classes are configured. startup must run first, because destory, clear and getTimeAnalyser
 * all use the context and the analyser it creates. After destory the analyser field is null.
 */
package jallalor.webap.plugin.tracer.redis;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import jallalor.libs.util.LoggerUtil;
import jallalor.webap.core.Component;
import jallalor.webap.core.ComponentContext;
import jallalor.webap.core.TraceLifecycleManager;
import jallalor.webap.plugin.tracer.TimeFilterAnalyser;
import jallalor.webap.plugin.tracer.listener.ConnectionEventListener;
import jallalor.webap.toolkit.bytecode.ClassEnhancer;
import jallalor.webap.util.ClassUtil;
import jallalor.webap.util.Constants;

/**
 * Redis组件
 *
 * 读取的属性:
 * trace-filter-active-time: 超过此时间的Trace才被认为"慢" (默认为-1)
 * trace-max-size: Analyser中存放保存的最大Trace数量 (默认为1000)
 * driver-clazzs: 要增强的驱动类
 * connection-listener: 连接监听器类
 */
public class RedisComponent implements Component, Constants {
    /**
     * A plain Object compares by identity, so this instance is the only key that matches the
     * registration. destory must pass the same instance to unregister.
     */
    public static final Object REDIS_TRACE_TYPE = new Object();

    private ComponentContext componentContext = null;

    private TimeFilterAnalyser timeAnalyser = null;
    /**
     * Filled during startup, before any driver is enhanced, and then copied into each inject
     * handle.
     */
    private List<ConnectionEventListener> connectionOpenListeners = Lists.newArrayList();

    @Override
    public void startup(ComponentContext context) {
        this.componentContext = context;

        TraceLifecycleManager container = componentContext.getContainer();

        timeAnalyser = new TimeFilterAnalyser();

        String maxSize = context.getProperty(PROPERTY_TRACE_MAX_SIZE);
        String activeTime = context.getProperty(PROPERTY_TRACE_FILTER_ACTIVE_TIME);
        try {
            // parseInt throws on a missing or non-numeric trace-max-size, so for example "abc" or
            // null falls back to DEFAULT_TRACE_MAX_SIZE.
            timeAnalyser.setMaxTraceSize(Integer.parseInt(maxSize));
        } catch (Exception e) {
            timeAnalyser.setMaxTraceSize(DEFAULT_TRACE_MAX_SIZE);
        }

        try {
            // The active time gets the same fallback: any unparsable value gives -1.
            timeAnalyser.setTracefilterActivetime(Integer.parseInt(activeTime));
        } catch (Exception e) {
            timeAnalyser.setTracefilterActivetime(-1L);
        }

        container.registerAnalyser(REDIS_TRACE_TYPE, timeAnalyser);

        String clazzs = context.getProperty(PROPERTY_DRIVER_CLAZZS);
        String[] drivers = ClassUtil.getClassNames(clazzs);

        String listenerClasses = context.getProperty(PROPERTY_CONNECTION_LISTENER);
        String[] lClasses = ClassUtil.getClassNames(listenerClasses);

        // 默认行为
        if (ArrayUtils.isEmpty(drivers))
            drivers = new String[] {JEDIS_POOL_CLASS};
        // lClasses is iterated without a null check, so getClassNames has to return an array even
        // when the property is absent.
        for (String lclass : lClasses) {
            try {
                // Blank entries are skipped. Each listener class needs an accessible no-arg
                // constructor for newInstance and must implement ConnectionEventListener, or the
                // cast throws.
                if (lclass.trim().length() > 0) {
                    Class<?> listenerClass = Class.forName(lclass);
                    ConnectionEventListener listener = (ConnectionEventListener) listenerClass.newInstance();
                    connectionOpenListeners.add(listener);
                }
            }
            catch (Exception e) {
                // A listener that fails is logged and dropped, and startup goes on with the
                // remaining listeners.
                LoggerUtil.warn("create connection listener " + lclass + " error. ");
            }
        }

        // Listeners are loaded before this call because each handle receives a copy of the list as
        // it stands now.
        injectRedisDriver(drivers);

        LoggerUtil.info("RedisComponent startup.");
    }

    /**
     * Each driver class gets its own handle, which carries the container and the listeners. If one
     * class fails to enhance, the error is logged and the other classes are still tried.
     */
    private void injectRedisDriver(String[] drivers) {
        ClassEnhancer enhancer = new ClassEnhancer();
        for (String driver : drivers) {
            try {
                TraceLifecycleManager container = componentContext.getContainer();
                int size = connectionOpenListeners.size();
                ConnectionEventListener[] listeners = new ConnectionEventListener[size];
                // ArrayList.toArray returns a new Object array. Copying it into a typed array
                // gives the handle a ConnectionEventListener[] that later list changes do not
                // affect.
                System.arraycopy(connectionOpenListeners.toArray(), 0, listeners, 0, size);
                enhancer.createClass(driver, new RedisDriverInjectHandle(container, listeners), false);
            }
            catch (Throwable e) {
                LoggerUtil.error("inject redis driver error: ", e);
            }
        }
    }

    @Override
    public void destory() {
        // 注销Analyser
        timeAnalyser.clear();

        TraceLifecycleManager container = componentContext.getContainer();
        container.unregisterAnalyser(REDIS_TRACE_TYPE, timeAnalyser);

        // From here getTimeAnalyser returns null, which the tracer actions turn into
        // NoComponentException.
        timeAnalyser = null;
    }

    public TimeFilterAnalyser getTimeAnalyser() {
        return timeAnalyser;
    }

    @Override
    public void clear() {
        // Empties the analyser but keeps it registered.
        timeAnalyser.clear();
    }

    @Override
    public ComponentContext getComponentContext() {
        return componentContext;
    }
}
