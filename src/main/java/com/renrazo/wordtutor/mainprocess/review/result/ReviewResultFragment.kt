/*
 * Shows the result screen after a review and drives it from ReviewResultViewModel. initViews
 * builds the toolbar actions, the list adapter with its header views and the bottom button.
 * initData then requests the result list and observes three LiveData streams. Each result emission
 * picks one of two layouts: renderErrorResult fills the list and its header with the wrong words,
 * while renderNonErrorResult hides the list and shows a view group with an animated image. Share
 * data is fetched on demand, collect state arrives from adapter callbacks and bus events, and
 * every method returns early when PatchProxy.proxy reports isSupported.
 */
package com.renrazo.wordtutor.mainprocess.review.result

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.event.VocabularyCollectEvent
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.lottie.setLottieFrame
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.dialog.safeShow
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.wordtutor.mainprocess.enties.StudyUnitHelper
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.utils.AssetAudioPlayer
import com.renrazo.wordtutor.utils.RouteHelper
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.viewmodel.BaseFavorVocViewModel
import com.renrazo.share.ShareManager
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * ReviewResultAdapter receives this fragment as both ResultCallback and WordFavorListener, so the
 * adapter's accept, dismiss and word-detail requests return through the three overrides near the
 * end of the class.
 */
class ReviewResultFragment : BaseVmFragment(), ResultCallback, WordFavorListener {

    /**
     * Stays null when there was no context during initViews, and every adapter use goes through a
     * safe call.
     */
    private var adapter: ReviewResultAdapter? = null
    /**
     * These header fields are bound in initViews from layout yt. renderErrorResult writes the text
     * fields, updateAddAllButton writes addAllTv, and showTipsCard writes the tips fields.
     */
    private var completeDesTv: TextView? = null
    private var titleTv: TextView? = null
    private var errorTipsTv: TextView? = null
    private var topTextTv: TextView? = null
    private var addAllTv: TextView? = null
    private var tipsIconIv: EZImageView? = null
    private var tipsDescTv: TextView? = null
    private var tipsButton: ShapeButton? = null
    private var tipsLayout: ShapeConstraintLayout? = null
    /**
     * Plays one asset per result emission, chosen by error or non-error, and is released in
     * onDestroy.
     */
    private val audioPlayer: AssetAudioPlayer = AssetAudioPlayer()

    // Share was requested before the share data arrived; show it once the data is loaded
    var waitingShareInfo: Boolean = false
    /**
     * Set to true just before the preview dialog is requested and back to false only from its
     * cancel listener. onDestroy reads it to decide whether to release the share detail.
     */
    var isShareDialogShowing: Boolean = false

    /**
     * The cast holds because createViewModel, unless proxied, returns a ReviewResultViewModel from
     * this fragment's ViewModelProvider.
     */
    private val vm get() = viewModel as ReviewResultViewModel

    override fun createViewModel(): ReviewResultViewModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67583)
        if (result.isSupported) {
            return result.result as ReviewResultViewModel
        }
        return ViewModelProvider(this).get(ReviewResultViewModel::class.java)
    }

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 67587)
        if (result.isSupported) {
            return result.result as CommonEmptyPresenter
        }
        return CommonEmptyPresenter(context)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67588).isSupported) {
            return
        }
        // Group setup happens before the observers are attached, because the first result emission
        // renders straight into it (the adapter is made in initViews, which runs first).
        setupNonErrorGroup()
        // The request is sent before the observer is attached. LiveData still hands its latest
        // value to an observer once that observer is attached and active, so a fast result is not
        // missed.
        vm.getRequestResultList()
        vm.resultInfoLiveData.observe(this, object : Observer<ReviewResultViewModel.ResultInfo> {
            override fun onChanged(info: ReviewResultViewModel.ResultInfo) {
                if (PatchProxy.proxy(arrayOf<Any>(info), this, changeQuickRedirect, false, 67555).isSupported) {
                    return
                }
                // Animation rx starts again on every emission, with repeatCount 1, whichever
                // layout follows.
                requireView().findViewById<LottieAnimationView>(R.id.rx).startLottieAnimation(repeatCount = 1)
                updateShareIcon(info.showShareIcon)
                if (info.hasError) {
                    renderErrorResult(info)
                } else {
                    renderNonErrorResult(info)
                }
            }
        })
        vm.shareInfoLiveData.observe(this, object : Observer<ClockInShareData> {
            override fun onChanged(clockInShareData: ClockInShareData?) {
                if (PatchProxy.proxy(arrayOf<Any?>(clockInShareData), this, changeQuickRedirect, false, 67556).isSupported) {
                    return
                }
                // This only acts when showShareDialog earlier found no data and set the flag. That
                // second showShareDialog call clears the flag again, so one request leads to one
                // dialog.
                if (waitingShareInfo) {
                    showShareDialog(vm.shareInfoLiveData.value)
                }
            }
        })
        vm.shareVisibleLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(bool: Boolean?) {
                if (PatchProxy.proxy(arrayOf<Any?>(bool), this, changeQuickRedirect, false, 67557).isSupported) {
                    return
                }
                // The comparison with true also treats a null value as hidden, so the show event
                // is logged only when the share cell is set visible.
                if (bool == true) {
                    StatsReporter.logEvent("recite_review_finish", "cell_show", vm.reviewId, vm.position)
                }
            }
        })
        // Registration lets the bus deliver VocabularyCollectEvent to onFavorStateChangeEvent. It
        // is undone in onDestroy.
        BusProvider.register(this)
    }

    private fun updateShareIcon(show: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(show), this, changeQuickRedirect, false, 67593).isSupported) {
            return
        }
        // When show is false, nothing is requested and the toolbar child 1 icon is left as it is.
        if (show) {
            vm.requestShareInfo()
            val findViewById = requireView().findViewById<CommonToolbarLayout>(R.id.bhd)
            findViewById?.setChildViewRes(1, "", R.drawable.ajl)
        }
    }

    private fun renderErrorResult(resultInfo: ReviewResultViewModel.ResultInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resultInfo), this, changeQuickRedirect, false, 67591).isSupported) {
            return
        }
        audioPlayer.playAsset("word_tutor_review_result_has_error.mp3")
        // Toolbar child 4 is the action that onToolbarActionClick maps to onBackPressed; here it
        // gets icon a7m.
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setChildViewRes(4, "", R.drawable.a7m)
        requireView().findViewById<RecyclerView>(R.id.b0r).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.b0r)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Adds the signed dy, so scrolling back up lowers the total again; it measures the
            // distance from the top of the list since this listener was added.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)), this, changeQuickRedirect, false, 67567).isSupported) {
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                this.totalDy += dy
                // The title text appears once the total exceeds 44.toPx() and is cleared
                // otherwise. With toPx giving 132 for 44, a total of 133 shows it and 132 clears
                // it.
                if (this.totalDy > 44.toPx()) {
                    requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setTitle(getString(R.string.ajv))
                } else {
                    requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setTitle("")
                }
                // The two thresholds leave a gap. At 240.toPx() or more the share position is
                // hidden, but it comes back only once the total drops to 184.toPx() or less. A
                // total between the two keeps the current state, so small scrolls near one edge do
                // not flip it back and forth.
                if (this.totalDy >= 240.toPx()) {
                    vm.updateSharePosition(false, "with_wrong_exercise")
                }
                if (vm.shareVisibleLiveData.value == false && this.totalDy <= 184.toPx()) {
                    vm.updateSharePosition(true, "with_wrong_exercise")
                }
            }
        })
        // In the error layout, both the non-error group and its tips button aqi are hidden, since
        // the list header carries the tips card instead.
        requireView().findViewById<Group>(R.id.aqm).visibility = View.GONE
        requireView().findViewById<ShapeButton>(R.id.aqi)?.let { it.visibility = View.GONE }
        requireView().findViewById<View>(R.id.a48).setBackgroundResource(R.drawable.rf)
        titleTv?.text = resultInfo.title
        // When every exercise was wrong, the error tips line is hidden instead of filled.
        if (resultInfo.allExerciseError) {
            errorTipsTv?.visibility = View.GONE
        } else {
            errorTipsTv?.text = resultInfo.errorTips
            errorTipsTv?.visibility = View.VISIBLE
        }
        completeDesTv?.text = resultInfo.completeDes
        topTextTv?.text = resultInfo.topText
        // The list rows are the error vocabularies. updateAddAllButton below reads the adapter, so
        // this data must be set first.
        adapter?.setNewData(resultInfo.errorVocabularies)
        requireView().findViewById<ShapeButton>(R.id.il).text = resultInfo.bottomText
        // showTipsCard can call updateSharePosition(true), which sets the share cell visible
        // before any scrolling happens.
        showTipsCard(resultInfo)
        updateAddAllButton()
        updateRemainGroup(resultInfo)
    }

    private fun showTipsCard(resultInfo: ReviewResultViewModel.ResultInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resultInfo), this, changeQuickRedirect, false, 67581).isSupported) {
            return
        }
        // The card is hidden only when all four tips values are null. If any one is set, the card
        // shows and the missing parts are passed on as null.
        if (resultInfo.tipsIconUrl == null && resultInfo.tipsDesc == null && resultInfo.tipsButtonText == null && resultInfo.tipsSchema == null) {
            tipsLayout?.let { it.visibility = View.GONE }
            return
        }
        tipsLayout?.let { it.visibility = View.VISIBLE }
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(tipsIconIv).imageUrl(resultInfo.tipsIconUrl).asCircle(true).build())
        tipsDescTv?.text = resultInfo.tipsDesc
        tipsButton?.text = resultInfo.tipsButtonText
        tipsLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67572).isSupported) {
                    return
                }
                // The click listener captures this emission's resultInfo, so a later emission's
                // schema is used only after that emission sets a new listener.
                SchemaHandler.openSchema(activity, resultInfo.tipsSchema)
                StatsReporter.logEvent("recite_review_finish", "click_button", vm.reviewId, "with_wrong_exercise")
            }
        })
        // Marks the share position visible with the error label; this runs only when the card is
        // shown.
        vm.updateSharePosition(true, "with_wrong_exercise")
    }

    private fun renderNonErrorResult(resultInfo: ReviewResultViewModel.ResultInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resultInfo), this, changeQuickRedirect, false, 67576).isSupported) {
            return
        }
        audioPlayer.playAsset("word_tutor_review_result_has_non_error.mp3")
        // In the non-error layout, toolbar child 4 gets icon ajk and child 1 gets icon ajl and is
        // made visible through setChildViewVisibility(1, 0).
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setChildViewRes(4, "", R.drawable.ajk)
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setChildViewRes(1, "", R.drawable.ajl)
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setChildViewVisibility(1, 0)
        // Resets Lottie view v1 to frame 0 instead of playing it.
        requireView().findViewById<LottieAnimationView>(R.id.v1)?.setLottieFrame(requireView().findViewById<LottieAnimationView>(R.id.v1), 0)
        requireView().findViewById<RecyclerView>(R.id.b0r).visibility = View.GONE
        requireView().findViewById<View>(R.id.a48).setBackgroundResource(R.drawable.rg)
        // Because setupNonErrorGroup made aqm reference aql, aqn and v1, this single call shows
        // all of them together.
        requireView().findViewById<Group>(R.id.aqm).visibility = View.VISIBLE
        showTipsButton(resultInfo)
        requireView().findViewById<TextView>(R.id.aqn).text = resultInfo.title
        requireView().findViewById<TextView>(R.id.aqn).setTypeface(FontTypeUtils.muliExtraBoldFontTypeface)
        requireView().findViewById<TextView>(R.id.aql)?.text = resultInfo.completeDes
        requireView().findViewById<TextView>(R.id.aqo)?.text = resultInfo.topText
        // All three fill colours are color q and the stroke is color gc, which restyles the bottom
        // button for the non-error layout.
        requireView().findViewById<ShapeButton>(R.id.il).updateAppearance(getColor(R.color.q), getColor(R.color.q), getColor(R.color.q), strokeColor = getColor(R.color.gc))
        requireView().findViewById<ShapeButton>(R.id.il).text = resultInfo.bottomText
        updateRemainGroup(resultInfo)
        requireView().findViewById<ImageView>(R.id.h1).visibility = View.VISIBLE
        // The scale animator and a 2500 ms full rotation start on the same image h1 and run at the
        // same time.
        RouteHelper.scaleAnimator(requireView().findViewById<ImageView>(R.id.h1), 0.9f, 1.4f, 1500L, 700L).start()
        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.h1), "rotation", 0.0f, 360.0f).apply {
            duration = 2500
            start()
        }
    }

    private fun showTipsButton(resultInfo: ReviewResultViewModel.ResultInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resultInfo), this, changeQuickRedirect, false, 67602).isSupported) {
            return
        }
        // The button is hidden only when both the schema and the description are null. The button
        // text comes from tipsDesc, so a schema with no description shows a button with empty
        // text.
        if (resultInfo.tipsSchema == null && resultInfo.tipsDesc == null) {
            requireView().findViewById<ShapeButton>(R.id.aqi)?.visibility = View.GONE
            return
        }
        requireView().findViewById<ShapeButton>(R.id.aqi)?.visibility = View.VISIBLE
        requireView().findViewById<ShapeButton>(R.id.aqi)?.text = resultInfo.tipsDesc
        requireView().findViewById<ShapeButton>(R.id.aqi)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67571).isSupported) {
                    return
                }
                SchemaHandler.openSchema(activity, resultInfo.tipsSchema)
                StatsReporter.logEvent("recite_review_finish", "click_button", vm.reviewId, "without_wrong_exercise")
            }
        })
        // Marks the share position visible with the non-error label; this runs only when the
        // button is shown.
        vm.updateSharePosition(true, "without_wrong_exercise")
    }

    private fun updateRemainGroup(resultInfo: ReviewResultViewModel.ResultInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(resultInfo), this, changeQuickRedirect, false, 67584).isSupported) {
            return
        }
        // The remain line b13 takes color o after errors and color q otherwise, matching the
        // layout picked for this emission.
        if (resultInfo.showRemainGroup) {
            requireView().findViewById<TextView>(R.id.b13).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.b13).text = resultInfo.remainGroupStringBuilder
            if (resultInfo.hasError) {
                requireView().findViewById<TextView>(R.id.b13).setTextColor(getColor(R.color.o))
            } else {
                requireView().findViewById<TextView>(R.id.b13).setTextColor(getColor(R.color.q))
            }
        } else {
            requireView().findViewById<TextView>(R.id.b13).visibility = View.GONE
        }
    }

    @Subscriber
    private fun onFavorStateChangeEvent(vocabularyCollectEvent: VocabularyCollectEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(vocabularyCollectEvent), this, changeQuickRedirect, false, 67596).isSupported) {
            return
        }
        var vocId: Long
        try {
            vocId = java.lang.Long.parseLong(vocabularyCollectEvent.vocabularyId)
        } catch (exception: Exception) {
            // An id that cannot be parsed as a Long becomes 0 and is still passed to the adapter.
            vocId = 0
        }
        adapter?.updateCollectState(vocId, vocabularyCollectEvent.follow)
        // The button label is refreshed after each collect change, so collecting the last
        // uncollected word flips the label.
        updateAddAllButton()
    }

    private fun setupNonErrorGroup() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67577).isSupported) {
            return
        }
        // The referenced ids list also includes aqm itself. After this, each visibility change on
        // aqm applies to aql, aqn and v1 as well.
        requireView().findViewById<Group>(R.id.aqm).referencedIds = intArrayOf(R.id.aql, R.id.aqm, R.id.aqn, R.id.v1)
    }

    private fun updateAddAllButton() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67603).isSupported) {
            return
        }
        // A null adapter counts the same as an empty list and shows the first label in color h.
        // One or more uncollected words show the second label in color j6.
        val words = adapter?.getUncollectedWords()
        if (words == null || words.isEmpty()) {
            addAllTv?.text = "已全部加入生词本"
            addAllTv?.setTextColor(getColor(R.color.h))
        } else {
            addAllTv?.text = "一键加入生词本"
            addAllTv?.setTextColor(getColor(R.color.j6))
        }
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 67598).isSupported) {
            return
        }
        // Without a context the adapter stays null, and the list and its header are never set up.
        this.context?.let {
            adapter = ReviewResultAdapter(it, this, this)
        }
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setChildViewRes(4, "", R.drawable.a7m)
        requireView().findViewById<CommonToolbarLayout>(R.id.bhd)?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                if (PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(actionId)), this, changeQuickRedirect, false, 67559).isSupported) {
                    return
                }
                // Action 1 opens the share dialog and action 4 goes back. Any other action id is
                // ignored.
                if (actionId != 1) {
                    if (actionId == 4) {
                        activity?.onBackPressed()
                    }
                } else {
                    showShareDialog(vm.shareInfoLiveData.value)
                }
            }
        })
        // Header views are bound only when the adapter exists (there is a context). Otherwise
        // titleTv, addAllTv and the other header fields stay null, and every later write to them is
        // skipped by the safe calls.
        adapter?.let {
            requireView().findViewById<RecyclerView>(R.id.b0r).adapter = it
            requireView().findViewById<RecyclerView>(R.id.b0r).layoutManager = LinearLayoutManager(context)
            val headerView = LayoutInflater.from(context).inflate(R.layout.yt, requireView().findViewById<RecyclerView>(R.id.b0r), false)
            titleTv = headerView.findViewById(R.id.a0j)
            titleTv?.setTypeface(FontTypeUtils.muliExtraBoldFontTypeface)
            completeDesTv = headerView.findViewById(R.id.rr)
            topTextTv = headerView.findViewById(R.id.bit)
            errorTipsTv = headerView.findViewById(R.id.bh5)
            addAllTv = headerView.findViewById(R.id.arp)
            tipsIconIv = headerView.findViewById(R.id.bh2)
            tipsDescTv = headerView.findViewById(R.id.bh4)
            tipsButton = headerView.findViewById(R.id.bgz)
            tipsLayout = headerView.findViewById(R.id.bh3)
            addAllTv?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67558).isSupported) {
                        return
                    }
                    showAddAllDialog()
                }
            })
            it.setHeaderView(headerView)
        }
        requireView().findViewById<ShapeButton>(R.id.il).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67560).isSupported) {
                    return
                }
                // Type 0 and type 1 finish the activity and open another route with a bundle from
                // RouteHelper, type 3 opens sharing, and any other type, or a null reviewState,
                // does nothing here.
                when (vm.reviewState?.type) {
                    0 -> {
                        activity?.finish()
                        SchemaHandler.openSchema(context, "//word_tutor/review", RouteHelper.buildReviewBundle("recite_review_finish"))
                    }
                    1 -> {
                        activity?.finish()
                        val bundle = RouteHelper.buildStudyBundle("recite_review_finish")
                        SchemaHandler.openSchema(context, "//word_tutor/study", bundle)
                    }
                    3 -> showShareDialog(vm.shareInfoLiveData.value)
                }
                // Runs after every branch, including unhandled types.
                vm.reportResultFlags()
            }
        })
    }

    override fun getContentViewLayoutId(): Int = R.layout.ys

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67582).isSupported) {
            return
        }
        super.onDestroy()
        val shareInfo = vm.shareInfoLiveData.value
        // The share detail is released only when no preview dialog is open, so an open dialog
        // keeps its share data.
        if (!isShareDialogShowing && shareInfo?.shareDetail != null) {
            ShareManager.getInstance().releaseShare(false, shareInfo.shareDetail, 0)
        }
        audioPlayer.release()
        BusProvider.unregister(this)
    }

    private fun showAddAllDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67595).isSupported) {
            return
        }
        // Returns without a dialog when there is no context or no uncollected word, so the click
        // does nothing then.
        val context = context ?: return
        val words = adapter?.getUncollectedWords()
        if (words == null || words.isEmpty()) {
            return
        }
        // The word count is passed as a string into format resource ajn.
        val content = String.format(getString(R.string.ajn), words.size.toString())
        val dialog = ImitateIOSDialog(context)
        dialog.setContent(content)
        dialog.setPositiveButton("确定", object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67568).isSupported) {
                    return
                }
                submitAllWords()
                dialog.dismiss()
            }
        })
        dialog.setNegativeButton("取消", object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 67569).isSupported) {
                    return
                }
                dialog.dismiss()
            }
        })
        // With outside touches disabled, the dialog closes only through its two buttons, and both
        // call dismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.bindData()
        dialog.safeShow(context)
    }

    private fun submitAllWords() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 67578).isSupported) {
            return
        }
        StatsReporter.logAddAllClick()
        // The uncollected words are read again when the user confirms, not taken from the dialog's
        // count. Words collected while the dialog was open are then left out.
        val words = adapter?.getUncollectedWords()
        if (words != null) {
            vm.addWords(words)
        }
    }

    private fun showShareDialog(shareData: ClockInShareData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(shareData), this, changeQuickRedirect, false, 67589).isSupported) {
            return
        }
        // With no data yet, a fetch is started and the flag makes the shareInfoLiveData observer
        // call back here once data arrives.
        if (shareData == null) {
            waitingShareInfo = true
            vm.requestShareInfo()
            return
        }
        val params = JSONObject()
        params.put("page_name", "recite_review_finish")
        // This is set before the module call, so if the fragment is destroyed while the preview is
        // open, onDestroy skips releasing the share detail.
        isShareDialogShowing = true
        ModuleManager.getSharePreviewModule()?.showSharePreviewDialog(context, params, shareData, object : DialogInterface.OnCancelListener {
            override fun onCancel(dialogInterface: DialogInterface?) {
                if (PatchProxy.proxy(arrayOf<Any?>(dialogInterface), this, changeQuickRedirect, false, 67570).isSupported) {
                    return
                }
                isShareDialogShowing = false
            }
        })
        // Cleared after each shown dialog, so later shareInfoLiveData emissions do not open it
        // again by themselves.
        waitingShareInfo = false
    }

    override fun onResultAccepted(vocWord: BaseFavorVocViewModel.VocWord) {
        if (PatchProxy.proxy(arrayOf<Any>(vocWord), this, changeQuickRedirect, false, 67580).isSupported) {
            return
        }
        // Called from the adapter when a single word is accepted. The word is added through the
        // view model, not through the adapter.
        vm.addWord(vocWord)
    }

    override fun onResultDismissed(vocWord: BaseFavorVocViewModel.VocWord) {
        if (PatchProxy.proxy(arrayOf<Any>(vocWord), this, changeQuickRedirect, false, 67586).isSupported) {
            return
        }
        vm.removeWord(vocWord)
    }

    override fun openWordDetails(list: List<VocEntity>, i: Int, source: String) {
        if (PatchProxy.proxy(arrayOf<Any>(list, Integer.valueOf(i), source), this, changeQuickRedirect, false, 67594).isSupported) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("activity_trans_type", 6)
        bundle.putInt("extra_detail_current_index", i)
        bundle.putString("extra_source_type", source)
        // The entity conversion runs on Dispatchers.Default and the route opens on Main. The
        // coroutine is tied to lifecycleScope, so it is cancelled if the fragment is destroyed
        // before it finishes.
        lifecycleScope.launch(Dispatchers.Default) {
            val exercisesEntity = StudyUnitHelper.toParcelableVocPageEntities(list)
            bundle.putParcelableArrayList("extra_exercises_entity", exercisesEntity)
            withContext(Dispatchers.Main) {
                SchemaHandler.openSchema(context, "//word_tutor/detail_pages", bundle)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
