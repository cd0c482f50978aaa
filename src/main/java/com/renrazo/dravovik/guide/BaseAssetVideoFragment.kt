/*
 * Plays a video bundled in the app's assets on a TextureView, and passes completion, error, stop
 * and progress events to subclasses. The view's surface listener drives the flow: when a texture
 * becomes available, the player is rebuilt, given a Surface over that texture and pointed at the
 * asset's file descriptor. When the texture is destroyed, the player and the Surface are released.
 * Player callbacks resize the texture buffer and start or stop a self-reposting handler message
 * that polls the playback position.
 */
package com.renrazo.dravovik.guide

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Message
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.bytedance.article.common.monitor.report.LightBusReporter
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.frameworks.base.mvp.d
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.dravovik.R
import com.renrazo.dravovik.media.video.player.AssetVideoPlayer
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.ttvideoengine.VideoEngine
import com.ss.ttvideoengine.utils.EngineError

abstract class BaseAssetVideoFragment<P : d<*>> : BaseFragment<P>(), TextureView.SurfaceTextureListener {
  private val TAG = "BaseAssetVideoFragment"

  private var textureView : TextureView?=null
  private var player: AssetVideoPlayer?=null
  private var surfaceTexture: SurfaceTexture? = null
  private var surface: Surface? = null
  private var videoWidth: Int = 0
  private var videoHeight: Int = 0

  private val progressMessage = 1024
  private val progressInterval = 200L
  /** 避免TextureView加载后被重置size **/
  private var needsResize = true

  private val handlerCallback = object : WeakHandler.IHandler {
    override fun handleMsg(msg: Message) {
      if (msg.what == progressMessage) {
        // Messages posted by this class carry no obj, so isPlaying is false for them and any
        // positive duration leads to a report.
        val isPlaying = if (msg.obj != null) msg.obj as Boolean else false
        val current = player?.getCurrentPosition() ?: 0L
        val duration = player?.getDuration() ?: 0
        if (duration > 0 && (!isPlaying || current < progressInterval)) {
          onProgressUpdate(current, duration)
        }
        // The message reposts itself every 200 ms only while the player is playing and not
        // loading, so polling ends on its own once playback halts.
        if (player?.isLoading() == false && player?.isPlaying() == true) {
          val msg = handler.obtainMessage(progressMessage)
          handler.sendMessageDelayed(msg, progressInterval)
        }
      }
    }
  }

  private val handler: WeakHandler = WeakHandler(handlerCallback)

  /**
   * 获取asset目录下的文件路径
   */
  abstract fun getAssetPath(): String
  protected fun getPlayer() = player
  /**
   * 视频播放完成
   */
  open fun onPlayerCompletion(engine: VideoEngine?) {}
  /**
   * 视频播放错误
   */
  open fun onPlayerError(error: EngineError?) {
    ALog.d(TAG, error?.toString())
    LightBusReporter.reportIllegal(error?.toString())
  }
  /**
   * 视频播放关闭
   */
  open fun onPlayerStopped(engine: VideoEngine?){

  }
  /**
   * 视频播放进度回调
   */
  open fun onProgressUpdate(current: Long, duration: Int) {
    ALog.a(TAG, "onProgressUpdate:current->$current duration->$duration")
  }

  override fun initViews(view: View?) {
    super.initViews(view)
    textureView = view?.findViewById(R.id.video_view)
  }

  override fun initData(view: View?, savedInstanceState: Bundle?) {
    textureView?.surfaceTextureListener = this
    initPlayer()
  }

  override fun initActions(view: View?) {
    BusProvider.register(this)
  }

  private fun initPlayer() {
    // Without an attached context the player stays null, and every later player?. call does
    // nothing.
    context?.apply {
      player = AssetVideoPlayer(this)
    }
    player?.setListener(object : AssetVideoPlayer.PlayerListener() {
      override fun onVideoSizeChanged(engine: VideoEngine?, width: Int, height: Int) {
        super.onVideoSizeChanged(engine, width, height)
        setVideoSize(width, height)
      }

      override fun onPrepared(engine: VideoEngine?) {
        super.onPrepared(engine)
        val width = engine?.getVideoWidth() ?: 0
        val height = engine?.getVideoHeight() ?: 0
        setVideoSize(width,height)
      }

      override fun onCompletion(engine: VideoEngine?) {
        super.onCompletion(engine)
        onPlayerCompletion(engine)
      }

      override fun onPlaybackStateChanged(engine: VideoEngine?, state: Int) {
        super.onPlaybackStateChanged(engine, state)
        // progress polling runs only while the state is 1
        when (state) {
          0, 2, 3 -> {
            stopProgressUpdates()
          }
          1 -> {
            startProgressUpdates()
          }
        }
      }

      override fun onError(error: EngineError?) {
        super.onError(error)
        onPlayerError(error)
      }

      override fun onStopped(engine: VideoEngine?) {
        super.onStopped(engine)
        stopProgressUpdates()
        onPlayerStopped(engine)
      }

    })
  }

  /**
   * Zero sizes are ignored, which avoids dividing by zero. The buffer height is set to the screen
   * height, and the width follows the video's aspect ratio; for a 720x1280 video on a 1080x2340
   * screen, finalWidth = 2340 * 0.5625 = 1316, giving a 1316x2340 buffer.
   */
  private fun setVideoSize(videoWidth: Int, videoHeight: Int) {
    if (videoWidth != 0 && videoHeight != 0) {
      val availableWidth = DimensionUtils.getScreenWidth(context)
      val availableHeight = DimensionUtils.getScreenHeight(context)
      Logger.d("TextureView", "screen -- width=$availableWidth, height=$availableHeight")
      val finalWidth = (availableHeight * (videoWidth * 1.0f / videoHeight)).toInt()
      this.videoWidth = videoWidth
      this.videoHeight = videoHeight
      textureView?.surfaceTexture?.setDefaultBufferSize(finalWidth, availableHeight)
    }
  }
  /**
   * The old engine is released and a fresh one initialised before each open. The Surface is
   * created once per texture and reused. If the asset fails to open, the error is logged and
   * reported, and the player is left without a data source.
   */
  private fun openAssetVideo(){
    player?.release()
    player?.initEngine()
    if (surface == null){
      surface = Surface(surfaceTexture)
    }
    player?.setSurface(surface)
    try {
      val fd = activity?.assets?.openFd(getAssetPath())
      fd?.apply {
        player?.setDataSource(fileDescriptor,startOffset,declaredLength)
      }
    } catch (e: Throwable) {
      ALog.a(TAG, e)
      LightBusReporter.reportException(e)
    }
  }


  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
    ALog.a(TAG, "onSurfaceTextureSizeChanged")
    // Passes the view's new size, so the stored videoWidth and videoHeight are overwritten with
    // it.
    setVideoSize(width, height)
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
    ALog.a(TAG, "onSurfaceTextureUpdated")
    if (!needsResize) {
      setVideoSize(videoWidth, videoHeight)
      needsResize = true
    }
  }

  /**
   * Returning true lets the TextureView release the texture itself. Clearing textureView makes
   * later resize calls do nothing.
   */
  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
    ALog.a(TAG, "onSurfaceTextureDestroyed")
    surfaceTexture = null
    textureView = null
    player?.release()
    this.surface?.release()
    this.surface = null
    return true
  }

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
    ALog.a(TAG, "onSurfaceTextureAvailable -- width=$width, height=$height")
    // The first texture is stored and starts the video; when a texture is already held, it is
    // reattached to the view instead.
    surface?.apply {
      if (surfaceTexture == null) {
        surfaceTexture = surface
        openAssetVideo()
      } else {
        textureView?.surfaceTexture = surfaceTexture
      }
      setVideoSize(width, height)
    }
  }

  override fun onResume() {
    super.onResume()
    // Playback is resumed only when a texture exists and the player reports itself paused, so a
    // video that finished or was never prepared is not restarted.
    if (surfaceTexture != null && player?.isPaused() == true) {
      player?.play()
    }
  }

  override fun onPause() {
    super.onPause()
    if (player?.isPlaying() == true) {
      player?.pause()
    }
  }

  override fun onStop() {
    super.onStop()
    needsResize = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releasing the player and removing pending progress messages here stops polling after the
    // view is gone; the bus registration made in initActions is undone as well.
    player?.release()
    stopProgressUpdates()
    BusProvider.unregister(this)
  }

  private fun startProgressUpdates(){
    handler.sendEmptyMessage(progressMessage)
  }

  private fun stopProgressUpdates(){
    handler.removeMessages(progressMessage)
  }

}
