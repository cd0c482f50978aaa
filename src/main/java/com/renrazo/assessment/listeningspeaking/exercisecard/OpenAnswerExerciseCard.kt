/*
 * Fills the shared oral exercise card from a FeedItem for an open-answer exercise, showing the
 * read text, description, countdown and a reference answer that a toggle shows or hides. Each
 * override calls its base version first. bindExercise and the toggle handler rely on the views
 * found in onContentInflated. The card's audio comes from the comment's audio, and a lazily built
 * map caches view lookups by id.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.assessment.listeningspeaking.toAudioStructEntity
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.feed.proto.FeedItem

import java.util.HashMap

class OpenAnswerExerciseCard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : OralExerciseCard(context, attrs, defStyleAttr) {

    private var answerText: TextView? = null
    @JvmField
    var toggleText: TextView? = null
    @JvmField
    var answerScroll: NestedScrollView? = null

    /**
     * Lets the base card handle the inflated content first, then finds this card's own views
     * inside it. They stay null when view is null.
     */
    override fun onContentInflated(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24308).isSupported) {
            return
        }
        super.onContentInflated(view)
        answerText = view?.findViewById(R.id.bh9)
        toggleText = view?.findViewById(R.id.a71)
        answerScroll = view?.findViewById(R.id.b5l)
    }

    /**
     * Supplies the layout used for this card type's content.
     */
    override val containerViewId: Int get() {
        return R.layout.nk
    }

    /**
     * Returns null when the exercise, its comment or its audio is missing; otherwise converts the
     * comment's audio.
     */
    override fun getAudioEntity(): AudioStructEntity? {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24307)
        if (proxyResult.isSupported) {
            return proxyResult.result as AudioStructEntity?
        }
        return exercise?.comment?.audio?.toAudioStructEntity()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Builds the map on first use. A lookup that finds nothing stores null, and because null
     * counts as a miss, that id is searched again on every later call.
     */
    fun findCachedView(viewId: Int): View? {
        val proxyResult = PatchProxy.proxy(arrayOf(viewId), this, changeQuickRedirect, false, 24306)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Base binding always runs first. When the item has no comment, the method stops there and
     * leaves this card's text fields as they were.
     */
    override fun bindExercise(exerciseData: FeedItem, index: Int, total: Int, videoSubtitleString: String) {
        if (PatchProxy.proxy(arrayOf(exerciseData, index, total, videoSubtitleString), this, changeQuickRedirect, false, 24304).isSupported) {
            return
        }
        super.bindExercise(exerciseData, index, total, videoSubtitleString)
        val exercise = exerciseData.comment ?: return
        readText?.text = exercise.readText
        description?.text = exercise.description
        // Worked case: a count of 30 becomes answerSeconds 30L, and "30" is inserted into the
        // format string for the countdown label.
        answerSeconds = exerciseData.count.toLong()
        countDownText?.text = String.format(getString(R.string.zb), answerSeconds.toString())
        answerText?.text = exercise.answer

        // INVISIBLE rather than GONE keeps the toggle's space in the layout when there is no
        // answer to reveal.
        if (exercise.answer.isNullOrEmpty()) {
            toggleText?.visibility = View.INVISIBLE
        } else {
            toggleText?.visibility = View.VISIBLE
        }

        // Forwards the question fields to the bottom panel. The read text is read again from the
        // comment, which is known to be non-null here.
        bottomView?.setQuestionData(
                exerciseData.comment?.readText,
                exerciseData.status,
                exerciseData.timestamp,
                exerciseData.items,
                70,
                videoSubtitleString,
                exerciseData.labels
        )
    }

    override fun bindListeners() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24305).isSupported) {
            return
        }
        super.bindListeners()
        toggleText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 24302).isSupported) {
                    return
                }
                // The label and icon follow the new state. When the answer was hidden it is now
                // shown and gets the first text and icon pair; otherwise it gets the second pair.
                val visible = answerScroll?.visibility == View.VISIBLE
                answerScroll?.visible(!visible)
                val drawable: Drawable?
                if (!visible) {
                    toggleText?.text = getString(R.string.yu)
                    drawable = getDrawable(R.drawable.ack)
                } else {
                    toggleText?.text = getString(R.string.zc)
                    drawable = getDrawable(R.drawable.acf)
                }
                if (drawable != null) {
                    // setCompoundDrawables draws with the drawable's current bounds, so these are
                    // set to its minimum size first. A null drawable just clears the left icon.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                toggleText?.setCompoundDrawables(drawable, null, null, null)

            }
        })
    }

    companion object {
        // Hot-patch redirect slot
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
