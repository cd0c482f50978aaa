/*
 * Shows one lesson entry in a course block: a cover image, a numbered title, a description chosen
 * by the item type, a progress or lock state, an optional score, and, for type 5 items, a ranking
 * strip with stacked avatars. Callers should call bindItem first, because updateProgressStatus,
 * bindRanking and setScore all read the stored lessonItem. setScore also stores the score string
 * that bindPileIcons later uses to choose the ranking text, so for current data setScore should
 * run before updateProgressStatus. The ranking strip is inflated once and reused on every later
 * update.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.UIUtils
import com.renrazo.common.FontTypeUtils as FontManager
import com.renrazo.common.widget.PileLayout
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockItem
import com.renrazo.dravovik.model.nano.BlockItemProgressStatus

import kotlin.math.roundToInt

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors, so the view can be
 * created from code or inflated from XML.
 */
class LessonBlockNormalItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var coverImage: EZImageView? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var statusIcon: ImageView? = null
    private var statusText: TextView? = null
    // Stays empty until setScore runs, and while it is empty the ranking row shows fallback text
    // instead of the ranking title.
    private var score: String = ""
    private var lessonItem: LessonBlockItem? = null
    // Created on the first call to findCachedView, not in init.
    private var viewCache: HashMap<Int, View>? = null
    // Stays null until the first type 5 status that has a ranking schema; after that it is reused
    // and never inflated again.
    private var rankingLayout: View? = null
    // Called only when the ranking strip is clicked.
    var mItemClickListener: LessonBlockNormalView.OnBlockItemClickListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflates the layout into this view with attachToRoot true, so the children can be found
        // on the next lines.
        LayoutInflater.from(context).inflate(R.layout.fr, this, true)
        this.coverImage = findViewById(R.id.xq)
        this.titleView = findViewById(R.id.title)
        this.descView = findViewById(R.id.mw)
        this.statusIcon = findViewById(R.id.abt)
        this.statusText = findViewById(R.id.abx)
    }

    // A null item leaves the view unchanged. The item is stored so that later status and score
    // updates can read its type and image URLs.
    fun bindItem(item: LessonBlockItem?, index: Int) {
        item ?: return
        this.lessonItem = item
        // passLine is a companion field shared by every instance, so binding any row overwrites
        // the value for all rows.
        passLine = item.passLine
        ImageLoaderUtils.loadImage(coverImage, item.imageUrl)
        // Builds the number prefix from the index, so index 0 with title "Intro" gives "01.Intro".
        // The span over offsets 0 to 3 applies the custom typeface to "01.".
        val content = SpannableString( "0" + (index+1) + "." + item.title)
        content.setSpan(CustomTypefaceSpan("", FontManager.getTypeface()),0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        this.titleView?.text = content
        when {
            item.type == 1 -> this.descView?.text = resources.getString(R.string.oi)
            else -> if (item.type == 10) {
                val innerSpannable = calcMinutes(item.passLine)
                val text = SpannableString( resources.getString(R.string.oh, innerSpannable))
                // The typeface span starts at offset 2, and its end grows with the number of
                // digits in the minute count. For example, 5 minutes gives 2 to 5, and 15 minutes
                // gives 2 to 6.
                text.setSpan(CustomTypefaceSpan("", FontManager.getTypeface()), 2, innerSpannable.toString().length + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                this.descView?.text =text
            } else if (item.type == 5 || item.type == 6) {
                // The raw passLine value goes into the string, and the span end follows its digit
                // count. For example, 60 gives offsets 2 to 6.
                val text = SpannableString(resources.getString(R.string.og, item.passLine))
                text.setSpan(CustomTypefaceSpan("", FontManager.getTypeface()), 2, item.passLine.toString().length + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                this.descView?.text =text
            } else {
                // Clearing the text for other types stops a re-bound view from keeping the
                // previous item's description.
                this.descView?.text = ""
            }
        }
    }

    private fun calcMinutes(second: Int): Int {
        // Rounds seconds to the nearest minute and maps 0 up to 1. For example, 20 seconds gives
        // 1, 89 seconds gives 1, and 90 seconds gives 2.
        val minutes = (second.toDouble() / 60).roundToInt()
        return if (minutes == 0) 1 else minutes
    }

    private fun bindRanking(status: BlockItemProgressStatus?) {
        // The strip is built only for type 5 items whose ranking schema is non-empty. In any other
        // case nothing is added or changed.
        if (lessonItem?.type == 5 && status != null
            && status.oralPracticeRanking?.schema != null && status.oralPracticeRanking?.schema?.length ?: 0 > 0) {
            if (rankingLayout == null) {

                rankingLayout = LayoutInflater.from(context).inflate(R.layout.ja, this, false)
                val dip10 = 10.toPx()
                val dip14 = 14.toPx()
                val dip48 = UIUtils.dip2Px(context, 48f).toInt()
                // Sizes the strip 48dp tall, places it below the description view, aligns its left
                // edge with the cover, and pins it to the parent's right and bottom with 10dp and
                // 14dp margins.
                val layoutParam = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    dip48)
                layoutParam.topToBottom = R.id.mw
                layoutParam.leftToLeft = R.id.xq
                layoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParam.rightMargin = dip10
                layoutParam.bottomMargin = dip14
                this.addView(rankingLayout, layoutParam)
                val iconLayoutParams = statusIcon?.layoutParams

                val iconLayoutParam = if (iconLayoutParams is ConstraintLayout.LayoutParams) {
                    iconLayoutParams
                } else {
                    null
                }
                // Ties the status icon's bottom to the description view once the strip sits
                // beneath that view.
                iconLayoutParam?.bottomToBottom = R.id.mw

                statusIcon?.layoutParams = iconLayoutParam
            }

            val scoreView = rankingLayout?.findViewById<TextView>(R.id.aaf)
            val iconView = rankingLayout?.findViewById<android.widget.ImageView>(R.id.aag)
            val pileLayout = rankingLayout?.findViewById<PileLayout>(R.id.a98)
            // The listener is set again on every update, so a click always uses the latest
            // status's privilege value and schema.
            rankingLayout?.setOnClickListener {
                mItemClickListener?.onBlockItemClick( status.privilegeStatus , status.oralPracticeRanking?.schema ?: "", 9, 11)
            }
            // The only caller here passes grayMode as false.
            bindPileIcons(scoreView, iconView, pileLayout, status, false)
        }
    }

    private fun bindPileIcons(scoreView: TextView?, iconView: ImageView?, pileLayout: PileLayout?, status: BlockItemProgressStatus?, grayMode: Boolean) {
        // 分数无效时展示一段文字
        scoreView?.setTextColor(if (grayMode) resources.getColor(R.color.ft) else resources.getColor(R.color.fy))

        // The ranking title shows only when setScore has stored a score that is neither empty nor
        // "-1". Otherwise a fallback string is chosen by grayMode.
        scoreView?.text = if (score.isNotEmpty() && score != "-1") status?.oralPracticeRanking?.title
        else {
            if (grayMode) resources.getString(R.string.s3) else resources.getString(R.string.s4)
        }
        //展示头像
        pileLayout?.removeAllViews()

        // With no avatar URLs, the pile is hidden, a single placeholder icon is shown instead, and
        // the method returns early.
        if (status?.oralPracticeRanking?.urlIcon == null || status.oralPracticeRanking?.urlIcon?.isEmpty() == true) {
            pileLayout?.visibility = View.GONE
            iconView?.visibility = View.VISIBLE
            iconView?.setImageResource(if (grayMode) R.drawable.z2 else R.drawable.z1)
            return
        }
        pileLayout?.visibility = View.VISIBLE
        iconView?.visibility = View.GONE
        val inflater = LayoutInflater.from(context)
        // Adds one circular avatar per URL, in list order. Earlier avatars were removed above, so
        // a repeated bind does not duplicate them.
        status.oralPracticeRanking?.urlIcon?.forEachIndexed { index, url ->
            val pileIcon = inflater.inflate(R.layout.je, pileLayout, false) as EZImageView
            ImageLoaderUtils.loadCircleImage(pileIcon, url, 0, 0, 1f, R.color.q2)
            if (grayMode) {
                val matrix = ColorMatrix()
                // Saturation 0 turns the avatar grayscale in gray mode.
                matrix.setSaturation(0f)
                val grayFilter = ColorMatrixColorFilter(matrix)
                pileIcon.colorFilter = grayFilter
            }
            // Only the last avatar in the list gets the extra foreground drawable.
            if (index == status.oralPracticeRanking!!.urlIcon!!.size - 1) {
                pileIcon.foreground = ResourceUtils.getDrawable(R.drawable.a05)
            }
            pileLayout?.addView(pileIcon)
        }
    }

    fun updateProgressStatus(status: BlockItemProgressStatus?) {
        // A status with privilegeStatus 0 shows the icon instead of the text and loads the normal
        // cover.
        if (status != null && status.privilegeStatus == 0) {
            statusIcon?.visibility = View.VISIBLE
            statusText?.visibility = View.GONE
            statusIcon?.setImageResource( R.drawable.wg)
            ImageLoaderUtils.loadImage(coverImage,
                lessonItem?.imageUrl)

        } else {
            statusIcon?.visibility = View.GONE
            statusText?.visibility = View.VISIBLE
            // States 1, 2 and 4 are handled here. A null status or any other value hides the icon
            // but leaves the text and cover as they were.
            when (status?.progressStatus) {
                1 -> {
                    statusText?.text = ""
                    statusText?.setTextColor(resources.getColor(R.color.fw))
                    ImageLoaderUtils.loadImage(coverImage, lessonItem?.imageUrl)
                    (findCachedView(R.id.t6) as ImageView?)?.visibility = View.VISIBLE
                }
                4 -> {
                    statusText?.text = resources.getString(R.string.xx)
                    statusText?.setTextColor(resources.getColor(R.color.fw))
                    // States 4 and 2 switch the cover to odditionalImageUrl and hide the t6 view,
                    // while state 1 restores imageUrl and shows it.
                    ImageLoaderUtils.loadImage(coverImage, lessonItem?.odditionalImageUrl)
                    (findCachedView(R.id.t6) as ImageView?)?.visibility = View.GONE
                }
                2 -> {
                    statusText?.text = resources.getString(R.string.xw)
                    statusText?.setTextColor(resources.getColor(R.color.dj))
                    ImageLoaderUtils.loadImage(coverImage, lessonItem?.odditionalImageUrl)
                    (findCachedView(R.id.t6) as ImageView?)?.visibility = View.GONE
                }
            }
        }

        // Runs whatever branch was taken above, so the ranking strip follows every status update.
        bindRanking(status)
    }

    fun setScore(score: String, showScore: Boolean) {
        this.score = score

        val scoreTv: TextView = findViewById(R.id.ad2)
        val scoreUnit: TextView = findViewById(R.id.ad7)
        val underLine: View = findViewById(R.id.aqn)
        FontManager.getTypeface()?.let {
            scoreTv.typeface = it
        }

        // The score is shown only for type 5 and 6 items when showScore is true. Every other case
        // falls through and hides all three views.
        if (lessonItem?.type == 5
            || lessonItem?.type == 6) {
            if (showScore) {
                scoreTv.visibility = View.VISIBLE
                scoreUnit.visibility = View.VISIBLE
                underLine.visibility = View.VISIBLE
                scoreTv.text = this.score
                scoreUnit.text = "分"

                // If the score is not an integer, such as an empty string, the method returns with
                // the text already shown but the colors left as they were.
                val rateParse = try {
                    Integer.parseInt(score)
                } catch (e: Exception) {
                    return
                }

                // Scores of 80 or more get one color pair, and lower scores the other. For
                // example, "85" gives dj and dm, while "79" gives h9 and h_.
                scoreTv.setTextColor(resources.getColor(if (rateParse >= 80)
                    R.color.dj
                else
                    R.color.h9))

                underLine.setBackgroundColor(resources.getColor(if (rateParse >= 80)
                    R.color.dm else R.color.h_))
                return
            }
        }
        scoreTv.visibility = View.GONE
        scoreUnit.visibility = View.GONE
        underLine.visibility = View.GONE
    }

    // Looks up each id once and serves later calls from the map. A missing view is searched again
    // on each call, because its stored null reads back as null.
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        val view = viewCache!![resId]
        if (view == null) {
            val findView = findViewById<View>(resId)
            viewCache!![resId] = findView
            return findView
        }
        return view
    }

    companion object {

        /**
         * Belongs to the class rather than an instance, and is written by every bindItem call.
         */
        var passLine:Int = 0
    }
}
