// Stand-in for the memory-widget SDK's progress tracker (com.bytedance.memory.util.ProgressTracker):
// keeps each step reached with the time since the tracker was made.
package com.bytedance.memory.util;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressTracker {
    private final long start = SystemClock.elapsedRealtime();
    private final Map<String, Long> steps = new LinkedHashMap<>();

    public void trackProgress(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - start);
    }

    public Map<String, Long> getSteps() {
        return steps;
    }
}
