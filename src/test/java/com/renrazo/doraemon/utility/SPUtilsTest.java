package com.renrazo.doraemon.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A named store gives back what was put in it, from any later getInstance of that name, and keeps
 * it apart from other names; an old SharedPreferences file of the same name is taken over only
 * when the app asked for the migration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As the app's start does: by the store's folder, so that later tests' stores stay with their own application.
        MMKV.initialize(app.getFilesDir().getAbsolutePath() + "/mmkv");
        // The app's start, run by another test in this JVM, asks for the migration.
        SPUtils.setNeedMigrate(false);
    }

    @After
    public void tearDown() {
        SPUtils.setNeedMigrate(false);
    }

    @Test
    public void keepsWhatItIsGiven() {
        SPUtils sp = SPUtils.getInstance(app, "sp_keep");
        sp.put("name", "dravovik");
        sp.put("count", 3);
        sp.put("time", 1234567890123L);
        sp.put("ratio", 0.75f);
        sp.put("flag", true);

        SPUtils again = SPUtils.getInstance(app, "sp_keep");
        assertEquals("dravovik", again.getString("name"));
        assertEquals(3, again.getInt("count"));
        assertEquals(1234567890123L, again.getLong("time"));
        assertEquals(0.75f, again.getFloat("ratio"), 0f);
        assertTrue(again.getBoolean("flag"));

        SPUtils other = SPUtils.getInstance(app, "sp_other");
        assertFalse(other.contains("name"));
        assertEquals(7, other.getInt("count", 7));

        again.remove("name");
        assertFalse(SPUtils.getInstance(app, "sp_keep").contains("name"));
    }

    @Test
    public void takesOverOldPreferencesOnlyWhenAsked() {
        app.getSharedPreferences("sp_old_asked", Context.MODE_PRIVATE).edit().putString("city", "Paris").commit();
        app.getSharedPreferences("sp_old_not_asked", Context.MODE_PRIVATE).edit().putString("city", "Rome").commit();

        assertNull(SPUtils.getInstance(app, "sp_old_not_asked").getString("city", null));

        SPUtils.setNeedMigrate(true);
        assertEquals("Paris", SPUtils.getInstance(app, "sp_old_asked").getString("city", null));
        // The old file is emptied once its values have moved.
        assertFalse(app.getSharedPreferences("sp_old_asked", Context.MODE_PRIVATE).contains("city"));
    }
}
