/*
 * Checks the service that takes a heap dump from an intent, analyses it and reports by broadcast.
 * The first test writes a file holding only an HPROF header, passes it with a config, calls
 * onHandleIntent directly and reads back the broadcasts that Robolectric's shadow application
 * recorded. The second test checks that an intent with no dump, and a null intent, send no
 * broadcast at all.
 */
package com.bytedance.memory.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.memory.model.MemoryWidgetResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The heap analysis service: an intent with a heap dump and the widget's config is analysed
 * and the result goes out as the "Result_MemoryWidget" broadcast with the dump; an intent without
 * a dump sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HeapAnalyzerServiceTest {

    @Test
    public void dumpIsAnalysedAndTheResultBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File hprof = new File(app.getCacheDir(), "dump.hprof");
        try (FileOutputStream out = new FileOutputStream(hprof)) {
            // Only the header string is written, so the dump holds no records; the analysis is
            // expected to report an empty activity-leak list.
            out.write("JAVA PROFILE 1.0.3".getBytes("US-ASCII"));
        }
        HeapDump dump = new HeapDump(hprof, true);
        Intent intent = new Intent(app, HeapAnalyzerService.class)
                .putExtra("heapdump_extra", dump)
                .putExtra("init_config", new MemoryWidgetConfig(false));

        // create() runs the service's onCreate. onHandleIntent is then called on the test thread,
        // so any broadcast is already recorded when the asserts run.
        HeapAnalyzerService service = Robolectric.buildService(HeapAnalyzerService.class, intent).create().get();
        service.onHandleIntent(intent);

        // The shadow application keeps every broadcast sent in this test, so exactly one means a
        // single result was reported.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("Result_MemoryWidget", sent.get(0).getAction());
        assertEquals(hprof, ((HeapDump) sent.get(0).getSerializableExtra("MemoryAnalyseHeapDump")).heapDumpFile);
        MemoryWidgetResult result = (MemoryWidgetResult) sent.get(0).getSerializableExtra("MemoryAnalyseResult");
        assertNotNull(result);
        assertTrue(result.getActivityLeakNodes().isEmpty());
    }

    @Test
    public void intentWithoutADumpSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, HeapAnalyzerService.class).putExtra("init_config", new MemoryWidgetConfig(false));

        HeapAnalyzerService service = Robolectric.buildService(HeapAnalyzerService.class, intent).create().get();
        service.onHandleIntent(intent);
        // A null intent is passed as well, so that case must also return without broadcasting.
        service.onHandleIntent(null);

        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
