// Stand-in for the memory-widget SDK's heap dump record (com.bytedance.memory.heap.HeapDump): the
// dump file and the options the analysis service reads from it.
package com.bytedance.memory.heap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeapDump implements Serializable {
    public File heapDumpFile;
    public boolean isDebug;
    /** Class names whose references the analysis leaves out. */
    public List<String> excludedRefs = new ArrayList<>();
    /** Class names whose reachability the analysis inspects. */
    public List<String> reachAbilityInspectorClasses = new ArrayList<>();

    public HeapDump(File heapDumpFile, boolean isDebug) {
        this.heapDumpFile = heapDumpFile;
        this.isDebug = isDebug;
    }

    @Override
    public String toString() {
        return "HeapDump{file=" + heapDumpFile + ", debug=" + isDebug + "}";
    }
}
