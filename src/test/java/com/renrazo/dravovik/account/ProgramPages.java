package com.renrazo.dravovik.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.BaseVmFragment;
import com.renrazo.doraemon.utility.ClickGuard;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.audio2.AudioPlayerManager;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.splash.ui.PrivacySettings;
import com.ss.android.messagebus.BusProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.account.Passport;

/** Opens the program's pages as the program does: the main screen on a tab, then a link from it. */
public final class ProgramPages {

    /** The screens opened here; each new start takes those of the test before off the message bus. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private ProgramPages() {
    }

    /** Takes the screens opened before, and their pages, off the message bus, as leaving them does. */
    public static void closeOpened() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            BusProvider.unregister(controller.get());
            if (controller.get() instanceof FragmentActivity) {
                // Left behind: its pages' LiveData observers stop hearing the app's shared players.
                Lifecycle.State state = ((FragmentActivity) controller.get()).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    controller.stop();
                }
                unregister(((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments());
            }
        }
        OPENED.clear();
    }

    /** Leaves a screen opened here as a user does: back, and the screen it finished is destroyed. */
    public static void leave(Activity shown) {
        shown.onBackPressed();
        ShadowLooper.idleMainLooper();
        for (ActivityController<? extends Activity> controller : OPENED) {
            if (controller.get() == shown && shown.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Counts a screen that a test started itself among the opened ones, so that the next start leaves it too. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> controller) {
        OPENED.add(controller);
        return controller;
    }

    private static void unregister(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            BusProvider.unregister(fragment);
            if (fragment instanceof BaseVmFragment && ((BaseVmFragment) fragment).viewCreated) {
                // Its view model hears the bus too (the home's reloads the cards on any home's refresh).
                BusProvider.unregister(((BaseVmFragment) fragment).getViewModel());
            }
            if (fragment.getHost() != null) {
                unregister(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    /**
     * Clears the fast-click guard's last tap, as a new process starts with none: each test's clock
     * starts again, so a guarded tap of the test before could make this test's first one a repeat.
     */
    private static void forgetTaps() {
        try {
            Field lastClickTime = ClickGuard.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity on the named tab ("study_plan", "mine", ...), past the privacy agreement. */
    public static MainActivity openMain(String tabName) {
        return openMainController(tabName).get();
    }

    /** As openMain, with its controller, to send the main screen to the back and bring it to the front. */
    public static ActivityController<MainActivity> openMainController(String tabName) {
        closeOpened();
        forgetTaps();
        PrivacySettings.markPrivacyAccepted();
        bindAudioService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_name", tabName);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        OPENED.add(controller);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller;
    }

    /** Opens the link from the main screen as the app's links do, and starts the screen it leads to. */
    public static Activity openLink(Activity from, String link) throws ClassNotFoundException {
        SchemaHandler.openSchema(from, link);
        ShadowLooper.idleMainLooper();
        return start(nextStarted(from), link);
    }

    /** Opens the link with extras from the main screen, as the app's pages do (SchemaHandler.openSchema(context, link, bundle)). */
    public static Activity openLink(Activity from, String link, android.os.Bundle extras) throws ClassNotFoundException {
        SchemaHandler.openSchema(from, link, extras);
        ShadowLooper.idleMainLooper();
        return start(nextStarted(from), link);
    }

    /** Opens the link from outside a screen (as a notification or another app does), past the privacy agreement. */
    public static Activity openLink(String link) throws ClassNotFoundException {
        closeOpened();
        forgetTaps();
        PrivacySettings.markPrivacyAccepted();
        bindAudioService();
        SchemaHandler.openSchema(RuntimeEnvironment.getApplication(), link);
        ShadowLooper.idleMainLooper();
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), link);
    }

    /** Starts the screen that a page's own button opened from {@code from} (as SchemaHandler.openSchema does). */
    public static Activity openedFrom(Activity from, String link) throws ClassNotFoundException {
        ShadowLooper.idleMainLooper();
        return start(nextStarted(from), link);
    }

    /** The next screen {@code from} or the app started, past the permission requests the main page makes meanwhile. */
    public static Intent nextStarted(Activity from) {
        Intent opened;
        do {
            opened = shadowOf(from).getNextStartedActivity();
        } while (opened != null && opened.getComponent() == null);
        return opened != null ? opened : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent opened, String link) throws ClassNotFoundException {
        assertNotNull("the link " + link + " opens a screen", opened);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup();
        OPENED.add(controller);
        Activity shown = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shown;
    }

    /** Robolectric binds no service by itself: the audio service the app's screens connect to is handed over. */
    public static void bindAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        forgetAudioConnection();
    }

    /**
     * The media browser connection is the process's: one made in an earlier test holds that test's
     * session, and the states it published stay. Both are dropped, so the next use connects to the
     * service this test hands over.
     */
    public static void forgetAudioConnection() {
        try {
            MediaControllerCompat controller = (MediaControllerCompat) audioField("mediaController").get(null);
            if (controller != null) {
                controller.unregisterCallback((MediaControllerCompat.Callback) audioField("controllerCallback").get(null));
            }
            audioField("mediaController").set(null, null);
            audioField("mediaBrowser").set(null, null);
            for (String published : new String[] {"metadataLiveData", "playbackStateLiveData"}) {
                ((MutableLiveData<?>) audioField(published).get(null)).setValue(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static java.lang.reflect.Field audioField(String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = AudioPlayerManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper until the screen shows {@code awaited} (or 5 s pass); returns its texts. */
    public static List<String> waitForText(Activity activity, String awaited) throws InterruptedException {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(awaited));
        return texts(activity.getWindow().getDecorView());
    }

    /** Runs the main looper (and the network threads) until {@code done} holds, or 5 s pass. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Runs the main looper (and the network threads) for about a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * Signs the user in as the program does: the account SDK's session (the sign-in stand-in, with
     * the given number and code) and the app's signed-in user. Undo with {@link #signOut()}.
     */
    public static UserEntity signIn(String userId, String nickName, int levelId) {
        Passport.putAccount("13800000001", "1234", Long.parseLong(userId));
        Passport.loginWithCode("13800000001", "1234");
        UserEntity user = new UserEntity();
        user.userId = userId;
        user.nickName = nickName;
        user.levelId = levelId;
        LoginManager.getInstance().login(user);
        return user;
    }

    public static void signOut() {
        LoginManager.getInstance().clearLoginInfo();
        Passport.reset();
    }

    /** The text of the last toast shown (the app's toasts carry their text in a TextView), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        return toast.getView() == null ? null : String.join(" ", texts(toast.getView()));
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
