package jallalor.webap.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次被跟踪的活动: 从创建到 inActive() 为止, 可以有子Trace
 */
public class Trace {
    private final long createdTime = System.currentTimeMillis();
    private volatile long inactiveTime = 0;
    private final List<Trace> childTraces = new ArrayList<Trace>();
    private String content = null;
    private Object key = null;

    public Trace() {
    }

    /**
     * Makes a child of parent.
     */
    public Trace(Trace parent) {
        synchronized (parent.childTraces) {
            parent.childTraces.add(this);
        }
    }

    /**
     * 结束: 记下结束时间
     */
    public void inActive() {
        inactiveTime = System.currentTimeMillis();
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * @return 0 while the trace is still active
     */
    public long getInactiveTime() {
        return inactiveTime;
    }

    /**
     * Milliseconds from creation to the end, or to now while still active.
     */
    public long getActiveTime() {
        long end = inactiveTime > 0 ? inactiveTime : System.currentTimeMillis();
        return end - createdTime;
    }

    public Trace[] getChildTraces() {
        synchronized (childTraces) {
            return childTraces.toArray(new Trace[0]);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    /**
     * A key named by its trace.
     */
    protected static class InnerKey extends TraceKey {
        private final String name;

        public InnerKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
