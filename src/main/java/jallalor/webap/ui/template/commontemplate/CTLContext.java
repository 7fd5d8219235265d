/*
 * Adapts a CommonTemplate engine context to the application's Context interface: every method
 * first checks that the wrapped context is non-null, then forwards the call to it, and getDelegate
 * exposes the wrapped context to subclasses and same-package code.
 */
package jallalor.webap.ui.template.commontemplate;

import com.google.common.base.Preconditions;

import java.io.Writer;
import java.util.Map;

import jallalor.webap.ui.template.Context;

public class CTLContext implements Context {

    private org.commontemplate.core.Context _context = null;
    
    public CTLContext(org.commontemplate.core.Context ctx) {
	_context = ctx;
    }
    
    /**
     * Throws NullPointerException when the constructor was given null.
     */
    private void assertContext() {
	Preconditions.checkNotNull(_context, "CommonTemplate\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03aa\ufffd\ufffd!");
    }

    public void clear() {
	assertContext();
	_context.clear();
    }

    @SuppressWarnings("rawtypes")
    public Map getAll() {
	assertContext();
	return _context.getDefinedVariables();
    }

    public Writer getOut() {
	assertContext();
	return _context.getOut();
    }

    public Object get(String key) {
	assertContext();
	Map vars = _context.getDefinedVariables();
	// A null variables map is treated like a missing key and gives null.
	if(vars!=null){
	    return vars.get(key);
	}
	return null;
    }

    public void put(String key, Object val) {
	assertContext();
	_context.defineVariable(key, val);
    }

    public void putAll(Map map) {
	assertContext();
	_context.defineAllVariables(map);
    }
    
    protected org.commontemplate.core.Context getDelegate(){
	return _context;
    }

}
