/*
 * Shows the result page after a dubbing work is scored and lets the user share that work. The
 * fragment reads a work id from its arguments, asks DubbingHomeViewModel for share info and
 * observes the LiveData that comes back. The first result fills the score, praise, title, author
 * and percentile views. A result that arrives after the share button is pressed only refreshes the
 * share data and opens the ShareDialog. Each method first asks PatchProxy whether a replacement is
 * registered under patchRedirect and returns early when isSupported is true. The handler,
 * view-post and Lottie callbacks read the shared fields workId, sharePending, shareData and
 * verifyTips.
 */
package com.renrazo.dubbing

import android.animation.Animator
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.common.wschannel.server.NetworkUtils
import com.bytedance.ttnet.INetworkApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.common.widget.NumberScrollTextView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.visible
import com.renrazo.dubbing.viewmodel.DubbingHomeViewModel
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.RespOfGetDubShareInfo
import com.renrazo.dravovik.model.nano.Share
import com.renrazo.share.ShareDialog
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.listener.DefaultShareListener
import org.json.JSONObject

/**
 * The layout comes from getContentViewLayoutId, and the view model is a DubbingHomeViewModel
 * scoped to this fragment. Closing the page finishes the whole host activity, not just the
 * fragment.
 */
class DubbingResultFragment : BaseVmFragment() {

    /**
     * Static entry points that the anonymous listeners call. Each one checks patchRedirect under
     * its own id and then delegates to the private instance method.
     */
    companion object {
        /**
         * When this is null, or no patch claims a given id, every PatchProxy check reports
         * unsupported and the normal body runs.
         */
        var patchRedirect: ChangeQuickRedirect? = null

        fun onCloseClick(fragment: DubbingResultFragment) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment), null, patchRedirect, true, 28399).isSupported) return
            fragment.finishPage()
        }

        fun applyShareInfo(fragment: DubbingResultFragment, info: RespOfGetDubShareInfo) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, info), null, patchRedirect, true, 28397).isSupported) return
            fragment.showShareInfo(info)
        }

        /**
         * Passes z through unchanged, unlike fetchShareInfo's default of true, so callers choose
         * the flag explicitly.
         */
        fun requestShareInfo(fragment: DubbingResultFragment, l1: Long?, z: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(fragment, l1, z), null, patchRedirect, true, 28393).isSupported) return
            fragment.fetchShareInfo(l1, z)
        }
    }

    /**
     * Set by initData to the "work_id" argument, or to 0 when it is missing, so it stays null only
     * until initData runs.
     */
    private var workId: Long? = null
    /**
     * True between a share click that has network and the next share-info result. That result then
     * goes to the dialog instead of the page views.
     */
    private var sharePending = false
    private var shareDialog: ShareDialog? = null
    /**
     * The most recent share payload; both opening the dialog and building share content depend on
     * it being non-null.
     */
    private var shareData: Share? = null
    /**
     * Tip text for the dialog. It is empty when the work verify status is 3 and otherwise comes
     * from the server.
     */
    private var verifyTips = ""

    private val backKeyListener: View.OnKeyListener = object : View.OnKeyListener {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(v, keyCode, event), this, changeQuickRedirect, false, 28390)
            if (proxy.isSupported) return proxy.result as Boolean
            // Only the ACTION_UP of the back key is consumed and closes the page. The ACTION_DOWN
            // of the same press returns false and passes on.
            if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onCloseClick(this@DubbingResultFragment)
                return true
            }
            return false
        }
    }

    /**
     * The base class receives the same DubbingHomeViewModel instance that initActions later casts
     * back.
     */
    override fun createViewModel(): BaseViewModel {
        return createDubbingViewModel()
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28394).isSupported) return
        // Both a missing argument bundle and a missing key give 0L. fetchShareInfo skips only
        // null, so a request for id 0 is still made.
        workId = arguments?.getLong("work_id", 0L) ?: 0L
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, patchRedirect, false, 28400).isSupported) return
        // Layout and the share dialog are prepared before the intro animations, which look up the
        // same views once their delays expire.
        initLayout()
        playIntroAnimations()
        // The root view must be focusable and hold focus to receive key events. Without these two
        // lines, backKeyListener would never fire.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(backKeyListener)
    }

    private fun initLayout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28392).isSupported) return
        // The scroll container and the full-screen Lottie view both get explicit screen-sized
        // layout params, then the params are written back so the change takes effect.
        val bgLayoutParams: ViewGroup.LayoutParams? = getView()?.findViewById<ScrollView>(R.id.b5j)?.layoutParams
        bgLayoutParams?.height = getScreenHeight()
        bgLayoutParams?.width = getScreenWidth()
        getView()?.findViewById<ScrollView>(R.id.b5j)?.layoutParams = bgLayoutParams

        val animLayoutParams: ViewGroup.LayoutParams? = getView()?.findViewById<LottieAnimationView>(R.id.xy)?.layoutParams
        animLayoutParams?.height = getScreenHeight()
        animLayoutParams?.width = getScreenWidth()
        getView()?.findViewById<LottieAnimationView>(R.id.xy)?.layoutParams = animLayoutParams

        getView()?.findViewById<ImageView>(R.id.xu)?.setOnClickListener(object : View.OnClickListener {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 28384).isSupported) return
                DubbingResultFragment.onCloseClick(this@DubbingResultFragment)
            }
        })
        // The dialog must exist before the share button can be clicked, because the no-network
        // branch shows it directly.
        initShareDialog()
        getView()?.findViewById<ShapeButton>(R.id.xp)?.setOnClickListener(object : SafeClickListener() {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onSafeClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 28385).isSupported) return
                // With no network, the dialog opens with the cached tips and whatever shareData is
                // already held. With network, the share info is requested again first, and
                // showShareInfo opens the dialog when that result arrives.
                val hasNetwork = NetworkUtils.a(context)
                if (!hasNetwork) {
                    val wrapper = shareDialog
                    if (wrapper != null) {
                        // The button is hidden while the dialog is open; the dismiss listener
                        // makes it visible again.
                        getView()?.findViewById<ShapeButton>(R.id.xp)?.visible(false)
                        wrapper.setTips(verifyTips)
                        wrapper.show()
                    }
                } else {
                    // Set before the request so the observer treats the coming result as
                    // share-only and leaves the page views as they are.
                    sharePending = true
                    requestShareInfo(this@DubbingResultFragment, workId, false)
                }
            }
        })
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, patchRedirect, false, 28405).isSupported) return
        // Registers the observer before the first fetch, so the first result is delivered to
        // showShareInfo.
        super.initActions(contentView)
        (viewModel as DubbingHomeViewModel).shareInfo.observe(this,
                object : Observer<RespOfGetDubShareInfo?> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun onChanged(o: RespOfGetDubShareInfo?) {
                        handleShareInfo(o)
                    }

                    fun handleShareInfo(info: RespOfGetDubShareInfo?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 28380).isSupported) return
                        // Each emitted value is forced non-null here before it reaches
                        // showShareInfo.
                        applyShareInfo(this@DubbingResultFragment, info!!)
                    }
                })
        // Relies on initData having set workId. If workId is null, fetchShareInfo returns without
        // a request.
        fetchShareInfo(workId)
    }

    private fun initShareDialog() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28396).isSupported) return
        // Creates the dialog only once, so repeated calls keep the same callbacks and extra JSON.
        if (shareDialog == null) {
            val shareExtra = JSONObject()
            shareExtra.put("content_type", "dubbing_result")
            shareExtra.put("page_name", "dubbing_result")
            shareDialog = ShareDialog(getContext(), shareExtra)
            shareDialog?.shareCallback = object : ShareDialog.ShareCallback {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onItemSelected(type: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 28386).isSupported) return
                    // If no share info has arrived yet, a toast is shown and no content is set, so
                    // nothing is shared.
                    if (shareData == null) {
                        showToast("分享失败， 请稍后再试")
                    } else {
                        val share = shareData
                        if (share != null) {
                            // Passes type == 1 as the first flag and requests a 200 by 200 image
                            // URL for the thumbnail.
                            val shareContentEntity = ShareContentFactory.create(
                                type == 1,
                                share.getShareUrl(),
                                ImageLoaderUtils.formatUrl(share.getImageUrl(), 200, 200),
                                share.getShareTitle(),
                                share.getContent()
                            )
                            shareDialog?.shareContent = shareContentEntity
                        }
                    }
                }
            }
            // Pairs with every place that hides the share button before showing the dialog, so
            // dismissal always restores the button.
            shareDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onDismiss(di: DialogInterface?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(di), this, changeQuickRedirect, false, 28387).isSupported) return
                    getView()?.findViewById<ShapeButton>(R.id.xp)?.visibility = View.VISIBLE
                }
            })
            shareDialog?.shareListener = object : DefaultShareListener() {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun createNetworkApi(s: String?): INetworkApi? {
                    val proxy = PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 28389)
                    // A null base string is replaced with an empty string before the service is
                    // created.
                    return if (proxy.isSupported) proxy.result as INetworkApi else RetrofitCreator.createOkService(
                        s ?: "",
                        INetworkApi::class.java
                    ) as INetworkApi
                }

                override fun onShareComplete(type: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 28388).isSupported) return
                    // The default completion handling runs first, and then the dialog closes.
                    super.onShareComplete(type)
                    shareDialog?.dismiss()
                }
            }
        }
    }

    private fun showShareInfo(info: RespOfGetDubShareInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, patchRedirect, false, 28395).isSupported) return
        // Tips and share data are refreshed on every result, including share-only results, so a
        // later dialog opening uses the newest values.
        verifyTips = if (info.getWorkVerifyStatus() == 3) "" else info.getVerifyTips()
        shareData = info.shareInfo
        // 点击分享后重新请求到的数据只用于分享，不需要更新UI
        if (!sharePending) {
            // A missing score object counts as 0 for the average and for each of the three
            // sub-scores below.
            val avgScore = if (info.score == null) 0 else info.score.getAvgScore()

            getView()?.findViewById<TextView>(R.id.y2)?.text = avgScore.toString()
            getView()?.findViewById<TextView>(R.id.y1)?.text = info.getPraiseText()
            getView()?.findViewById<TextView>(R.id.y4)?.text = String.format(
                getString(R.string.ny),
                info.getWorkTitle()
            )

            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(getView()?.findViewById<EZImageView>(R.id.xo))
                    .imageUrl(info.getAuthorAvatar())
                    .asCircle(true)
                    .build()
            )

            getView()?.findViewById<TextView>(R.id.xz)?.text = info.getAuthorNickname()

            // The value is divided by ten before "%" is appended, so 875 shows as "87%" under
            // integer division.
            val overPore = info.getOverPercent()
            getView()?.findViewById<TextView>(R.id.y0)?.text = String.format(
                getString(R.string.nx), (overPore / 10).toString() + "%"
            )

            val fluencyScore = if (info.score == null) 0 else info.score.getFluencyScore()
            val accuracyScore = if (info.score == null) 0 else info.score.getAccuracyScore()
            val integrityScore = if (info.score == null) 0 else info.score.getIntegrityScore()
            showScores(fluencyScore, accuracyScore, integrityScore)

            // For status 3 the dialog opens by itself after 3000 ms. The runnable checks the
            // context, a finishing activity and shareData first, because the page may be gone by
            // then.
            if (info.getWorkVerifyStatus() == 3) {
                MainHandler.getInstance().postDelayed(
                    object : Runnable {
                        private var changeQuickRedirect: ChangeQuickRedirect? = null
                        override fun run() {
                            if (PatchProxy.proxy(
                                    arrayOf(),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    28379
                                ).isSupported
                            ) return
                            if (getContext() == null) return
                            if (getContext() is Activity && (getContext() as Activity).isFinishing) return
                            if (shareData == null) return
                            getView()?.findViewById<ShapeButton>(R.id.xp)?.visible(false)
                            shareDialog?.show()
                        }
                    },
                    3000L
                )
            }
        } else {
            // These guards return before the flag is reset, so sharePending stays true and the
            // next result is also handled as share-only.
            if (getContext() == null) return
            if (getContext() is Activity && (getContext() as Activity).isFinishing) return
            if (shareData == null) return
            shareDialog?.let {
                getView()?.findViewById<ShapeButton>(R.id.xp)?.visible(false)
                it.show()
                it.setTips(verifyTips)
            }
            // Reset only after the dialog was shown, which allows the next click to start a new
            // share-only request.
            sharePending = false
        }
    }

    private fun showScores(fluencyScore: Int, accuracyScore: Int, integrityScore: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(fluencyScore, accuracyScore, integrityScore),
                this,
                patchRedirect,
                false,
                28402
            ).isSupported
        ) return
        // All three counters start together 300 ms after the call. Each one gets its score text
        // and offset type 0, then starts scrolling. A view that is not found posts nothing.
        getView()?.findViewById<NumberScrollTextView>(R.id.xq)?.postDelayed(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28376).isSupported) return
                getView()?.findViewById<NumberScrollTextView>(R.id.xq)?.setText(fluencyScore.toString())
                getView()?.findViewById<NumberScrollTextView>(R.id.xq)?.setOffsetType(0)
                getView()?.findViewById<NumberScrollTextView>(R.id.xq)?.startScroll()
            }
        }, 300L)

        getView()?.findViewById<NumberScrollTextView>(R.id.xm)?.postDelayed(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28377).isSupported) return
                getView()?.findViewById<NumberScrollTextView>(R.id.xm)?.setText(accuracyScore.toString())
                getView()?.findViewById<NumberScrollTextView>(R.id.xm)?.setOffsetType(0)
                getView()?.findViewById<NumberScrollTextView>(R.id.xm)?.startScroll()
            }
        }, 300L)

        getView()?.findViewById<NumberScrollTextView>(R.id.xs)?.postDelayed(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28378).isSupported) return
                getView()?.findViewById<NumberScrollTextView>(R.id.xs)?.setText(integrityScore.toString())
                getView()?.findViewById<NumberScrollTextView>(R.id.xs)?.setOffsetType(0)
                getView()?.findViewById<NumberScrollTextView>(R.id.xs)?.startScroll()
            }
        }, 300L)
    }

    private fun playIntroAnimations() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28409).isSupported) return
        // The second intro animation starts at 600 ms, after the looping pair that this method
        // starts at 300 ms.
        MainHandler.getInstance().postDelayed(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28381).isSupported) return
                getView()?.findViewById<LottieAnimationView>(R.id.xy)?.playAnimation();
            }
        }, 600L)

        // At 300 ms one Lottie view plays once. The other loops forever in reverse mode and has a
        // repeat listener attached.
        MainHandler.getInstance().postDelayed(object : Runnable {
            private var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 28383).isSupported) return
                getView()?.findViewById<LottieAnimationView>(R.id.xx)?.playAnimation()
                getView()?.findViewById<LottieAnimationView>(R.id.xw)?.addAnimatorListener(object : Animator.AnimatorListener {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {
                        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 28382).isSupported) return
                        // On each repeat, if the first view's min frame is still 0, the looping
                        // view is limited to progress 0.2–1.0. Later reversals then bounce between
                        // 20% and the end instead of the start.
                        if (getView()?.findViewById<LottieAnimationView>(R.id.xx)?.minFrame == 0.0f) {
                            getView()?.findViewById<LottieAnimationView>(R.id.xw)?.setMinAndMaxProgress(0.2f, 1.0f)
                        }
                    }
                })
                // The repeat settings are applied before playAnimation so the first run already
                // loops in reverse.
                getView()?.findViewById<LottieAnimationView>(R.id.xw)?.repeatMode = LottieDrawable.REVERSE
                getView()?.findViewById<LottieAnimationView>(R.id.xw)?.repeatCount = LottieDrawable.INFINITE
                getView()?.findViewById<LottieAnimationView>(R.id.xw)?.playAnimation()
            }
        }, 300L)

    }

    private fun fetchShareInfo(l1: Long?, z: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any?>(l1, z), this, patchRedirect, false, 28398).isSupported) return
        // Only a null id stops the request; the flag goes to the view model unchanged.
        l1 ?: return
        (viewModel as DubbingHomeViewModel).loadDubShareInfo(l1, z)
    }

    fun createDubbingViewModel(): DubbingHomeViewModel {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 28401);
        // The ViewModelProvider scope is this fragment, so repeated calls return the same instance
        // for the fragment's lifetime.
        return if (proxy.isSupported) proxy.result as DubbingHomeViewModel else ViewModelProvider(this).get(
            DubbingHomeViewModel::class.java
        );
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.hp
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(transit, enter, nextAnim), this, patchRedirect, false, 28406);
        // The transit, enter and nextAnim arguments are ignored, and the same animation resource
        // loads for both enter and exit.
        return if (proxy.isSupported) proxy.result as Animation?
        else AnimationUtils.loadAnimation(getContext(), R.anim.o)
    }

    private fun finishPage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28404).isSupported) return
        // The listener on the looping animation is removed before the activity finishes, so no
        // repeat callback runs against a closing page.
        getView()?.findViewById<LottieAnimationView>(R.id.xw)?.removeAllAnimatorListeners()
        activity?.finish()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 28408).isSupported) return
        // Only the PatchProxy check is added before the base teardown.
        super.onDestroyView()
    }

}
