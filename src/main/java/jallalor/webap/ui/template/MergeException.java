/*
 * Checked failure of Template.merge, with only the implicit no-argument constructor.
 */
package jallalor.webap.ui.template;

/**
 * 模板合并失败
 */
public class MergeException extends Exception {
    private static final long serialVersionUID = 1L;
}
