package jallalor.webap.toolkit.bytecode.asm;

import java.lang.reflect.Method;

/**
 * 被增强类的方法调用处理器
 */
public interface MethodInjectHandler {

    /**
     * Runs in place of an enhanced method.
     *
     * @param target      the instance, null for a static method
     * @param method      the enhanced method, under its own name and modifiers
     * @param methodProxy the original body, kept as a method whose name starts with the original name
     * @param args        the arguments
     * @return what the enhanced method returns
     */
    public Object invoke(Object target, Method method, Method methodProxy, Object[] args) throws Throwable;
}
