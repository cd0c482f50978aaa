/*
 * Renders a card with a header (title, avatar, play-all button, view-all link) over a vertical
 * list of lesson rows that is rebuilt on each bind call. bind fills the header, sends clicks to
 * LessonRouter or SchemaHandler, and moves the previous rows into a ViewPool. It then reuses a
 * pooled row or inflates a new one for each lesson. Each row carries a ViewHolder tag that holds
 * its views, the lesson it shows now and the fragment it observes player state with. Player
 * updates change the row icon, the lesson's playing flag and the selectedIds list through select
 * and deselect.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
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

import com.bytedance.article.common.impression.ImpressionItem
import com.bytedance.article.common.impression.ImpressionTarget
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.common.utility.UIUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.doraemon.utility.ViewPool
import com.renrazo.impression.ImpressionLogger
import com.renrazo.impression.ImpressionManager
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.entities.FmCard
import com.renrazo.dravovik.entities.LessonItem
import com.renrazo.modulemanager.ModuleManager

class FMCellView : RelativeLayout {

    private lateinit var mTitleTv: TextView
    private lateinit var mFMLayout: LinearLayout
    private lateinit var mPlayAllBtn: ShapeButton
    private lateinit var mAvatar: EZImageView
    private lateinit var mViewAllTv: TextView
    private lateinit var mAngleIcon: EZImageView
    private lateinit var mFmLayoutTop: ConstraintLayout

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All three constructors end here, so the lateinit fields that bind depends on are set before
     * any bind call.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below search them.
        inflater.inflate(com.renrazo.dravovik.R.layout.e7, this, true)

        mTitleTv = findViewById(com.renrazo.dravovik.R.id.title)
        mFMLayout = findViewById(com.renrazo.dravovik.R.id.q4)
        mPlayAllBtn = findViewById(com.renrazo.dravovik.R.id.a9o)
        mAvatar = findViewById(com.renrazo.dravovik.R.id.d_)
        mViewAllTv = findViewById(com.renrazo.dravovik.R.id.at3)
        mAngleIcon = findViewById(com.renrazo.dravovik.R.id.ci)
        mFmLayoutTop = findViewById(com.renrazo.dravovik.R.id.q2)
    }

    /**
     * Holds the card from the latest bind call; the click listeners use the captured parameter
     * instead.
     */
    private var data: FmCard? = null
    /**
     * Holds detached row views under the key R.id.yq. It is filled at the start of each bind and
     * drained while the rows are built.
     */
    private val recycledViews = ViewPool<View>()

    fun bind(data: FmCard?, impressionManager: ImpressionManager?, impressionTarget: ImpressionTarget?,
             fragment: Fragment?) {
        this.data = data
        mTitleTv.text = data?.title
        ImageLoaderUtils.loadRoundImage(mAvatar, data?.imageUrl, 5.5f)
        mPlayAllBtn.text = data?.playAllText
        mViewAllTv.text = data?.viewAllText
        ImageLoaderUtils.loadImage(mAngleIcon, data?.angleIconUrl)
        // The play-all button is shown on every bind, even when there are no lessons; only its
        // listener differs.
        UIUtils.setViewVisibility(mPlayAllBtn, View.VISIBLE)
        //play all
        if (data?.lessons?.isNotEmpty() == true) {
            // The isNotEmpty check ensures index 0 exists when this listener is set, so playback
            // starts at the first lesson.
            mPlayAllBtn.setOnClickListener {
                val lessons = data.lessons
                LessonRouter.play(context, lessons, lessons?.get(0), "discovery")
            }
        } else {
            // Clearing the listener stops a reused card from playing lessons left over from an
            // earlier bind.
            mPlayAllBtn.setOnClickListener(null)
        }
        //jump to schema 1
        mFmLayoutTop.setOnClickListener {
            SchemaHandler.openSchema(context, data?.schema)
        }
        //jump to schema 2
        mViewAllTv.setOnClickListener {
            SchemaHandler.openSchema(context, data?.schema)
        }
        //recycle fill in fmLayout
        for (i in 0 until mFMLayout.childCount) {
            val child = mFMLayout.getChildAt(i)
            (child.getTag(com.renrazo.dravovik.R.id.ak9) as? ViewHolder)?.item = null
            recycledViews.put(com.renrazo.dravovik.R.id.yq, child)
        }
        // Android does not let a view that already has a parent be added again, so the pooled rows
        // must be detached before they are reused below.
        mFMLayout.removeAllViews()
        var anyPlaying = false
        // A row comes from the pool when the pool returns one; otherwise a new row is inflated and
        // tagged with a fresh ViewHolder.
        data?.lessons?.forEachIndexed { index, item ->
            val itemView = recycledViews.get(com.renrazo.dravovik.R.id.yq) ?:
                    LayoutInflater.from(context).inflate(com.renrazo.dravovik.R.layout.e8, mFMLayout, false).apply {
                        val viewHolder = ViewHolder()
                        viewHolder.icon = findViewById(com.renrazo.dravovik.R.id.a9q)
                        viewHolder.title = findViewById(com.renrazo.dravovik.R.id.z5)
                        viewHolder.time = findViewById(com.renrazo.dravovik.R.id.mn)
                        setTag(com.renrazo.dravovik.R.id.ak9, viewHolder)
                    }

            // The non-null cast holds because every row was either tagged when it was inflated or
            // is a pooled row that was tagged earlier.
            val viewHolder = itemView.getTag(com.renrazo.dravovik.R.id.ak9) as ViewHolder
            viewHolder.title?.text = item.lesson?.title
            val timeString =
                    DateFormatter.getInstance(context).format((item.lesson?.publishTime ?: 0L) * 1000)
            viewHolder.time?.text = timeString
            // The time text gets color q2 only when the formatter returns exactly that fixed
            // label, and pw otherwise.
            viewHolder.time?.setTextColor(if (timeString == "今天") resources.getColor(com.renrazo.dravovik.R.color.q2)
            else resources.getColor(com.renrazo.dravovik.R.color.pw))
            //get player module
            val playerModule = ModuleManager.playerModule()
            // The first icon comes from isPlaying with item.id, or with an empty id when item.id
            // is null. A missing module counts as not playing.
            if (playerModule?.isPlaying(item.id ?: "") ?: false) {
                viewHolder.icon?.setImageDrawable(resources.getDrawable(com.renrazo.dravovik.R.drawable.ur))
                anyPlaying = true
            } else {
                viewHolder.icon?.setImageDrawable(resources.getDrawable(com.renrazo.dravovik.R.drawable.uq))
            }
            // index is captured for each row, so a click plays the whole lesson list starting at
            // this row's position. A null trackId is logged as an empty string.
            itemView.setOnClickListener {
                ImpressionLogger.logClick(item.trackId ?: "")
                val lessons = data.lessons
                LessonRouter.play(context, lessons, lessons?.get(index), "discovery")
            }
            //observe player
            viewHolder.item = item
            // The owner check stops a reused row from registering a second observer on the same
            // fragment. A row bound under a different fragment registers again.
            if (fragment != null && viewHolder.owner !== fragment) {
                val module = ModuleManager.playerModule()
                if (module != null) {
                    // Each row view registers one observer per fragment; it follows the lesson
                    // the row shows now.
                    viewHolder.owner = fragment
                    module.observe(fragment, Observer {
                        // The holder is read when the player emits, so the observer follows the
                        // row's current lesson, not the one present at registration.
                        val item = viewHolder.item ?: return@Observer
                        val mediaId = it?.getString(module.mediaIdKey())
                        // Live updates match the player's media id against lesson.lessonId, while
                        // the first icon was chosen with item.id.
                        if (mediaId == item.lesson?.lessonId) {
                            viewHolder.icon?.setImageDrawable(resources.getDrawable(com.renrazo.dravovik.R.drawable.ur))
                            item.playing = true
                            select(item.id)
                        } else {
                            viewHolder.icon?.setImageDrawable(resources.getDrawable(com.renrazo.dravovik.R.drawable.uq))
                            item.playing = false
                            deselect(item.id)
                        }
                    })
                }
            }
            val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            UIUtils.dip2Px(context, 30f).toInt())
            mFMLayout.addView(itemView, layoutParams)
            if (impressionManager != null && impressionTarget != null) {
                // Tracking runs only when both the manager and the target are given. The casts
                // require that LessonItem and the row view implement the impression interfaces.
                impressionManager.trackImpression(impressionTarget, item as ImpressionItem, itemView as ImpressionView)
            }
        }
    }


    /**
     * Holds the item ids that the player observer last reported as playing; select keeps it free
     * of nulls and duplicates.
     */
    private val selectedIds = ArrayList<String>()

    fun select(s: String?) {
        if (s != null && !selectedIds.contains(s)) {
            selectedIds.add(s)
        }
    }

    fun deselect(s: String?) {
        if (s != null && selectedIds.contains(s)) {
            selectedIds.remove(s)
        }
    }

   fun onRecycle(){

   }

    /**
     * A ViewHolder is stored as a tag under R.id.ak9 on each row. item and owner are mutable, so a
     * pooled row can be rebound and keep the observer it registered before.
     */
    class ViewHolder {
        var icon: ImageView? = null
        var title: TextView? = null
        var time: TextView? = null
        var item: LessonItem? = null
        var owner: Fragment? = null
    }

}
