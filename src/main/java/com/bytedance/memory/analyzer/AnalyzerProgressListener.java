/*
 * Callback through which heap analysis reports the stage it has reached, named by the Step enum.
 * noOp is a shared listener that ignores every update, for callers with nothing to track.
 */
package com.bytedance.memory.analyzer;

import androidx.annotation.NonNull;

public interface AnalyzerProgressListener {
    enum Step {
        START_ANALYSE,
        MAP_FILE_HPROF_BUFFER,
        TRANS_BUFFER_HPROF_PARSER,
        PARSING_HEAP_DUMP_SNAPSHOT,
        DEDUPLICATE_GC_ROOTS,
        COMPUTING_DOMINATORS,
        FIND_TOPK,
        FIND_EXTRA_INFO,
        TOPK_ANALYSIS,
    }


    void onProgressUpdate(@NonNull Step step);

    @NonNull
    AnalyzerProgressListener noOp = new AnalyzerProgressListener() {
        @Override
        public void onProgressUpdate(@NonNull Step step) {
        }
    };
}
