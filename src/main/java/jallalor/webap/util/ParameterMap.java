package jallalor.webap.util;

public interface ParameterMap {

    public String getProperty(String key);

    /**
     * Key names that can be passed to getProperty.
     */
    public String[] propNames();

    /**
     * 添加属性，修改属性
     * @param key
     * @param value
     */
    public void putProperty(String key, String value);

}
