/*
 * Binds lesson cells into fixed-height cards, each with a rounded cover image, a title and a
 * playing or paused indicator. bindCard, reached through convert, loads the cover, sets the title,
 * attaches two click listeners and picks the indicator by asking the media player module, which
 * getAudioModule reads from a lazily created value. A tap on the cover goes through playLesson,
 * which either pauses the current audio or opens the player with a playlist built from the
 * adapter's data. A tap elsewhere on the card opens the lesson's schema and logs the click. Most
 * methods first offer the call to PatchProxy and return its result instead when isSupported is
 * true.
 */
package com.renrazo.dravovik.home.adapter.fmCard

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.ActivityRouter
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule

import im.quar.autolayout.utils.ScreenUtils

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

class FmCardSecondAdapter : BaseQuickAdapter<LessonCell, BaseViewHolder>(R.layout.iu) {

    /**
     * The module is created on first access with no synchronization; when the patch hook does not
     * handle the call, it comes from ModuleManager.
     */
    private val audioModule: Lazy<IMediaPlayerModule?> = lazy(LazyThreadSafetyMode.NONE) {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42065)
        if (result.isSupported) {
            result.result as IMediaPlayerModule?
        } else {
            ModuleManager.getMediaPlayerModule()
        }
    }

    override fun convert(holder: BaseViewHolder, cell: LessonCell) {
        bindCard(holder, cell)
    }

    /**
     * Runs on every bind, including rebinding a recycled holder, so both listeners are replaced by
     * new ones capturing the current cell and the show event is logged again each time.
     */
    fun bindCard(holder: BaseViewHolder, cell: LessonCell) {
        if (PatchProxy.proxy(arrayOf(holder, cell), this, changeQuickRedirect, false, 42069).isSupported) {
            return
        }
        val itemView = holder.itemView
        // The cover is requested at 60 by 60 with a radius of 12 on every corner.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(itemView.findViewById(R.id.abs) as EZImageView).widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(60.toPx(), 60.toPx())).cornersRadiusParams(
                OLImageRequestBuilder.CornersRadiusParams(12f, 12f, 12f, 12f)).imageUrl(
                cell.lessonMeta.imageUrl).build())

        itemView.findViewById<TextView>(R.id.ac0)?.text = cell.lessonMeta.title
        itemView.findViewById<EZImageView>(R.id.abs)?.setOnClickListener(PlayClickListener(itemView, this, cell, holder))
        itemView.setOnClickListener(OpenSchemaClickListener(itemView, this, cell, holder))

        // The indicator reflects playback at bind time only; the card keeps that state until it is
        // bound again.
        if (isPlayingCell(cell)) {
            showPlayingState(holder)
        } else {
            showPausedState(holder)
        }

        adjustItemWidth(itemView, holder.layoutPosition)
        HomeEventLogger.logCellShow("fm", "random", cell.lessonMeta.lessonId, "bottom_card")
    }

    private fun isPlayingCell(cell: LessonCell?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(cell), this, changeQuickRedirect, false, 42068)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Both checks must hold, so a lesson whose id matches but whose playback is paused counts
        // as not playing.
        return getAudioModule()?.isPlayingUrl(cell?.lessonMeta?.lessonId ?: "") == true && getAudioModule()?.isPlaying() == true
    }

    private class PlayClickListener(private val itemView: View, private val adapter: FmCardSecondAdapter, private val cell: LessonCell, private val holder: BaseViewHolder) : SafeClickListener() {

        override fun onSafeClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42066).isSupported) {
                return
            }
            val context = itemView.context
            adapter.playLesson(context, cell)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    private fun showPlayingState(holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 42072).isSupported) {
            return
        }
        val itemView = holder.itemView
        // Shows the animation and hides the static icon, the reverse of showPausedState.
        itemView.findViewById<LottieAnimationView>(R.id.abw)?.visible(true)
        itemView.findViewById<LottieAnimationView>(R.id.abw)?.playAnimation()
        itemView.findViewById<ImageView>(R.id.abv)?.visible(false)
    }

    private fun showPausedState(holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 42073).isSupported) {
            return
        }
        val itemView = holder.itemView
        itemView.findViewById<LottieAnimationView>(R.id.abw)?.visible(false)
        // Cancelling keeps the hidden animation from running on after it is made invisible.
        itemView.findViewById<LottieAnimationView>(R.id.abw)?.cancelAnimation()
        itemView.findViewById<ImageView>(R.id.abv)?.visible(true)
    }

    private fun playLesson(context: Context?, cell: LessonCell) {
        if (PatchProxy.proxy(arrayOf(context, cell), this, changeQuickRedirect, false, 42075).isSupported) {
            return
        }
        // A tap on the playing lesson pauses it; any other tap opens the player screen instead of
        // resuming in place.
        if (isPlayingCell(cell)) {
            AudioPlayerManager.pause()
        } else {
            var selId: AudioItem? = null
            val itemList = ArrayList<AudioItem>()
            // the playlist starts at the tapped cell and keeps the cells after it
            data.forEach {
                val item = Converter.toAudioItem(it)
                if (it == cell) {
                    selId = item
                }
                // selId stays null until the tapped cell is met, so earlier cells are skipped: for
                // data A, B, C and a tap on B the list is B, C with B selected. Matching uses
                // equals, so a later cell equal to the tapped one moves the selection to its item
                // while the list still starts at the first match. If no cell matches, the player
                // opens with an empty list and a null selection.
                selId?.let { _ ->
                    itemList.add(item)
                }
            }
            ActivityRouter.openAudioPlayer(context, itemList, selId, "")
        }
    }

    private class OpenSchemaClickListener(private val itemView: View, private val adapter: FmCardSecondAdapter, private val cell: LessonCell, private val holder: BaseViewHolder) : SafeClickListener() {

        override fun onSafeClick(v: View) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42067).isSupported) {
                return
            }
            SchemaHandler.openSchema(itemView.context, cell.lessonMeta.schema)
            HomeEventLogger.logButtonClick("fm", "random", cell.lessonMeta.lessonId, "bottom_card")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    private fun adjustItemWidth(view: View, pos: Int) {
        if (PatchProxy.proxy(arrayOf(view, pos), this, changeQuickRedirect, false, 42074).isSupported) {
            return
        }
        // Only the first element of the returned size is used as the width; if there is none, the
        // layout is left unchanged.
        val screenWidth = ScreenUtils.getRealScreenSize(view.context).getOrNull(0)
        if (screenWidth != null) {
            // with several cards, leave part of the next card visible
            val width = if (data.size > 1) {
                // Example: with a screen width of 1080, where 40.toPx() is 120, 65.toPx() is 195
                // and 32.toPx() is 96, several cards get 765 and a single card gets 864.
                screenWidth - 40.toPx() - 65.toPx()
            } else {
                screenWidth - 40.toPx() - 32.toPx()
            }
            // Replaces the item's layout params with FrameLayout ones of fixed height and a right
            // margin, discarding any params set before.
            FrameLayout.LayoutParams(width, 60.toPx()).apply {
                rightMargin = 16.toPx()
            }.let {
                view.layoutParams = it
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Called twice per isPlayingCell check; the patch hook may supply the module, otherwise the
     * lazy value is used.
     */
    private fun getAudioModule(): IMediaPlayerModule? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 42070)
        return if (result.isSupported) {
            result.result as IMediaPlayerModule?
        } else {
            audioModule.value
        }
    }

}
