/*
 * Shows an intro screen with a looping video and a button, using data the presenter loads at
 * startup. initActions asks StudyPlanIntroPresenter to load data. The presenter answers through
 * showAudioIntro or showError, and showError offers a retry that reloads. Playback needs two
 * things: the entity from showAudioIntro and a SurfaceTexture from the TextureView listener. Both
 * paths call tryPlayVideo, so playback starts on whichever arrives second. tryPlayVideo may first
 * ask before playing off Wi-Fi, and startPlaybackNow then rebuilds the player engine; the
 * lifecycle callbacks pause, resume and release it.
 */
package com.renrazo.dravovik.studyplan.intro

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.base.mvp.d
import com.bytedance.common.utility.k
import com.bytedance.common.utility.l
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.ui.ScreenUtils
import com.renrazo.base.ui.StatusBarUtils
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.media.video.player.AssetVideoPlayer
import com.renrazo.network.error.toErrorMessage
import com.ss.android.common.b.a_2
import com.ss.android.common.dialog.b
import com.ss.ttvideoengine.q

@RouteFragment
class StudyPlanIntroFragment : BaseFragment<d<*>>(), StudyPlanIntroView, TextureView.SurfaceTextureListener {

    private lateinit var voiceSwitchBtn: ImageView
    private lateinit var videoTextureView: TextureView
    private lateinit var videoCoverView: SimpleDraweeView
    private lateinit var gotoBtn: TextView
    private lateinit var exceptionView: ExceptionView
    private lateinit var introBottomBackground: View
    private var leftBtn: ImageView? = null

    private var videoPlayer: AssetVideoPlayer? = null
    /**
     * Set only in onSurfaceTextureAvailable and cleared in onSurfaceTextureDestroyed; tryPlayVideo
     * and startPlaybackNow do nothing while it is null.
     */
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null

    private var wifiDialog: android.app.AlertDialog? = null
    /**
     * Becomes true once the user chooses to continue in the Wi-Fi dialog, so later calls to
     * tryPlayVideo skip the prompt for the rest of this fragment's life.
     */
    private var playWithoutWifi = false

    private var audioStruct: AudioStructEntity? = null

    private var viewCache: HashMap<*, *>? = null

    /**
     * Remembers the user's sound choice, because startPlaybackNow rebuilds the engine and must
     * reapply it on every start.
     */
    private var voiceOn = true

    /**
     * Retry action given to the exception view in showError; it shows the loading state again and
     * repeats the same load that initActions starts.
     */
    private val handlerCallback = object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            exceptionView.showLoading()
            (getPresenter() as StudyPlanIntroPresenter).loadData()
            return true
        }
    }

    override fun createPresenter(context: Context?): d<*> {
        return newPresenter(context)
    }

    protected fun newPresenter(context: Context?): StudyPlanIntroPresenter {
        return StudyPlanIntroPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.study_plan_intro_layout
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        voiceSwitchBtn = rootView.findViewById<View>(R.id.intro_video_voice) as ImageView
        videoTextureView = rootView.findViewById<View>(R.id.intro_video_view) as TextureView
        videoCoverView = rootView.findViewById<View>(R.id.intro_cover_view) as SimpleDraweeView
        gotoBtn = rootView.findViewById<View>(R.id.intro_goto_btn) as TextView
        introBottomBackground = rootView.findViewById(R.id.intro_bottom_background)
        exceptionView = rootView.findViewById<View>(R.id.exception_view) as ExceptionView
        leftBtn = rootView.findViewById<View>(R.id.left_btn) as ImageView?

        (voiceSwitchBtn.layoutParams as ViewGroup.MarginLayoutParams).topMargin += if (StatusBarUtils.isSupported()) ScreenUtils.getStatusBarHeight(activity) else 0
    }

    override fun setupView(view: View?, savedInstanceState: Bundle?) {
        // TextureView renders only in a hardware-accelerated window, so the flag is set before the
        // player is created.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        StatusBarUtils.applyStatusBarStyle(activity?.window, true)
        initPlayer()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initActions(rootView: View?) {
        a_2.a("enter_page", JsonUtils2.toJsonObject(extJson))
        // The listener is registered before loading starts, so the surface and the data can arrive
        // in either order.
        videoTextureView.surfaceTextureListener = this
        exceptionView.showLoading()
        (getPresenter() as StudyPlanIntroPresenter).loadData()

        voiceSwitchBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                val player = videoPlayer
                // The branch follows the player's live state. If videoPlayer is null, the else
                // branch runs and records voiceOn = true, which startPlaybackNow applies later.
                if (player != null && player.isVoiceOn()) {
                    voiceSwitchBtn.setImageResource(R.drawable.ic_voice_on)
                    player.setVoiceOn(false)
                    voiceOn = false
                } else {
                    voiceSwitchBtn.setImageResource(R.drawable.ic_voice_off)
                    videoPlayer?.setVoiceOn(true)
                    voiceOn = true
                }
            }
        })

        gotoBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                (getPresenter() as StudyPlanIntroPresenter).goToStudyPlan()
            }
        })

        videoTextureView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val player = videoPlayer
                // Tapping the video restarts playback only when it is not already playing.
                // Returning false leaves the touch unconsumed.
                if (player == null || !player.isPlaying()) {
                    tryPlayVideo()
                }
                return false
            }
        })
        leftBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                activity?.finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val player = videoPlayer
        // Resumes only a paused player whose surface still exists; a released player or a missing
        // texture is left alone.
        if (surfaceTexture != null && player != null && player.isPaused()) {
            tryPlayVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        val player = videoPlayer
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages on the fragment handler before the player is released.
        getHandler().removeCallbacksAndMessages(null)
        videoPlayer?.release()
    }

    override fun onUserLogin(userInfo: UserEntity?) {
        // Login and logout both reload the intro, since the presenter may return different content
        // for a different user.
        super.onUserLogin(userInfo)
        (getPresenter() as StudyPlanIntroPresenter).loadData()
    }

    override fun onUserLogout(userInfo: UserEntity?) {
        super.onUserLogout(userInfo)
        (getPresenter() as StudyPlanIntroPresenter).loadData()
    }

    override fun showAudioIntro(audio: AudioStructEntity?, gotoBtnTitle: String?) {
        // Both the entity and the button title are required; if either is null, the screen falls
        // back to showError(null).
        if (audio != null && gotoBtnTitle != null) {
            audioStruct = audio
            gotoBtn.text = gotoBtnTitle
            gotoBtn.visibility = View.VISIBLE
            introBottomBackground.visibility = View.VISIBLE

            ImageLoader.loadImage(videoCoverView, audioStruct?.poster)

            exceptionView.dismiss()
            // If the surface is already available this starts playback; otherwise
            // onSurfaceTextureAvailable will start it later.
            tryPlayVideo()

        } else {
            showError(null)
        }

    }

    override fun showError(error: Throwable?) {
        // With no network the no-network view is shown; otherwise the error's message is shown.
        // Both views retry through handlerCallback.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            exceptionView.showNoNetwork(handlerCallback)
        } else {
            exceptionView.showError(handlerCallback, error?.toErrorMessage())
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
        Logger.d("TextureView", "onSurfaceTextureSizeChanged -- width=$width, height=$height")
        setSurfaceBufferSize(width, height)
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
        Logger.d("TextureView", "onSurfaceTextureDestroyed")
        this.surfaceTexture = null
        val player = videoPlayer
        player?.release()
        surface?.release()
        surface = null
        // Returning true tells the TextureView to release the SurfaceTexture itself. The player
        // and the Surface wrapper are released here, and the next startPlaybackNow creates a fresh
        // Surface.
        return true
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
        Logger.d("TextureView", "onSurfaceTextureAvailable -- width=$width, height=$height")
        surfaceTexture ?: return

        // The first texture is stored and playback is tried. A later callback reattaches the
        // stored texture to the view instead of adopting the new one.
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture
            tryPlayVideo()
        } else {
            videoTextureView.surfaceTexture = this.surfaceTexture
        }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {
    }

    private fun setSurfaceBufferSize(width: Int, height: Int) {
        // A zero side means the size is not known yet, for example when onPrepared got a null
        // engine, and it would also divide by zero.
        if (width == 0 || height == 0) {
            return
        }
        l.a(context)
        val screenWidth = l.b(context)
        // Scales the width to the video's aspect ratio at a height of screenWidth. For a 1280x720
        // video and screenWidth 1080: 1080 × (1280/720) = 1920, so the buffer becomes 1920x1080.
        val mediaPlayerWidth = (screenWidth * (width * 1.0f / height)).toInt()

        val surfaceTexture = videoTextureView.surfaceTexture
        surfaceTexture?.setDefaultBufferSize(mediaPlayerWidth, screenWidth)
    }

    private fun initPlayer() {
        // The player is built on the application context, not the fragment's, and is released in
        // onDestroy.
        val app = DravovikApplication.getAppContext() as Context
        videoPlayer = AssetVideoPlayer(app).apply {
            this.setVideoEngineListener(object : AssetVideoPlayer.PlayerListener() {

                override fun onVideoSizeChanged(engine: q?, width: Int, height: Int) {
                    super.onVideoSizeChanged(engine, width, height)
                    Logger.d("TextureView", "onVideoSizeChanged -- width=$width, height=$height")
                    setSurfaceBufferSize(width, height)
                }

                override fun onPrepared(engine: q?) {
                    super.onPrepared(engine)
                    // Width and height start at 0, so a null engine yields 0x0, which
                    // setSurfaceBufferSize ignores.
                    var width = 0
                    engine?.let {
                        width = engine.q()
                    }
                    var height = 0
                    engine?.let {
                        height = engine.r()
                    }
                    setSurfaceBufferSize(width, height)
                }

                // Once onRenderStart fires, the cover gives way to the video and the voice button appears.
                override fun onRenderStart(engine: q?) {
                    super.onRenderStart(engine)
                    voiceSwitchBtn.visibility = View.VISIBLE
                    videoCoverView.visibility = View.GONE
                }
            })
        }
    }

    private fun tryPlayVideo() {
        // Guards are checked in order: data and surface present, both ids non-empty, not already
        // playing, then the Wi-Fi rule.
        if (audioStruct == null || surfaceTexture == null) {
            return
        }
        val player = videoPlayer

        // Both the video id and the audio url are required to play
        if (k.a(audioStruct?.vid) || k.a(audioStruct?.audioUrl)) {
            return
        }

        if (player != null && player.isPlaying()) {
            return
        }

        if (!NetworkUtils.isWifi(context) && !playWithoutWifi) {
            // A non-null wifiDialog blocks a second prompt while one is open. The dismiss and
            // pause listeners reset it to null so the prompt can appear again.
            if (wifiDialog == null) {
                wifiDialog = b.a_2(context).b(getString(R.string.video_play_no_wifi_hint))
                        .b(getString(R.string.video_pause_play),
                                DialogInterface.OnClickListener { _, _ -> wifiDialog = null })
                        .a(getString(R.string.video_play_continue), DialogInterface.OnClickListener { _, _ ->
                            playWithoutWifi = true
                            // Starts playback directly rather than through tryPlayVideo, so the
                            // Wi-Fi check is not repeated.
                            startPlaybackNow()
                        })
                        .a(DialogInterface.OnDismissListener { wifiDialog = null })
                        .a()
                wifiDialog?.show()
            }
            return
        }

        startPlaybackNow()
    }

    private fun startPlaybackNow() {
        // Repeats the guard because the dialog's continue action can run after the surface was
        // destroyed. The check also keeps audioStruct non-null for the !! below.
        if (audioStruct == null || surfaceTexture == null) {
            return
        }
        val player = videoPlayer
        // The old engine is released and a new one initialised on every start, so looping and the
        // voice setting are set again each time.
        player?.release()
        player?.initEngine()
        player?.setLooping(true)
        player?.setVoiceOn(voiceOn)

        // One Surface is kept per SurfaceTexture and reused across restarts until
        // onSurfaceTextureDestroyed releases it.
        if (surface == null) {
            surface = Surface(surfaceTexture)
        }
        player?.setSurface(surface)
        player?.play(audioStruct!!)
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
