/*
 * Mutable public pair of a Class and a value; the constructor takes a DataEntry, though the field
 * holds any Object.
 */
package com.raltevo.simple;

/**
 * 数据类型与对应的数据
 */
public final class ClassValuePair {

    /**
     * 数据类型
     */
    public Class<?> type;

    /**
     * 数据
     */
    public Object value;

    public ClassValuePair(Class type, DataEntry value) {
        this.type = type;
        this.value = value;
    }
}
