/*
 * Routes trace start and end events to every analyser registered under an equal type key; a type
 * with no analysers makes both calls do nothing.
 */
package jallalor.webap.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Trace容器: 把每个被激活和钝化的 Trace 交给在同一类型下注册的分析器
 */
public class TraceLifecycleManager {
    /**
     * Per-type lists are copy-on-write, so a dispatch iterates a snapshot that a concurrent
     * register or unregister does not disturb.
     */
    private final Map<Object, List<Analyser>> analysers = new ConcurrentHashMap<Object, List<Analyser>>();

    public void registerAnalyser(Object type, Analyser analyser) {
        // Registering the same analyser twice adds it twice, and it then receives each trace
        // twice.
        analysers.computeIfAbsent(type, k -> new CopyOnWriteArrayList<Analyser>()).add(analyser);
    }

    public void unregisterAnalyser(Object type, Analyser analyser) {
        List<Analyser> list = analysers.get(type);
        if (list != null)
            list.remove(analyser);
    }

    public void activateTrace(Object type, Trace trace) {
        for (Analyser analyser : analysersOf(type))
            analyser.activateTrace(trace);
    }

    public void inactivateTrace(Object type, Trace trace) {
        for (Analyser analyser : analysersOf(type))
            analyser.inactivateTrace(trace);
    }

    private List<Analyser> analysersOf(Object type) {
        return analysers.getOrDefault(type, Collections.<Analyser>emptyList());
    }
}
