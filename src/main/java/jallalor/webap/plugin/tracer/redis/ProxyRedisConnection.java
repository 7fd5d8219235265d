/*
 * Wraps a Jedis connection so that calls made through it can be timed and shown as a trace. The
 * outer object is a trace registered with the lifecycle manager when built, and it hands its inner
 * ProxyJedis to each listener. Calls on the proxy either forward straight to the wrapped Jedis, or
 * first check that the proxy is open and record a child Trace. That child's content names the
 * method, and its created and inactive times bracket the delegate call. ProxyJedis.passivate()
 * deregisters the outer trace, marks the proxy closed and drops the delegate, after which checked
 * methods throw. toJSONString() renders the outer trace and its child traces as a JSON object with
 * HTML fragments for display.
 */
package jallalor.webap.plugin.tracer.redis;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.json.JSONString;

import com.google.common.html.HtmlEscapers;

import redis.clients.jedis.BinaryClient;
import redis.clients.jedis.BinaryJedisPubSub;
import redis.clients.jedis.BitOP;
import redis.clients.jedis.BitPosParams;
import redis.clients.jedis.Client;
import redis.clients.jedis.DebugParams;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisMonitor;
import redis.clients.jedis.JedisPubSub;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.PipelineBlock;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Transaction;
import redis.clients.jedis.TransactionBlock;
import redis.clients.jedis.Tuple;
import redis.clients.jedis.ZParams;
import redis.clients.util.Pool;
import redis.clients.util.Slowlog;

import jallalor.libs.util.LoggerUtil;
import jallalor.webap.core.StatistableTrace;
import jallalor.webap.core.Trace;
import jallalor.webap.core.TraceKey;
import jallalor.webap.core.TraceLifecycleManager;
import jallalor.webap.plugin.tracer.listener.ConnectionEventListener;

/**
 * Outer trace for one wrapped connection. Its times, key and child traces come from the inherited
 * StatistableTrace getters, and toJSONString() reads them back; the inner ProxyJedis is the object
 * callers actually issue commands on.
 */
public class ProxyRedisConnection
		extends StatistableTrace
		implements JSONString {
	/**
	 * Built once in the constructor and never reassigned here. getProxyJedis() and every listener
	 * receive this same instance, so callers and listeners share one proxy and one set of child
	 * traces.
	 */
	private ProxyJedis proxyJedis	= null;
	/**
	 * Marked transient, so Java serialization leaves it out. It is used in the constructor for
	 * activateTrace and again in passivate() for inactivateTrace, so both steps need a non-null
	 * container.
	 */
	private transient TraceLifecycleManager container = null;

	/**
	 * Order matters: the proxy is built first, then the key is set, then the trace is activated,
	 * and only then are listeners told about the proxy. A listener therefore sees a proxy whose
	 * outer trace is already active and keyed.
	 */
	public ProxyRedisConnection(TraceLifecycleManager container,
			Jedis delegate, ConnectionEventListener[] listeners) {
		// The proxy is an inner class instance bound to this object, so its traced calls attach
		// their child Trace to this connection.
		this.proxyJedis = new ProxyJedis(delegate);
		this.container = container;
		// The key is built from this object's toString(). toJSONString() later casts getKey() to
		// TraceKey, so whatever is stored here must be a TraceKey or rendering fails with a
		// ClassCastException.
		InnerKey key = new InnerKey(toString());
		setKey(key);
		// Activation happens before any listener runs. A listener failure below therefore leaves
		// the trace active and registered under REDIS_TRACE_TYPE.
		this.container.activateTrace(RedisComponent.REDIS_TRACE_TYPE, this);
		// The whole loop sits inside the try, so the first listener that throws stops the
		// remaining ones from being notified. A null listeners array also throws inside the try.
		// In both cases the error is logged and not rethrown, so listener problems never fail
		// construction.
		try {
			for (int i = 0; i < listeners.length; ++i) {
				ConnectionEventListener listener = listeners[i];
				listener.fireRedisConnection(proxyJedis);
			}
		} catch (Throwable e) {
			LoggerUtil.error("error occurs: ", e);
		}
	}

	/**
	 * 钝化和释放
	 */
	protected void passivate() {
		// Deregisters from the container before marking this trace inactive. In the shown code the
		// only caller is ProxyJedis.passivate(), which also closes the proxy.
		container.inactivateTrace(RedisComponent.REDIS_TRACE_TYPE, this);
		inActive();
	}

	/**
	 * Builds a flat JSON object with the keys isClosed, cost, createTime, destoryTime, detail,
	 * operations and thread. detail and operations hold HTML fragments meant to be inserted into a
	 * page.
	 */
	@Override
	public String toJSONString() {
		Map<String, Object> map = new HashMap<String, Object>();
		// A fresh SimpleDateFormat per call, because that class is not thread-safe and this method
		// may run while other threads use the connection. Times are formatted in the JVM default
		// time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// "--:--" stands in for a time that is still zero. For example, a trace that has never
		// been deactivated keeps getInactiveTime() at 0 and shows destoryTime "--:--".
		String createTime = "--:--";
		String destroyTime = "--:--";
		// Only strictly positive millisecond values are formatted; zero or negative values keep
		// the placeholder.
		if (getCreatedTime() > 0) {
			createTime = format.format(new Timestamp(getCreatedTime()));
		}
		if (getInactiveTime() > 0) {
			destroyTime = format.format(new Timestamp(getInactiveTime()));
		}
		// "closed" is decided only by a positive inactive time, not by the proxy's _closed flag. A
		// trace is reported closed once its inactive time has been set, even if the delegate was
		// never closed.
		map.put("isClosed", getInactiveTime() > 0 ? "closed" : "opened");
		// cost is the inherited active time turned into text with String.valueOf; for example 1500
		// becomes "1500". The unit is whatever getActiveTime() returns.
		map.put("cost", String.valueOf(getActiveTime()));
		map.put("createTime", createTime);
		// The map key is spelled "destoryTime", and any reader of this JSON must use that exact
		// spelling.
		map.put("destoryTime", destroyTime);
		// The stack trace detail comes from the inherited getStackTracesDetail() and must not be
		// null, since replaceAll is called on it directly.
		String detail = getStackTracesDetail();
		// replaceAll takes a regex, and "\n" matches each line feed. For example "at a\nat b"
		// becomes "at a<br/>at b"; carriage returns are left in place.
		map.put("detail", detail.replaceAll("\n", "<br/>"));
		// Children are rendered in the order getChildTraces() returns them. An empty array leaves
		// operations as "".
		Trace[] ss = getChildTraces();
		String operations = "";
		for (int i = 0; i < ss.length; ++i) {
			// Each entry reads "Operation: start/end", then a break, then the recorded content
			// (HTML-escaped), then a rule. For example, a finished get shows "Operation:
			// <created>/<inactive><br/>get(String key)<br/><hr/><br/>". A child that is still
			// running shows "--:--" as its end.
			operations += "Operation: " +
					format.format(new Date(ss[i].getCreatedTime())) + "/" +
					(ss[i].getInactiveTime() > 0 ? format
							.format(new Date(ss[i].getInactiveTime()))
							: "--:--");
			operations += "<br/>";
			// String.valueOf turns a null content into the text "null" before escaping. Escaping
			// makes signatures with angle brackets display literally; for example "Map<String,
			// String>" is emitted as "Map&lt;String, String&gt;".
			operations += HtmlEscapers.htmlEscaper().escape(String.valueOf(ss[i].getContent()));
			operations += "<br/><hr/><br/>";
		}
		// operations is one concatenated string, not a JSON array, so consumers get a single HTML
		// block.
		map.put("operations", operations);
		// The thread entry comes from the TraceKey's thread key and is rendered with its
		// toString().
		String thread = ((TraceKey) getKey()).getThreadKey().toString();
		map.put("thread", thread);
		// JSONObject copies the HashMap. Neither keeps insertion order, so the key order in the
		// output is not fixed.
		return new JSONObject(map).toString();
	}
	
	/**
	 * Returns the single proxy created in the constructor, the same object passed to the
	 * listeners.
	 */
	public ProxyJedis getProxyJedis() {
		return this.proxyJedis;
	}
	
	/**
	 * Non-static inner class: each proxy belongs to exactly one ProxyRedisConnection, reached as
	 * ProxyRedisConnection.this when a traced call creates its child Trace. It extends Jedis so it
	 * can be handed to code expecting a Jedis, while every overridden method forwards to
	 * _delegate.
	 */
	public class ProxyJedis extends Jedis {
		/**
		 * The wrapped connection that all overridden methods call. It is set to null by
		 * passivate(), and may be null from the start if the constructor was given null.
		 */
		private Jedis _delegate;
		/**
		 * Set to true only by passivate(). Nothing here sets it back to false, so a passivated
		 * proxy stays closed.
		 */
		private boolean _closed = false;
		public ProxyJedis(Jedis delegate) {
			// The superclass is built with an empty host string; the overridden commands below
			// never use the inherited connection and go to _delegate instead.
			super("");
			this._delegate = delegate;
		}
		
		/**
		 * Calls made on the returned Jedis bypass both checkOpen() and tracing. After passivate()
		 * this returns null.
		 */
		public Jedis getDelegate() {
			return this._delegate;
		}
		
		/**
		 * Deregisters and deactivates the outer trace first, then marks the proxy closed, then
		 * drops the delegate. The wrapped Jedis is not closed here; closing it is a separate call
		 * to close().
		 */
		public void passivate() {
			ProxyRedisConnection.this.passivate();
			this._closed = true;
			this._delegate = null;
		}
		
		/**
		 * Guards the traced methods. It throws when passivate() has run, and also when the
		 * delegate is null for any other reason, such as a proxy built with a null Jedis.
		 */
		protected void checkOpen() {
			if (isClosed() || _delegate == null) {
				throw new RuntimeException("Connection is closed.");
			}
		}
		
		/**
		 * Reflects only the _closed flag. A proxy built with a null delegate reports false here,
		 * yet checkOpen() still throws for it.
		 */
		public boolean isClosed() {
			if (_closed) {
				return true;
			}
			return false;
		}
		
		/**
		 * Forwards close to the wrapped Jedis without touching _closed or calling passivate(). The
		 * trace stays active and checked methods keep passing checkOpen() until passivate() runs.
		 */
		public void close() {
			this._delegate.close();
		}
		
		/**
		 * Traced methods all follow one pattern: check the proxy is open, create a child Trace on
		 * the outer connection, set its content, call the delegate, and end the child in finally.
		 * The result or exception of the delegate reaches the caller unchanged.
		 */
		public String set(String key, String value) {
			// Runs before any Trace is created, so a call on a closed proxy throws without leaving
			// a child trace behind.
			checkOpen();
			// Declared outside the try so the finally block can reach it.
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				// The only traced method whose content holds the actual key and value. Those
				// values end up HTML-escaped in the "operations" HTML of toJSONString(); the other
				// methods record just their signature.
				child.setContent("set(String key, String value) " + key + " " + value);
				return _delegate.set(key, value);
			} finally {
				// Ending the child in finally gives a failed command an end time too, so it shows
				// a real time span in operations instead of "--:--".
				child.inActive();
			}
		}
		
		/**
		 * Only the long-time overload is traced; the int-time overload further down forwards
		 * untraced. Java picks the overload from the argument type: set(k, v, "NX", "EX", 10) with
		 * an int literal goes to the untraced int version, while 10L lands here.
		 */
		public String set(String key, String value, String nxxx, String expx,
				long time) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("set(String key, String value, String nxxx, String expx, long time)");
				return _delegate.set(key, value, nxxx, expx, time);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Content records only the signature text, so the rendered operations show which command
		 * ran and when, but not the key.
		 */
		public String get(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("get(String key)");
				return _delegate.get(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The delegate's Boolean result is returned as is, without unboxing, so a null from the
		 * delegate would reach the caller as null.
		 */
		public Boolean exists(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("exists(String key)");
				return _delegate.exists(key);
			} finally {
				child.inActive();
			}
		}


		/**
		 * Traced for String keys only; the byte[] persist overload near the end forwards without a
		 * trace.
		 */
		public Long persist(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("persist(String key)");
				return _delegate.persist(key);
			} finally {
				child.inActive();
			}
		}

		public String type(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("type(String key)");
				return _delegate.type(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Seconds-based expiry is traced, while the millisecond variants pexpire and pexpireAt
		 * further down are plain pass-throughs.
		 */
		public Long expire(String key, int seconds) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("expire(String key, int seconds)");
				return _delegate.expire(key, seconds);
			} finally {
				child.inActive();
			}
		}

		/**
		 * unixTime is handed to the delegate unchanged; no unit conversion happens in the proxy.
		 */
		public Long expireAt(String key, long unixTime) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("expireAt(String key, long unixTime)");
				return _delegate.expireAt(key, unixTime);
			} finally {
				child.inActive();
			}
		}

		/**
		 * ttl is traced but pttl is not, so only the seconds-based query appears in operations.
		 */
		public Long ttl(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("ttl(String key)");
				return _delegate.ttl(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Both String-keyed setbit overloads are traced, while the two byte[] setbit overloads
		 * forward untraced.
		 */
		public Boolean setbit(String key, long offset, boolean value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("setbit(String key, long offset, boolean value)");
				return _delegate.setbit(key, offset, value);
			} finally {
				child.inActive();
			}
		}

		public Boolean setbit(String key, long offset, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("setbit(String key, long offset, String value");
				return _delegate.setbit(key, offset, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * offset goes straight to the delegate without range checking in the proxy.
		 */
		public Boolean getbit(String key, long offset) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("getbit(String key, long offset)");
				return _delegate.getbit(key, offset);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Traced range write on a String key; the byte[] setrange overload further down is not
		 * traced.
		 */
		public Long setrange(String key, long offset, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("setrange(String key, long offset, String value)");
				return _delegate.setrange(key, offset, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The offsets are passed through unchanged; any range rules are left to the delegate and
		 * server.
		 */
		public String getrange(String key, long startOffset, long endOffset) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("getrange(String key, long startOffset, long endOffset)");
				return _delegate.getrange(key, startOffset, endOffset);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Records only the signature, not the new value.
		 */
		public String getSet(String key, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("getSet(String key, String value)");
				return _delegate.getSet(key, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The delegate's Long result is returned unchanged.
		 */
		public Long setnx(String key, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("setnx(String key, String value)");
				return _delegate.setnx(key, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * setex is traced, but psetex with a millisecond time further down forwards untraced.
		 */
		public String setex(String key, int seconds, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("setex(String key, int seconds, String value)");
				return _delegate.setex(key, seconds, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * decrBy and incrBy with long amounts are traced; incrByFloat further down is not, so
		 * float increments leave no child trace.
		 */
		public Long decrBy(String key, long integer) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("decrBy(String key, long integer)");
				return _delegate.decrBy(key, integer);
			} finally {
				child.inActive();
			}
		}

		/**
		 * A counter step is traced like any other single-key command; the child spans just the
		 * delegate round trip.
		 */
		public Long decr(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("decr(String key)");
				return _delegate.decr(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The long amount goes to the delegate unchanged.
		 */
		public Long incrBy(String key, long integer) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("incrBy(String key, long integer)");
				return _delegate.incrBy(key, integer);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Same traced pattern as decr.
		 */
		public Long incr(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("incr(String key)");
				return _delegate.incr(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Records the signature only, not the appended text.
		 */
		public Long append(String key, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("append(String key, String value)");
				return _delegate.append(key, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * start and end are int here and forwarded as given.
		 */
		public String substr(String key, int start, int end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("substr(String key, int start, int end)");
				return _delegate.substr(key, start, end);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Hash commands record the signature only, so neither field names nor values appear in
		 * operations.
		 */
		public Long hset(String key, String field, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hset(String key, String field, String value)");
				return _delegate.hset(key, field, value);
			} finally {
				child.inActive();
			}
		}

		public String hget(String key, String field) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hget(String key, String field)");
				return _delegate.hget(key, field);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The delegate's Long result is returned unchanged.
		 */
		public Long hsetnx(String key, String field, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hsetnx(String key, String field, String value)");
				return _delegate.hsetnx(key, field, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The map is passed to the delegate as the same reference; its entries are not recorded in
		 * the trace.
		 */
		public String hmset(String key, Map<String, String> hash) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hmset(String key, Map<String, String> hash)");
				return _delegate.hmset(key, hash);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The varargs array is passed on as the same array. An empty call hmget(k) still creates a
		 * child trace before the delegate sees it.
		 */
		public List<String> hmget(String key, String... fields) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hmget(String key, String... fields)");
				return _delegate.hmget(key, fields);
			} finally {
				child.inActive();
			}
		}

		/**
		 * hincrBy is traced; hincrByFloat further down forwards untraced.
		 */
		public Long hincrBy(String key, String field, long value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hincrBy(String key, String field, long value)");
				return _delegate.hincrBy(key, field, value);
			} finally {
				child.inActive();
			}
		}

		public Boolean hexists(String key, String field) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hexists(String key, String field)");
				return _delegate.hexists(key, field);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Varargs field removal is traced, unlike several other varargs commands below such as
		 * del(String...) and mget.
		 */
		public Long hdel(String key, String... field) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hdel(String key, String... field)");
				return _delegate.hdel(key, field);
			} finally {
				child.inActive();
			}
		}

		public Long hlen(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hlen(String key)");
				return _delegate.hlen(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The delegate's Set is returned as is, not copied.
		 */
		public Set<String> hkeys(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hkeys(String key)");
				return _delegate.hkeys(key);
			} finally {
				child.inActive();
			}
		}

		public List<String> hvals(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hvals(String key)");
				return _delegate.hvals(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The delegate's Map is returned as is, not copied.
		 */
		public Map<String, String> hgetAll(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hgetAll(String key)");
				return _delegate.hgetAll(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * rpush and lpush are traced; rpushx and lpushx are traced too, but their byte[] versions
		 * are not.
		 */
		public Long rpush(String key, String... string) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("rpush(String key, String... string)");
				return _delegate.rpush(key, string);
			} finally {
				child.inActive();
			}
		}

		public Long lpush(String key, String... string) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lpush(String key, String... string)");
				return _delegate.lpush(key, string);
			} finally {
				child.inActive();
			}
		}

		public Long llen(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("llen(String key)");
				return _delegate.llen(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Range bounds are forwarded as given, including negative values, which the proxy does not
		 * interpret.
		 */
		public List<String> lrange(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lrange(String key, long start, long end)");
				return _delegate.lrange(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public String ltrim(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("ltrim(String key, long start, long end)");
				return _delegate.ltrim(key, start, end);
			} finally {
				child.inActive();
			}
		}

		/**
		 * index is a long and goes to the delegate unchanged.
		 */
		public String lindex(String key, long index) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lindex(String key, long index)");
				return _delegate.lindex(key, index);
			} finally {
				child.inActive();
			}
		}

		public String lset(String key, long index, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lset(String key, long index, String value)");
				return _delegate.lset(key, index, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * count and value are forwarded as given; only the signature text is recorded.
		 */
		public Long lrem(String key, long count, String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lrem(String key, long count, String value) ");
				return _delegate.lrem(key, count, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The popped value is returned unchanged and is not recorded in the trace.
		 */
		public String lpop(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lpop(String key)");
				return _delegate.lpop(key);
			} finally {
				child.inActive();
			}
		}

		public String rpop(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("rpop(String key)");
				return _delegate.rpop(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Set commands on String keys are traced, while their byte[] counterparts further down
		 * forward untraced.
		 */
		public Long sadd(String key, String... member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sadd(String key, String... member)");
				return _delegate.sadd(key, member);
			} finally {
				child.inActive();
			}
		}

		public Set<String> smembers(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("smembers(String key)");
				return _delegate.smembers(key);
			} finally {
				child.inActive();
			}
		}

		public Long srem(String key, String... member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("srem(String key, String... member)");
				return _delegate.srem(key, member);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The removed member is returned to the caller but not recorded in the trace.
		 */
		public String spop(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("spop(String key)");
				return _delegate.spop(key);
			} finally {
				child.inActive();
			}
		}

		public Long scard(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("scard(String key)");
				return _delegate.scard(key);
			} finally {
				child.inActive();
			}
		}

		public Boolean sismember(String key, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sismember(String key, String member)");
				return _delegate.sismember(key, member);
			} finally {
				child.inActive();
			}
		}

		/**
		 * srandmember("k") resolves here, and srandmember("k", 3) resolves to the next overload;
		 * both are traced.
		 */
		public String srandmember(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("srandmember(String key)");
				return _delegate.srandmember(key);
			} finally {
				child.inActive();
			}
		}

		public List<String> srandmember(String key, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("srandmember(String key, int count)");
				return _delegate.srandmember(key, count);
			} finally {
				child.inActive();
			}
		}

		/**
		 * strlen on a String key is traced; the byte[] version is not.
		 */
		public Long strlen(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("strlen(String key)");
				return _delegate.strlen(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Both String zadd overloads are traced; the score and map contents are not recorded.
		 */
		public Long zadd(String key, double score, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zadd(String key, double score, String member)");
				return _delegate.zadd(key, score, member);
			} finally {
				child.inActive();
			}
		}

		public Long zadd(String key, Map<String, Double> scoreMembers) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zadd(String key, Map<String, Double> scoreMembers)");
				return _delegate.zadd(key, scoreMembers);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Sorted-set reads on String keys create a child trace; the byte[] equivalents further
		 * down do not.
		 */
		public Set<String> zrange(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrange(String key, long start, long end)");
				return _delegate.zrange(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public Long zrem(String key, String... member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrem(String key, String... member)");
				return _delegate.zrem(key, member);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The returned Double is the delegate's result, passed back unchanged.
		 */
		public Double zincrby(String key, double score, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zincrby(String key, double score, String member)");
				return _delegate.zincrby(key, score, member);
			} finally {
				child.inActive();
			}
		}

		public Long zrank(String key, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrank(String key, String member)");
				return _delegate.zrank(key, member);
			} finally {
				child.inActive();
			}
		}

		public Long zrevrank(String key, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrank(String key, String member)");
				return _delegate.zrevrank(key, member);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrevrange(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrange(String key, long start, long end)");
				return _delegate.zrevrange(key, start, end);
			} finally {
				child.inActive();
			}
		}

		/**
		 * WithScores variants return Tuple sets straight from the delegate.
		 */
		public Set<Tuple> zrangeWithScores(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeWithScores(String key, long start, long end)");
				return _delegate.zrangeWithScores(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrevrangeWithScores(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeWithScores(String key, long start, long end)");
				return _delegate.zrevrangeWithScores(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public Long zcard(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zcard(String key)");
				return _delegate.zcard(key);
			} finally {
				child.inActive();
			}
		}

		public Double zscore(String key, String member) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zscore(String key, String member)");
				return _delegate.zscore(key, member);
			} finally {
				child.inActive();
			}
		}

		/**
		 * sort(key) and sort(key, params) are traced, while the store forms sort(key, dstkey) and
		 * sort(key, params, dstkey) further down are not.
		 */
		public List<String> sort(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sort(String key)");
				return _delegate.sort(key);
			} finally {
				child.inActive();
			}
		}

		public List<String> sort(String key, SortingParams sortingParameters) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sort(String key, SortingParams sortingParameters)");
				return _delegate.sort(key, sortingParameters);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The double and String bound overloads are both traced. zcount(k, 0, 10) with int
		 * literals widens to this double version, while zcount(k, "(0", "+inf") picks the String
		 * one below.
		 */
		public Long zcount(String key, double min, double max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zcount(String key, double min, double max) ");
				return _delegate.zcount(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Long zcount(String key, String min, String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zcount(String key, String min, String max)");
				return _delegate.zcount(key, min, max);
			} finally {
				child.inActive();
			}
		}

		/**
		 * zrangeByScore(k, 1, 5) widens to this double overload; String bounds select the String
		 * overload, and both record their own signature.
		 */
		public Set<String> zrangeByScore(String key, double min, double max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScore(String key, double min, double max)");
				return _delegate.zrangeByScore(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrangeByScore(String key, String min, String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScore(String key, String min, String max)");
				return _delegate.zrangeByScore(key, min, max);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Reverse variants take max before min, and the proxy forwards them in that same order.
		 */
		public Set<String> zrevrangeByScore(String key, double max, double min) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScore(String key, double max, double min)");
				return _delegate.zrevrangeByScore(key, max, min);
			} finally {
				child.inActive();
			}
		}

		/**
		 * offset and count are passed through without checks.
		 */
		public Set<String> zrangeByScore(String key, double min, double max,
				int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScore(String key, double min, double max, int offset, int count)");
				return _delegate.zrangeByScore(key, min, max, offset, count);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrevrangeByScore(String key, String max, String min) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScore(String key, String max, String min)");
				return _delegate.zrevrangeByScore(key, max, min);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrangeByScore(String key, String min, String max,
				int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScore(String key, String min, String max, int offset, int count)");
				return _delegate.zrangeByScore(key, min, max, offset, count);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrevrangeByScore(String key, double max, double min,
				int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScore(String key, double max, double min, int offset, int count)");
				return _delegate.zrevrangeByScore(key, max, min, offset, count);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Every String and double WithScores range variant in this run is traced, each with its
		 * own signature text.
		 */
		public Set<Tuple> zrangeByScoreWithScores(String key, double min,
				double max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScoreWithScores(String key, double min, double max) ");
				return _delegate.zrangeByScoreWithScores(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrevrangeByScoreWithScores(String key, double max,
				double min) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScoreWithScores(String key, double max, double min)");
				return _delegate.zrevrangeByScoreWithScores(key, max, min);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrangeByScoreWithScores(String key, double min,
				double max, int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScoreWithScores(String key, double min, double max, int offset, int count)");
				return _delegate.zrangeByScoreWithScores(key, min, max, offset,
						count);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrevrangeByScore(String key, String max, String min,
				int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScore(String key, String max, String min, int offset, int count)");
				return _delegate.zrevrangeByScore(key, max, min, offset, count);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrangeByScoreWithScores(String key, String min,
				String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScoreWithScores(String key, String min, String max)");
				return _delegate.zrangeByScoreWithScores(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrevrangeByScoreWithScores(String key, String max,
				String min) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScoreWithScores(String key, String max, String min)");
				return _delegate.zrevrangeByScoreWithScores(key, max, min);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrangeByScoreWithScores(String key, String min,
				String max, int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByScoreWithScores(String key, String min, String max, int offset, int count)");
				return _delegate.zrangeByScoreWithScores(key, min, max, offset,
						count);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrevrangeByScoreWithScores(String key, double max,
				double min, int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScoreWithScores(String key, double max, double min, int offset, int count)");
				return _delegate.zrevrangeByScoreWithScores(key, max, min,
						offset, count);
			} finally {
				child.inActive();
			}
		}

		public Set<Tuple> zrevrangeByScoreWithScores(String key, String max,
				String min, int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrevrangeByScoreWithScores(String key, String max, String min, int offset, int count) ");
				return _delegate.zrevrangeByScoreWithScores(key, max, min,
						offset, count);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Removal by rank, score and lex on String keys is traced; the byte[] versions further
		 * down are not.
		 */
		public Long zremrangeByRank(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zremrangeByRank(String key, long start, long end)");
				return _delegate.zremrangeByRank(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public Long zremrangeByScore(String key, double start, double end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zremrangeByScore(String key, double start, double end)");
				return _delegate.zremrangeByScore(key, start, end);
			} finally {
				child.inActive();
			}
		}

		public Long zremrangeByScore(String key, String start, String end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zremrangeByScore(String key, String start, String end)");
				return _delegate.zremrangeByScore(key, start, end);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Lex bounds are forwarded as the given strings, without validation in the proxy.
		 */
		public Long zlexcount(String key, String min, String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zlexcount(String key, String min, String max)");
				return _delegate.zlexcount(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrangeByLex(String key, String min, String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByLex(String key, String min, String max)");
				return _delegate.zrangeByLex(key, min, max);
			} finally {
				child.inActive();
			}
		}

		public Set<String> zrangeByLex(String key, String min, String max,
				int offset, int count) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zrangeByLex(String key, String min, String max, int offset, int count)");
				return _delegate.zrangeByLex(key, min, max, offset, count);
			} finally {
				child.inActive();
			}
		}

		public Long zremrangeByLex(String key, String min, String max) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zremrangeByLex(String key, String min, String max)");
				return _delegate.zremrangeByLex(key, min, max);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The list position enum is passed straight through.
		 */
		public Long linsert(String key, BinaryClient.LIST_POSITION where, String pivot,
				String value) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("linsert(String key, BinaryClient.LIST_POSITION where, String pivot, String value)");
				return _delegate.linsert(key, where, pivot, value);
			} finally {
				child.inActive();
			}
		}

		/**
		 * The String lpushx and rpushx forms are traced; the byte[] forms forward untraced.
		 */
		public Long lpushx(String key, String... string) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("lpushx(String key, String... string)");
				return _delegate.lpushx(key, string);
			} finally {
				child.inActive();
			}
		}

		public Long rpushx(String key, String... string) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("rpushx(String key, String... string)");
				return _delegate.rpushx(key, string);
			} finally {
				child.inActive();
			}
		}

		/**
		 * A single-argument call blpop("k") picks this traced overload over blpop(String...),
		 * which further down forwards untraced.
		 */
		public List<String> blpop(String arg) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("blpop(String arg)");
				return _delegate.blpop(arg);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Resolves blpop(5, "k"), whereas blpop(5, "a", "b") picks the untraced varargs overload.
		 * While the delegate blocks, the child stays open, so its end time includes the wait.
		 */
		public List<String> blpop(int timeout, String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("blpop(int timeout, String key)");
				return _delegate.blpop(timeout, key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * brpop follows the same overload split as blpop: one argument is traced, several are not.
		 */
		public List<String> brpop(String arg) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("brpop(String arg)");
				return _delegate.brpop(arg);
			} finally {
				child.inActive();
			}
		}

		public List<String> brpop(int timeout, String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("brpop(int timeout, String key)");
				return _delegate.brpop(timeout, key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * del("k") resolves to this traced single-key overload because it is more specific than
		 * varargs. del("a", "b") goes to del(String...) further down, which forwards untraced.
		 */
		public Long del(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("del(String key)");
				return _delegate.del(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * echo is traced for String only; echo(byte[]) is a plain pass-through.
		 */
		public String echo(String string) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("echo(String string)");
				return _delegate.echo(string);
			} finally {
				child.inActive();
			}
		}

		/**
		 * dbIndex is forwarded unchanged.
		 */
		public Long move(String key, int dbIndex) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("move(String key, int dbIndex)");
				return _delegate.move(key, dbIndex);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Both String bitcount overloads are traced; the byte[] ones are not.
		 */
		public Long bitcount(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("bitcount(String key)");
				return _delegate.bitcount(key);
			} finally {
				child.inActive();
			}
		}

		public Long bitcount(String key, long start, long end) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("bitcount(String key, long start, long end)");
				return _delegate.bitcount(key, start, end);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Only the two-argument hscan, sscan and zscan forms are traced. Adding ScanParams selects
		 * the untraced overloads further down.
		 */
		public ScanResult<Map.Entry<String, String>> hscan(String key, int cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hscan(String key, int cursor)");
				return _delegate.hscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		public ScanResult<String> sscan(String key, int cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sscan(String key, int cursor)");
				return _delegate.sscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		public ScanResult<Tuple> zscan(String key, int cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zscan(String key, int cursor)");
				return _delegate.zscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		/**
		 * String-cursor forms are traced like the int-cursor forms above.
		 */
		public ScanResult<Map.Entry<String, String>> hscan(String key,
				String cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("hscan(String key, String cursor)");
				return _delegate.hscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		public ScanResult<String> sscan(String key, String cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("sscan(String key, String cursor)");
				return _delegate.sscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		public ScanResult<Tuple> zscan(String key, String cursor) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("zscan(String key, String cursor)");
				return _delegate.zscan(key, cursor);
			} finally {
				child.inActive();
			}
		}

		/**
		 * pfadd is traced for String keys; the byte[] pfadd is not.
		 */
		public Long pfadd(String key, String... elements) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("pfadd(String key, String... elements)");
				return _delegate.pfadd(key, elements);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Returns a primitive long. pfcount("k") lands here and is traced, while pfcount("a", "b")
		 * picks the untraced varargs overload further down.
		 */
		public long pfcount(String key) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("pfcount(String key)");
				return _delegate.pfcount(key);
			} finally {
				child.inActive();
			}
		}

		/**
		 * From here on, most methods only forward: no checkOpen() and no child Trace. These calls
		 * never appear in the rendered operations.
		 */
		public Long del(String... keys) {
			return _delegate.del(keys);
		}

		/**
		 * Server info query, forwarded untraced.
		 */
		public String info() {
			return _delegate.info();
		}

		/**
		 * Pattern key listing, forwarded untraced.
		 */
		public Set<String> keys(String pattern) {
			return _delegate.keys(pattern);
		}

		public String randomKey() {
			return _delegate.randomKey();
		}

		/**
		 * Both rename forms forward untraced.
		 */
		public String rename(String oldkey, String newkey) {
			return _delegate.rename(oldkey, newkey);
		}

		public Long renamenx(String oldkey, String newkey) {
			return _delegate.renamenx(oldkey, newkey);
		}

		/**
		 * Multi-key reads and writes are not traced, unlike the single-key get and set above.
		 */
		public List<String> mget(String... keys) {
			return _delegate.mget(keys);
		}

		/**
		 * keysvalues is forwarded as the same array; the proxy does not check that it has an even
		 * length.
		 */
		public String mset(String... keysvalues) {
			return _delegate.mset(keysvalues);
		}

		public Long msetnx(String... keysvalues) {
			return _delegate.msetnx(keysvalues);
		}

		/**
		 * Float increments bypass tracing, unlike incrBy and hincrBy.
		 */
		public Double incrByFloat(String key, double value) {
			return _delegate.incrByFloat(key, value);
		}

		public Double hincrByFloat(String key, String field, double value) {
			return _delegate.hincrByFloat(key, field, value);
		}

		/**
		 * Moves between two keys forward untraced.
		 */
		public String rpoplpush(String srckey, String dstkey) {
			return _delegate.rpoplpush(srckey, dstkey);
		}

		public Long smove(String srckey, String dstkey, String member) {
			return _delegate.smove(srckey, dstkey, member);
		}

		/**
		 * Set algebra over several keys is untraced.
		 */
		public Set<String> sinter(String... keys) {
			return _delegate.sinter(keys);
		}

		public Long sinterstore(String dstkey, String... keys) {
			return _delegate.sinterstore(dstkey, keys);
		}

		public Set<String> sunion(String... keys) {
			return _delegate.sunion(keys);
		}

		public Long sunionstore(String dstkey, String... keys) {
			return _delegate.sunionstore(dstkey, keys);
		}

		public Set<String> sdiff(String... keys) {
			return _delegate.sdiff(keys);
		}

		public Long sdiffstore(String dstkey, String... keys) {
			return _delegate.sdiffstore(dstkey, keys);
		}

		/**
		 * The watch state lives on the delegate connection, since the call goes straight to it.
		 */
		public String watch(String... keys) {
			return _delegate.watch(keys);
		}

		/**
		 * Multi-key blocking pops are untraced, so their waits leave no child trace.
		 */
		public List<String> blpop(int timeout, String... keys) {
			return _delegate.blpop(timeout, keys);
		}

		public List<String> blpop(String... args) {
			return _delegate.blpop(args);
		}

		public List<String> brpop(String... args) {
			return _delegate.brpop(args);
		}

		/**
		 * Store forms of sort forward without tracing.
		 */
		public Long sort(String key, SortingParams sortingParameters,
				String dstkey) {
			return _delegate.sort(key, sortingParameters, dstkey);
		}

		public Long sort(String key, String dstkey) {
			return _delegate.sort(key, dstkey);
		}

		public List<String> brpop(int timeout, String... keys) {
			return _delegate.brpop(timeout, keys);
		}

		/**
		 * Sorted-set store commands are untraced.
		 */
		public Long zunionstore(String dstkey, String... sets) {
			return _delegate.zunionstore(dstkey, sets);
		}

		public Long zunionstore(String dstkey, ZParams params, String... sets) {
			return _delegate.zunionstore(dstkey, params, sets);
		}

		public Long zinterstore(String dstkey, String... sets) {
			return _delegate.zinterstore(dstkey, sets);
		}

		public Long zinterstore(String dstkey, ZParams params, String... sets) {
			return _delegate.zinterstore(dstkey, params, sets);
		}

		/**
		 * Blocking list move, untraced.
		 */
		public String brpoplpush(String source, String destination, int timeout) {
			return _delegate.brpoplpush(source, destination, timeout);
		}

		/**
		 * bitpos forwards untraced in both forms.
		 */
		public Long bitpos(String key, boolean value) {
			return _delegate.bitpos(key, value);
		}

		public Long bitpos(String key, boolean value, BitPosParams params) {
			return _delegate.bitpos(key, value, params);
		}

		/**
		 * Server configuration calls go straight to the delegate.
		 */
		public List<String> configGet(String pattern) {
			return _delegate.configGet(pattern);
		}

		public String configSet(String parameter, String value) {
			return _delegate.configSet(parameter, value);
		}

		/**
		 * No eval or evalsha overload is traced; the script text never reaches a Trace.
		 */
		public Object eval(String script, int keyCount, String... params) {
			return _delegate.eval(script, keyCount, params);
		}

		/**
		 * Jedis subscribe blocks the calling thread until the subscription ends. The child
		 * therefore stays open for the whole subscription and shows "--:--" as its end until then.
		 */
		public void subscribe(JedisPubSub jedisPubSub, String... channels) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("subscribe(JedisPubSub jedisPubSub, String... channels)");
				_delegate.subscribe(jedisPubSub, channels);
			} finally {
				child.inActive();
			}
		}
		
		/**
		 * String publish is traced, as is the byte[] publish near the end.
		 */
		public Long publish(String channel, String message) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("publish(String channel, String message)");
				return _delegate.publish(channel, message);
			} finally {
				child.inActive();
			}
		}

		/**
		 * psubscribe forwards without a trace even though it blocks like subscribe, so pattern
		 * subscriptions do not show in operations.
		 */
		public void psubscribe(JedisPubSub jedisPubSub, String... patterns) {
			_delegate.psubscribe(jedisPubSub, patterns);
		}

		public Object eval(String script, List<String> keys, List<String> args) {
			return _delegate.eval(script, keys, args);
		}

		public Object eval(String script) {
			return _delegate.eval(script);
		}

		public Object evalsha(String script) {
			return _delegate.evalsha(script);
		}

		public Object evalsha(String sha1, List<String> keys, List<String> args) {
			return _delegate.evalsha(sha1, keys, args);
		}

		public Object evalsha(String sha1, int keyCount, String... params) {
			return _delegate.evalsha(sha1, keyCount, params);
		}

		/**
		 * Script existence checks forward untraced.
		 */
		public Boolean scriptExists(String sha1) {
			return _delegate.scriptExists(sha1);
		}

		public List<Boolean> scriptExists(String... sha1) {
			return _delegate.scriptExists(sha1);
		}

		public String scriptLoad(String script) {
			return _delegate.scriptLoad(script);
		}

		/**
		 * Slow log reads go straight to the delegate.
		 */
		public List<Slowlog> slowlogGet() {
			return _delegate.slowlogGet();
		}

		public List<Slowlog> slowlogGet(long entries) {
			return _delegate.slowlogGet(entries);
		}

		/**
		 * Object inspection commands forward untraced.
		 */
		public Long objectRefcount(String string) {
			return _delegate.objectRefcount(string);
		}

		public String objectEncoding(String string) {
			return _delegate.objectEncoding(string);
		}

		public Long objectIdletime(String string) {
			return _delegate.objectIdletime(string);
		}

		/**
		 * Bit operations across keys forward untraced.
		 */
		public Long bitop(BitOP op, String destKey, String... srcKeys) {
			return _delegate.bitop(op, destKey, srcKeys);
		}

		/**
		 * Sentinel commands are plain pass-throughs with the delegate's result returned unchanged.
		 */
		public List<java.util.Map<String, String>> sentinelMasters() {
			return _delegate.sentinelMasters();
		}

		public List<String> sentinelGetMasterAddrByName(String masterName) {
			return _delegate.sentinelGetMasterAddrByName(masterName);
		}

		public Long sentinelReset(String pattern) {
			return _delegate.sentinelReset(pattern);
		}

		public List<java.util.Map<String, String>> sentinelSlaves(
				String masterName) {
			return _delegate.sentinelSlaves(masterName);
		}

		public String sentinelFailover(String masterName) {
			return _delegate.sentinelFailover(masterName);
		}

		public String sentinelMonitor(String masterName, String ip, int port,
				int quorum) {
			return _delegate.sentinelMonitor(masterName, ip, port, quorum);
		}

		public String sentinelRemove(String masterName) {
			return _delegate.sentinelRemove(masterName);
		}

		public String sentinelSet(String masterName,
				Map<String, String> parameterMap) {
			return _delegate.sentinelSet(masterName, parameterMap);
		}

		/**
		 * dump and restore move serialized bytes through the proxy without tracing.
		 */
		public byte[] dump(String key) {
			return _delegate.dump(key);
		}

		public String restore(String key, int ttl, byte[] serializedValue) {
			return _delegate.restore(key, ttl, serializedValue);
		}

		/**
		 * Both pexpire overloads forward untraced; pexpire(k, 100) with an int literal picks the
		 * int version.
		 */
		public Long pexpire(String key, int milliseconds) {
			return _delegate.pexpire(key, milliseconds);
		}

		public Long pexpire(String key, long milliseconds) {
			return _delegate.pexpire(key, milliseconds);
		}

		public Long pexpireAt(String key, long millisecondsTimestamp) {
			return _delegate.pexpireAt(key, millisecondsTimestamp);
		}

		public Long pttl(String key) {
			return _delegate.pttl(key);
		}

		/**
		 * Millisecond setex is untraced, unlike setex.
		 */
		public String psetex(String key, int milliseconds, String value) {
			return _delegate.psetex(key, milliseconds, value);
		}

		/**
		 * This three-argument set is untraced, unlike the two-argument and long-time five-argument
		 * forms.
		 */
		public String set(String key, String value, String nxxx) {
			return _delegate.set(key, value, nxxx);
		}

		/**
		 * With an int time this overload wins over the traced long version. For example set(k, v,
		 * "NX", "EX", 60) is forwarded here with no child trace.
		 */
		public String set(String key, String value, String nxxx, String expx,
				int time) {
			return _delegate.set(key, value, nxxx, expx, time);
		}

		/**
		 * Client management goes straight to the delegate.
		 */
		public String clientKill(String client) {
			return _delegate.clientKill(client);
		}

		public String clientSetname(String name) {
			return _delegate.clientSetname(name);
		}

		/**
		 * migrate forwards untraced.
		 */
		public String migrate(String host, int port, String key,
				int destinationDb, int timeout) {
			return _delegate.migrate(host, port, key, destinationDb, timeout);
		}

		/**
		 * Keyspace scans are untraced in every cursor form.
		 */
		public ScanResult<String> scan(int cursor) {
			return _delegate.scan(cursor);
		}

		public ScanResult<String> scan(int cursor, ScanParams params) {
			return _delegate.scan(cursor, params);
		}

		/**
		 * With ScanParams, hscan, sscan and zscan are untraced, unlike their two-argument forms.
		 */
		public ScanResult<Map.Entry<String, String>> hscan(String key, int cursor,
				ScanParams params) {
			return _delegate.hscan(key, cursor, params);
		}

		public ScanResult<String> sscan(String key, int cursor,
				ScanParams params) {
			return _delegate.sscan(key, cursor, params);
		}

		public ScanResult<Tuple> zscan(String key, int cursor, ScanParams params) {
			return _delegate.zscan(key, cursor, params);
		}

		public ScanResult<String> scan(String cursor) {
			return _delegate.scan(cursor);
		}

		public ScanResult<String> scan(String cursor, ScanParams params) {
			return _delegate.scan(cursor, params);
		}

		public ScanResult<Map.Entry<String, String>> hscan(String key,
				String cursor, ScanParams params) {
			return _delegate.hscan(key, cursor, params);
		}

		public ScanResult<String> sscan(String key, String cursor,
				ScanParams params) {
			return _delegate.sscan(key, cursor, params);
		}

		public ScanResult<Tuple> zscan(String key, String cursor,
				ScanParams params) {
			return _delegate.zscan(key, cursor, params);
		}

		/**
		 * Cluster administration calls are plain pass-throughs.
		 */
		public String clusterNodes() {
			return _delegate.clusterNodes();
		}

		public String clusterMeet(String ip, int port) {
			return _delegate.clusterMeet(ip, port);
		}

		public String clusterReset(JedisCluster.Reset resetType) {
			return _delegate.clusterReset(resetType);
		}

		/**
		 * The slots varargs array is forwarded as the same array.
		 */
		public String clusterAddSlots(int... slots) {
			return _delegate.clusterAddSlots(slots);
		}

		public String clusterDelSlots(int... slots) {
			return _delegate.clusterDelSlots(slots);
		}

		public String clusterInfo() {
			return _delegate.clusterInfo();
		}

		public List<String> clusterGetKeysInSlot(int slot, int count) {
			return _delegate.clusterGetKeysInSlot(slot, count);
		}

		public String clusterSetSlotNode(int slot, String nodeId) {
			return _delegate.clusterSetSlotNode(slot, nodeId);
		}

		public String clusterSetSlotMigrating(int slot, String nodeId) {
			return _delegate.clusterSetSlotMigrating(slot, nodeId);
		}

		public String clusterSetSlotImporting(int slot, String nodeId) {
			return _delegate.clusterSetSlotImporting(slot, nodeId);
		}

		public String clusterSetSlotStable(int slot) {
			return _delegate.clusterSetSlotStable(slot);
		}

		public String clusterForget(String nodeId) {
			return _delegate.clusterForget(nodeId);
		}

		public String clusterFlushSlots() {
			return _delegate.clusterFlushSlots();
		}

		public Long clusterKeySlot(String key) {
			return _delegate.clusterKeySlot(key);
		}

		public Long clusterCountKeysInSlot(int slot) {
			return _delegate.clusterCountKeysInSlot(slot);
		}

		public String clusterSaveConfig() {
			return _delegate.clusterSaveConfig();
		}

		public String clusterReplicate(String nodeId) {
			return _delegate.clusterReplicate(nodeId);
		}

		public List<String> clusterSlaves(String nodeId) {
			return _delegate.clusterSlaves(nodeId);
		}

		public String clusterFailover() {
			return _delegate.clusterFailover();
		}

		public List<Object> clusterSlots() {
			return _delegate.clusterSlots();
		}

		/**
		 * asking forwards to the delegate connection.
		 */
		public String asking() {
			return _delegate.asking();
		}

		/**
		 * Pub/sub introspection is untraced.
		 */
		public List<String> pubsubChannels(String pattern) {
			return _delegate.pubsubChannels(pattern);
		}

		public Long pubsubNumPat() {
			return _delegate.pubsubNumPat();
		}

		public Map<String, String> pubsubNumSub(String... channels) {
			return _delegate.pubsubNumSub(channels);
		}

		/**
		 * Sets the pool on the wrapped Jedis, not on the proxy itself.
		 */
		public void setDataSource(Pool<Jedis> jedisPool) {
			_delegate.setDataSource(jedisPool);
		}

		/**
		 * Varargs pfcount returns a primitive long and is untraced.
		 */
		public long pfcount(String... keys) {
			return _delegate.pfcount(keys);
		}

		public String pfmerge(String destkey, String... sourcekeys) {
			return _delegate.pfmerge(destkey, sourcekeys);
		}

		/**
		 * ping forwards untraced.
		 */
		public String ping() {
			return _delegate.ping();
		}

		/**
		 * Binary-key commands from here down forward untraced. The exceptions are pipelined() and
		 * the byte[] publish and subscribe overloads.
		 */
		public String set(byte[] key, byte[] value) {
			return _delegate.set(key, value);
		}

		public String set(byte[] key, byte[] value, byte[] nxxx, byte[] expx,
				long time) {
			return _delegate.set(key, value, nxxx, expx, time);
		}

		/**
		 * Binary get leaves no child trace, unlike get(String).
		 */
		public byte[] get(byte[] key) {
			return _delegate.get(key);
		}

		/**
		 * quit forwards to the delegate. It changes neither _closed nor the trace, so checked
		 * methods still pass checkOpen() afterwards.
		 */
		public String quit() {
			return _delegate.quit();
		}

		public Boolean exists(byte[] key) {
			return _delegate.exists(key);
		}

		/**
		 * del(byte[]) and del(byte[]...) are both untraced.
		 */
		public Long del(byte[]... keys) {
			return _delegate.del(keys);
		}

		public Long del(byte[] key) {
			return _delegate.del(key);
		}

		public String type(byte[] key) {
			return _delegate.type(key);
		}

		/**
		 * Database-wide flushes forward untraced, as do flushAll and select.
		 */
		public String flushDB() {
			return _delegate.flushDB();
		}

		/**
		 * Binary key listing forwards untraced.
		 */
		public Set<byte[]> keys(byte[] pattern) {
			return _delegate.keys(pattern);
		}

		public byte[] randomBinaryKey() {
			return _delegate.randomBinaryKey();
		}

		public String rename(byte[] oldkey, byte[] newkey) {
			return _delegate.rename(oldkey, newkey);
		}

		public Long renamenx(byte[] oldkey, byte[] newkey) {
			return _delegate.renamenx(oldkey, newkey);
		}

		public Long dbSize() {
			return _delegate.dbSize();
		}

		public Long expire(byte[] key, int seconds) {
			return _delegate.expire(key, seconds);
		}

		public Long expireAt(byte[] key, long unixTime) {
			return _delegate.expireAt(key, unixTime);
		}

		public Long ttl(byte[] key) {
			return _delegate.ttl(key);
		}

		/**
		 * The selected database is the delegate's, since the call goes straight to it.
		 */
		public String select(int index) {
			return _delegate.select(index);
		}

		public Long move(byte[] key, int dbIndex) {
			return _delegate.move(key, dbIndex);
		}

		public String flushAll() {
			return _delegate.flushAll();
		}

		/**
		 * Binary string commands mirror the String ones above but without tracing.
		 */
		public byte[] getSet(byte[] key, byte[] value) {
			return _delegate.getSet(key, value);
		}

		public List<byte[]> mget(byte[]... keys) {
			return _delegate.mget(keys);
		}

		public Long setnx(byte[] key, byte[] value) {
			return _delegate.setnx(key, value);
		}

		public String setex(byte[] key, int seconds, byte[] value) {
			return _delegate.setex(key, seconds, value);
		}

		public String mset(byte[]... keysvalues) {
			return _delegate.mset(keysvalues);
		}

		public Long msetnx(byte[]... keysvalues) {
			return _delegate.msetnx(keysvalues);
		}

		/**
		 * Binary counters forward untraced.
		 */
		public Long decrBy(byte[] key, long integer) {
			return _delegate.decrBy(key, integer);
		}

		public Long decr(byte[] key) {
			return _delegate.decr(key);
		}

		public Long incrBy(byte[] key, long integer) {
			return _delegate.incrBy(key, integer);
		}

		public Double incrByFloat(byte[] key, double integer) {
			return _delegate.incrByFloat(key, integer);
		}

		public Long incr(byte[] key) {
			return _delegate.incr(key);
		}

		public Long append(byte[] key, byte[] value) {
			return _delegate.append(key, value);
		}

		public byte[] substr(byte[] key, int start, int end) {
			return _delegate.substr(key, start, end);
		}

		/**
		 * Binary hash commands forward untraced.
		 */
		public Long hset(byte[] key, byte[] field, byte[] value) {
			return _delegate.hset(key, field, value);
		}

		public byte[] hget(byte[] key, byte[] field) {
			return _delegate.hget(key, field);
		}

		public Long hsetnx(byte[] key, byte[] field, byte[] value) {
			return _delegate.hsetnx(key, field, value);
		}

		public String hmset(byte[] key, Map<byte[], byte[]> hash) {
			return _delegate.hmset(key, hash);
		}

		public List<byte[]> hmget(byte[] key, byte[]... fields) {
			return _delegate.hmget(key, fields);
		}

		public Long hincrBy(byte[] key, byte[] field, long value) {
			return _delegate.hincrBy(key, field, value);
		}

		public Double hincrByFloat(byte[] key, byte[] field, double value) {
			return _delegate.hincrByFloat(key, field, value);
		}

		public Boolean hexists(byte[] key, byte[] field) {
			return _delegate.hexists(key, field);
		}

		public Long hdel(byte[] key, byte[]... fields) {
			return _delegate.hdel(key, fields);
		}

		public Long hlen(byte[] key) {
			return _delegate.hlen(key);
		}

		public Set<byte[]> hkeys(byte[] key) {
			return _delegate.hkeys(key);
		}

		public List<byte[]> hvals(byte[] key) {
			return _delegate.hvals(key);
		}

		public Map<byte[], byte[]> hgetAll(byte[] key) {
			return _delegate.hgetAll(key);
		}

		/**
		 * Binary list commands forward untraced.
		 */
		public Long rpush(byte[] key, byte[]... strings) {
			return _delegate.rpush(key, strings);
		}

		public Long lpush(byte[] key, byte[]... strings) {
			return _delegate.lpush(key, strings);
		}

		public Long llen(byte[] key) {
			return _delegate.llen(key);
		}

		public List<byte[]> lrange(byte[] key, long start, long end) {
			return _delegate.lrange(key, start, end);
		}

		public String ltrim(byte[] key, long start, long end) {
			return _delegate.ltrim(key, start, end);
		}

		public byte[] lindex(byte[] key, long index) {
			return _delegate.lindex(key, index);
		}

		public String lset(byte[] key, long index, byte[] value) {
			return _delegate.lset(key, index, value);
		}

		public Long lrem(byte[] key, long count, byte[] value) {
			return _delegate.lrem(key, count, value);
		}

		public byte[] lpop(byte[] key) {
			return _delegate.lpop(key);
		}

		public byte[] rpop(byte[] key) {
			return _delegate.rpop(key);
		}

		public byte[] rpoplpush(byte[] srckey, byte[] dstkey) {
			return _delegate.rpoplpush(srckey, dstkey);
		}

		/**
		 * Binary set commands forward untraced.
		 */
		public Long sadd(byte[] key, byte[]... members) {
			return _delegate.sadd(key, members);
		}

		public Set<byte[]> smembers(byte[] key) {
			return _delegate.smembers(key);
		}

		public Long srem(byte[] key, byte[]... member) {
			return _delegate.srem(key, member);
		}

		public byte[] spop(byte[] key) {
			return _delegate.spop(key);
		}

		public Long smove(byte[] srckey, byte[] dstkey, byte[] member) {
			return _delegate.smove(srckey, dstkey, member);
		}

		public Long scard(byte[] key) {
			return _delegate.scard(key);
		}

		public Boolean sismember(byte[] key, byte[] member) {
			return _delegate.sismember(key, member);
		}

		public Set<byte[]> sinter(byte[]... keys) {
			return _delegate.sinter(keys);
		}

		public Long sinterstore(byte[] dstkey, byte[]... keys) {
			return _delegate.sinterstore(dstkey, keys);
		}

		public Set<byte[]> sunion(byte[]... keys) {
			return _delegate.sunion(keys);
		}

		public Long sunionstore(byte[] dstkey, byte[]... keys) {
			return _delegate.sunionstore(dstkey, keys);
		}

		public Set<byte[]> sdiff(byte[]... keys) {
			return _delegate.sdiff(keys);
		}

		public Long sdiffstore(byte[] dstkey, byte[]... keys) {
			return _delegate.sdiffstore(dstkey, keys);
		}

		public byte[] srandmember(byte[] key) {
			return _delegate.srandmember(key);
		}

		public List<byte[]> srandmember(byte[] key, int count) {
			return _delegate.srandmember(key, count);
		}

		/**
		 * Binary sorted-set commands forward untraced.
		 */
		public Long zadd(byte[] key, double score, byte[] member) {
			return _delegate.zadd(key, score, member);
		}

		public Long zadd(byte[] key, Map<byte[], Double> scoreMembers) {
			return _delegate.zadd(key, scoreMembers);
		}

		public Set<byte[]> zrange(byte[] key, long start, long end) {
			return _delegate.zrange(key, start, end);
		}

		public Long zrem(byte[] key, byte[]... members) {
			return _delegate.zrem(key, members);
		}

		public Double zincrby(byte[] key, double score, byte[] member) {
			return _delegate.zincrby(key, score, member);
		}

		public Long zrank(byte[] key, byte[] member) {
			return _delegate.zrank(key, member);
		}

		public Long zrevrank(byte[] key, byte[] member) {
			return _delegate.zrevrank(key, member);
		}

		public Set<byte[]> zrevrange(byte[] key, long start, long end) {
			return _delegate.zrevrange(key, start, end);
		}

		public Set<Tuple> zrangeWithScores(byte[] key, long start, long end) {
			return _delegate.zrangeWithScores(key, start, end);
		}

		public Set<Tuple> zrevrangeWithScores(byte[] key, long start, long end) {
			return _delegate.zrevrangeWithScores(key, start, end);
		}

		public Long zcard(byte[] key) {
			return _delegate.zcard(key);
		}

		public Double zscore(byte[] key, byte[] member) {
			return _delegate.zscore(key, member);
		}

		/**
		 * Returns the delegate's Transaction. Commands queued on it go to the delegate directly
		 * and bypass the proxy.
		 */
		public Transaction multi() {
			return _delegate.multi();
		}

		/**
		 * Block-style transactions also run on the delegate without tracing.
		 */
		public List<Object> multi(TransactionBlock jedisTransaction) {
			return _delegate.multi(jedisTransaction);
		}

		/**
		 * connect and disconnect act on the wrapped connection. They do not change _closed, so the
		 * proxy's open state is independent of them.
		 */
		public void connect() {
			_delegate.connect();
		}

		public void disconnect() {
			_delegate.disconnect();
		}

		/**
		 * resetState is forwarded to the delegate.
		 */
		public void resetState() {
			_delegate.resetState();
		}

		/**
		 * Binary watch and unwatch forward untraced.
		 */
		public String watch(byte[]... keys) {
			return _delegate.watch(keys);
		}

		public String unwatch() {
			return _delegate.unwatch();
		}

		/**
		 * Binary sort forms forward untraced.
		 */
		public List<byte[]> sort(byte[] key) {
			return _delegate.sort(key);
		}

		public List<byte[]> sort(byte[] key, SortingParams sortingParameters) {
			return _delegate.sort(key, sortingParameters);
		}

		/**
		 * Binary blocking pops are untraced in all forms.
		 */
		public List<byte[]> blpop(int timeout, byte[]... keys) {
			return _delegate.blpop(timeout, keys);
		}

		public Long sort(byte[] key, SortingParams sortingParameters,
				byte[] dstkey) {
			return _delegate.sort(key, sortingParameters, dstkey);
		}

		public Long sort(byte[] key, byte[] dstkey) {
			return _delegate.sort(key, dstkey);
		}

		public List<byte[]> brpop(int timeout, byte[]... keys) {
			return _delegate.brpop(timeout, keys);
		}

		public List<byte[]> blpop(byte[] arg) {
			return _delegate.blpop(arg);
		}

		public List<byte[]> brpop(byte[] arg) {
			return _delegate.brpop(arg);
		}

		public List<byte[]> blpop(byte[]... args) {
			return _delegate.blpop(args);
		}

		public List<byte[]> brpop(byte[]... args) {
			return _delegate.brpop(args);
		}

		/**
		 * auth is forwarded as a plain pass-through.
		 */
		public String auth(String password) {
			return _delegate.auth(password);
		}

		/**
		 * The block form of pipelining is untraced.
		 */
		public List<Object> pipelined(PipelineBlock jedisPipeline) {
			return _delegate.pipelined(jedisPipeline);
		}

		/**
		 * Traced, but the child ends as soon as the delegate returns the Pipeline. Commands queued
		 * on it and their sync are not part of this child's time span.
		 */
		public Pipeline pipelined() {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("pipelined()");
				return _delegate.pipelined();
			} finally {
				child.inActive();
			}
		}

		/**
		 * Binary zcount and score-range commands forward untraced.
		 */
		public Long zcount(byte[] key, double min, double max) {
			return _delegate.zcount(key, min, max);
		}

		public Long zcount(byte[] key, byte[] min, byte[] max) {
			return _delegate.zcount(key, min, max);
		}

		public Set<byte[]> zrangeByScore(byte[] key, double min, double max) {
			return _delegate.zrangeByScore(key, min, max);
		}

		public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max) {
			return _delegate.zrangeByScore(key, min, max);
		}

		public Set<byte[]> zrangeByScore(byte[] key, double min, double max,
				int offset, int count) {
			return _delegate.zrangeByScore(key, min, max, offset, count);
		}

		public Set<byte[]> zrangeByScore(byte[] key, byte[] min, byte[] max,
				int offset, int count) {
			return _delegate.zrangeByScore(key, min, max, offset, count);
		}

		public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min,
				double max) {
			return _delegate.zrangeByScoreWithScores(key, min, max);
		}

		public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min,
				byte[] max) {
			return _delegate.zrangeByScoreWithScores(key, min, max);
		}

		public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min,
				double max, int offset, int count) {
			return _delegate.zrangeByScoreWithScores(key, min, max, offset,
					count);
		}

		public Set<Tuple> zrangeByScoreWithScores(byte[] key, byte[] min,
				byte[] max, int offset, int count) {
			return _delegate.zrangeByScoreWithScores(key, min, max, offset,
					count);
		}

		public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min) {
			return _delegate.zrevrangeByScore(key, max, min);
		}

		public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max, byte[] min) {
			return _delegate.zrevrangeByScore(key, max, min);
		}

		public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min,
				int offset, int count) {
			return _delegate.zrevrangeByScore(key, max, min, offset, count);
		}

		public Set<byte[]> zrevrangeByScore(byte[] key, byte[] max,
				byte[] min, int offset, int count) {
			return _delegate.zrevrangeByScore(key, max, min, offset, count);
		}

		public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max,
				double min) {
			return _delegate.zrevrangeByScoreWithScores(key, max, min);
		}

		public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max,
				double min, int offset, int count) {
			return _delegate.zrevrangeByScoreWithScores(key, max, min, offset,
					count);
		}

		public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max,
				byte[] min) {
			return _delegate.zrevrangeByScoreWithScores(key, max, min);
		}

		public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, byte[] max,
				byte[] min, int offset, int count) {
			return _delegate.zrevrangeByScoreWithScores(key, max, min, offset,
					count);
		}

		/**
		 * Binary removal-by-range commands forward untraced.
		 */
		public Long zremrangeByRank(byte[] key, long start, long end) {
			return _delegate.zremrangeByRank(key, start, end);
		}

		public Long zremrangeByScore(byte[] key, double start, double end) {
			return _delegate.zremrangeByScore(key, start, end);
		}

		public Long zremrangeByScore(byte[] key, byte[] start, byte[] end) {
			return _delegate.zremrangeByScore(key, start, end);
		}

		/**
		 * Binary sorted-set store commands forward untraced.
		 */
		public Long zunionstore(byte[] dstkey, byte[]... sets) {
			return _delegate.zunionstore(dstkey, sets);
		}

		public Long zunionstore(byte[] dstkey, ZParams params, byte[]... sets) {
			return _delegate.zunionstore(dstkey, params, sets);
		}

		public Long zinterstore(byte[] dstkey, byte[]... sets) {
			return _delegate.zinterstore(dstkey, sets);
		}

		public Long zinterstore(byte[] dstkey, ZParams params, byte[]... sets) {
			return _delegate.zinterstore(dstkey, params, sets);
		}

		/**
		 * Binary lex-range commands forward untraced.
		 */
		public Long zlexcount(byte[] key, byte[] min, byte[] max) {
			return _delegate.zlexcount(key, min, max);
		}

		public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max) {
			return _delegate.zrangeByLex(key, min, max);
		}

		public Set<byte[]> zrangeByLex(byte[] key, byte[] min, byte[] max,
				int offset, int count) {
			return _delegate.zrangeByLex(key, min, max, offset, count);
		}

		public Long zremrangeByLex(byte[] key, byte[] min, byte[] max) {
			return _delegate.zremrangeByLex(key, min, max);
		}

		/**
		 * Persistence commands forward untraced.
		 */
		public String save() {
			return _delegate.save();
		}

		public String bgsave() {
			return _delegate.bgsave();
		}

		public String bgrewriteaof() {
			return _delegate.bgrewriteaof();
		}

		public Long lastsave() {
			return _delegate.lastsave();
		}

		/**
		 * shutdown goes to the delegate, and the proxy's open state does not change.
		 */
		public String shutdown() {
			return _delegate.shutdown();
		}

		/**
		 * Sectioned info forwards untraced.
		 */
		public String info(String section) {
			return _delegate.info(section);
		}
		
		/**
		 * monitor forwards untraced, so its time is not captured as a child trace.
		 */
		public void monitor(JedisMonitor jedisMonitor) {
			_delegate.monitor(jedisMonitor);
		}

		/**
		 * Replication role changes forward untraced.
		 */
		public String slaveof(String host, int port) {
			return _delegate.slaveof(host, port);
		}

		public String slaveofNoOne() {
			return _delegate.slaveofNoOne();
		}

		/**
		 * Binary configuration calls forward untraced.
		 */
		public List<byte[]> configGet(byte[] pattern) {
			return _delegate.configGet(pattern);
		}

		public String configResetStat() {
			return _delegate.configResetStat();
		}

		public byte[] configSet(byte[] parameter, byte[] value) {
			return _delegate.configSet(parameter, value);
		}

		/**
		 * Reports the delegate's connection state, not the proxy's _closed flag.
		 */
		public boolean isConnected() {
			return _delegate.isConnected();
		}

		public Long strlen(byte[] key) {
			return _delegate.strlen(key);
		}

		/**
		 * sync forwards to the delegate.
		 */
		public void sync() {
			_delegate.sync();
		}

		public Long lpushx(byte[] key, byte[]... string) {
			return _delegate.lpushx(key, string);
		}

		public Long persist(byte[] key) {
			return _delegate.persist(key);
		}

		public Long rpushx(byte[] key, byte[]... string) {
			return _delegate.rpushx(key, string);
		}

		public byte[] echo(byte[] string) {
			return _delegate.echo(string);
		}

		public Long linsert(byte[] key, BinaryClient.LIST_POSITION where, byte[] pivot,
				byte[] value) {
			return _delegate.linsert(key, where, pivot, value);
		}

		/**
		 * debug forwards untraced.
		 */
		public String debug(DebugParams params) {
			return _delegate.debug(params);
		}

		/**
		 * Returns the delegate's Client. Calls made through it bypass the proxy.
		 */
		public Client getClient() {
			return _delegate.getClient();
		}

		public byte[] brpoplpush(byte[] source, byte[] destination, int timeout) {
			return _delegate.brpoplpush(source, destination, timeout);
		}

		/**
		 * Binary bit commands forward untraced, unlike the String setbit and getbit above.
		 */
		public Boolean setbit(byte[] key, long offset, boolean value) {
			return _delegate.setbit(key, offset, value);
		}

		public Boolean setbit(byte[] key, long offset, byte[] value) {
			return _delegate.setbit(key, offset, value);
		}

		public Boolean getbit(byte[] key, long offset) {
			return _delegate.getbit(key, offset);
		}

		public Long bitpos(byte[] key, boolean value) {
			return _delegate.bitpos(key, value);
		}

		public Long bitpos(byte[] key, boolean value, BitPosParams params) {
			return _delegate.bitpos(key, value, params);
		}

		public Long setrange(byte[] key, long offset, byte[] value) {
			return _delegate.setrange(key, offset, value);
		}

		public byte[] getrange(byte[] key, long startOffset, long endOffset) {
			return _delegate.getrange(key, startOffset, endOffset);
		}

		/**
		 * One of the few traced byte[] methods. The channel and message bytes are not recorded,
		 * only the signature.
		 */
		public Long publish(byte[] channel, byte[] message) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("publish(byte[] channel, byte[] message)");
				return _delegate.publish(channel, message);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Traced like the String subscribe. The child stays open while the delegate blocks on the
		 * subscription.
		 */
		public void subscribe(BinaryJedisPubSub jedisPubSub,
				byte[]... channels) {
			checkOpen();
			Trace child = null;
			try {
				child = new Trace(ProxyRedisConnection.this);
				child.setContent("subscribe(BinaryJedisPubSub jedisPubSub, byte[]... channels)");
				_delegate.subscribe(jedisPubSub, channels);
			} finally {
				child.inActive();
			}
		}

		/**
		 * Binary psubscribe forwards without a trace.
		 */
		public void psubscribe(BinaryJedisPubSub jedisPubSub,
				byte[]... patterns) {
			_delegate.psubscribe(jedisPubSub, patterns);
		}

		/**
		 * Reports the delegate's current database index.
		 */
		public Long getDB() {
			return _delegate.getDB();
		}

		/**
		 * Binary eval and evalsha forms forward untraced.
		 */
		public Object eval(byte[] script, List<byte[]> keys, List<byte[]> args) {
			return _delegate.eval(script, keys, args);
		}

		public Object eval(byte[] script, byte[] keyCount, byte[]... params) {
			return _delegate.eval(script, keyCount, params);
		}

		public Object eval(byte[] script, int keyCount, byte[]... params) {
			return _delegate.eval(script, keyCount, params);
		}

		public Object eval(byte[] script) {
			return _delegate.eval(script);
		}

		public Object evalsha(byte[] sha1) {
			return _delegate.evalsha(sha1);
		}

		public Object evalsha(byte[] sha1, List<byte[]> keys, List<byte[]> args) {
			return _delegate.evalsha(sha1, keys, args);
		}

		public Object evalsha(byte[] sha1, int keyCount, byte[]... params) {
			return _delegate.evalsha(sha1, keyCount, params);
		}

		/**
		 * Script cache management forwards untraced.
		 */
		public String scriptFlush() {
			return _delegate.scriptFlush();
		}

		public List<Long> scriptExists(byte[]... sha1) {
			return _delegate.scriptExists(sha1);
		}

		public byte[] scriptLoad(byte[] script) {
			return _delegate.scriptLoad(script);
		}

		public String scriptKill() {
			return _delegate.scriptKill();
		}

		/**
		 * Slow log management forwards untraced.
		 */
		public String slowlogReset() {
			return _delegate.slowlogReset();
		}

		public Long slowlogLen() {
			return _delegate.slowlogLen();
		}

		public List<byte[]> slowlogGetBinary() {
			return _delegate.slowlogGetBinary();
		}

		public List<byte[]> slowlogGetBinary(long entries) {
			return _delegate.slowlogGetBinary(entries);
		}

		public Long objectRefcount(byte[] key) {
			return _delegate.objectRefcount(key);
		}

		public byte[] objectEncoding(byte[] key) {
			return _delegate.objectEncoding(key);
		}

		public Long objectIdletime(byte[] key) {
			return _delegate.objectIdletime(key);
		}

		/**
		 * Binary bitcount forwards untraced.
		 */
		public Long bitcount(byte[] key) {
			return _delegate.bitcount(key);
		}

		public Long bitcount(byte[] key, long start, long end) {
			return _delegate.bitcount(key, start, end);
		}

		public Long bitop(BitOP op, byte[] destKey, byte[]... srcKeys) {
			return _delegate.bitop(op, destKey, srcKeys);
		}

		/**
		 * Binary dump and restore forward untraced.
		 */
		public byte[] dump(byte[] key) {
			return _delegate.dump(key);
		}

		public String restore(byte[] key, int ttl, byte[] serializedValue) {
			return _delegate.restore(key, ttl, serializedValue);
		}

		/**
		 * Binary millisecond expiry calls forward untraced.
		 */
		public Long pexpire(byte[] key, int milliseconds) {
			return _delegate.pexpire(key, milliseconds);
		}

		public Long pexpire(byte[] key, long milliseconds) {
			return _delegate.pexpire(key, milliseconds);
		}

		public Long pexpireAt(byte[] key, long millisecondsTimestamp) {
			return _delegate.pexpireAt(key, millisecondsTimestamp);
		}

		public Long pttl(byte[] key) {
			return _delegate.pttl(key);
		}

		public String psetex(byte[] key, int milliseconds, byte[] value) {
			return _delegate.psetex(key, milliseconds, value);
		}

		/**
		 * Binary set overloads other than set(byte[], byte[]) forward untraced as well.
		 */
		public String set(byte[] key, byte[] value, byte[] nxxx) {
			return _delegate.set(key, value, nxxx);
		}

		public String set(byte[] key, byte[] value, byte[] nxxx, byte[] expx,
				int time) {
			return _delegate.set(key, value, nxxx, expx, time);
		}

		/**
		 * Binary client commands forward untraced.
		 */
		public String clientKill(byte[] client) {
			return _delegate.clientKill(client);
		}

		public String clientGetname() {
			return _delegate.clientGetname();
		}

		public String clientList() {
			return _delegate.clientList();
		}

		public String clientSetname(byte[] name) {
			return _delegate.clientSetname(name);
		}

		/**
		 * Server time forwards untraced.
		 */
		public List<String> time() {
			return _delegate.time();
		}

		public String migrate(byte[] host, int port, byte[] key,
				int destinationDb, int timeout) {
			return _delegate.migrate(host, port, key, destinationDb, timeout);
		}

		/**
		 * waitReplicas forwards to the delegate without a trace.
		 */
		public Long waitReplicas(int replicas, long timeout) {
			return _delegate.waitReplicas(replicas, timeout);
		}

		/**
		 * Binary HyperLogLog commands forward untraced.
		 */
		public Long pfadd(byte[] key, byte[]... elements) {
			return _delegate.pfadd(key, elements);
		}

		public long pfcount(byte[] key) {
			return _delegate.pfcount(key);
		}

		public String pfmerge(byte[] destkey, byte[]... sourcekeys) {
			return _delegate.pfmerge(destkey, sourcekeys);
		}

		public Long pfcount(byte[]... keys) {
			return _delegate.pfcount(keys);
		}

		/**
		 * Binary scans forward untraced in every form.
		 */
		public ScanResult<byte[]> scan(byte[] cursor) {
			return _delegate.scan(cursor);
		}

		public ScanResult<byte[]> scan(byte[] cursor, ScanParams params) {
			return _delegate.scan(cursor, params);
		}

		public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key, byte[] cursor) {
			return _delegate.hscan(key, cursor);
		}

		public ScanResult<Map.Entry<byte[], byte[]>> hscan(byte[] key,
				byte[] cursor, ScanParams params) {
			return _delegate.hscan(key, cursor, params);
		}

		public ScanResult<byte[]> sscan(byte[] key, byte[] cursor) {
			return _delegate.sscan(key, cursor);
		}

		public ScanResult<byte[]> sscan(byte[] key, byte[] cursor,
				ScanParams params) {
			return _delegate.sscan(key, cursor, params);
		}

		public ScanResult<Tuple> zscan(byte[] key, byte[] cursor) {
			return _delegate.zscan(key, cursor);
		}

		/**
		 * Last binary scan overload: it forwards with ScanParams and, like the rest of the binary
		 * block, records nothing.
		 */
		public ScanResult<Tuple> zscan(byte[] key, byte[] cursor,
				ScanParams params) {
			return _delegate.zscan(key, cursor, params);
		}
	}
}
