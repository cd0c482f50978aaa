/*
 * A Robolectric test that signs a learner in, opens the works list from the dubbing home, then
 * opens a work's detail page, with both backend responses put before any page opens. After the
 * test the learner is signed out and the BackendServer is stopped, so neither carries into another
 * test. Rows are reached through RecyclerView view holders, which exist only for laid-out rows,
 * and the fixed 360 x 740 dp screen gives them room.
 */
package com.renrazo.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.AudioStruct;
import com.renrazo.dravovik.model.nano.DubScore;
import com.renrazo.dravovik.model.nano.DubSentence;
import com.renrazo.dravovik.model.nano.DubWork;
import com.renrazo.dravovik.model.nano.RespOfGetDubWorkDetail;
import com.renrazo.dravovik.model.nano.RespOfListDubWork;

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
 * Dubbing, the learner's works: on the dubbing home (//dubbing/list) "My works" opens the
 * works list (//dubbing/work), which lists the two works the backend stand-in serves for the
 * signed-in learner (one with a bound phone); tapping one opens its detail page with the work the backend serves for it,
 * under the learner's name; a tapped line is the one the video plays from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DubbingWorkFragmentTest {

    /**
     * Request paths whose responses are put before the pages open.
     */
    private static final String WORKS_PATH = "/ez/app/v16/dub/listDubWork";
    private static final String DETAIL_PATH = "/ez/app/v16/dub/getDubWorkDetail";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Signing out first keeps the learner from staying signed in for a later test; as an
        // @After method it runs even when the test fails.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void worksListsTwoWorksAndOpensOne() throws Exception {
        RespOfListDubWork works = new RespOfListDubWork();
        works.workList = new DubWork[]{work(31, "Finding a fish"), work(32, "Snow song")};
        backend.put(WORKS_PATH, works);
        RespOfGetDubWorkDetail detail = new RespOfGetDubWorkDetail();
        // The detail is built for work 31, the first row, which is the one tapped below.
        detail.work = work(31, "Finding a fish");
        detail.work.subTitle = "Ocean friends";
        detail.work.dubScore = new DubScore().setAvgScore(86);
        detail.work.video = new AudioStruct().setVid("v31").setAudioUrl("http://video.example/v31.mp4");
        detail.work.sentences = new DubSentence[]{line(1, "Where are you going?", 0), line(2, "To find my son.", 2500)};
        backend.put(DETAIL_PATH, detail);
        // The works list is for a learner signed in with a bound phone.
        UserEntity learner = ProgramPages.signIn("1001", "Mia", 2);
        learner.phone = "13800000001";
        LoginManager.getInstance().login(learner);

        Activity home = ProgramPages.openLink(ProgramPages.openMain(null), "//dubbing/list");
        home.findViewById(R.id.apw).performClick();
        Activity list = ProgramPages.openedFrom(home, "//dubbing/work");
        List<String> texts = ProgramPages.waitForText(list, "Snow song");
        assertTrue("the first work: " + texts, texts.contains("Finding a fish"));
        assertTrue("the second work: " + texts, texts.contains("Snow song"));
        assertFalse("no error view over the works: " + texts, texts.contains("Retry"));

        RecyclerView rows = list.findViewById(R.id.yd);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line would then throw a NullPointerException.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        Activity page = ProgramPages.openedFrom(list, "//dubbing/work_detail");
        texts = ProgramPages.waitForText(page, "Ocean friends");
        assertTrue("the opened work's title: " + texts, texts.contains("Finding a fish"));
        assertTrue("its subtitle: " + texts, texts.contains("Ocean friends"));
        assertTrue("the learner's name: " + texts, texts.contains("Mia"));

        RecyclerView lines = page.findViewById(R.id.ys);
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The view holder is fetched again after settling rather than kept, since the row may be
        // rebound when the played line changes.
        ProgramPages.settle();
        TextView second = lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dubbing_line_text);
        assertEquals("the tapped line is the one played", Color.parseColor("#FF7A00"), second.getCurrentTextColor());
    }

    private static DubSentence line(long id, String text, int begin) {
        DubSentence line = new DubSentence();
        line.sentenceId = id;
        line.text = text;
        line.beginTime = begin;
        // Each line lasts 2000 ms, so the lines here span 0 to 2000 ms and 2500 to 4500 ms.
        line.endTime = begin + 2000;
        return line;
    }

    private static DubWork work(long id, String title) {
        DubWork work = new DubWork();
        work.workId = id;
        // The video id is derived as the work id plus 100, so work 31 gets video 131; every work
        // scores 80.
        work.videoId = id + 100;
        work.title = title;
        work.score = 80;
        return work;
    }
}
