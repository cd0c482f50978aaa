/*
 * Plays a looping, muted intro video from the app's assets on the first-launch splash screen, and
 * shows the login and browse buttons once the splash is ready. The TextureView's surface callbacks
 * start and stop playback, and the player callbacks size the buffer and reveal the video group on
 * the first frame. A one-second handler loop swaps the captions by playback position. The buttons
 * appear only when a presenter callback has set splashResponseReady and the controller reports
 * boot finished. Leaving the splash goes through SplashVideoPresenter.completeSplash, and the bus
 * registration made in initActions is undone in onDestroy.
 */
package com.renrazo.dravovik.splash.video

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.o
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.event.UserEvent
import com.renrazo.base.utils.BootFinishHelper
import com.renrazo.doraemon.BuildConfigManager
import com.renrazo.doraemon.utility.BackHomepageListener
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.SplashResponse
import com.renrazo.dravovik.splash.SplashActivityController
import com.renrazo.dravovik.video.VideoPlayer
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.Error
import com.renrazo.xspace.utils.FunctionMode
import org.json.JSONObject

/**
 * Acts as its own TextureView listener, set in initViews, and as the view the presenter calls back
 * through AppFirstEnterVideoView.
 */
class AppFirstEnterVideoFragment : BaseFragment(), TextureView.SurfaceTextureListener,
    BackPressedHelper.OnBackPressedListener, BackHomepageListener, AppFirstEnterVideoView {

    companion object

    private var mTextureView: TextureView? = null
    private var mTitleView: TextView? = null
    private var mHintView: TextView? = null
    private var mLoginRegView: View? = null
    private var mLookingView: TextView? = null
    var mSplashBg: View? = null
    var mVideoGroup: Group? = null

    /**
     * Player, texture, surface and asset descriptor make up one playback session:
     * startVideoPlayback rebuilds it, and onDestroy and onSurfaceTextureDestroyed tear it down.
     */
    private var videoPlayer: VideoPlayer? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mSurface: Surface? = null
    /**
     * Stays open while the player reads from it, and is closed before a new session starts or on
     * destroy.
     */
    private var mAssetFd: AssetFileDescriptor? = null

    var splashController: SplashActivityController? = null
    /**
     * Stays true until onSplashLoadSuccess copies the response flag, and decides whether browse
     * taps and new-user logins go through enterMainPage.
     */
    var activeVideoGuide: Boolean = true

    /**
     * Any of the three presenter callbacks below sets this, and it is combined with isBootFinish
     * to gate the buttons.
     */
    private var splashResponseReady: Boolean = false

    /**
     * The cast relies on createPresenter returning this type.
     */
    private val videoPresenter: SplashVideoPresenter
        get() = presenter as SplashVideoPresenter

    override fun createPresenter(context: Context): SplashVideoPresenter {
        return SplashVideoPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.tm
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        mTextureView = contentView?.findViewById(R.id.b_q)
        mTitleView = contentView?.findViewById(R.id.b_p)
        mHintView = contentView?.findViewById(R.id.b_o)
        mLoginRegView = contentView?.findViewById(R.id.ama)
        mLookingView = contentView?.findViewById(R.id.amd)
        mSplashBg = contentView?.findViewById(R.id.anc)
        mVideoGroup = contentView?.findViewById(R.id.a4n)

        // Grouping these ids lets onRenderStart reveal the video and captions with one visibility
        // change.
        mVideoGroup?.referencedIds = intArrayOf(R.id.fp, R.id.b_p, R.id.b_o)


        mTextureView?.surfaceTextureListener = this

        // The player is created here, but it plays only once the texture becomes available.
        initVideoPlayer()

    }

    override fun initData() {
        val context = this.context
        // If the host is not a SplashActivityController, the controller stays null and every
        // isBootFinish check reads false, so the buttons never show and browse taps are ignored.
        if (context is SplashActivityController) {
            splashController = context
        }
    }

    override fun initActions(views: View?) {
        super.initActions(views)

        // Needed for onLoginSuccessEvent, and paired with unregister in onDestroy.
        BusProvider.register(this)

        if (Logger.debug() || BuildConfigManager.inst(this.context).channel == "local_test") {
            ToastUtils.showToast(context, "长按'登录/注册'打开工程模式")
            mLoginRegView?.setOnLongClickListener {
                SchemaHandler.openSchema(context, "//project_mode")
                true
            }
        }
        mLoginRegView?.setOnClickListener {
            Analytics.logClickEvent(
                "login",
                "splash_screen"
            )
            // This handler does not complete the splash itself; the UserEvent subscriber below
            // does that when a login event arrives.
            var account = videoPresenter.getAccountModule()
            account?.sendVerifyCode(requireContext(), "splash_screen")


        }
        mLookingView?.setOnClickListener {
            // Taps made before boot finishes are ignored. With the video guide active the splash
            // completes through enterMainPage.
            if (splashController?.isBootFinish() == true) {
                if (activeVideoGuide) {
                    enterMainPage()
                } else {
                    videoPresenter.completeSplash(false)
                }

                Analytics.logClickEvent(
                    "ignore_login",
                    "splash_screen"
                )
                ALog.b("AppFirstEnterVideoFragment", "click mLookingView to jumpMainPage")
            } else {
                ALog.b("AppFirstEnterVideoFragment", "Not bootFinish, click mLookingView invalid")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a session that already has a texture and is paused; startVideoPlayback
        // restarts the asset from its beginning. On a first resume without a texture,
        // onSurfaceTextureAvailable starts playback instead.
        if (mSurfaceTexture != null && videoPlayer?.isPaused() == true) {
            startVideoPlayback()
            refreshPlaybackState()
        }
        // Re-applies the button gate on every resume.
        tryShowLoginView()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before its asset descriptor and surface are closed.
        videoPlayer?.release()
        mAssetFd?.close()
        mAssetFd = null
        mSurface?.release()
        mSurface = null
        BusProvider.unregister(this)
    }

    /**
     * Does nothing until a presenter callback has set splashResponseReady and boot has finished.
     */
    override fun tryShowLoginView() {
        if (splashResponseReady) {
            ALog.b("AppFirstEnterVideoFragment", "BootFinish set mLoginRegView VISIBLE")
            if (splashController?.isBootFinish() == true)
                showLoginRegView()
        }
    }

    /**
     * Boot finishing alone counts as ready, so the buttons can show without any splash response.
     */
    override fun onBootFinish() {
        splashResponseReady = true
        if (splashController?.isBootFinish() == true) {
            showLoginRegView()
        }
    }

    override fun onSplashLoadSuccess(splashResponse: SplashResponse?) {
        splashResponseReady = true
        // A null response turns the video guide off.
        activeVideoGuide = splashResponse?.activeVideoGuide ?: false
        if (splashController?.isBootFinish() == true) {
            ALog.b(
                "AppFirstEnterVideoFragment",
                "onSplashLoadSuccess bootFinish, set mLoginRegView VISIBLE"
            )
            showLoginRegView()
        }
    }

    override fun onSplashLoadFail() {
        splashResponseReady = true
        if (splashController?.isBootFinish() == true) {
            ALog.b("AppFirstEnterVideoFragment", "onSplashLoadFail bootFinish, set mLoginRegView VISIBLE")
            showLoginRegView()
        } else {
            ALog.b("AppFirstEnterVideoFragment", "onSplashLoadFail not bootFinish, set mLoginRegView GONE")
            // INVISIBLE keeps the buttons' layout space, unlike GONE.
            mLoginRegView?.visibility = View.INVISIBLE
            mLookingView?.visibility = View.INVISIBLE
        }
    }


    private fun showLoginRegView() {
        // In basic mode the buttons are skipped and the splash completes at once.
        if (FunctionMode.isBasicMode()) {
            videoPresenter.completeSplash(false)
        } else {
            mLoginRegView?.visibility = View.VISIBLE
            mLookingView?.visibility = View.VISIBLE
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
        ALog.d("TextureView", "onSurfaceTextureSizeChanged -- width=$width, height=$height")
        adjustBufferSize(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        ALog.d("TextureView", "onSurfaceTextureDestroyed")
        mSurfaceTexture = null
        videoPlayer?.release()
        mSurface?.release()
        mSurface = null
        // Returning true lets the TextureView release the texture. The cached texture and surface
        // are dropped so a later onSurfaceTextureAvailable starts playback again.
        return true
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture?,
        width: Int,
        height: Int
    ) {
        ALog.d("TextureView", "onSurfaceTextureAvailable -- width=$width, height=$height")
        if (surface != null) {
            val surfaceTexture = mSurfaceTexture
            // The first texture starts a session and logs the show event; a texture that is
            // already cached is reattached to the view instead of restarting playback.
            if (surfaceTexture == null) {
                mSurfaceTexture = surface
                startVideoPlayback()
                Analytics.logShowEvent("splash_screen", "")
            } else {
                mTextureView?.surfaceTexture = surfaceTexture
            }
            adjustBufferSize(width, height)
            // Starts the caption loop; each call posts its own one-second follow-up.
            refreshPlaybackState()
        }
    }

    // Scales the buffer to the screen height while keeping the video's aspect ratio
    private fun adjustBufferSize(width: Int, height: Int) {
        // Guards the division below, including against the zero sizes that onPrepared passes when
        // the engine is null.
        if (width == 0 || height == 0) return
        o.a(context)
        val screenHeight = o.b(context)

        // Float math keeps the ratio, since Int division would truncate 1080/1920 to 0. Example: a
        // 1080x1920 size with screenHeight 2340 gives a ratio of 0.5625 and a buffer width of
        // 1316.
        val sw = 1.0f * width / height
        val imageWidth = (screenHeight * sw).toInt()

        mTextureView?.surfaceTexture?.setDefaultBufferSize(imageWidth, screenHeight)
    }

    private fun initVideoPlayer() {
        val context = DravovikApplication.getAppContext()
        // Built on the application context rather than the fragment's.
        videoPlayer = VideoPlayer(context).apply {
            addVideoPlayerListener(object : VideoPlayer.VideoPlayerListener() {

                override fun onVideoSizeChanged(
                    engine: TTVideoEngine?,
                    width: Int,
                    height: Int
                ) {
                    super.onVideoSizeChanged(engine, width, height)
                    ALog.d(
                        "AppFirstEnterVideoFragment",
                        "onVideoSizeChanged -- width=$width, height=$height"
                    )
                    adjustBufferSize(width, height)
                }

                override fun onPrepared(e: TTVideoEngine?) {
                    super.onPrepared(e)
                    // Zero sizes are stopped by the guard in adjustBufferSize.
                    val width = e?.videoWidth ?: 0
                    val height = e?.videoHeight ?: 0
                    adjustBufferSize(width, height)
                }

                override fun onRenderStart(e: TTVideoEngine?) {
                    super.onRenderStart(e)
                    // The video and captions stay hidden until the first frame renders.
                    mVideoGroup?.visibility = View.VISIBLE

                    mSplashBg?.visibility = View.VISIBLE
                    mSplashBg?.setBackgroundResource(R.color.j8)
                }

                override fun onError(error: Error?) {
                    super.onError(error)
                    // A playback error ends the splash with false and is reported to the exception
                    // monitor.
                    videoPresenter.completeSplash(false)
                    ALog.e(
                        "AppFirstEnterVideoFragment",
                        error?.toString()
                    )
                    ExceptionMonitor.ensureNotReachHere(error?.toString())
                }
            })
        }
    }

    private fun startVideoPlayback() {
        // Any previous session is released and its descriptor closed before the engine is
        // re-created, so repeated calls from onResume and onSurfaceTextureAvailable don't stack
        // players or leave descriptors open.
        videoPlayer?.release()
        mAssetFd?.close()
        mAssetFd = null
        videoPlayer?.initEngine()
        videoPlayer?.setLooping(true)
        videoPlayer?.setMuted(true)

        // The Surface wraps mSurfaceTexture and is reused across restarts until a destroy callback
        // releases it.
        if (mSurface == null) {
            mSurface = Surface(mSurfaceTexture)
        }
        videoPlayer?.setSurface(mSurface)
        try {
            val activity = KYViewUtils.getActivity(context)
            // The start offset and declared length locate the video inside the packaged asset
            // file.
            val afd = activity.assets.openFd("intro.mp4")
            mAssetFd = afd
            videoPlayer?.play(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
        } catch (e: Throwable) {
            // A missing asset, or any other failure here, ends the splash with false.
            videoPresenter.completeSplash(false)
            ALog.b("AppFirstEnterVideoFragment", e)
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }

    private fun refreshPlaybackState() {
        updateHintText()
        scheduleHintUpdate()
    }

    // Refreshes the captions once a second while the fragment is alive
    private fun scheduleHintUpdate() {
        getHandler()?.postDelayed({
            // Stops rescheduling once isFinishing is true.
            if (!isFinishing) {
                refreshPlaybackState()
            }
        }, 1000)
    }

    // Picks the caption pair matching the current playback position
    private fun updateHintText() {
        // A null player reads as position 0 and shows the first captions. Example: 4500 falls in
        // the second band and picks index 1, and anything above 9000 picks index 3, so both arrays
        // need at least four entries.
        val currentPosition = videoPlayer?.getCurrentPosition() ?: 0
        val stringRes = when {
            currentPosition <= 3000 -> 0
            currentPosition <= 6000 -> 1
            currentPosition <= 9000 -> 2
            else -> 3
        }
        mTitleView?.text = resources.getStringArray(R.array.f)[stringRes]
        mHintView?.text = resources.getStringArray(R.array.e)[stringRes]
    }

    private fun enterMainPage() {
        // Uses completeSplash's default argument, unlike the explicit false and true calls
        // elsewhere.
        videoPresenter.completeSplash()
    }

    @Subscriber
    fun onLoginSuccessEvent(event: UserEvent) {
        // Only a new user, with the guide active and boot not yet finished, goes through
        // enterMainPage; every other login completes with true.
        if (activeVideoGuide && event.user?.newUser == true && !BootFinishHelper.isFinished()) {
            enterMainPage()
        } else {
            videoPresenter.completeSplash(true)
        }
    }

    override fun onBackPressed(): Boolean {
        val eventParams = JSONObject()
        eventParams.put("position", "splash_screen")
        AppLogNewUtils.onEventV3("back_previous", eventParams)
        return false
    }

    /**
     * Sends the same position field as onBackPressed, plus isFloatReturn as is_recent.
     */
    override fun onBackToHomepage(isFloatReturn: Boolean) {
        val eventParams = JSONObject()
        eventParams.put("position", "splash_screen")
        eventParams.put("is_recent", isFloatReturn)
        AppLogNewUtils.onEventV3("back_homepage", eventParams)
    }
}
