/*
 * Renders one aside line of a manuscript. onFinishInflate looks up the SentenceTextView, and each
 * bind call fills it from a ManuscriptItem, sets the popup listener, colours the text by highlight
 * state and hides any bubble popup still showing. bind must follow onFinishInflate: until then the
 * sentence view is null and every step on it is skipped. onFinishInflate, bind and dismissPopup
 * first offer the call to a Robust patch through PatchProxy.
 */
package com.renrazo.dravovik.lesson.step.manuscript

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.audio.R
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow
import com.renrazo.dravovik.lesson.widget.PopupWindowListener
import com.renrazo.dravovik.lesson.widget.SentenceTextView

class ManuscriptAsideItemView : ConstraintLayout, ManuscriptItemBinder {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onFinishInflate() {
        // When PatchProxy reports a patch for this method, the patched code runs instead and the
        // body below is skipped; bind and dismissPopup open with the same guard.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15324, arrayOfNulls<Class<Any>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 15324, arrayOfNulls<Class<Any>>(0), Void.TYPE)
            return
        }
        super.onFinishInflate()
        sentenceView = findViewById(R.id.text)
    }

    override fun bind(manuscriptItem: ManuscriptItem?, popupWindowListener: PopupWindowListener?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(manuscriptItem, popupWindowListener), this, changeQuickRedirect, false, 15325, arrayOf<Class<*>>(ManuscriptItem::class.java, PopupWindowListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(manuscriptItem, popupWindowListener), this, changeQuickRedirect, false, 15325, arrayOf<Class<*>>(ManuscriptItem::class.java, PopupWindowListener::class.java), Void.TYPE)
            return
        }
        val windowWeakReference: BubblePopupWindow? = null
        // Plain path: a null item, or a sentence whose vocabulary list is null or empty, gets no
        // word-level markup.
        if (manuscriptItem == null || manuscriptItem.getSentence()?.sentenceVocabularyList.isNullOrEmpty()) {

            val sb = StringBuilder()
            // The speaker prefix is added only when target is non-empty. For example, speaker "A"
            // and target "Hello" give "A: Hello". An empty speaker drops the prefix, and an empty
            // or null target leaves the text empty.
            if (manuscriptItem?.getSentence()?.target?.isNotEmpty() == true) {
                if (manuscriptItem?.getSentence()?.speaker?.isNotEmpty() == true) {
                    sb.append(manuscriptItem?.getSentence()?.speaker)
                    sb.append(": ")
                }
                sb.append(manuscriptItem?.getSentence()?.target)
            }

            sentenceView?.setClickableText(sb.toString())
        } else {
            // With vocabulary present, the sentence is handed to the view together with the item's
            // text options.
            sentenceView?.setText(manuscriptItem?.getSentence(), manuscriptItem?.getTextOptions())
        }
        sentenceView?.setPopupWindowListener(popupWindowListener)
        if (manuscriptItem?.isHighlighted() == true) {
            sentenceView?.setTextColor(resources.getColor(com.renrazo.dravovik.R.color.b2))
        } else {
            sentenceView?.setTextColor(resources.getColor(com.renrazo.dravovik.R.color.f2))
        }
        // Hides a bubble popup still showing on the sentence view from before this bind. The
        // fallback is null, so without a sentence view nothing is hidden.
        this.dismissPopup(sentenceView?.getBubblePopupWindow() ?: windowWeakReference)
    }

    override fun getSentenceView(): SentenceTextView? {
        return this.sentenceView
    }

    private fun dismissPopup(bubblePopupWindow: BubblePopupWindow?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bubblePopupWindow), this, changeQuickRedirect, false, 15326, arrayOf<Class<*>>(BubblePopupWindow::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bubblePopupWindow), this, changeQuickRedirect, false, 15326, arrayOf<Class<*>>(BubblePopupWindow::class.java), Void.TYPE)
            return
        }
        if ((bubblePopupWindow != null) && bubblePopupWindow.isPopupShowing()) {
            bubblePopupWindow.hide()
        }
    }

    /**
     * Set once in onFinishInflate from the layout's text id and returned by getSentenceView.
     */
    private var sentenceView: SentenceTextView? = null

    constructor(context: Context?) : super(context)
}
