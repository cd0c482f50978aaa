// Stand-in for the heap parser's instance (com.bytedance.haha.perflib.Instance, a perflib fork): an
// object of the heap dump with its class name and size.
package com.bytedance.haha.perflib;

public class Instance {
    private final String className;
    private final long size;

    public Instance(String className, long size) {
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
