package com.renrazo.dravovik.review.offline;

import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.signIn;
import static com.renrazo.dravovik.account.ProgramPages.signOut;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.model.nano.LessonCommonInfo;
import com.renrazo.dravovik.model.nano.LessonDetailV2Response;
import com.renrazo.dravovik.model.nano.LessonMedia;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.modulemanager.ModuleManager;
import com.renrazo.modulemanager.modules.IStorageModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.backend.BackendServer;

/**
 * Downloads (J16): the file module's storage keeps a lesson for offline study. The backend
 * stand-in serves the lesson's detail and its audio; the lesson then counts as downloaded and its
 * audio plays from the saved file. A failed detail request marks the lesson failed (-1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfflineLessonManagerTest.DataPartition.class)
public class OfflineLessonManagerTest {

    /**
     * The device's data partition, whose free space the store checks before a download, is the
     * test machine's temporary folder (the JVM has no /data).
     */
    @Implements(android.os.Environment.class)
    public static class DataPartition extends ShadowEnvironment {
        @Implementation
        protected static File getDataDirectory() {
            return new File(System.getProperty("java.io.tmpdir"));
        }
    }

    private static final String DETAIL_PATH = "/ez/studentapp/v15/lessonDetailV2";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        signIn("1001", "Ann", 1);
    }

    @After
    public void stopBackend() {
        signOut();
        backend.stop();
    }

    private static LessonEntity lesson(String lessonId) {
        LessonEntity lesson = new LessonEntity();
        lesson.lessonId = lessonId;
        lesson.lessonType = 2;
        return lesson;
    }

    @Test
    public void aStoredLessonIsDownloadedWithItsAudio() throws Exception {
        byte[] audio = "lesson audio bytes".getBytes();
        backend.put("/media/v1.mp3", audio);
        RespOfLessonDetailV2 detail = new RespOfLessonDetailV2().setErrNo(0);
        detail.data = new LessonDetailV2Response();
        detail.data.lessonCommonInfo = new LessonCommonInfo();
        detail.data.lessonCommonInfo.lessonMedia = new LessonMedia().setVid("v1").setAudioUrl(backend.url() + "/media/v1.mp3");
        backend.put(DETAIL_PATH, detail);

        openMain(null);
        IStorageModule storage = ModuleManager.INSTANCE.getFileModule().getStorage();
        assertNotNull("the file module has a storage", storage);
        assertTrue("the download is queued", storage.putValue("L1", lesson("L1"), "ollocal://lesson/detail?lesson_id=L1"));

        waitFor(() -> storage.contains("L1"));
        assertTrue("the lesson counts as downloaded", storage.contains("L1"));
        IStorageModule.LocalPlayItem item = (IStorageModule.LocalPlayItem) storage.getAsObject("L1");
        assertNotNull("its audio plays from a file", item);
        assertEquals(-3, item.status);
        assertArrayEquals(audio, Files.readAllBytes(Paths.get(item.saveFile)));
    }

    @Test
    public void aFailedDetailRequestMarksTheLessonFailed() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        openMain(null);
        IStorageModule storage = ModuleManager.INSTANCE.getFileModule().getStorage();
        assertTrue(storage.putValue("L2", lesson("L2"), "ollocal://lesson/detail?lesson_id=L2"));

        waitFor(() -> storage.getInt("L2", "1001") == -1);
        assertEquals(-1, storage.getInt("L2", "1001"));
        assertFalse(storage.contains("L2"));
    }
}
