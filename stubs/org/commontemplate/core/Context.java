/*
 * Stand-in for the CommonTemplate engine's context, which no registry serves. It holds only what
 * this project calls: the template variables and the Writer that a render writes to.
 */
package org.commontemplate.core;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public class Context {
    private final Map<String, Object> variables = new HashMap<String, Object>();
    private final Writer out;

    public Context(Writer out) {
        this.out = out;
    }

    public void clear() {
        variables.clear();
    }

    public Map<String, Object> getDefinedVariables() {
        return variables;
    }

    public Writer getOut() {
        return out;
    }

    public void defineVariable(String name, Object value) {
        variables.put(name, value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void defineAllVariables(Map map) {
        variables.putAll(map);
    }
}
