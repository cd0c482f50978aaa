/*
 * Renders lesson cells as cards with a title, a play control and a tap that opens the lesson's
 * schema. Both play views call playLesson. It pauses the cell that is playing, or else builds a
 * playlist from every cell in the adapter and starts at the tapped one. Play state comes from the
 * lazily loaded media player module and is read only when a card is bound, so the icons change
 * only when the item is bound again.
 */
package com.renrazo.dravovik.home.adapter.fmCard

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.ActivityRouter
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import kotlin.LazyThreadSafetyMode
import kotlin.collections.ArrayList

class FmCardFirstAdapter : BaseQuickAdapter<LessonCell, BaseViewHolder>(R.layout.`is`) {

    /**
     * NONE mode does no locking, so this should only be read on one thread. If the module is null,
     * isCellPlaying always returns false.
     */
    private val audioModule: IMediaPlayerModule? by lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }

    override fun convert(helper: BaseViewHolder, item: LessonCell) {
        bindLesson(helper, item)
    }

    /**
     * Binds the title, the play controls and the card click, then logs the card as shown.
     */
    fun bindLesson(holder: BaseViewHolder, item: LessonCell) {
        // title
        holder.itemView.findViewById<TextView>(R.id.bhh)?.text = item.lessonMeta.title

        // play icon (when not playing)
        holder.itemView.findViewById<ImageView>(R.id.bb5)?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Only one of these two views is visible at a time, but both lead to the same
                // toggle.
                playLesson(holder.itemView.context, item)
            }
        })

        // lottie animation (when playing)
        holder.itemView.findViewById<LottieAnimationView>(R.id.ax8)?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                playLesson(holder.itemView.context, item)
            }
        })

        holder.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // The schema opens before the click is logged, so any failure in opening it skips
                // the log.
                SchemaHandler.openSchema(holder.itemView.context, item.lessonMeta.schema)
                HomeEventLogger.logButtonClick("fm", "updated", item.lessonMeta.lessonId, "bottom_card")
            }
        })

        // set icon
        if (isCellPlaying(item)) {
            // Which control is visible is set only here, when the card is bound.
            showPlayingState(holder)
        } else {
            showPausedState(holder)
        }

        // The show event is logged on every bind, so scrolling a card back into view logs it
        // again.
        HomeEventLogger.logCellShow("fm", "updated", item.lessonMeta.lessonId, "bottom_card")
    }

    private fun playLesson(ctx: Context, cell: LessonCell) {
        if (isCellPlaying(cell)) {
            AudioPlayerManager.pause()
        } else {
            val playList = ArrayList<AudioItem>()
            var targetAudio: AudioItem? = null
            // The cells are converted in list order. For data [A, B, C] with B tapped, the
            // playlist is [A, B, C] and the target is B. If no cell equals the tapped cell, the
            // target stays null.
            data.map {
                val audioItem = Converter.toAudioItem(it)
                if (it == cell) {
                    targetAudio = audioItem
                }
                playList.add(audioItem)
            }
            ActivityRouter.playAudioList(ctx, playList, targetAudio, "")
        }
    }

    private fun isCellPlaying(cell: LessonCell?): Boolean {
        // A lesson whose id matches but is paused counts as not playing. A null cell or meta
        // checks an empty id instead.
        if (audioModule?.isPlayingUrl(cell?.lessonMeta?.lessonId ?: "") == true && audioModule?.isPlaying() == true) {
            return true
        }
        return false
    }

    private fun showPlayingState(holder: BaseViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.bb5)?.visible(false)
        holder.itemView.findViewById<LottieAnimationView>(R.id.ax8)?.visible(true)
        // The animation is started after it is made visible. showPausedState undoes this and
        // cancels the animation.
        holder.itemView.findViewById<LottieAnimationView>(R.id.ax8)?.playAnimation()
    }

    private fun showPausedState(holder: BaseViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.bb5)?.visible(true)
        holder.itemView.findViewById<LottieAnimationView>(R.id.ax8)?.visible(false)
        holder.itemView.findViewById<LottieAnimationView>(R.id.ax8)?.cancelAnimation()
    }

    companion object
}
