/*
 * Hosts a video surface (an SSSurfaceView or a TextureVideoView from the inflated layout) inside a
 * RelativeLayout and turns device rotation into full-screen changes. While the view is attached to
 * a window, an OrientationSensor feeds orientationListener, which filters readings and posts
 * message 1 to the WeakHandler after 300 ms. handleMsg then lets fullScreenCallback take over, or
 * else calls enterFullScreen or exitFullScreen. Those request an activity orientation, toggle
 * window full-screen flags through FullScreenUtils and then flip isFullScreen, which notifies both
 * callbacks. Surface lifecycle events go to videoViewCallback and drive the keep-screen-on flag,
 * and computeLayoutSize fits the video into the available area keeping its aspect ratio.
 */
package com.alvabex.common.videocore.core.mediaview.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.collection.WeakHandler;
import com.alvabex.common.videocore.listener.OrientationListener;
import com.alvabex.common.videocore.sensor.OrientationSensor;
import com.alvabex.common.videocore.core.widget.SSSurfaceView;
import com.alvabex.common.videocore.core.widget.TextureVideoView;
import com.alvabex.common.videocore.utils.ActivityUtils;
import com.alvabex.common.videocore.utils.FullScreenUtils;
import com.alvabex.common.videocore.utils.ScreenUtils;
import com.renrazo.dravovik.R;

public class CoreVideoView extends RelativeLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, WeakHandler.IHandler {
    private VideoViewCallback videoViewCallback;
    private FullScreenCallback fullScreenCallback;

    private View surfaceView;
    private int videoWidth;
    private int videoHeight;
    private int portraitWidth;
    private int portraitHeight;

    private boolean useViewStub;

    private ViewGroup videoRootView;

    /**
     * Orientation requested on leaving full screen, and the reading handleMsg treats as a request
     * to leave it; it equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which getCurrentOrientation
     * returns for ROTATION_0.
     */
    private final int initialMode = 1;
    /**
     * Delivers message 1 back to handleMsg and runs the delayed resets of orientationChanging; it
     * is created with this view as its IHandler.
     */
    public WeakHandler handler = new WeakHandler(this);
    private boolean isFullScreen = false;
    /**
     * When true, applyOrientation skips setRequestedOrientation and computeLayoutSize uses the
     * screen size unswapped in full screen.
     */
    public boolean isPortrait = false;
    private boolean rotateEnabled = true;
    public boolean orientationEnabled = true;
    /**
     * Set from outside; while true a sensor reading equal to 1 is ignored instead of scheduling a
     * change.
     */
    public boolean landscapeLocked = false;
    /**
     * True for 300 ms after each orientation request, so readings caused by that rotation don't
     * schedule another change.
     */
    public boolean orientationChanging = false;

    private int cropLeft = 0;
    private int cropTop = 0;
    private int cropRight = 0;
    private int cropBottom = 0;

    private Rect surfaceRect = new Rect();

    private boolean isRoot = true;
    public OrientationSensor orientationSensor;
    /**
     * Runs on each sensor reading and schedules message 1 with the reading as arg1 only when every
     * filter passes. Any pending message is dropped first, so only the latest reading survives the
     * 300 ms delay. A reading that matches the current screen orientation cancels a pending
     * change, so a brief tilt that returns within the delay has no effect.
     */
    private OrientationListener orientationListener = new OrientationListener() {
        @Override
        public void onOrientationChanged(int orientation) {
            if (!orientationEnabled || orientationChanging) {
                return;
            }

            if (!isRotateEnabled()) {
                return;
            }

            // Unknown or rejected readings also cancel any change still pending.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || orientation == 9) {
                handler.removeMessages(1);
                return;
            }
            if (landscapeLocked && orientation == 1) {
                handler.removeMessages(1);
                return;
            }

            // The reading is compared directly with getCurrentOrientation, so both must use the
            // ActivityInfo orientation constants.
            int screenOrientation = getCurrentOrientation();

            if (orientation == screenOrientation) {
                handler.removeMessages(1);
                return;
            }


            boolean isLandscape = (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            boolean landscapeRequest = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

            // Unless the sensor reports a landscape lock, only a turn from one landscape to the
            // other goes on. For example, screen LANDSCAPE with a REVERSE_LANDSCAPE reading
            // passes, while screen PORTRAIT with a LANDSCAPE reading returns here.
            if (orientationSensor != null && !orientationSensor.isLandscapeLocked() &&
                    (isLandscape && landscapeRequest) == false) {
                return;
            }

            // message 1 applies the new orientation after a short delay
            handler.removeMessages(1);
            handler.sendMessageDelayed(Message.obtain(handler, 1, orientation, 0), 300L);
        }
    };

    public CoreVideoView(Context context) {
        this(context, null, 0);
    }

    public CoreVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoreVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen size is read only here; computeLayoutSize uses it for the full-screen area and it
        // is not refreshed after a rotation.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        // The sensor starts reporting only when onAttachedToWindow calls
        // setTrackOrientation(true).
        orientationSensor = new OrientationSensor(getContext());
        initView(context);
    }

    private void initView(Context context) {
        // R.layout.oh names the course tab's audio row elsewhere: this view's layout is core_video_view.
        View view = LayoutInflater.from(context).inflate(R.layout.core_video_view, this);
        // With useViewStub the surface lives inside a ViewStub that must be inflated before its
        // view can be found; otherwise it is a direct child of the layout.
        if (useViewStub) {
            ((ViewStub) view.findViewById(R.id.aj5)).inflate();
            surfaceView = view.findViewById(R.id.aj4);
        } else {
            surfaceView = view.findViewById(R.id.alg);
        }
        // This view registers itself for whichever surface type the layout holds, so only that
        // type's callbacks below fire.
        if (surfaceView != null) {
            if (surfaceView instanceof SSSurfaceView) {
                ((SSSurfaceView) surfaceView).getHolder().addCallback(this);
            } else if (surfaceView instanceof TextureVideoView) {
                ((TextureVideoView) surfaceView).setSurfaceTextureListener(this);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening is tied to attachment, so a detached view stops receiving sensor readings and
        // scheduling messages.
        setTrackOrientation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setTrackOrientation(false);
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public void setSurfaceViewVisible(int visibility) {
        if (surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }

    /**
     * Only a TextureVideoView exposes a Surface here; with an SSSurfaceView or no surface, callers
     * get null, and the SurfaceView path hands out its SurfaceHolder through
     * videoViewCallback.onSurfaceCreated.
     */
    public Surface getSurface() {
        if (surfaceView instanceof TextureVideoView) {
            return ((TextureVideoView) surfaceView).getSurface();
        }
        return null;
    }

    /**
     * Resizes the surface to getLayoutSize. Nothing changes while the size is null, which holds
     * until both video dimensions are positive, or when the available width is not positive.
     */
    private void updateSurfaceSize() {
        if (surfaceView == null) {
            return;
        }
        Pair<Integer, Integer> pair = getLayoutSize();
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        if (layoutParams != null && pair != null) {
            layoutParams.width = pair.first;
            layoutParams.height = pair.second;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoViewWidth() {
        if (surfaceView != null) {
            return surfaceView.getWidth();
        }
        return 0;
    }

    public int getVideoViewHeight() {
        if (surfaceView != null) {
            return surfaceView.getHeight();
        }
        return 0;
    }

    /**
     * A real change notifies both callbacks without touching the surface size; a repeated call
     * with the same value only recomputes the surface size.
     */
    public void setFullScreen(boolean fullScreen) {
        if (isFullScreen != fullScreen) {
            isFullScreen = fullScreen;
            if (videoViewCallback != null) {
                videoViewCallback.onFullScreenChanged(fullScreen);
            }
            if (fullScreenCallback != null) {
                fullScreenCallback.onFullScreenStateChanged(fullScreen);
            }
        } else {
            updateSurfaceSize();
        }
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public void setKeepScreenOnFlag(boolean bKeep) {
        if (surfaceView != null) {
            surfaceView.setKeepScreenOn(bKeep);
        }
    }

    public void setVideoViewCallback(VideoViewCallback videoViewCallback) {
        this.videoViewCallback = videoViewCallback;
    }

    public void setFullScreenCallback(FullScreenCallback fullScreenCallback) {
        this.fullScreenCallback = fullScreenCallback;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        // Dropping the pending message stops a rotation scheduled before rotation was disabled;
        // handleMsg checks the flag again as well.
        if (!rotateEnabled && handler != null) {
            handler.removeMessages(1);
        }
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void enterFullScreen() {
        if (isFullScreen()) {
            return;
        }
        // With no sensor the value stays 0, the same as SCREEN_ORIENTATION_LANDSCAPE; otherwise
        // reverse landscape is kept if the device is already held that way.
        int orientation = 0;
        if (orientationSensor != null) {
            orientation = (orientationSensor.getOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) ?
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // applyOrientation runs while isFullScreen is still false, which makes it enter window
        // full screen, so setFullScreen must come after it.
        applyOrientation(orientation);
        setFullScreen(true);
    }

    public void exitFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        // As in enterFullScreen, isFullScreen is still true during applyOrientation, which makes
        // it leave window full screen before the state flips.
        applyOrientation(initialMode);
        setFullScreen(false);
    }

    public void setVideoRootView(ViewGroup viewGroup) {
        videoRootView = viewGroup;
    }

    @Override
    public void handleMsg(Message msg) {
        // The state is checked again because rotation may have been disabled, or the screen may
        // already have turned, during the 300 ms delay.
        if (msg.what == 1) {
            int orientation = msg.arg1;
            if (!isRotateEnabled() || orientation == getCurrentOrientation() || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }
            // A reading equal to initialMode leaves full screen; any other reading enters it or,
            // when already in full screen, just rotates. In both request paths fullScreenCallback
            // can return true from onFullScreenRequest to handle the change itself and skip the
            // default.
            if (orientation == initialMode) {
                if (isFullScreen()) {
                    // currently in full screen
                    if (fullScreenCallback != null &&
                            fullScreenCallback.onFullScreenRequest(false)) {
                        return;
                    }
                    exitFullScreen();
                }
            } else {
                if (isFullScreen()) {
                    // Already in full screen, e.g. turning from LANDSCAPE to REVERSE_LANDSCAPE:
                    // the activity is rotated and window full screen reapplied without changing
                    // isFullScreen or notifying callbacks.
                    applyOrientationAndFullScreen(orientation);
                } else {
                    // enter full screen orientation
                    if (fullScreenCallback != null &&
                            fullScreenCallback.onFullScreenRequest(true)) {
                        return;
                    }
                    enterFullScreen();
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The screen is kept on only while a surface exists; surfaceDestroyed clears the flag
        // again.
        setKeepScreenOnFlag(true);
        if (videoViewCallback != null) {
            videoViewCallback.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setKeepScreenOnFlag(false);
        if (videoViewCallback != null) {
            videoViewCallback.onSurfaceDestroyed(holder);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        setKeepScreenOnFlag(true);
        if (videoViewCallback != null) {
            videoViewCallback.onSurfaceTextureAvailable(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        setKeepScreenOnFlag(false);
        if (videoViewCallback != null) {
            videoViewCallback.onSurfaceTextureDestroyed(surface);
        }
        // Returning false tells TextureView not to release the SurfaceTexture, leaving it with a
        // TextureVideoView that keeps it; returning true lets TextureView release it.
        if (surfaceView instanceof TextureVideoView
                && ((TextureVideoView) surfaceView).keepsSurfaceTexture()) {
            return false;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Screen size in pixels as read in the constructor.
     */
    private int screenWidth;
    private int screenHeight;

    public Pair<Integer, Integer> getLayoutSize() {
        return computeLayoutSize(isFullScreen());
    }

    /**
     * Picks the available area, then scales the video to fit inside it keeping its aspect ratio.
     * Full screen uses the screen size, swapped unless isPortrait; otherwise it uses a set
     * portrait size, else the parent's current size, else zero. Returns null until both video
     * dimensions are positive, or when the area's width is not positive.
     */
    public Pair<Integer, Integer> computeLayoutSize(boolean isFullSc) {
        Pair<Integer, Integer> pair = null;
        int displayW;
        int displayH;
        if (isFullSc) {
            if (isPortrait) {
                displayW = screenWidth;
                displayH = screenHeight;
            } else {
                displayW = screenHeight;
                displayH = screenWidth;
            }
        } else if (portraitWidth != 0 && portraitHeight != 0) {
            displayW = portraitWidth;
            displayH = portraitHeight;
        } else {
            View view = this;
            if (view.getParent() instanceof View) {
                displayW = ((View) view.getParent()).getWidth();
                displayH = ((View) view.getParent()).getHeight();
            } else {
                displayW = 0;
                displayH = 0;
            }

        }

        if (videoHeight > 0 && videoWidth > 0) {
            if (displayW <= 0) {
                return pair;
            }
            int temp;
            // Try filling the width first; if the scaled height overflows, fill the height
            // instead. For a 1920x1080 area, a 1280x720 video scales by 1.5 to 1920x1080. A
            // 640x640 video would need 1920 in height, so it scales by 1080/640 to 1080x1080.
            float scaleW = (float) displayW / videoWidth;
            temp = (int) (videoHeight * scaleW);
            if (temp > displayH) {
                scaleW = (float) displayH / videoHeight;
                temp = (int) (videoWidth * scaleW);
                displayW = temp;
            } else {
                displayH = temp;
            }
            pair = Pair.create(displayW, displayH);
        }
        return pair;
    }

    private void setTrackOrientation(boolean enabled) {
        if (orientationSensor != null) {
            if (enabled) {
                orientationSensor.addListener(orientationListener);
                orientationSensor.enable();
            } else {
                orientationSensor.disable();
                orientationSensor.removeListener(orientationListener);
            }
        }
    }

    /**
     * Maps the display's current rotation to ActivityInfo orientation constants so it can be
     * compared with sensor readings and message arguments; returns ORIENTATION_UNKNOWN when no
     * activity, and so no window manager, is found.
     */
    public int getCurrentOrientation() {
        WindowManager wm = null;
        Activity activity = ActivityUtils.getActivity(this);
        if (activity != null) {
            wm = activity.getWindowManager();
        }

        // unknown when the rotation can't be read
        int result = OrientationEventListener.ORIENTATION_UNKNOWN;
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    result = OrientationEventListener.ORIENTATION_UNKNOWN;
                    break;
            }
        }

        return result;
    }

    private void applyOrientation(int orientation) {
        // Blocks the sensor listener for 300 ms so the rotation this call requests isn't read back
        // as a new request.
        orientationChanging = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                orientationChanging = false;
            }
        }, 300);
        Activity activity = ActivityUtils.getActivity(this);
        if (!isPortrait) {
            // A missing activity or a rejected request is swallowed here, leaving the orientation
            // as it was.
            try {
                activity.setRequestedOrientation(orientation);
            } catch (Throwable e) {
            }
        }

        // the full-screen state is switched by the caller after this call
        if (!isFullScreen()) {
            // Because isFullScreen still holds the old state, this enters window full screen when
            // entering and exits it when leaving.
            FullScreenUtils.enterFullScreen(activity);
        } else {
            FullScreenUtils.exitFullScreen(activity);
        }
    }

    /**
     * Used for rotating while already in full screen. It makes the same orientation request and
     * 300 ms listener block as applyOrientation, but the window flags follow the current state, so
     * full screen is reapplied rather than toggled.
     */
    private void applyOrientationAndFullScreen(int orientation) {
        orientationChanging = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                orientationChanging = false;
            }
        }, 300);
        Activity activity = ActivityUtils.getActivity(this);
        if (!isPortrait) {
            try {
                activity.setRequestedOrientation(orientation);
            } catch (Throwable e) {
            }
        }

        if (isFullScreen()) {
            FullScreenUtils.enterFullScreen(activity);
        } else {
            FullScreenUtils.exitFullScreen(activity);
        }
    }
}
