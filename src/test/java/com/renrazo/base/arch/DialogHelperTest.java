package com.renrazo.base.arch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.renrazo.common.dialog.DialogCallback;
import com.renrazo.common.dialog.OLDialog;
import com.renrazo.dravovik.R;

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
        // Its window is drawn, as it is before anyone can close it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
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

    @Test
    public void anOLDialogGivesTheTurnBackAndItsCallersDismissListenerStillRuns() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OLDialog dialog = new OLDialog(activity, R.layout.i4);
        List<String> heard = new ArrayList<>();
        // An OLDialog tells its callers of its dismissal through the status listeners they add.
        dialog.addStatusListener(new DialogCallback() {
            @Override
            public void onPreShow() {
            }

            @Override
            public boolean onPreDismiss(kotlin.jvm.functions.Function0<kotlin.Unit> dismissBlock) {
                return false;
            }

            @Override
            public void onShow2() {
            }

            @Override
            public void onDismiss2() {
                heard.add("dismissed");
            }
        });
        DialogHelper.setDialogShowing(false);
        DialogHelper.setLoginDialogShowing(false);

        assertTrue(DialogHelper.show(dialog, 3));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertFalse(DialogHelper.canShowDialog(7));

        dialog.dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue("the turn is given back", DialogHelper.canShowDialog(7));
        assertTrue("the caller's dismiss listener ran", heard.contains("dismissed"));
    }
}
