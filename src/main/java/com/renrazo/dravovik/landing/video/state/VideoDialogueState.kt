/*
 * Base for one step of the video dialogue. A state receives its entity through bindData and its
 * fragment and view model through bindFragment, both returning the state for chaining. doAction
 * then pushes the entity's title, video, progress and card to the view model, and subclasses
 * supply the card by overriding createCard.
 */
package com.renrazo.dravovik.landing.video.state

import android.content.Context
import android.text.TextUtils
import com.renrazo.dravovik.landing.video.VideoDialogueFragment
import com.renrazo.dravovik.landing.video.VideoDialogueViewModel
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.card.SpannableTextSink
import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.ss.android.agilelogger.ALog

abstract class VideoDialogueState {
    /**
     * These fields are private and only read by the open getters, so a subclass provides values by
     * overriding the getters.
     */
    private var actionType: String? = null
    private var actionLabel: String? = null
    private var actionTarget: String? = null
    private var actionExtra: String? = null

    open fun getActionType(): String? = actionType
    open fun getActionLabel(): String? = actionLabel
    open fun getActionTarget(): String? = actionTarget
    open fun getActionExtra(): String? = actionExtra
    var viewModel: VideoDialogueViewModel? = null
    var fragment: VideoDialogueFragment? = null
    var data: LandingStateEntity? = null
    var card: BaseLandingDialog? = null

    open fun doAction() {
        ALog.a("VideoDialogueFragment", "doAction this:$this,data:$data")
        // A non-empty schema short-circuits: only the subtitle is set, and no title, video,
        // progress or card is pushed.
        if (!TextUtils.isEmpty(data?.schema)) {
            viewModel?.setSubtitle(data?.schema)
            return
        }
        viewModel?.setTitle(getActionType())
        viewModel?.setCourseData(data?.videoInfo, data?.videoCompleteAutoNext ?: false)
        //进度条
        viewModel?.postResult(data?.processBarData)

        // Without a fragment context, card keeps its earlier value, and that value is still passed
        // to setCardDialog.
        fragment?.context?.let {

            card = createCard(it)?.setViewModel(viewModel)
            //进度条
            if (card is SpannableTextSink) {
                (card as SpannableTextSink).showProgress(data?.processBarData)
            }
        }
        viewModel?.setCardDialog(card)
    }

    open fun createCard(context: Context): BaseLandingDialog? = null

    fun bindFragment(fragment: VideoDialogueFragment): VideoDialogueState {
        this.fragment = fragment
        // Safe cast: viewModel becomes null if the fragment's view model is of another type,
        // turning later view model calls into no-ops.
        viewModel = fragment.viewModel as? VideoDialogueViewModel
        return this
    }

    fun bindData(data: LandingStateEntity): VideoDialogueState {

        this.data = data
        return this
    }

}
