/*
 * Renders one map bubble node from a BubbleNodeStyle. The inflated layout shows either a circular
 * avatar or a round text label; a row of tags appears only when reviewIndex is not positive, and a
 * review badge only when it is nonzero. bindConfig first hides the content containers, then each
 * bind step shows only what its config fields ask for, so a reused view keeps no stale content.
 * Child views come from findCachedView, which memoizes findViewById results per instance. The
 * nested DefaultTagViewFactory supplies the tag views and dividers that TagListRenderer lays out.
 */
package com.renrazo.dravovik.map.audiovideo

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.config.BubbleNodeStyle
import com.renrazo.dravovik.map.config.ReviewStyles
import com.renrazo.dravovik.map.TagListRenderer

class AudioVideoNormalNodeItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in this class.
         */
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created lazily by findCachedView and maps a view id to the child found for it.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * One drawable is reused as the label background, so each setColor on it recolours the label
     * directly.
     */
    private val tagBackground = GradientDrawable()
    private val viewFactory: DefaultTagViewFactory
    /**
     * Captured from the layout before any bind changes it, so a single-line label can return to
     * its original pixel size after a multi-line bind set 11dp.
     */
    private val defaultLabelTextSizePx: Float

    init {
        // Passing this as root attaches the inflated children, so findViewById on this view finds
        // them afterwards.
        LayoutInflater.from(context).inflate(R.layout.en, this)
        (findCachedView(R.id.adr) as TextView).typeface = FontTypeUtils.sMuliBoldFontTypeface
        // Must run after inflation, because the label does not exist before it.
        defaultLabelTextSizePx = (findCachedView(R.id.adr) as TextView).textSize
        tagBackground.shape = GradientDrawable.OVAL
        tagBackground.alpha = 255
        viewFactory = DefaultTagViewFactory(context)
    }

    /**
     * Order matters: hideContentViews resets the containers to INVISIBLE first, and the bind steps
     * then turn the needed ones back on.
     */
    fun bindConfig(config: BubbleNodeStyle) {
        // When the proxy reports isSupported, the body is skipped. Every method here follows this
        // pattern, each with its own numeric id.
        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41393).isSupported) {
            return
        }
        hideContentViews()
        bindAvatar(config)
        bindInnerText(config)
        bindBottomTags(config)
        bindVideoReview(config)
    }

    private fun bindAvatar(config: BubbleNodeStyle) {
        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41390).isSupported) {
            return
        }
        // Runs only with an avatarUri. The placeholder resource is used both while loading and on
        // error.
        config.avatarUri?.let {
            (findCachedView(R.id.ex) as FrameLayout).visibility = View.VISIBLE
            val avatarView = findCachedView(R.id.ey) as EZImageView
            loadAvatar(it, config.avatarPlaceholderRes, avatarView)
        }
    }

    private fun bindInnerText(config: BubbleNodeStyle) {
        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41391).isSupported) {
            return
        }
        // Avatar and label exclude each other, so the label is never bound when an avatar is.
        if (config.avatarUri != null) {
            return
        }
        (findCachedView(R.id.bmr) as FrameLayout).visibility = View.VISIBLE
        (findCachedView(R.id.adr) as TextView).text = config.text

        // Example: "A\nB" gets 11dp, while "AB" goes back to defaultLabelTextSizePx. That value is
        // set with COMPLEX_UNIT_PX because it is already in pixels.
        if (config.text.contains("\n")) {
            (findCachedView(R.id.adr) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        } else {
            (findCachedView(R.id.adr) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultLabelTextSizePx)
        }

        (findCachedView(R.id.adr) as TextView).isSelected = config.selected
        (findCachedView(R.id.adr) as TextView).background = tagBackground
        // The selected state picks both the text colour and the fill of the shared oval
        // background.
        if (config.selected) {
            (findCachedView(R.id.adr) as TextView).setTextColor(config.selectedTextColor)
            tagBackground.setColor(config.selectedBackgroundColor)
        } else {
            (findCachedView(R.id.adr) as TextView).setTextColor(config.normalTextColor)
            tagBackground.setColor(config.normalBackgroundColor)
        }
    }

    private fun bindBottomTags(config: BubbleNodeStyle) {
        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41389).isSupported) {
            return
        }
        val tags = config.tags
        // Example: with three tags and reviewIndex 0 the row is shown; with reviewIndex 2 it stays
        // hidden.
        if (tags.size == 0 || config.reviewIndex > 0) {
            return
        }
        (findCachedView(R.id.bnr) as LinearLayout).visibility = View.VISIBLE
        val tagList = (findCachedView(R.id.bnr) as LinearLayout)
        // The tag views are sized to the tag count before binding. The callback then colours each
        // one: selected nodes use selectedBackgroundColor as the text colour, and unselected nodes
        // use normalTextColor.
        viewFactory.ensureTagViews(tagList, tags.size)
        viewFactory.bindTags(tags, tagList) {
            if (config.selected) {
                it.setTextColor(config.selectedBackgroundColor)
            } else {
                it.setTextColor(config.normalTextColor)
            }
        }
    }

    private fun bindVideoReview(config: BubbleNodeStyle) {

        if (PatchProxy.proxy(arrayOf(config), this, patchRedirect, false, 41386).isSupported) {
            return
        }
        // A reviewIndex of 0 means no review badge.
        if (config.reviewIndex == 0) {
            return
        }

        (findCachedView(R.id.c0e) as LinearLayout).visibility = View.VISIBLE
        (findCachedView(R.id.c0d) as TextView).visibility = View.VISIBLE
        (findCachedView(R.id.c0d) as TextView).background = ReviewStyles.reviewBackground()
        // Styles c0f with the a9t string each time a badge is shown.
        ReviewStyles.styleReviewText(
            findCachedView(R.id.c0f) as TextView,
            getString(R.string.a9t)
        )
        // With reviewIndex 1, only c0f is shown, with 8dp of right padding. Larger values also
        // show c0g with a range suffix, and c0f's right padding is set to 0.
        if (config.reviewIndex == 1) {
            (findCachedView(R.id.c0g) as TextView).visibility = View.GONE
            (findCachedView(R.id.c0f) as TextView).setPadding(
                (findCachedView(R.id.c0f) as TextView).paddingLeft,
                (findCachedView(R.id.c0f) as TextView).paddingTop,
                8.toPx(),
                (findCachedView(R.id.c0f) as TextView).paddingBottom
            )
        } else {
            (findCachedView(R.id.c0g) as TextView).visibility = View.VISIBLE
            // Example: a reviewIndex of 3 gives "-2".
            val rangeStr = "-" + (config.reviewIndex - 1)
            (findCachedView(R.id.c0g) as TextView).text = rangeStr
            ReviewStyles.styleReviewText(findCachedView(R.id.c0g) as TextView, rangeStr)
            (findCachedView(R.id.c0f) as TextView).setPadding(
                (findCachedView(R.id.c0f) as TextView).paddingLeft,
                (findCachedView(R.id.c0f) as TextView).paddingTop,
                0,
                (findCachedView(R.id.c0f) as TextView).paddingBottom
            )
        }


        // Only nodes with an avatar get the stroke background on f1.
        if (config.avatarUri != null) {
            findCachedView(R.id.f1).background = ReviewStyles.avatarStrokeBackground()
        }
    }

    /**
     * Loads the uri as a circle into avatarView, with the placeholder shown while loading and on
     * failure.
     */
    private fun loadAvatar(uri: Uri, placeholderResId: Int, avatarView: EZImageView) {
        if (PatchProxy.proxy(
                arrayOf(uri, placeholderResId, avatarView),
                this,
                patchRedirect,
                false,
                41392
            ).isSupported
        ) {
            return
        }
        avatarView.visibility = View.VISIBLE
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(avatarView).imageUri(uri).asCircle(true)
                .placeHolderRes(placeholderResId)
                .errorPlaceHolderRes(placeholderResId)
                .build()
        )
    }

    /**
     * INVISIBLE rather than GONE, so hidden containers still take up their space in the layout.
     */
    private fun hideContentViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 41388).isSupported) {
            return
        }
        (findCachedView(R.id.ex) as FrameLayout).visibility = View.INVISIBLE
        (findCachedView(R.id.bmr) as FrameLayout).visibility = View.INVISIBLE
        (findCachedView(R.id.bnr) as LinearLayout).visibility = View.INVISIBLE
        (findCachedView(R.id.c0e) as LinearLayout).visibility = View.INVISIBLE
    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored view. An id that is missing from the layout stores null, and v!! then throws
     * NullPointerException.
     */
    fun findCachedView(id: Int): View {
        val patchRedirectResult = PatchProxy.proxy(
            arrayOf(id),
            this,
            patchRedirect,
            false,
            41387
        )
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as View
        } else {
            if (this.viewCache == null) {
                this.viewCache = HashMap()
            }
            var v: View? = viewCache!![id]
            if (v == null) {
                v = this.findViewById(id)
                viewCache!![id] = v
            }
            return v!!
        }
    }

    /**
     * Supplies TagListRenderer with the tag TextViews and dividers, an 8dp spacing and a limit of
     * 2 lines.
     */
    class DefaultTagViewFactory(private val context: Context) : TagListRenderer() {

        companion object {
            var patchRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Every tag view is built the same way whatever its position: 12dp text, centred, with 3dp
         * horizontal padding and a bold typeface.
         */
        override fun createTagView(position: Int): TextView {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(position), this, patchRedirect, false, 41383)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as TextView
            } else {
                TextView(context).apply {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                    this.gravity = Gravity.CENTER
                    this.setPadding(3.toPx(), 0, 3.toPx(), 0)
                    this.typeface = FontTypeUtils.sMuliBoldFontTypeface
                }
            }
        }

        /**
         * The divider only gets a colour here; its size is set elsewhere.
         */
        override fun createDivider(): View {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 41381)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as android.view.View
            } else {
                View(context).apply {
                    this.setBackgroundColor(getColor(R.color.j))
                }
            }
        }

        override fun getSpacing(): Int {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 41382)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as Int
            } else {
                8.toPx()
            }
        }

        /**
         * Unlike the other overrides, this one does not go through PatchProxy.
         */
        override fun getMaxLines(): Int {
            return 2
        }
    }

}
