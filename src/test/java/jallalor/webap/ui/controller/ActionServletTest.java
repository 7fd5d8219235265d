/*
 * Starts the console web application in an embedded Jetty server on a free port, next to a local
 * redis-server, then requests its pages over HTTP. The helpers send a GET relative to the /tracer/
 * base and read the traces array from the JSON body. One test also calls the trace actions
 * directly, with a context that has no component.
 */
package jallalor.webap.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jallalor.webap.LocalRedis;
import jallalor.webap.core.ComponentContext;
import jallalor.webap.core.TraceLifecycleManager;
import jallalor.webap.plugin.tracer.action.TraceDatasAction;
import jallalor.webap.plugin.tracer.action.TracerAction;
import jallalor.webap.plugin.tracer.action.TracesClearAction;
import jallalor.webap.plugin.tracer.util.NoComponentException;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The console as a user opens it: the web application of src/main/webapp in Jetty. Its classes share
 * this test's class loader, so the JedisPool that the servlet enhances is the one used here.
 */
public class ActionServletTest {
    private static LocalRedis redis;
    private static Server server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        redis = new LocalRedis();
        // Port 0 lets Jetty pick a free port, which is read back from the connector after start.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setClassLoader(ActionServletTest.class.getClassLoader());
        server.setHandler(webapp);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/tracer/";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        redis.stop();
    }

    private static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static JSONArray traces(String path) throws Exception {
        return new JSONObject(get(path).body()).getJSONArray("traces");
    }

    @Test
    public void tracerPageShowsTheSettings() throws Exception {
        HttpResponse<String> page = get("index");
        assertEquals(200, page.statusCode());
        // The page is expected to show the filter time -1 and the maximum size 1000.
        assertTrue(page.body().contains("<span id=\"overTime\">-1</span>"));
        assertTrue(page.body().contains("<span id=\"maxTrace\">1000</span>"));
    }

    @Test
    public void traceDataListsConnectionsAndClearEmptiesIt() throws Exception {
        // The servlet enhances this pool, so its connections are traced. The first ends after one
        // command; the second, opened 5 ms later, stays open.
        JedisPool pool = new JedisPool("127.0.0.1", redis.port);
        Jedis ended = pool.getResource();
        ended.set("name", "value");
        pool.returnResource(ended);
        Thread.sleep(5);
        pool.getResource();

        JSONArray running = traces("datas");
        // Exactly two, because no other test here opens a connection; by default the open one is
        // listed first.
        assertEquals(2, running.length());
        assertEquals("opened", running.getJSONObject(0).getString("isClosed"));
        assertTrue(running.getJSONObject(1).getString("operations").contains("set(String key, String value)"));
        // With dir=DESC the ended connection comes first.
        assertEquals("closed", traces("datas?dir=DESC").getJSONObject(0).getString("isClosed"));

        // The clear action answers 200 and leaves no traces.
        assertEquals(200, get("clear").statusCode());
        assertEquals(0, traces("datas").length());
    }

    @Test
    public void statPageOpensAndUnknownPathsAreNotFound() throws Exception {
        assertEquals(200, get("stat").statusCode());
        // No init parameter maps /nothing, so the servlet is expected to answer 404.
        assertEquals(404, get("nothing").statusCode());
    }

    @Test
    public void actionsWithoutComponentThrow() {
        // A context with no component set, so getComponent returns null.
        ActionContext noComponent = new ActionContext(new ComponentContext(new TraceLifecycleManager()));
        TracerAction tracer = new TracerAction();
        TraceDatasAction datas = new TraceDatasAction();
        TracesClearAction clear = new TracesClearAction();
        for (Action action : new Action[] { tracer, datas, clear })
            action.setActionContext(noComponent);
        // Null request, response and context are passed, because each action is expected to fail
        // on the missing component before it touches them.
        assertThrows(NoComponentException.class, () -> tracer.process(null, null, null));
        assertThrows(NoComponentException.class, () -> datas.processJson(null, null));
        assertThrows(NoComponentException.class, () -> clear.process(null, null));
    }
}
