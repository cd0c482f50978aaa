// Stand-in for the memory-widget SDK's per-class retained size (com.bytedance.memory.model.ClassSize).
package com.bytedance.memory.model;

import java.io.Serializable;

public class ClassSize implements Serializable {
    private final String className;
    private final long size;

    public ClassSize(String className, long size) {
        this.className = className;
        this.size = size;
    }

    public String getClassName() {
        return className;
    }

    public long getSize() {
        return size;
    }
}
