package com.renrazo.wordtutor.recite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * The word tutor's unit list (//word_tutor/unit_list): the pack plan from the backend with two
 * units, one word of the first studied, and a plan the server returns empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReciteUnitListFragmentTest {

    private static final String PATH = "/ed/client/v1/GetMyPackPlan";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private RecyclerView open(int expectedRows) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReciteUnitListFragment fragment = new ReciteUnitListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_unit_pack_id", 7);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.bq0);
        // The plan request runs on an IO thread; its answer is posted back to the main looper.
        long wallDeadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < wallDeadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() != null && list.getAdapter().getItemCount() >= expectedRows && expectedRows > 0) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void planShowsItsPackAndUnits() {
        PackResult plan = new PackResult().setDailyPlanCount(10).setProgress(1);
        plan.vocPackage = new VocPackage().setTitle("Travel words").setWordCount(40);
        VocPackageListResponse answer = new VocPackageListResponse();
        answer.vocPackageList = new PackResult[]{plan};
        answer.packUnitList = new PackInfo[]{
                new PackInfo().setUnitNumber(1).setWordCount(20).setLearnedCount(1).setStatus(2),
                new PackInfo().setUnitNumber(2).setWordCount(20).setLearnedCount(0)};
        backend.put(PATH, answer);

        RecyclerView list = open(3);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Travel words", text(list, 0, R.id.bpw));
        assertEquals("1 of 40 words learned", text(list, 0, R.id.bpu));
        assertEquals("Unit 1", text(list, 1, R.id.bpz));
        assertEquals("1/20", text(list, 1, R.id.bpx));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bq1).getVisibility());
        assertEquals("Unit 2", text(list, 2, R.id.bpz));
        assertEquals("0/20", text(list, 2, R.id.bpx));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bq1).getVisibility());
    }

    @Test
    public void emptyPlanShowsNoRows() {
        backend.put(PATH, new VocPackageListResponse());

        RecyclerView list = open(0);

        assertEquals(0, list.getAdapter().getItemCount());
    }
}
