package com.renrazo.dravovik.review.offline;

import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.signIn;
import static com.renrazo.dravovik.account.ProgramPages.signOut;
import static com.renrazo.dravovik.account.ProgramPages.find;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.frameworks.a.a.c;
import com.renrazo.base.modules.DownloadService;
import com.renrazo.base.widget.CommonToolbarLayout;
import com.renrazo.dravovik.DravovikApplication;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.Cell;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RecommendLessonResponse;
import com.renrazo.dravovik.model.nano.RespOfRecommendLesson;
import com.renrazo.modulemanager.modules.DownloadModule;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Downloads: two lessons downloaded from the recommend list's batch download (the backend
 * stand-in serves their detail and audio) show in the desk's download tab, and one is deleted
 * there. A failed detail request marks the lesson failed (-1), and the tab shows it failed.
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
            // The JVM's temporary folder exists on any test machine, so a free-space query on it
            // returns a real figure.
            return new File(System.getProperty("java.io.tmpdir"));
        }
    }

    private static final String DETAIL_PATH = "/ez/studentapp/v15/lessonDetailV2";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // User id 1001 is the one the status reads below pass to getInt.
        signIn("1001", "Ann", 1);
    }

    @After
    public void stopBackend() {
        signOut();
        backend.stop();
    }

    /**
     * Each lesson the storage tests queue gets lessonType 2; id and title are what the status and
     * tab checks look for.
     */
    private static LessonEntity lesson(String lessonId, String title) {
        LessonEntity lesson = new LessonEntity();
        lesson.lessonId = lessonId;
        lesson.title = title;
        lesson.lessonType = 2;
        return lesson;
    }

    @Test
    public void twoLessonsDownloadedFromTheRecommendListShowInTheDeskTabAndOneIsDeleted() throws Exception {
        // The bytes the audio path serves; the first test compares the stored file to them byte
        // for byte.
        byte[] audio = "lesson audio bytes".getBytes();
        backend.put("/media/v1.mp3", audio);
        RespOfLessonDetailV2 detail = new RespOfLessonDetailV2().setErrNo(0);
        detail.data = new LessonDetailV2Response();
        detail.data.lessonCommonInfo = new LessonCommonInfo();
        // Both lessons get this one detail answer, so both fetch the same audio from
        // /media/v1.mp3.
        detail.data.lessonCommonInfo.lessonMedia = new LessonMedia().setVid("v1").setAudioUrl(backend.url() + "/media/v1.mp3");
        backend.put(DETAIL_PATH, detail);
        RespOfRecommendLesson recommend = new RespOfRecommendLesson();
        recommend.data = new RecommendLessonResponse();
        // Ids 31 and 32 are the keys the download store is asked about after the batch download.
        recommend.data.cellList = new Cell[]{cell("31", "Small talk at work"), cell("32", "Ordering coffee")};
        backend.put("/ez/studentapp/v15/recommendLesson", recommend);

        // The recommend list's batch download: the title bar's download icon, both lessons, download.
        MainActivity main = openMain("course");
        // The privacy agreement runs the boot tasks, which register the downloads (in the background).
        ((DravovikApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        waitFor(() -> c.a(DownloadModule.class) != null);
        Activity list = openLink(main, "//recommend_feed");
        waitForText(list, "Ordering coffee");
        // Child view 1 of the title bar is the download icon; after the tap each row's cover picks
        // its lesson.
        find(list.getWindow().getDecorView(), CommonToolbarLayout.class).getChildView(1).performClick();
        // each row's cover takes taps once the row has checked (in the background) the lesson is not downloaded
        waitFor(() -> row(list, "Small talk at work").findViewById(com.renrazo.dravovik.R.id.item_cover_view).hasOnClickListeners()
                && row(list, "Ordering coffee").findViewById(com.renrazo.dravovik.R.id.item_cover_view).hasOnClickListeners());
        // Tapping both covers selects both lessons; download_btn then starts their downloads.
        row(list, "Small talk at work").findViewById(com.renrazo.dravovik.R.id.item_cover_view).performClick();
        row(list, "Ordering coffee").findViewById(com.renrazo.dravovik.R.id.item_cover_view).performClick();
        list.findViewById(com.renrazo.dravovik.R.id.download_btn).performClick();
        DownloadModule downloads = c.a(DownloadModule.class);
        // Downloads run in the background, so the test polls until both ids report downloaded.
        waitFor(() -> downloads.isDownloaded("31") && downloads.isDownloaded("32"));
        assertTrue("both downloaded", downloads.isDownloaded("31") && downloads.isDownloaded("32"));
        assertArrayEquals(audio, Files.readAllBytes(Paths.get(c.a(DownloadService.class).getDownloadInfo("31").getFilePath())));

        // The desk's download tab lists both; deleting one (long press, yes) leaves the other.
        Activity desk = openLink(main, "//desk_common");
        ((ViewPager) desk.findViewById(com.renrazo.dravovik.R.id.tab_header_viewpager)).setCurrentItem(1);
        // Page 1 of the pager is the download tab; waitForText returns the texts once the second
        // lesson shows, so the first title and the "Downloaded" label can be checked in the same
        // list.
        List<String> texts = waitForText(desk, "Ordering coffee");
        assertTrue("downloads: " + texts, texts.contains("Small talk at work") && texts.contains("Downloaded"));
        ProgramPages.settle(); // the list's later reloads laid out
        // The long press opens the delete dialog, whose positive button confirms.
        row(desk, "Small talk at work").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(desk.getWindow().getDecorView()).contains("Small talk at work"));
        texts = texts(desk.getWindow().getDecorView());
        assertTrue("after delete: " + texts, texts.contains("Ordering coffee") && !texts.contains("Small talk at work"));
        // Only lesson 31 was deleted, so the store must report 31 gone and 32 still downloaded.
        assertTrue(!downloads.isDownloaded("31") && downloads.isDownloaded("32"));
    }

    /** The list row (a direct child of its RecyclerView) that shows the text. */
    private static View row(Activity page, String text) {
        // Finds the first view showing the text, then climbs parents until one's parent is a
        // RecyclerView; that ancestor is the row. With no match, found.get(0) throws
        // IndexOutOfBoundsException.
        View view = page.getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        view.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static Cell cell(String lessonId, String title) {
        Cell cell = new Cell();
        cell.lessonCell = new LessonCell();
        // Each recommend cell gets privilegeStatus 1 and a //lesson/detail schema built from its
        // id, e.g. lesson_id=31.
        cell.lessonCell.lessonMeta = new LessonMeta().setLessonId(lessonId).setTitle(title).setPrivilegeStatus(1)
                .setSchema("//lesson/detail?lesson_id=" + lessonId);
        return cell;
    }

    @Test
    public void aLessonPausedWhileQueuedStaysPaused() throws Exception {
        backend.put("/media/v1.mp3", "lesson audio bytes".getBytes());
        RespOfLessonDetailV2 detail = new RespOfLessonDetailV2().setErrNo(0);
        detail.data = new LessonDetailV2Response();
        detail.data.lessonCommonInfo = new LessonCommonInfo();
        detail.data.lessonCommonInfo.lessonMedia = new LessonMedia().setVid("v1").setAudioUrl(backend.url() + "/media/v1.mp3");
        // putDelay holds each detail answer back 1000 ms, so P1 is still in progress when P2 is
        // queued and P2 has to wait.
        backend.put(DETAIL_PATH, detail).putDelay(DETAIL_PATH, 1000);

        openMain(null);
        IStorageModule storage = ModuleManager.INSTANCE.getFileModule().getStorage();
        // Lessons download one after another: P2 waits behind P1 and is paused while it waits.
        assertTrue(storage.putValue("P1", lesson("P1", "Small talk at work"), "ollocal://lesson/detail?lesson_id=P1"));
        // Waiting for P1's key before adding P2 fixes the queue order as P1, then P2.
        waitFor(() -> storage.hasKey("P1"));
        assertTrue(storage.putValue("P2", lesson("P2", "Ordering coffee"), "ollocal://lesson/detail?lesson_id=P2"));
        waitFor(() -> storage.hasKey("P2"));
        // delete is called on P2 while it still waits behind P1; its status then becomes -2, which
        // the final assertion calls paused.
        storage.delete("P2");
        // Statuses are read for user 1001, the one startBackend signed in.
        waitFor(() -> storage.getInt("P2", "1001") == -2);
        // P3 queued after P2 is downloaded only once P2's turn has passed.
        assertTrue(storage.putValue("P3", lesson("P3", "At the airport"), "ollocal://lesson/detail?lesson_id=P3"));
        // P3 is queued after P2, so once P3 is in the store the queue has moved past P2's turn.
        waitFor(() -> storage.contains("P3"));

        assertTrue(storage.contains("P1"));
        // P2's status must still be -2 after the queue has gone on to P3.
        assertEquals("paused, not shown as downloading", -2, storage.getInt("P2", "1001"));
    }

    @Test
    public void aFailedDetailRequestMarksTheLessonFailed() throws Exception {
        backend.put("/media/v1.mp3", "lesson audio bytes".getBytes());
        RespOfLessonDetailV2 detail = new RespOfLessonDetailV2().setErrNo(0);
        detail.data = new LessonDetailV2Response();
        detail.data.lessonCommonInfo = new LessonCommonInfo();
        detail.data.lessonCommonInfo.lessonMedia = new LessonMedia().setVid("v1").setAudioUrl(backend.url() + "/media/v1.mp3");
        backend.put(DETAIL_PATH, detail);

        MainActivity main = openMain(null);
        IStorageModule storage = ModuleManager.INSTANCE.getFileModule().getStorage();
        // L1 downloads with the good detail answer first, so the tab later has a downloaded row
        // beside the failed one.
        assertTrue(storage.putValue("L1", lesson("L1", "Small talk at work"), "ollocal://lesson/detail?lesson_id=L1"));
        waitFor(() -> storage.contains("L1"));
        // From here the detail path answers with HTTP status 500, so L2's detail request fails.
        backend.putError(DETAIL_PATH, 500);
        assertTrue(storage.putValue("L2", lesson("L2", "Ordering coffee"), "ollocal://lesson/detail?lesson_id=L2"));

        // The failure sets L2's status to -1 for user 1001, and L2 must not be in the store.
        waitFor(() -> storage.getInt("L2", "1001") == -1);
        assertEquals(-1, storage.getInt("L2", "1001"));
        assertFalse(storage.contains("L2"));

        // The desk's download tab shows it failed beside the downloaded one, not as a download at 0%.
        Activity desk = openLink(main, "//desk_common");
        ((ViewPager) desk.findViewById(com.renrazo.dravovik.R.id.tab_header_viewpager)).setCurrentItem(1);
        // The tab must show L2 failed, L1 as "Downloaded", and no "0%" progress text for the
        // failed row.
        List<String> texts = waitForText(desk, "Download failed");
        assertTrue("downloads: " + texts, texts.contains("Ordering coffee") && texts.contains("Download failed")
                && texts.contains("Downloaded") && !texts.contains("0%"));
    }
}
