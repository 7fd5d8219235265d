/*
 * Turns a semicolon-separated list of class names into an array after removing newlines, carriage
 * returns, tabs and spaces.
 */
package jallalor.webap.util;

import org.apache.commons.lang3.StringUtils;

import jallalor.libs.util.LoggerUtil;

/**
 * 反射回去对象时用到的类名称
 * 
 */
public class ClassUtil {
    /**
     * * 获取classNames
     * 
     * @return String[] classNames
     */
    public static String[] getClassNames(String clazzs) {
        // Null, empty or whitespace-only input gives an empty array.
        if (StringUtils.isBlank(clazzs))
            return new String[0];
        clazzs = filterClazzs(clazzs);
        try {
            // For example "a.B; c.D;" becomes "a.B;c.D;" and splits to two names, as split drops
            // the trailing empty string.
            return clazzs.split(";");
        } catch (Exception e) {
            LoggerUtil.error("get classNames error", e);
            return new String[0];
        }
    }

    /**
     * 过滤掉 回车 \r\n
     * 
     * @param clazzs
     */
    public static String filterClazzs(String clazzs) {
        if (StringUtils.isBlank(clazzs))
            return clazzs;
        clazzs = clazzs.replaceAll("\n", "");
        clazzs = clazzs.replaceAll("\r", "");
        clazzs = clazzs.replaceAll("\t", "");
        clazzs = clazzs.replaceAll(" ", "");// 空格
        return clazzs;
    }
}
