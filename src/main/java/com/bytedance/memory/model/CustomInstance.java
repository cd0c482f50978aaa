/*
 * Serializable record pairing a heap-dump Instance with its class name and size. AnalyseExtraInfo
 * sums these sizes into its bitmap total. Plain getters and setters do no checks, so any field
 * stays null or zero until it is set.
 */
package com.bytedance.memory.model;

import com.bytedance.haha.perflib.Instance;

import java.io.Serializable;

/**
 * 自定义内存实例
 */
public class CustomInstance implements Serializable {
    private static final long serialVersionUID = 8089552491181931633L;
    private Instance mInstance;
    private String mClassName;
    private long mInstanceSize;

    public Instance getInstance() {
        return mInstance;
    }

    public void setInstance(Instance instance) {
        mInstance = instance;
    }

    public String getClassName() {
        return mClassName;
    }

    public void setClassName(String className) {
        mClassName = className;
    }

    public long getInstanceSize() {
        return mInstanceSize;
    }

    public void setInstanceSize(long instanceSize) {
        mInstanceSize = instanceSize;
    }
}
