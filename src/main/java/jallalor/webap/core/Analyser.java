package jallalor.webap.core;

/**
 * 分析器: TraceLifecycleManager 把注册类型下的每个 Trace 交给它
 */
public interface Analyser {

    /**
     * A trace of the registered type has started.
     */
    public void activateTrace(Trace trace);

    /**
     * A trace of the registered type has ended.
     */
    public void inactivateTrace(Trace trace);

    /**
     * 清空分析数据
     */
    public void clear();
}
