package com.renrazo.dravovik.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.renrazo.dravovik.home.cards.HomeModuleEntity;
import com.renrazo.dravovik.model.nano.HomePracticeInfo;
import com.renrazo.dravovik.model.nano.PracticeModule;
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2;
import com.renrazo.dravovik.model.nano.StudyCardModule;
import com.renrazo.dravovik.model.nano.UserHomeModuleV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The home tab's data (J5): HomeViewModel loads getUserHomeV2 from the backend stand-in and turns
 * its modules into the cards the tab's list shows; a failed load reaches the load state.
 * The Application is the plain one until DravovikApplication can start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeViewModelTest {

    private static final String PATH = "/ez/app/v1/tab/homeTab";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void homeModulesBecomeCards() {
        StudyCardModule studyCard = new StudyCardModule();
        PracticeModule practice = new PracticeModule();
        practice.title = "Daily practice";
        practice.practiceList = new HomePracticeInfo[]{new HomePracticeInfo().setTitle("Recite words")};
        RespOfUserHomeV2 answer = new RespOfUserHomeV2();
        UserHomeModuleV2 first = new UserHomeModuleV2().setModuleType(5);
        first.studyCardModule = studyCard;
        UserHomeModuleV2 second = new UserHomeModuleV2().setModuleType(14);
        second.practiceModule = practice;
        answer.normalModules = new UserHomeModuleV2[]{first, second};
        backend.put(PATH, answer);

        HomeViewModel viewModel = new HomeViewModel();
        viewModel.loadHome(false, false);
        List<HomeModuleEntity> cards = await(viewModel.getLessonCardsLiveData());

        assertNotNull("no cards arrived", cards);
        // A notice slot first, then the two modules in order, then the closing card.
        assertEquals(4, cards.size());
        assertEquals(99, cards.get(0).itemType);
        assertEquals(3, cards.get(1).itemType);
        assertEquals(5, cards.get(1).moduleType);
        assertEquals(4, cards.get(2).itemType);
        assertEquals("Daily practice", cards.get(2).practiceModule.title);
        assertEquals("Recite words", cards.get(2).practiceModule.practiceList[0].getTitle());
        assertEquals(98, cards.get(3).itemType);
    }

    @Test
    public void failedLoadReachesTheLoadState() {
        backend.putError(PATH, 500);

        HomeViewModel viewModel = new HomeViewModel();
        viewModel.loadHome(true, false);
        HomeViewModel.LoadResult result = await(viewModel.getLoadStateLiveData());

        assertNotNull("no load state arrived", result);
        assertFalse(result.isSuccess());
        assertNotNull(result.getThrowable());
        assertNull(viewModel.getLessonCardsLiveData().getValue());
    }

    private static <T> T await(LiveData<T> data) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }
}
