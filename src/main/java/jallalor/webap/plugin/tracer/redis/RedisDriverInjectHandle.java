/*
 * Intercepts calls on enhanced Redis driver classes. If the first argument is a ProxyJedis, it
 * swaps in the underlying Jedis so the real method sees the driver's own object. It then invokes
 * the real method. Any plain Jedis that comes back is wrapped in a new ProxyRedisConnection and
 * returned as its ProxyJedis. When a proxy was unwrapped and the method name starts with "return",
 * the proxy is passivated after the call.
 */
package jallalor.webap.plugin.tracer.redis;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.ArrayUtils;

import redis.clients.jedis.Jedis;

import jallalor.webap.core.TraceLifecycleManager;
import jallalor.webap.plugin.tracer.listener.ConnectionEventListener;
import jallalor.webap.toolkit.bytecode.asm.MethodInjectHandler;

/**
 * Redis驱动类的注入Handle，将返回的 Jedis 包装成 ProxyJedis
 */
public class RedisDriverInjectHandle implements MethodInjectHandler {
    private transient TraceLifecycleManager _container = null;
    private ConnectionEventListener[] _listeners = null;

    public RedisDriverInjectHandle(TraceLifecycleManager container, ConnectionEventListener[] listeners) {
        this._container = container;
        this._listeners = listeners;
    }

    @Override
    public Object invoke(Object target, Method method, Method methodProxy, Object[] args) throws Throwable {

        ProxyRedisConnection.ProxyJedis proxyJedis = null;
        if (ArrayUtils.isNotEmpty(args) && args[0] instanceof ProxyRedisConnection.ProxyJedis) {
            proxyJedis = (ProxyRedisConnection.ProxyJedis) args[0];
            // The caller's argument array is changed in place.
            args[0] = proxyJedis.getDelegate(); // 接下来methodProxy方法调用的是delegate对象
        }

        Object o;
        try {
            o = methodProxy.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the real method's own exception rather than the reflective wrapper.
            throw e.getCause();
        }

        // Only non-private methods returning an unwrapped Jedis get a new proxy. A ProxyJedis
        // result passes through unchanged, so nothing is wrapped twice.
        if (!Modifier.isPrivate(method.getModifiers()) && o instanceof Jedis
                && !(o instanceof ProxyRedisConnection.ProxyJedis)) {
            return new ProxyRedisConnection(_container, (Jedis) o, _listeners).getProxyJedis();
        }

        // 放在最后执行，仅调用return开头的方法(如returnResource)时生效
        if (proxyJedis != null) {
            // Passivation is reached only when the call succeeded and the result was not just
            // wrapped above.
            if (methodProxy.getName().startsWith("return")) {
                proxyJedis.passivate();
            }
        }

        return o;
    }

}
