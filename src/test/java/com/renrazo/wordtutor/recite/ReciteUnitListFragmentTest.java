/*
 * Robolectric test of the unit list opened by //word_tutor/unit_list: it queues one GetMyPackPlan
 * answer with a word book and two units, opens the link, waits for the last unit's title and
 * checks the texts and the studying mark of each row. Rows in the RecyclerView bq0 are the book at
 * position 0, then the units in the answer's order.
 */
package com.renrazo.wordtutor.recite;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.openvideo.api.proto.model.PackInfo;
import com.openvideo.api.proto.model.PackResult;
import com.openvideo.api.proto.model.VocPackage;
import com.openvideo.api.proto.model.VocPackageListResponse;
import com.renrazo.dravovik.R;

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
 * Word tutor: the link //word_tutor/unit_list opens the units of the learner's word book
 * (GetMyPackPlan): the book with its daily plan, then two units, the first one studying with one
 * of its words learned.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the list lays out both units under the book.
@Config(qualifiers = "h1200dp")
public class ReciteUnitListFragmentTest {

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
    public void twoUnitsAreListedWithTheirProgress() throws Exception {
        VocPackageListResponse answer = new VocPackageListResponse();
        // Daily plan 15 and progress 1 over the book's 40 words are the numbers in "15 words a
        // day" and "1 of 40 words learned".
        PackResult plan = new PackResult().setDailyPlanCount(15).setProgress(1);
        plan.vocPackage = new VocPackage().setTitle("Core words 1").setWordCount(40);
        answer.vocPackageList = new PackResult[]{plan};
        // Unit 1 has 1 of 20 learned and status 2; unit 2 has 0 of 20 and status 1. Each unit's
        // pair of texts is its number and learned/word count, such as "Unit 1" and "1/20".
        answer.packUnitList = new PackInfo[]{
                new PackInfo().setUnitId(11).setUnitNumber(1).setWordCount(20).setLearnedCount(1).setStatus(2),
                new PackInfo().setUnitId(12).setUnitNumber(2).setWordCount(20).setLearnedCount(0).setStatus(1)};
        backend.put("/ed/client/v1/GetMyPackPlan", answer);

        Activity page = openLink(openMain(null), "//word_tutor/unit_list");
        waitForText(page, "Unit 2");
        // The texts are read again from the whole decor view after the wait, not taken from the
        // list the wait returns.
        List<String> texts = texts(page.getWindow().getDecorView());

        assertTrue("the word book shown: " + texts, texts.contains("Core words 1"));
        assertTrue("its daily plan shown: " + texts, texts.contains("15 words a day"));
        assertTrue("one word of the book learned: " + texts, texts.contains("1 of 40 words learned"));
        // Each check needs two whole texts, since List.contains matches only exact strings.
        assertTrue("first unit shown: " + texts, texts.contains("Unit 1") && texts.contains("1/20"));
        assertTrue("second unit shown: " + texts, texts.contains("Unit 2") && texts.contains("0/20"));
        // Row 0 is the book; the unit being studied (status 2) carries the studying mark.
        RecyclerView units = page.findViewById(R.id.bq0);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; position 1
        // is unit 1 with status 2, position 2 is unit 2 with status 1.
        assertEquals(View.VISIBLE, units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bq1).getVisibility());
        assertEquals(View.GONE, units.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bq1).getVisibility());
    }
}
