package jallalor.webap.ui.template;

/**
 * 模板
 */
public interface Template {

    /**
     * 把上下文中的变量合并到模板, 写到上下文的输出
     */
    public void merge(Context context) throws MergeException;
}
