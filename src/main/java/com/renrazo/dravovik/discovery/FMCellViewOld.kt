/*
 * Renders an album card on the discovery page: header texts and avatar, a play-all button, a
 * view-all link and one row per lesson. Each bind call moves the existing lesson rows into
 * viewCache, rebuilds mFMLayout from the album's lessons, and wires each row to start playback at
 * that lesson. With a fragment given, one metadata observer per row keeps the playing lesson's
 * icon highlighted, and the previous bind's observers are removed first. Rows are also bound to
 * impression tracking when both helper and group are given.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.article.common.impression.ImpressionGroup
import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.AppRouter
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.impression.ImpressionHelper
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.utility.DateFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioController.AudioPlayerManager
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.Album
import com.renrazo.dravovik.utility.ViewCache

class FMCellViewOld : LinearLayout {

    private lateinit var mTitleTv: TextView
    private lateinit var mDescriptionTv: TextView
    private lateinit var mFMLayout: LinearLayout
    private lateinit var mPlayAllBtn: TextView
    private lateinit var mAvatar: SimpleDraweeView
    private lateinit var mAvatarTv: TextView
    private lateinit var mViewAllTv: TextView
    private var album: Album? = null
    /**
     * Holds lesson rows detached from mFMLayout between binds so they can be reused instead of
     * inflated again.
     */
    private val viewCache = ViewCache<View>()
    /**
     * Observers registered by the latest bind, kept so the next bind can unregister them from
     * AudioPlayerManager.currentMetadata().
     */
    private val metadataObservers = mutableListOf<Observer<MediaMetadataCompat>>()

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    private fun initViews() {
        // The layout is attached directly to this view, so the lookups below search its children;
        // these lateinit views must be set before bind runs.
        LayoutInflater.from(context).inflate(R.layout.fm_cell_layout_old, this, true)
        mTitleTv = findViewById(R.id.title)
        mDescriptionTv = findViewById(R.id.description)
        mFMLayout = findViewById(R.id.fm_layout)
        mPlayAllBtn = findViewById(R.id.play_all)
        mAvatar = findViewById(R.id.avatar)
        mAvatarTv = findViewById(R.id.avatar_text)
        mViewAllTv = findViewById(R.id.view_all)
    }

    fun bind(album: Album?, impressionHelper: ImpressionHelper?, impressionGroup: ImpressionGroup?, fragment: DiscoveryFragment?) {
        this.album = album
        mTitleTv.text = album?.title
        mDescriptionTv.text = album?.description
        ImageLoader.loadImage(mAvatar, album?.avatarUrl, ThrowableUtils.dpToPx(30), ThrowableUtils.dpToPx(30))
        mAvatarTv.text = album?.avatarText
        mPlayAllBtn.text = album?.playAllText
        mViewAllTv.text = album?.viewAllText

        // The button is made visible and its listener cleared first, because a reused card may
        // still hold a listener for another album's lessons; a new one is set only when lessons is
        // non-empty.
        UIUtils.setViewVisibility(mPlayAllBtn, 0)
        mPlayAllBtn.setOnClickListener(null)
        album?.apply {
            if (lessons != null && lessons!!.isNotEmpty()) {
                mPlayAllBtn.setOnClickListener {
                    ClickAgent.onClick(it)
                    CoursePackageNavigator.playLessons(
                            context,
                            lessons,
                            lessons?.get(0),
                            "discovery")
                }
            }
        }
        mViewAllTv.setOnClickListener {
            ClickAgent.onClick(it)
            AppRouter.open(context, album?.schema)
            return@setOnClickListener
        }
        // View-all shows only for five or more lessons: with 4 lessons albumSize is 4 and the link
        // is GONE, with 5 it is VISIBLE; a null album or lesson list counts as 0.
        var albumSize = 0
        if (album != null && album?.lessons != null) {
            albumSize = album?.lessons!!.size
        }
        if (albumSize < 5) {
            mViewAllTv.visibility = View.GONE
        } else {
            mViewAllTv.visibility = View.VISIBLE
        }
        // Unregisters the previous bind's observers, otherwise old closures would keep changing
        // icons and isPlaying flags on rows now reused for other lessons.
        metadataObservers.forEach { AudioPlayerManager.currentMetadata().removeObserver(it) }
        metadataObservers.clear()
        val childCount = mFMLayout.childCount
        // Every current row goes into viewCache under the same key and mFMLayout is emptied, so
        // each lesson below either reuses a cached row or inflates a new one.
        for (index in 0 until childCount) {
            val childView = mFMLayout.getChildAt(index)
            viewCache.put(R.id.lesson_layout, childView)
        }
        mFMLayout.removeAllViews()

        if (album != null && album?.lessons != null) {
            for (position in 0 until album?.lessons!!.size) {
                val lessonData = album?.lessons!![position]
                var fmItemView = viewCache.get(R.id.lesson_layout)
                // A freshly inflated row gets a ViewHolder tag; reused rows already carry one, so
                // the cast below relies on every cached row having come from this branch.
                if (fmItemView == null) {
                    fmItemView = LayoutInflater.from(context)
                            .inflate(R.layout.fm_item_layout, mFMLayout, false)
                    val viewHolder = ViewHolder()
                    viewHolder
                            .setPlayIcon(fmItemView!!.findViewById(R.id.play_icon))
                    viewHolder.setTitleView(fmItemView.findViewById(R.id.lesson_title))
                    viewHolder.setDateView(fmItemView.findViewById(R.id.date))
                    fmItemView.setTag(R.id.tag_lesson_viewholder, viewHolder)
                }
                val viewHolder = fmItemView.getTag(R.id.tag_lesson_viewholder) as ViewHolder
                viewHolder?.apply {
                    getTitleView()?.text = lessonData.lesson?.title
                    // publishTime is multiplied by 1000 before formatting; a missing lesson or
                    // time becomes 0.
                    getDateView()?.text = DateFormatter.getInstance(context).formatDate((lessonData.lesson?.publishTime
                            ?: 0) * 1000)

                    // The initial icon comes from the stored isPlaying flag, which the observer
                    // below keeps in step with the current media.
                    if (lessonData.isPlaying) {
                        getPlayIcon()?.setImageDrawable(resources
                                .getDrawable(R.drawable.ic_pline_fmlist_play_selected))
                    } else {
                        getPlayIcon()?.setImageDrawable(resources
                                .getDrawable(R.drawable.ic_pline_fmlist_play))
                    }
                    // Records the click for impression logging, then plays the whole lesson list
                    // starting at this row's position, which each loop iteration captures
                    // separately.
                    fmItemView.setOnClickListener {
                        ClickAgent.onClick(it)
                        ImpressionLogger.recordClick(lessonData.impressionId.orEmpty())
                        CoursePackageNavigator.playLessons(
                                context,
                                album?.lessons,
                                album?.lessons?.get(position),
                                "discovery")
                    }
                    // Without a fragment no observer is registered, and the icon only reflects
                    // isPlaying as it was at bind time.
                    fragment?.apply {
                        AudioPlayerManager.currentMetadata().observe(fragment, object :
                                Observer<MediaMetadataCompat> {
                            override fun onChanged(t: MediaMetadataCompat?) {
                                updatePlayIcon(t)
                            }

                            fun updatePlayIcon(mediaMetadataCompat: MediaMetadataCompat?) {
                                // The row is highlighted only when the metadata's lessonId equals
                                // this lesson's id; other or null metadata resets both the icon
                                // and the flag.
                                val mediaId = mediaMetadataCompat?.getString("com.renrazo.dravovik.lessonId")
                                // 播放状态切换
                                if (mediaId == lessonData.lesson?.lessonId) {
                                    getPlayIcon()?.setImageDrawable(this@FMCellViewOld.resources.getDrawable(R.drawable.ic_pline_fmlist_play_selected))
                                    lessonData.isPlaying = true
                                } else {
                                    getPlayIcon()?.setImageDrawable(this@FMCellViewOld.resources.getDrawable(R.drawable.ic_pline_fmlist_play))
                                    lessonData.isPlaying = false
                                }
                            }
                        }.also { metadataObservers.add(it) })
                    }
                }
                // Rows are added with wrap-content width and a fixed height of 40dp converted to
                // pixels.
                mFMLayout.addView(fmItemView,
                        LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                UIUtils.dip2Px(context, 40f).toInt()))

                if (impressionHelper != null && impressionGroup != null) {
                    // Lesson entries must implement ImpressionItem and the row view
                    // ImpressionView, or these casts throw.
                    impressionHelper.bindImpression(impressionGroup, lessonData as ImpressionItem, fmItemView as ImpressionView)
                }

            }
        }
    }

    fun reset() {}

    /**
     * Keeps a row's play icon, title and date views, stored as a tag on the row so a reused row
     * skips the findViewById lookups.
     */
    class ViewHolder {
        private var playIcon: ImageView? = null
        private var titleView: TextView? = null
        private var dateView: TextView? = null

        fun getPlayIcon(): ImageView? {
            return playIcon
        }

        fun setPlayIcon(playIcon: ImageView?) {
            this.playIcon = playIcon
        }

        fun getTitleView(): TextView? {
            return titleView
        }

        fun setTitleView(titleView: TextView?) {
            this.titleView = titleView
        }

        fun getDateView(): TextView? {
            return dateView
        }

        fun setDateView(dateView: TextView?) {
            this.dateView = dateView
        }
    }

}
