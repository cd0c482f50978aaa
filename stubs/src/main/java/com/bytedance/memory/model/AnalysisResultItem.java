// Stand-in for the memory-widget SDK's analysis finding (com.bytedance.memory.model.AnalysisResultItem):
// a class, its retained size in bytes and the reference trace that keeps it (null when none).
package com.bytedance.memory.model;

public class AnalysisResultItem {
    public String className;
    public long retainedHeapSize;
    public Object leakTrace;

    public AnalysisResultItem(String className, long retainedHeapSize, Object leakTrace) {
        this.className = className;
        this.retainedHeapSize = retainedHeapSize;
        this.leakTrace = leakTrace;
    }
}
