package com.renrazo.base.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.news.common.settings.api.SettingsData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The clock-in settings give their defaults until settings come from the server; the values the
 * server sends are then kept and read (the report interval in seconds, given back in ms).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

    @Test
    public void keepsWhatTheServerSends() throws Exception {
        assertEquals(60 * 1000L, ClockInSettings.INSTANCE.getClockLearnReportInterval());
        assertEquals(2, ClockInSettings.INSTANCE.getClockLearnReportStartHour());

        JSONObject config = new JSONObject()
                .put("clock_learn_report_interval", 30)
                .put("clock_learn_report_start_hour", 5);
        JSONObject settings = new JSONObject().put("ol_app_clock_config", config.toString());
        SettingsManager.obtain(IClockInSettings.class).updateSettings(new SettingsData(settings, "token-1"));

        assertEquals(30 * 1000L, ClockInSettings.INSTANCE.getClockLearnReportInterval());
        assertEquals(5, ClockInSettings.INSTANCE.getClockLearnReportStartHour());
    }
}
