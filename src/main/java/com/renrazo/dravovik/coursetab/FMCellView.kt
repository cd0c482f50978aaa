/*
 * Renders a course cell with a header, a play-all button and a vertical list of lesson rows, and
 * keeps each row's playing indicator in step with the audio module. bind fills the header from an
 * FMCellEntity, moves the existing rows into a view pool, and rebuilds one row per lesson, reusing
 * pooled views where it can. It then wires click, playback-observer and impression handlers for
 * each row. Each row keeps its views and current lesson in a ViewHolder stored as a view tag, so
 * pooled rows can be rebound and the playback observer reads whichever lesson the row shows when a
 * state change arrives.
 */
package com.renrazo.dravovik.coursetab

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.article.common.impression.b_2
import com.bytedance.common.utility.l
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.PlaylistLauncher
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.SparseViewArray
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.impression.ImpressionEvents
import com.renrazo.impression.ImpressionTracker
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.FMCellEntity
import com.renrazo.dravovik.entities.LessonCellItem
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.AudioModule
import kotlin.LazyThreadSafetyMode

class FMCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds detached row views between binds under one resource id; bind takes from it first and
     * inflates only when it returns null.
     */
    private val viewPool = SparseViewArray<View>()
    private var mTitleTv: TextView
    private var mFMLayout: LinearLayout
    private var mPlayAllBtn: ShapeButton
    private var mAvatar: EZImageView
    private var mViewAllTv: TextView
    private var mAngleIcon: EZImageView

    /**
     * Resolves the audio module on first read without synchronization; when it is null every row
     * shows the stopped state and no observers are registered.
     */
    private val audioModuleLazy = lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getAudioModule()
    }

    private var mFmLayoutTop: ConstraintLayout
    private var cellData: FMCellEntity? = null
    private val audioModule by audioModuleLazy
    /**
     * Lesson ids whose rows last reported playing; addPlayingId and removePlayingId keep each id
     * at most once.
     */
    private val playingIds = mutableListOf<String>()

    init {
        LayoutInflater.from(context).inflate(R.layout.ic, this, true)
        mTitleTv = findViewById(R.id.title)
        mFMLayout = findViewById(R.id.fm_layout)
        mPlayAllBtn = findViewById(R.id.play_all)
        mAvatar = findViewById(R.id.avatar)
        mViewAllTv = findViewById(R.id.view_all)
        mAngleIcon = findViewById(R.id.angle_icon)
        mFmLayoutTop = findViewById(R.id.fm_cell_head)
    }

    fun bind(
        cell: FMCellEntity?,
        impressionTracker: ImpressionTracker?,
        impressionGroup: b_2?,
        fragment: Fragment?
    ) {
        cellData = cell
        mTitleTv.text = cell?.title
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(mAvatar).imageUrl(cell?.avatarUrl).roundCorner(5.5f).build())
        mPlayAllBtn.text = cell?.playAllText
        mViewAllTv.text = cell?.viewAllText
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(mAngleIcon).imageUrl(cell?.angleIconUrl)
                .roundCorners(OLImageRequestBuilder.CornerRadii(12f, 0f, 12f, 0f)).build()
        )
        l.a(mPlayAllBtn, 0)
        // Clears any listener from an earlier bind so a cell with no lessons leaves the button
        // inert; with lessons it starts the playlist at the first lesson.
        mPlayAllBtn.setOnClickListener(null)
        if (cell != null) {
            if (cell.lessons?.isNotEmpty() == true) {
                mPlayAllBtn.setOnClickListener {
                    PlaylistLauncher.launch(
                        context,
                        cell.lessons,
                        cell.lessons?.get(0),
                        "discovery"
                    )
                }
            }
        }

        // Both the header and the view-all label open the cell's schema; a null cell passes a null
        // schema.
        mFmLayoutTop.setOnClickListener { SchemaHandler.openSchema(context, cell?.schema) }
        mViewAllTv.setOnClickListener { SchemaHandler.openSchema(context, cell?.schema) }
        var hasPlaying = false
        // Move the current rows into the pool before rebuilding the list
        for (index in 0 until mFMLayout.childCount) {
            (mFMLayout.getChildAt(index).getTag(R.id.blg) as? ViewHolder)?.item = null
            viewPool.put(R.id.ams, mFMLayout.getChildAt(index))
        }
        mFMLayout.removeAllViews()
        cell?.lessons?.mapIndexed { index, item ->
            var view = viewPool.get(R.id.ams)
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.id, mFMLayout, false)
                view?.setTag(
                    R.id.blg,
                    ViewHolder().apply {
                        playIcon = view.findViewById(R.id.b0o)
                        titleTv = view.findViewById(R.id.anc)
                        dateTv = view.findViewById(R.id.xn)
                        animView = view.findViewById(R.id.aqo)
                    }
                )
            }
            // Pooled and freshly inflated rows both carry a ViewHolder under this tag, so the cast
            // holds for every view this method produces.
            val holder = view?.getTag(R.id.blg) as ViewHolder
            holder.titleTv?.text = item.lesson?.title
            // publishTime is multiplied by 1000 before formatting, so a value of 60 becomes 60000;
            // a missing lesson or time formats 0.
            val format = DateFormatter.getInstance(context).formatDate((item.lesson?.publishTime ?: 0) * 1000)
            holder.dateTv?.text = format
            // A date whose formatted text equals the fixed literal gets one color, and every other
            // date gets the second.
            holder.dateTv?.setTextColor(
                if ("今天" == format) {
                    resources.getColor(R.color.q)
                } else {
                    resources.getColor(R.color.s)
                }
            )
            // The initial state here depends only on isCurrentLesson, with a missing lessonId
            // checked as an empty string; a missing module means stopped.
            audioModule?.let {
                if (it.isCurrentLesson(item.lessonId ?: "")) {
                    hasPlaying = true
                    setPlayState(holder, true)
                } else {
                    setPlayState(holder, false)
                }
            } ?: run {
                setPlayState(holder, false)
            }
            view.setOnClickListener {
                ImpressionEvents.onItemClick(item.impressionId ?: "")
                // Clicking a row reports its impression id and launches the whole lesson list
                // starting at this row's index.
                PlaylistLauncher.launch(context, cell.lessons, cell.lessons?.get(index), "discovery")
            }

            // Each row view registers one observer per fragment, tied to the fragment's lifecycle,
            // and it follows the lesson the row shows now; without a fragment, rows never update
            // after binding.
            holder.item = item
            // A pooled row whose owner is already this fragment is skipped, so rebinding with the
            // same fragment adds no second observer.
            fragment?.takeIf { holder.owner !== it }?.let { frag ->
                holder.owner = frag
                audioModule?.observePlaybackState(frag, Observer<PlaybackStateCompat> {
                    // Reading holder.item at callback time, not the captured item, lets a reused
                    // row follow its new lesson.
                    val item = holder.item ?: return@Observer
                    // Playing requires both that this lesson is current and that the module
                    // reports playing, so a paused current lesson shows stopped.
                    if (checkLessonPlaying(item)) {
                        setPlayState(holder, true)
                        item.isPlaying = true
                        addPlayingId(item.lessonId)
                    } else {
                        setPlayState(holder, false)
                        item.isPlaying = false
                        removePlayingId(item.lessonId)
                    }
                })
            }

            // Every row gets the same height, from l.b applied to 30f, and wraps its content
            // horizontally.
            val height = (l.b(context, 30f).toInt())
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height
            )
            mFMLayout.addView(view, params)
            // Impressions are bound only when both the tracker and the group are given, and the
            // row view itself is passed as the ImpressionView.
            if (impressionTracker != null && impressionGroup != null) {
                impressionTracker.bindImpression(impressionGroup, item, view as ImpressionView)
            }
        }
    }

    /**
     * Compares against item.lesson's lessonId, checking a missing id as an empty string, and
     * returns false when the module is null.
     */
    private fun checkLessonPlaying(item: LessonCellItem): Boolean {
        return audioModule?.isCurrentLesson(item.lesson?.lessonId ?: "") == true
                && audioModule?.isPlaying() == true
    }

    /**
     * Playing shows and starts the animation and swaps the icon; stopping cancels the animation
     * before hiding it.
     */
    private fun setPlayState(holder: ViewHolder, play: Boolean) {
        if (play) {
            holder.animView?.visibility = View.VISIBLE
            holder.animView?.playAnimation()
            holder.playIcon?.setImageDrawable(getDrawable(R.drawable.bg))
        } else {
            holder.animView?.cancelAnimation()
            holder.animView?.visibility = View.GONE
            holder.playIcon?.setImageDrawable(getDrawable(R.drawable.a4p))
        }
    }

    /**
     * Ignores null ids and adds an id only when it is not already present.
     */
    fun addPlayingId(lessonId: String?) {
        lessonId?.let {
            if (!playingIds.contains(lessonId)) {
                playingIds.add(it)
            }
        }

    }

    /**
     * Removes the id only when present; a null id does nothing.
     */
    private fun removePlayingId(lessonId: String?) {
        lessonId?.let {
            if (playingIds.contains(it)) {
                playingIds.remove(lessonId)
            }
        }
    }

    fun reset() {

    }

    /**
     * Per-row view references, plus the lesson the row currently shows and the fragment its
     * observer was last registered with.
     */
    class ViewHolder {
        var playIcon: ImageView? = null
        var titleTv: TextView? = null
        var dateTv: TextView? = null
        var animView: KYLottieAnimationView? = null
        var item: LessonCellItem? = null
        var owner: Fragment? = null
    }

}
