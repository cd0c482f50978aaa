// Stand-in for the memory-widget SDK's heap analyzer (com.bytedance.memory.analyzer.HeapAnalyzer): the
// hprof parser it drives (a perflib fork) is absent, so it reads no objects. It walks the listener
// through the analysis steps and gives a result with no findings; a missing dump file stops it after
// the first step.
package com.bytedance.memory.analyzer;

import androidx.annotation.NonNull;

import com.bytedance.memory.model.AnalyseExtraInfo;
import com.bytedance.memory.model.AnalysisResult;
import com.bytedance.memory.model.MemoryWidgetConfig;

import java.io.File;
import java.util.List;

public class HeapAnalyzer {
    private final List<String> excludedRefs;
    private final AnalyzerProgressListener listener;
    private final List<String> inspectedClasses;

    public HeapAnalyzer(List<String> excludedRefs, @NonNull AnalyzerProgressListener listener, List<String> inspectedClasses) {
        this.excludedRefs = excludedRefs;
        this.listener = listener;
        this.inspectedClasses = inspectedClasses;
    }

    @NonNull
    public AnalysisResult analyze(File heapDumpFile, AnalyseExtraInfo extraInfo, MemoryWidgetConfig config, boolean computeRetainedSize) {
        AnalysisResult result = new AnalysisResult();
        listener.onProgressUpdate(AnalyzerProgressListener.Step.START_ANALYSE);
        if (heapDumpFile == null || !heapDumpFile.isFile()) {
            return result;
        }
        for (AnalyzerProgressListener.Step step : AnalyzerProgressListener.Step.values()) {
            if (step != AnalyzerProgressListener.Step.START_ANALYSE) {
                listener.onProgressUpdate(step);
            }
        }
        return result;
    }
}
