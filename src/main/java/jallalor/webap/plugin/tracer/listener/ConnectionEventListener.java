package jallalor.webap.plugin.tracer.listener;

import java.sql.Connection;

import redis.clients.jedis.Jedis;

/**
 * 驱动或连接被建立到管理时触发的监听器
 */
public interface ConnectionEventListener {

    /**
     * 触发监听器动作
     *
     * @param conn
     */
    public void fire(Connection conn);

    /**
     * 创建Redis对象的连接
     *
     * @param conn
     */
    public void fireRedisConnection(Jedis conn);
}
