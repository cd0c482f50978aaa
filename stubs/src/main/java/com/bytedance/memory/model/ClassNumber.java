// Stand-in for the memory-widget SDK's per-class instance count (com.bytedance.memory.model.ClassNumber).
package com.bytedance.memory.model;

import java.io.Serializable;

public class ClassNumber implements Serializable {
    private final String className;
    private final int count;

    public ClassNumber(String className, int count) {
        this.className = className;
        this.count = count;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }
}
