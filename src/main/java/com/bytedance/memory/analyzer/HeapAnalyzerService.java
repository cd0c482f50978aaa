/*
 * Runs heap-dump analysis on the IntentService worker thread and broadcasts the outcome.
 * onHandleIntent reads a HeapDump and a MemoryWidgetConfig from the intent and may raise process
 * priority. It then runs HeapAnalyzer with this service passed in, converts its three result lists
 * into leak nodes, and broadcasts them together with the dump. progressTracker is created just
 * before analysis because onProgressUpdate dereferences it. onDestroy kills the whole process once
 * the service ends.
 */
package com.bytedance.memory.analyzer;

import android.app.IntentService;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.model.AnalyseExtraInfo;
import com.bytedance.memory.model.AnalysisResult;
import com.bytedance.memory.model.AnalysisResultItem;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.memory.model.MemoryWidgetResult;
import com.bytedance.memory.util.DebugConfig;
import com.bytedance.memory.util.LogUtil;
import com.bytedance.memory.util.ProgressTracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分析内存服务service
 */
public final class HeapAnalyzerService extends IntentService implements AnalyzerProgressListener {

    /**
     * Null until onHandleIntent creates it, and replaced for each handled intent; onProgressUpdate
     * would throw if it ran before then.
     */
    private ProgressTracker progressTracker;

    public HeapAnalyzerService() {
        super(HeapAnalyzerService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Both extras are required; a missing intent or extra ends the call with only a log line
        // and no broadcast.
        if (intent == null) {
            LogUtil.log("HeapAnalyzerService received a null intent, ignoring.");
            return;
        }

        HeapDump heapDump = (HeapDump) intent.getSerializableExtra("heapdump_extra");
        MemoryWidgetConfig memoryWidgetConfig = (MemoryWidgetConfig) intent.getSerializableExtra("init_config");

        if (heapDump == null || memoryWidgetConfig == null) {
            LogUtil.log("heapDump or memoryWidgetConfig is null, ignoring.");
            return;
        }

        // The config only decides whether the foreground promotion is attempted; the analysis
        // itself runs the same either way.
        if (memoryWidgetConfig.enableSpeedUp()) {
            increasePriority();
        }

        // DebugConfig.debug is static, so this value stays in effect for later intents handled in
        // the same process.
        DebugConfig.debug = heapDump.isDebug;
        LogUtil.log("HeapDump %s", heapDump.toString());

        HeapAnalyzer heapAnalyzer = new HeapAnalyzer(heapDump.excludedRefs, this, heapDump.reachAbilityInspectorClasses);
        AnalyseExtraInfo extraInfo = new AnalyseExtraInfo();
        progressTracker = new ProgressTracker();
        AnalysisResult result = heapAnalyzer.analyze(heapDump.heapDumpFile, extraInfo, memoryWidgetConfig, true);

        LogUtil.log("BigObjAnalysisResultItems %d, ActivityAnalysisResultItems %d, BitmapAnalysisResultItems %d",
                result.bigObjItems.size(), result.activityItems.size(), result.bitmapItems.size());

        MemoryWidgetResult memoryWidgetResult = buildResult(result);

        sendResultBroadcast(heapDump, memoryWidgetResult);
    }

    @NonNull
    private MemoryWidgetResult buildResult(@NonNull AnalysisResult result) {
        MemoryWidgetResult memoryWidgetResult = new MemoryWidgetResult();
        List<MemoryWidgetResult.ResultLeakNode> bigObjNodes = toLeakNodes(result.bigObjItems);
        List<MemoryWidgetResult.ResultLeakNode> activityNodes = toLeakNodes(result.activityItems);
        List<MemoryWidgetResult.ResultLeakNode> bitmapNodes = toLeakNodes(result.bitmapItems);
        memoryWidgetResult.setBigObjLeakNodes(bigObjNodes);
        memoryWidgetResult.setActivityLeakNodes(activityNodes);
        memoryWidgetResult.setBitmapLeakNodes(bitmapNodes);
        memoryWidgetResult.setClassNumbers(result.classNumbers);
        return memoryWidgetResult;
    }

    @NonNull
    private List<MemoryWidgetResult.ResultLeakNode> toLeakNodes(@NonNull List<AnalysisResultItem> results) {
        List<MemoryWidgetResult.ResultLeakNode> nodes = new ArrayList<>();
        if (results.size() > 0) {
            LogUtil.log("results.size %d", results.size());
            for (AnalysisResultItem result : results) {
                // A fresh node per item is appended by fillLeakNode, so the output keeps the input
                // order, and an empty input gives an empty list.
                MemoryWidgetResult.ResultLeakNode resultLeakNode = new MemoryWidgetResult.ResultLeakNode();
                fillLeakNode(nodes, result, resultLeakNode);
            }
        }
        return nodes;
    }

    private void fillLeakNode(List<MemoryWidgetResult.ResultLeakNode> resultList, AnalysisResultItem result, MemoryWidgetResult.ResultLeakNode resultLeakNode) {
        // Divides by 1024 and rounds half-up to two decimals: 1536 gives 1.5, and 1000 gives
        // 0.9765625, which becomes 0.98.
        double retainedHeapSize = new BigDecimal(result.retainedHeapSize)
                .divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        resultLeakNode.setRetainedHeapSize(retainedHeapSize);
        resultLeakNode.setLeakClass(result.className);

        String leakTraceStr = "";

        // Without a leak trace the node gets an empty string. Otherwise it gets the class name on
        // its own line, followed by the trace text.
        if (result.leakTrace != null) {
            leakTraceStr = result.className + "\n" + result.leakTrace.toString();
        }

        resultLeakNode.setLeakTrace(leakTraceStr);
        resultList.add(resultLeakNode);
    }

    private void increasePriority() {
        // Skipped on API 26 and above and for one manufacturer. Any failure below is caught and
        // logged, and the analysis continues at normal priority.
        if (Build.VERSION.SDK_INT >= 26 || "ZUK".equals(Build.MANUFACTURER)) {
            return;
        }

        try {
            Notification notification = new Notification();
            // InnerService calls startForeground with this same id, -10086, and a bare
            // Notification, then stops and calls stopForeground(true) in its onDestroy.
            startForeground(-10086, notification);
            Intent intent = new Intent(this, InnerService.class);
            startService(intent);
            LogUtil.log("increasePriority succeed");
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.log("increasePriority failed");
        }
    }

    /**
     * 发送查询结果到广播
     *
     * @param heapDump      被分析的堆转储信息
     */
    private void sendResultBroadcast(HeapDump heapDump, MemoryWidgetResult jsonResult) {
        // Receivers match on the action "Result_MemoryWidget" and read the extras
        // "MemoryAnalyseHeapDump" and "MemoryAnalyseResult".
        Intent intent = new Intent("Result_MemoryWidget");
        intent.putExtra("MemoryAnalyseHeapDump", heapDump);
        intent.putExtra("MemoryAnalyseResult", jsonResult);
        sendBroadcast(intent);
        LogUtil.log("Result JSONArray : %s", jsonResult.toString());
    }

    @Override
    public void onProgressUpdate(@NonNull Step step) {
        // Step names are lowercased before tracking and logging, so FIND_TOPK becomes "find_topk".
        progressTracker.trackProgress(step.name().toLowerCase());
        LogUtil.log("onProgressUpdate %s", step.name().toLowerCase());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // IntentService stops itself once its queue is empty, so the process ends after the last
        // queued analysis, and anything else running in it ends too.
        Process.killProcess(Process.myPid());
    }

    /**
     * Started from increasePriority; it enters the foreground under the shared notification id,
     * then stops itself at once.
     */
    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            try {
                Notification notification = new Notification();
                startForeground(-10086, notification);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Runs even when startForeground threw, so this service never outlives onCreate's
            // request to stop.
            stopSelf();
        }

        @Override
        public void onDestroy() {
            stopForeground(true);
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
