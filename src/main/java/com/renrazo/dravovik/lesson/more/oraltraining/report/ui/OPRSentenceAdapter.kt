/*
 * Binds each sentence case to a score, its target text and two play buttons, one for the reference
 * audio and one for the user's own recording. A click on either button starts playback through
 * fragment.audioController() and stores an identifier in playingId. It then sets
 * OralReportPlayState.resetEvent() to null and redraws every row. convertSentence animates
 * whichever lottie view's identifier matches playingId. A stop event from OralReportPlayState
 * clears playingId and redraws, which returns every animation to its static image.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.report.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.doraemon.utility.ToastUtils2
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.OralSentenceCaseEntity
import com.renrazo.dravovik.lesson.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.lesson.more.oraltraining.report.log.ReportLogger
import com.renrazo.media.audio.cache.AudioCacheUtils

class OPRSentenceAdapter(viewLifecycleOwner: LifecycleOwner, layoutResId: Int, data: MutableList<OralSentenceCaseEntity>, private val fragment: ReportFragment) : BaseQuickAdapter<OralSentenceCaseEntity, BaseViewHolder>(layoutResId, data), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Empty means nothing is playing; otherwise it holds the reference playId, the user's URL or
     * the user's vid, depending on which branch started playback.
     */
    var playingId = ""

    init {
        // Registering itself routes clicks on the views passed to addOnClickListener in
        // convertSentence to onItemChildClick.
        onItemChildClickListener = this
        // The observer lives as long as viewLifecycleOwner, so it stops receiving stop events once
        // that lifecycle ends.
        OralReportPlayState.stopEvent().observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                playingId = ""
                // The whole list is redrawn because the position of the row that was playing is
                // not kept.
                notifyDataSetChanged()
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: OralSentenceCaseEntity?) {
        convertSentence(helper!!, item!!)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mData[position]
        when (view?.id) {
            R.id.a7z -> {
                item.sentence?.let {
                    // This returns from onItemChildClick itself, so a missing reference audio also
                    // skips the reset event, the redraw and the log; a null sentence instead skips
                    // only playback.
                    it.audio ?: return
                    fragment.audioController().playAudio(it.audio, it.target, 2)
                    playingId = it.audio?.playId ?: ""
                }
                OralReportPlayState.resetEvent().setValue(null)
                notifyDataSetChanged()
                ReportLogger.logEvent("sentence", "oral_result")
            }
            R.id.a7x -> {
                // A row proceeds when at least one of the vid and the URL is non-empty.
                if (item.userAudioVid == "" && item.userAudioUrl == "") {
                    ToastUtils2.showToast("暂无音频资源可播放")
                    return
                }
                fragment.audioController().stopAudio()
                // An uncached URL is streamed through the player under the sentence id, and
                // playingId becomes that URL; otherwise the vid/URL pair goes to playAudio. For
                // example, a row with URL "" and vid "v1" takes the else branch and playingId
                // becomes "v1".
                if (item.userAudioUrl.isNotEmpty() && !AudioCacheUtils.isCached(item.userAudioUrl)) {
                    playingId = item.userAudioUrl
                    fragment.audioController().player?.play(item.sentence?.sentenceId ?: "", item.userAudioUrl)
                } else {
                    fragment.audioController().playAudio(AudioStructEntity(item.userAudioVid, item.userAudioUrl), "", 2)
                    playingId = item.userAudioVid
                }
                OralReportPlayState.resetEvent().setValue(null)
                notifyDataSetChanged()
                ReportLogger.logEvent(fragment.logSource, "sentence", "oral_result")
            }
        }
    }

    protected fun convertSentence(helper: BaseViewHolder, item: OralSentenceCaseEntity) {
        helper.setText(R.id.a81, "${item.score}分")
        helper.setText(R.id.a84, item.sentence?.target)
        helper.addOnClickListener(R.id.a7z)
        val audioLottie = helper.getView<CoveredLottieView>(R.id.a7y)
        // Every bind first resets both views to the static image, because recycled holders may
        // still be animating from an earlier row.
        audioLottie?.showStaticImage()
        // The isNotEmpty check stops rows with an empty vid from matching while nothing is
        // playing.
        if (item.sentence?.audio?.vid == playingId && playingId.isNotEmpty()) {
            audioLottie?.playWhenLoaded()
        }
        helper.addOnClickListener(R.id.a7x)
        val audioLottieUser = helper.getView<CoveredLottieView>(R.id.a7w)
        audioLottieUser?.showStaticImage()
        if ((item.userAudioVid == playingId || item.userAudioUrl == playingId) && playingId.isNotEmpty()) {
            audioLottieUser?.playWhenLoaded()
        }
    }
}
