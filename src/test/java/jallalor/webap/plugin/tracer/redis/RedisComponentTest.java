/*
 * Runs a RedisComponent against a real local redis-server and checks the traces it records for
 * pooled Jedis connections. startComponent starts the component once with non-numeric size and
 * time values and a listener list whose first entry names no class. Both tests then read the
 * component's TimeFilterAnalyser. The connection test follows a connection through its whole life:
 * opening, commands, return to the pool, clearing and destory.
 */
package jallalor.webap.plugin.tracer.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jallalor.webap.LocalRedis;
import jallalor.webap.core.ComponentContext;
import jallalor.webap.core.TraceLifecycleManager;
import jallalor.webap.plugin.tracer.TimeFilterAnalyser;
import jallalor.webap.plugin.tracer.listener.ConnectionEventListener;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The component is started before anything loads JedisPool in this JVM (surefire forks one JVM per
 * test class).
 */
public class RedisComponentTest {
    private static LocalRedis redis;
    /**
     * Created when the class loads, but started only in startComponent.
     */
    private static RedisComponent component = new RedisComponent();
    private static TimeFilterAnalyser analyser;

    /**
     * Keeps the last Jedis passed to it, so the test can compare it with the connection the pool
     * hands out.
     */
    public static class RecordingListener implements ConnectionEventListener {
        static Jedis last;

        public void fire(Connection conn) {
        }

        public void fireRedisConnection(Jedis conn) {
            last = conn;
        }
    }

    @BeforeClass
    public static void startComponent() throws Exception {
        redis = new LocalRedis();
        ComponentContext context = new ComponentContext(new TraceLifecycleManager());
        context.putProperty("trace-max-size", "many");
        context.putProperty("trace-filter-active-time", "slow");
        context.putProperty("driver-clazzs", "");
        // Entries are separated by a semicolon and a newline; the first names no class.
        context.putProperty("connection-listener", "no.such.Listener;\n" + RecordingListener.class.getName());
        component.startup(context);
        analyser = component.getTimeAnalyser();
    }

    @AfterClass
    public static void stopRedis() {
        redis.stop();
    }

    @Test
    public void tracesEachConnectionOfTheDefaultDriver() {
        // driver-clazzs is empty, so JedisPool is the one enhanced
        JedisPool pool = new JedisPool("127.0.0.1", redis.port);
        // The pool is expected to hand out a ProxyJedis rather than a plain Jedis.
        Jedis jedis = pool.getResource();
        assertTrue(jedis instanceof ProxyRedisConnection.ProxyJedis);
        // the missing listener class before it was skipped
        assertSame(jedis, RecordingListener.last);

        jedis.set("name", "value");
        jedis.hset("hash", "field", "1");
        jedis.set("sum", "1 < 2 & 3");
        assertEquals("value", jedis.get("name"));
        assertEquals("1", jedis.hget("hash", "field"));

        // Five commands on one connection still make a single trace, the ProxyRedisConnection that
        // wraps this same Jedis.
        assertEquals(1, analyser.getTraces().size());
        ProxyRedisConnection trace = (ProxyRedisConnection) analyser.getTraces().get(0);
        assertSame(jedis, trace.getProxyJedis());
        JSONObject json = new JSONObject(trace.toJSONString());
        assertEquals("opened", json.getString("isClosed"));
        assertTrue(json.getString("operations").contains("set(String key, String value) name value"));
        assertTrue(json.getString("operations").contains("get(String key)"));
        // a stored value is shown as text in the operations HTML
        assertTrue(json.getString("operations").contains("sum 1 &lt; 2 &amp; 3<br/>"));
        assertEquals(Thread.currentThread().getName(), json.getString("thread"));

        // Returning the connection should mark the trace closed, replace --:-- with an end time,
        // and make the proxy refuse further commands.
        pool.returnResource(jedis);
        json = new JSONObject(trace.toJSONString());
        assertEquals("closed", json.getString("isClosed"));
        assertNotEquals("--:--", json.getString("destoryTime"));
        assertEquals("Connection is closed.", assertThrows(RuntimeException.class, () -> jedis.get("name")).getMessage());
        Jedis again = pool.getResource();
        // A new connection still reads the value, because the data lives in the server and not in
        // the closed proxy.
        assertEquals("value", again.get("name"));

        // clear empties the analyser, and after destory a new connection is no longer traced.
        component.clear();
        assertEquals(0, analyser.getTraces().size());
        component.destory();
        pool.getResource();
        assertEquals(0, analyser.getTraces().size());
    }

    @Test
    public void badNumbersFallBack() {
        // many and slow are not numbers, so the values are expected to fall back to 1000 and -1.
        assertEquals(1000, analyser.getMaxTraceSize());
        assertEquals(-1L, analyser.getTracefilterActivetime());
    }
}
