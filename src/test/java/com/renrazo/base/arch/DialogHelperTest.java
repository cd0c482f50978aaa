package com.renrazo.base.arch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One popup at a time: while a dialog is up, or the login dialog is, another popup is refused (and
 * its dismiss callback told it was not shown); once the first is dismissed the next may show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    @Test
    public void refusesASecondPopupWhileOneIsUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Dialog first = new Dialog(activity);
        Dialog second = new Dialog(activity);
        List<Boolean> secondDismissed = new ArrayList<>();
        // A start run by another test in this JVM may have left its own dialogs marked as up.
        DialogHelper.setDialogShowing(false);
        DialogHelper.setLoginDialogShowing(false);

        assertTrue(DialogHelper.showDialog(first, 4));
        assertFalse(DialogHelper.canShowDialog(7));
        assertFalse(DialogHelper.showDialog(second, 7, shown -> {
            secondDismissed.add(shown);
            return kotlin.Unit.INSTANCE;
        }));
        assertFalse(second.isShowing());
        assertTrue(secondDismissed.contains(false));

        first.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(DialogHelper.canShowDialog(7));

        DialogHelper.setLoginDialogShowing(true);
        assertFalse(DialogHelper.canShowDialog(7));
        DialogHelper.setLoginDialogShowing(false);
    }
}
