/*
 * ActionServlet starts a component with its context and calls destory when the servlet is
 * destroyed.
 */
package jallalor.webap.core;

/**
 * 组件: 由容器启动, 读取ComponentContext中的属性
 */
public interface Component {

    public void startup(ComponentContext context);

    public void destory();

    /**
     * 清空组件收集的数据
     */
    public void clear();

    public ComponentContext getComponentContext();
}
