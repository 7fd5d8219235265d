package jallalor.webap.core;

/**
 * 记下创建位置(调用栈)的Trace
 */
public class StatistableTrace extends Trace {
    private final StackTraceElement[] stackTraces = new Throwable().getStackTrace();

    /**
     * The stack where this trace was made, one frame a line.
     */
    public String getStackTracesDetail() {
        StringBuilder detail = new StringBuilder();
        for (StackTraceElement element : stackTraces)
            detail.append(element).append('\n');
        return detail.toString();
    }
}
