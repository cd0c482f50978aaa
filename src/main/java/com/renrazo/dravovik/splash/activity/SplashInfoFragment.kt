/*
 * Shows a splash image or video and decides when to leave for the main page, coordinating timers
 * with a boot-finished signal. When d().hasSplash() holds, view setup either loads an image file
 * and posts a 3-second jumpRunnable, or plays a video whose listener callback n() plays the same
 * role. A skip-button timer is posted in both cases. Each timer or callback acts at once if
 * d().isBootFinish(); otherwise it sets a pending flag that onBootFinish later consumes. onDestroy
 * removes both posted runnables and evicts the cached image.
 */
package com.renrazo.dravovik.splash.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.app.fragment.AbsMvpFragment
import com.dravovik.openlanguage.ezimageloader.EZImageView
import com.dravovik.openlanguage.ezimageloader.ImageLoaderUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.common.Analytics
import com.renrazo.base.media.VideoPlayListenerAdapter
import com.renrazo.base.utility.FileUtils
import com.renrazo.base.utility.ViewUtils2
import com.renrazo.entrance.R
import com.renrazo.dravovik.commonlib.kt.getResColor
import com.renrazo.dravovik.model.nano.SplashResponse
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.m
import com.ss.android.videoshop.mediaview.SimpleMediaView
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class SplashInfoFragment : AbsMvpFragment<SplashView, SplashPresenter>(), SplashView {

  private var imageView: EZImageView? = null
  private var mediaView: SimpleMediaView? = null
  private var skipView: TextView? = null
  /**
   * Set only after an image load has started. It holds the Uri.fromFile string, which onDestroy
   * uses as the memory-cache key to evict.
   */
  private var imagePath: String? = null
  // Set when the jump timer fires before boot has finished
  private var pendingJump: AtomicBoolean = AtomicBoolean(false)
  // Set when the skip timer fires before boot has finished
  private var pendingSkipView: AtomicBoolean = AtomicBoolean(false)

  override fun a(context: Context?): SplashPresenter {
    return newPresenter(context)
  }

  override fun b(): Int {
    return R.layout.splash_image_layout
  }

  fun newPresenter(context: Context?): SplashPresenter {
    // When a Robust patch is installed, PatchProxy handles the call and the original body is
    // skipped; the same guard opens other methods below.
    if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 28856, arrayOf<Class<*>>(Context::class.java), SplashPresenter::class.java)) {
      return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 28856, arrayOf<Class<*>>(Context::class.java), SplashPresenter::class.java) as SplashPresenter
    }
    return SplashPresenter(context)
  }

  override fun a(view: View?, bundle: Bundle?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 28857, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 28857, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
      return
    }
    // Without a splash nothing is shown. If boot has already finished the jump happens right here;
    // otherwise onBootFinish performs it later.
    if (d().hasSplash()) {
      view?.setBackgroundColor(getResColor(R.color.wh500))
      if (d().isImageSplash()) {
        imageView = view?.findViewById(R.id.splash_view)
        imageView?.visibility = View.VISIBLE
        loadSplashImage(d().getSplashItem()?.getFilePath())
        // Image splashes end on a fixed 3000 ms timer. Video splashes rely on the player listener
        // in playSplashVideo instead.
        e().postDelayed(jumpRunnable, 3000)
      } else {
        mediaView = view?.findViewById(R.id.simple_media_view)
        mediaView?.visibility = View.VISIBLE
        mediaView?.setUseBlackCover(false)
        playSplashVideo(d().getSplashItem()?.getFilePath())
      }

      skipView = view?.findViewById(R.id.skip_view)
      skipView?.text = getString(R.string.splash_skip_text)
      // Skip jumps and finishes the hosting activity without checking isBootFinish itself, unlike
      // the timed paths, which wait for boot.
      skipView?.setOnClickListener {
        d()?.jumpMainPage()
        ViewUtils2.getActivity(context).finish()
        // 增加点击“跳过”的埋点
        Analytics.AnalyticsTracker.onEvent("shanping_skip", "shanping")
      }
      // The delay is getSkipDelaySeconds() converted to milliseconds; for example, 3 seconds posts
      // showSkipRunnable after 3000 ms. The Long literal keeps the product a Long.
      e().postDelayed(showSkipRunnable, d().getSkipDelaySeconds() * 1000L)
    } else if (d().isBootFinish()) {
      ALog.c("SplashInfoFragment", "Already bootFinish, init to jumpMainPage directly")
      d()?.jumpMainPage()
      a()
    }
  }

  override fun onResume() {
    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28858, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28858, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onResume()
    mediaView?.g()
  }

  override fun onPause() {
    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28859, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28859, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onPause()
    mediaView?.i()
  }

  override fun onDestroy() {
    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28860, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28860, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    super.onDestroy()
    mediaView?.j()
    // Both runnables are removed so that neither calls d() after the fragment is destroyed.
    e().removeCallbacks(showSkipRunnable)
    e().removeCallbacks(jumpRunnable)
    // imagePath is non-empty only when loadSplashImage reached the image loader, so video splashes
    // skip eviction.
    if (!TextUtils.isEmpty(imagePath)) {
      ImageLoaderUtils.evictFromMemoryCache(imagePath ?: "")
    }
  }

  override fun onSplashResponse(response: SplashResponse?) {
  }

  override fun b(view: View?) {
  }

  override fun c() {
  }

  override fun onBootFinish() {
    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28861, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28861, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    // A pending jump is checked first and returns early, so it suppresses showing the skip button.
    if (d().hasSplash()) {
      if (pendingJump.get()) {
        d().jumpMainPage()
        return
      }
      if (pendingSkipView.get()) {
        showSkipButton()
      }
      return
    }
    // With no splash, boot completion alone triggers the jump, matching the bootFinish branch in
    // view setup.
    d().jumpMainPage()
  }

  override fun o() {
  }

  override fun p() {
  }

  private fun showSkipButton() {
    if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28862, arrayOf<Class<*>>(), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28862, arrayOf<Class<*>>(), Void.TYPE)
      return
    }
    // Tapping anywhere on the fragment's root view opens the splash target through onSplashClick,
    // but only once boot has finished. The skip view keeps its own listener.
    skipView?.visibility = View.VISIBLE
    // 点击进入
    view?.setOnClickListener {
      if (d().isBootFinish()) {
        d().onSplashClick()
        Analytics.AnalyticsTracker.onEvent("shanping_go", "shanping")
      }
    }
  }

  private fun loadSplashImage(path: String?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(path), this, changeQuickRedirect, false, 28863, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(path), this, changeQuickRedirect, false, 28863, arrayOf<Class<*>>(String::class.java), Void.TYPE)
      return
    }
    // An empty path or a missing file returns silently, leaving the image view blank and imagePath
    // null. The caller still posts jumpRunnable, so the page leaves after 3 s regardless.
    if (TextUtils.isEmpty(path)) {
      return
    }
    val file = File(path)
    if (!FileUtils.doesExisted(file)) {
      return
    }
    val uri = Uri.fromFile(file)
    imageView?.let {
      uri.let { imageUri ->
        ImageLoaderUtils.loadBigImageFromUri(it, imageUri)
        // Recorded after the load starts, so onDestroy evicts exactly this URI.
        imagePath = uri.toString()
      }
    }
  }

  private fun playSplashVideo(path: String?) {
    if (PatchProxy.isSupport(arrayOf<Any?>(path), this, changeQuickRedirect, false, 28864, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf<Any?>(path), this, changeQuickRedirect, false, 28864, arrayOf<Class<*>>(String::class.java), Void.TYPE)
      return
    }
    // An empty path or a missing file returns before any listener is attached, so no jump is
    // scheduled from this method.
    if (TextUtils.isEmpty(path)) {
      return
    }
    if (!FileUtils.doesExisted(File(path))) {
      return
    }

    mediaView?.let {
      val playEntity = com.ss.android.videoshop.c.b()
      playEntity.b(path)
      it.a(object : VideoPlayListenerAdapter() {
        // Mirrors jumpRunnable: it jumps now if boot is done, and otherwise sets pendingJump for
        // onBootFinish to act on.
        override fun n(videoStateInquirer: m?, playEntity: com.ss.android.videoshop.c.b?) {
          super.n(videoStateInquirer, playEntity)
          if (this@SplashInfoFragment.d().isBootFinish()) {
            this@SplashInfoFragment.d()?.jumpMainPage()
          } else {
            pendingJump.set(true)
          }
        }
      })
      val config = com.ss.android.videoshop.h.a_2.a()
      config.a(2)
      playEntity.a(config)
      it.setPortrait(true)
      // The lifecycle is handed to the media view before the play entity is set and playback is
      // started by g().
      it.a(lifecycle)
      it.setPlayEntity(playEntity)
      it.g()
    }
  }

  /**
   * Runs after the skip delay. The skip button becomes visible only once boot has finished, either
   * here directly or later via pendingSkipView in onBootFinish.
   */
  private val showSkipRunnable = object : Runnable {
    override fun run() {
      if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28868, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28868, arrayOf<Class<*>>(), Void.TYPE)
        return
      }
      if (d().isBootFinish()) {
        showSkipButton()
      } else {
        pendingSkipView.set(true)
      }
    }
  }

  /**
   * Posted only for image splashes during view setup, and cancelled in onDestroy.
   */
  private val jumpRunnable = object : Runnable {
    override fun run() {
      if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 28867, arrayOf<Class<*>>(), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 28867, arrayOf<Class<*>>(), Void.TYPE)
        return
      }
      if (d().isBootFinish()) {
        d().jumpMainPage()
      } else {
        pendingJump.set(true)
      }
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
