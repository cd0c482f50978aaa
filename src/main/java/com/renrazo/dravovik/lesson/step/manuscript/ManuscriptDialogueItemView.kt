/*
 * Renders one dialogue line of a manuscript. onFinishInflate looks up the sentence, source,
 * speaker icon, quote mark and two divider lines, and bind fills them from a ManuscriptItem. bind
 * sets the sentence text and popup listener, picks a speaker icon, colours the sentence by
 * highlight state and hides any showing bubble popup. Last, it shows the quote and divider lines
 * according to the item's group position. The views stay null until inflation finishes, so bind
 * changes nothing before onFinishInflate. onFinishInflate, bind, setSpeakerIcon and dismissPopup
 * first offer the call to a Robust patch through PatchProxy.
 */
package com.renrazo.dravovik.lesson.step.manuscript

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.m
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow
import com.renrazo.dravovik.lesson.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView

class ManuscriptDialogueItemView : ConstraintLayout, ManuscriptItemBinder {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onFinishInflate() {
        // A patch found by PatchProxy replaces this body entirely.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15329, arrayOfNulls<Class<Any>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15329, arrayOfNulls<Class<Any>>(0), Void.TYPE)
            return
        }
        super.onFinishInflate()
        sentenceView = findViewById(R.id.target)
        sourceView = findViewById(R.id.source)
        speakerView = findViewById(R.id.speaker)
        quotesView = findViewById(R.id.quotes)
        topLine = findViewById(R.id.top_line)
        bottomLine = findViewById(R.id.bottom_line)
    }

    override fun bind(manuscriptItem: ManuscriptItem?, popupWindowListener: PopupWindowListener?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(manuscriptItem, popupWindowListener), this, changeQuickRedirect, false, 15330, arrayOf<Class<*>>(ManuscriptItem::class.java, PopupWindowListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(manuscriptItem, popupWindowListener), this, changeQuickRedirect, false, 15330, arrayOf<Class<*>>(ManuscriptItem::class.java, PopupWindowListener::class.java), Void.TYPE)
            return
        }
        // Only a sentence with at least one vocabulary entry goes through setText, and unlike the
        // aside view no text options are passed. Otherwise the bare target becomes clickable text,
        // or an empty string when the item, sentence or target is null.
        if (manuscriptItem != null && manuscriptItem.getSentence()?.sentenceVocabularyList?.isNotEmpty() == true) {
            sentenceView?.setText(manuscriptItem.getSentence())
        } else {
            sentenceView?.setClickableText(manuscriptItem?.getSentence()?.target ?: "")
        }
        sentenceView?.setPopupWindowListener(popupWindowListener)
        m.a(sourceView, manuscriptItem?.getSentence()?.source)
        setSpeakerIcon(speakerView, manuscriptItem?.getSentence()?.speaker)
        // Highlighted items use colour b2; all others use f2, a null item included.
        if (manuscriptItem?.isHighlighted() == true) {
            sentenceView?.setTextColor(resources.getColor(R.color.b2))
        } else {
            sentenceView?.setTextColor(resources.getColor(R.color.f2))
        }
        // Hides a bubble popup still showing on the sentence view from before this bind.
        this.dismissPopup(sentenceView?.getBubblePopupWindow())
        // Position 0 hides the quote and both lines, 1 shows the quote and top line, and 2 shows
        // only the bottom line. Any other value, null included, leaves all three views as an
        // earlier bind set them.
        when (manuscriptItem?.getGroupPosition()) {
            0 -> {
                quotesView?.visibility = View.GONE
                topLine?.visibility = View.GONE
                bottomLine?.visibility = View.GONE
            }
            1 -> {
                quotesView?.visibility = View.VISIBLE
                topLine?.visibility = View.VISIBLE
                bottomLine?.visibility = View.GONE
            }
            2 -> {
                quotesView?.visibility = View.GONE
                topLine?.visibility = View.GONE
                bottomLine?.visibility = View.VISIBLE
            }
        }
    }

    private fun setSpeakerIcon(imageView: ImageView?, speaker: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(imageView, speaker), this, changeQuickRedirect, false, 15331, arrayOf<Class<*>>(ImageView::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(imageView, speaker), this, changeQuickRedirect, false, 15331, arrayOf<Class<*>>(ImageView::class.java, String::class.java), Void.TYPE)
            return
        }
        val resId: Int
        // Matching ignores case, so "B" and "b" both map to icon_details_b. A null, empty or
        // unmatched speaker falls back to icon_details_a. toLowerCase uses the default locale.
        resId = when (speaker?.toLowerCase()) {
            "b" -> R.drawable.icon_details_b
            "c" -> R.drawable.icon_details_c
            "d" -> R.drawable.icon_details_d
            else -> R.drawable.icon_details_a
        }
        imageView?.setImageResource(resId)
    }

    override fun getSentenceView(): SentenceTextView? {
        return sentenceView
    }

    private fun dismissPopup(bubblePopupWindow: BubblePopupWindow?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bubblePopupWindow), this, changeQuickRedirect, false, 15332, arrayOf<Class<*>>(BubblePopupWindow::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bubblePopupWindow), this, changeQuickRedirect, false, 15332, arrayOf<Class<*>>(BubblePopupWindow::class.java), Void.TYPE)
            return
        }
        if ((bubblePopupWindow != null) && bubblePopupWindow.isPopupShowing()) {
            bubblePopupWindow.hide()
        }
    }

    /**
     * All six views are filled in onFinishInflate, and each stays null if the layout lacks its id.
     */
    private var sentenceView: SentenceTextView? = null
    private var sourceView: TextView? = null
    private var speakerView: ImageView? = null
    private var quotesView: ImageView? = null
    private var topLine: View? = null
    private var bottomLine: View? = null

    constructor(context: Context?) : super(context)
}
