/*
 * Holds configuration property keys, the default trace maximum size of 1000, and the fully
 * qualified class name of the Jedis connection pool.
 */
package jallalor.webap.util;

public interface Constants {

    public static final String PROPERTY_TRACE_MAX_SIZE = "trace-max-size";
    public static final int DEFAULT_TRACE_MAX_SIZE = 1000;

    public static final String PROPERTY_TRACE_FILTER_ACTIVE_TIME = "trace-filter-active-time";
    
    public static final String PROPERTY_DRIVER_CLAZZS = "driver-clazzs";
    
    public static final String PROPERTY_CONNECTION_LISTENER = "connection-listener";

    //JedisPool 类名
    public static final String JEDIS_POOL_CLASS = "redis.clients.jedis.JedisPool";
    
}
