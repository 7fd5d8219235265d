/*
 * Template variables as a raw Map with single-value access, plus the Writer that merged output
 * goes to.
 */
package jallalor.webap.ui.template;

import java.io.Writer;
import java.util.Map;

/**
 * 模板上下文: 模板变量和输出
 */
public interface Context {

    public void clear();

    @SuppressWarnings("rawtypes")
    public Map getAll();

    public Writer getOut();

    public Object get(String key);

    public void put(String key, Object val);

    @SuppressWarnings("rawtypes")
    public void putAll(Map map);
}
