// Stand-in for the memory-widget SDK's result sent to the app (com.bytedance.memory.model.MemoryWidgetResult).
package com.bytedance.memory.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemoryWidgetResult implements Serializable {
    private List<ResultLeakNode> bigObjLeakNodes = new ArrayList<>();
    private List<ResultLeakNode> activityLeakNodes = new ArrayList<>();
    private List<ResultLeakNode> bitmapLeakNodes = new ArrayList<>();
    private List<ClassNumber> classNumbers = new ArrayList<>();

    public void setBigObjLeakNodes(List<ResultLeakNode> nodes) {
        bigObjLeakNodes = nodes;
    }

    public void setActivityLeakNodes(List<ResultLeakNode> nodes) {
        activityLeakNodes = nodes;
    }

    public void setBitmapLeakNodes(List<ResultLeakNode> nodes) {
        bitmapLeakNodes = nodes;
    }

    public void setClassNumbers(List<ClassNumber> numbers) {
        classNumbers = numbers;
    }

    public List<ResultLeakNode> getBigObjLeakNodes() {
        return bigObjLeakNodes;
    }

    public List<ResultLeakNode> getActivityLeakNodes() {
        return activityLeakNodes;
    }

    public List<ResultLeakNode> getBitmapLeakNodes() {
        return bitmapLeakNodes;
    }

    public List<ClassNumber> getClassNumbers() {
        return classNumbers;
    }

    @Override
    public String toString() {
        return "{bigObj=" + bigObjLeakNodes + ", activity=" + activityLeakNodes + ", bitmap=" + bitmapLeakNodes
                + ", classes=" + classNumbers.size() + "}";
    }

    public static class ResultLeakNode implements Serializable {
        private double retainedHeapSize;
        private String leakClass;
        private String leakTrace;

        public void setRetainedHeapSize(double retainedHeapSize) {
            this.retainedHeapSize = retainedHeapSize;
        }

        public void setLeakClass(String leakClass) {
            this.leakClass = leakClass;
        }

        public void setLeakTrace(String leakTrace) {
            this.leakTrace = leakTrace;
        }

        public double getRetainedHeapSize() {
            return retainedHeapSize;
        }

        public String getLeakClass() {
            return leakClass;
        }

        public String getLeakTrace() {
            return leakTrace;
        }

        @Override
        public String toString() {
            return leakClass + " " + retainedHeapSize + "KB";
        }
    }
}
