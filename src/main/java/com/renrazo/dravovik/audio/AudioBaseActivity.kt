/*
 * Keeps a floating audio player popup above an activity's content view, in step with playback,
 * lifecycle, touch and layout. initViews creates the PlayerPopupHelper and attaches layout and
 * attach-state listeners to the content view. showPlayer posts the refresh runnable, which places
 * the popup at the bottom with bottomOffset, adding navBarHeight when both the navigation-bar
 * check and the keyboard check pass. initData observes AudioPlayerManager's ready, metadata and
 * playback-state LiveData, while vertical swipes, keyboard toggles, lifecycle callbacks and
 * UserMetaRefreshEvent hide or show the popup. isInteractive gates both showPlayer and non-forced
 * hidePlayer.
 */
package com.renrazo.dravovik.audio

import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.OlBaseActivity
import com.renrazo.base.event.UserMetaRefreshEvent
import com.renrazo.base.utils.ScreenUtils
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

abstract class AudioBaseActivity<P : MvpPresenter<*>> : OlBaseActivity<P>(), AudioPlaybackHost,
    AudioPlayerHost, AudioViewHost, AudioFloatViewHost, PlayerPopupHelper.PlayerPopupListener {

    /**
     * Created in initViews and cleared in onDestroy; every use is a null-safe call, so calls
     * before initViews or after onDestroy do nothing.
     */
    private var audioHelper: PlayerPopupHelper?=null
    private var contentView:View?=null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    private var attachStateListener: View.OnAttachStateChangeListener? = null
    /**
     * Read once in initData; refresh adds it to the bottom offset, and handleLayoutChange treats a
     * bottom-edge change of exactly this height as a keyboard toggle.
     */
    private var navBarHeight: Int = 0
    private var defaultBottomOffset: Int = 0
    /**
     * Starts at defaultBottomOffset (0) and changes only through updateBottomOffset.
     */
    protected var bottomOffset: Int = defaultBottomOffset
        private set
    /**
     * Minimum vertical travel, in MotionEvent coordinate units, before dispatchTouchEvent counts a
     * move as a swipe.
     */
    private var swipeThreshold: Float = 100.0F
    /**
     * Anchor of the current gesture: set on ACTION_DOWN and moved to the latest point after each
     * detected swipe, so one long drag can fire several swipes.
     */
    private val touchPoint: Point = Point()
    /**
     * When false, showPlayer posts nothing and hidePlayer dismisses only when forced.
     */
    protected open var isInteractive: Boolean = true

    /**
     * Posted to the content view so the popup is placed only after layout has run. It does nothing
     * once the activity is finishing, or while the page's own player bar shows (isPlayerBarShown).
     */
    private val refresh = Runnable {
        if (isFinishing || isPlayerBarShown()) {
            return@Runnable
        }
        // Example: with bottomOffset 0 and navBarHeight 126, the popup sits 126 px up when both
        // checks pass, otherwise at 0.
        var targetOffset: Int = bottomOffset
        if (DisplayUtils.hasNavigationBar(this)
            && AudioBaseActivity@this.isKeyboardVisible(this)
        ) {
            targetOffset += this.getNavBarHeight(this)
        }
        if (getContentView() != null) {
            val helper = registerAccessibilityReceiver()
            // 80 is Gravity.BOTTOM
            helper?.showAtLocation(getContentView()!!, 80, 0, targetOffset)
        }
    }

    /**
     * Returns audioHelper as is, which is null before initViews and after onDestroy.
     */
    fun registerAccessibilityReceiver(): PlayerPopupHelper? {
        return audioHelper
    }

    override fun onCreateContentView(contentView: View?): View {
        val view: View = super.onCreateContentView(contentView)
        this.contentView = super.onCreateContentView(contentView)
        return view
    }

    override fun setPlayerEnabled(visible: Boolean) {
        isInteractive = visible
    }

    /**
     * The observers are bound to this activity as LifecycleOwner, so LiveData stops delivering to
     * them once it is destroyed.
     */
    override fun initData(){
        navBarHeight = DisplayUtils.getNavigationBarHeight(this)
        val lifecycleOwner = this as LifecycleOwner
        AudioPlayerManager.getReadyLiveData().observe(lifecycleOwner, Observer { ready ->
            if (ready == true) {
                registerAccessibilityReceiver()?.update()
                onAudioReady()
            }
        })
        AudioPlayerManager.getMetadataLiveData().observe(lifecycleOwner, Observer { metadata ->
            onMetadataChanged(metadata)
        })
        AudioPlayerManager.getPlaybackStateLiveData().observe(lifecycleOwner, Observer { state ->
            onPlaybackStateChanged(state)
        })
    }

    override fun initViews() {
        // The activity registers as the popup's listener, so the onPopup callbacks below receive
        // its events.
        audioHelper = PlayerPopupHelper(this as AppCompatActivity).apply { setListener(this@AudioBaseActivity) }
        layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            forwardLayoutChange(this@AudioBaseActivity, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        attachStateListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@AudioBaseActivity.showPlayer()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        }
        // Without a content view, no listeners are attached and refresh never places the popup.
        getContentView()?.let {
            it.addOnLayoutChangeListener(layoutChangeListener)
            it.addOnAttachStateChangeListener(attachStateListener)
        }
        // Runs last, after the popup and listeners exist, so overrides can already use
        // audioStateHolder and contentRoot.
        setupPlayerLayout()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the non-forced hide in onPause, so the popup comes back when the page returns
        // to the front, provided isInteractive is true.
        showPlayer()
        audioHelper?.onResume()
    }

    override fun onPause() {
        super.onPause()
        hidePlayer(false)
    }

    override fun onStop() {
        super.onStop()
        audioHelper?.onStop()
        // A pending refresh is dropped only when finishing; a merely stopped activity keeps it
        // queued.
        if (isFinishing) {
            getContentView()?.removeCallbacks(refresh)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    override fun onDestroy() {
        BusProvider.unregister(this)
        getContentView()?.let {
            it.removeOnAttachStateChangeListener(attachStateListener)
            it.removeOnLayoutChangeListener(layoutChangeListener)
            layoutChangeListener = null
            attachStateListener = null
        }
        // Removes any refresh still queued, so none runs after audioHelper is released below.
        getContentView()?.removeCallbacks(refresh)
        audioHelper?.onDestroy()
        audioHelper = null
        super.onDestroy()
    }

    /**
     * Delivered through BusProvider between the register in onCreate and the unregister in
     * onDestroy; forces the popup closed even when isInteractive is false, then passes the event
     * to the helper.
     */
    @Subscriber
    private fun onUserMetaRefreshEvent(event: UserMetaRefreshEvent) {
        hidePlayer(true)
        audioHelper?.onUserMetaRefresh()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touchPoint.set(ev.x.toInt(), ev.y.toInt())
            MotionEvent.ACTION_MOVE -> {
                // Positive dy means the finger moved up. Example: down at y 500 and a move to y
                // 380 gives dy 120 > 100, so onSwipeUp runs and the anchor moves to y 380; the
                // same move with a dx of 200 is ignored because horizontal travel dominates.
                val dx: Float = touchPoint.x - ev.x
                val dy: Float = touchPoint.y - ev.y
                if (Math.abs(dy) > Math.abs(dx)) {
                    if (dy > swipeThreshold) {
                        onSwipeUp()
                        touchPoint.set(ev.x.toInt(), ev.y.toInt())
                    } else if (dy < -swipeThreshold) {
                        onSwipeDown()
                        touchPoint.set(ev.x.toInt(), ev.y.toInt())
                    }
                }
            }
        }
        // Swipe detection only observes; every event still goes through normal dispatch.
        return super.dispatchTouchEvent(ev)
    }

    override fun hidePlayer(isForce: Boolean) {
        // A forced hide ignores isInteractive.
        val shouldRemove = isInteractive || isForce

        if (shouldRemove) {
            audioHelper?.dismiss()
        }
    }

    override fun showPlayer() {
        if (isInteractive) {
            // Posting means each call queues its own refresh, and refresh re-checks isFinishing
            // and isPlayerBarShown when it runs.
            getContentView()?.post(refresh)
        }
    }

    /**
     * A popup already shown does not move; the new offset applies the next time refresh runs.
     */
    override fun updateBottomOffset(offset: Int) {
        this.bottomOffset = offset
    }

    open fun onSwipeUp() {
        hidePlayer(false)
    }

    open fun onSwipeDown() {
        showPlayer()
    }

    protected open fun onAudioReady() {
        showPlayer()
    }

    protected open fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Null metadata forces the popup closed regardless of isInteractive; overrides that skip
        // super lose this.
        if (metadata == null) {
            hidePlayer(true)
        }
    }

    protected open fun onPlaybackStateChanged(state: PlaybackStateCompat?) {}

    private fun handleLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // All-zero new or old bounds are skipped, so a layout coming from or going to empty bounds
        // never counts as a keyboard change.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return
        }
        if (oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0) {
            return
        }

        val visibleRect = Rect()
        getContentView()?.let { content ->
            content.getWindowVisibleDisplayFrame(visibleRect)
        }

        // Only the bottom edge is compared. Example: with navBarHeight 126, bottom 2000 to 1874
        // gives -126 and is handled as keyboard shown, 1874 back to 2000 gives +126 and is handled
        // as hidden, and any other difference is ignored.
        val heightDiff = bottom - oldBottom

        if (DisplayUtils.hasNavigationBar(this)) {
            if (heightDiff == -navBarHeight) {
                onKeyboardToggled(true)
            } else if (heightDiff == navBarHeight) {
                onKeyboardToggled(false)
            }
        }
    }

    protected open fun getContentView(): View? {
        return contentView
    }

    /**
     * Forces a dismiss, then posts refresh so the popup is placed again with the offset for the
     * current keyboard state.
     */
    private fun onKeyboardToggled(visible: Boolean) {
        hidePlayer(true)
        showPlayer()
    }

    private fun computeKeyboardVisible(): Boolean {
        val decorView = window.decorView
        val contentBottom = getContentView()?.bottom ?: 0
        // Example: decor bottom 2000 and status bar 60 give 1940; a content bottom of 1500 counts
        // as keyboard visible, and a content bottom of 1940 does not.
        return decorView.bottom - ScreenUtils.getStatusBarHeight(this) > contentBottom
    }

    private fun isKeyboardVisible(activity: AudioBaseActivity<*>): Boolean {
        return activity.computeKeyboardVisible()
    }

    private fun getNavBarHeight(activity: AudioBaseActivity<*>): Int {
        return activity.navBarHeight
    }

    /** The page's content view, as the pages that place a player bar of their own reach it. */
    val contentRoot: View?
        get() = getContentView()

    /** The floating player popup, from initViews until onDestroy. */
    val audioStateHolder: PlayerPopupHelper?
        get() = audioHelper

    /** Called at the end of initViews, for pages that set up a player bar of their own. */
    open fun setupPlayerLayout() {}

    /**
     * showBottomBar, showPlayerBar and restorePlayerBar all reduce to showPlayer, and
     * hidePlayerBar to a non-forced hidePlayer.
     */
    open fun showBottomBar() {
        showPlayer()
    }

    override fun showPlayerBar() {
        showPlayer()
    }

    open fun hidePlayerBar() {
        hidePlayer(false)
    }

    open fun restorePlayerBar() {
        showPlayer()
    }

    /** True while the page's own player bar shows: the floating player is not placed over it. */
    protected open fun isPlayerBarShown(): Boolean = false

    /** The page's own player bar shows (true): the floating player gives way; false lets it show. */
    open fun setPlayerBarVisible(visible: Boolean) {
        // Dismisses directly rather than through hidePlayer, so the popup goes away even when
        // isInteractive is false.
        if (visible) audioHelper?.dismiss() else showPlayer()
    }

    /**
     * Empty popup callbacks; subclasses override the ones they need.
     */
    override fun onPopupShown() {}

    override fun onPopupDismissed() {}

    override fun onPopupClicked() {}

    companion object {
        /**
         * Gives the layout listener created in initViews a route into the private
         * handleLayoutChange.
         */
        private fun forwardLayoutChange(
            activity: AudioBaseActivity<*>,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            activity.handleLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }
}
