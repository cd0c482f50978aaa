/*
 * A ConstraintLayout that inflates its own child layout at construction and shows one
 * LessonBlockItem's title and image. bind sends a tap anywhere on the footer to the caller's
 * callback and logs an analytics event. It shows a separate next button only when a handler for it
 * is passed. Calling bind again replaces the text, the image and both listeners.
 */
package com.renrazo.dravovik.lesson.step.refine.manuscript

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.base.arch.Analytics as EventLogger
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockItem

class LessonReviewFooter @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var container: View? = null
    private var titleLabel: TextView? = null
    private var titleView: TextView? = null
    private var iconView: ImageView? = null
    private var imageView: EZImageView? = null
    private var nextButton: ImageView? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Passing this with attachToRoot true makes the inflated views children of the footer
        // itself. The findViewById calls below search those views, so they must run after the
        // inflate.
        LayoutInflater.from(context).inflate(R.layout.h1, this, true)
        container = findViewById(R.id.f2)
        titleLabel = findViewById(R.id.title)
        titleView = findViewById(R.id.aiq)
        iconView = findViewById(R.id.a5t)
        imageView = findViewById(R.id.d_)
        nextButton = findViewById(R.id.im)
    }

    /**
     * A null item sets the title to null and passes a null image source to the loader. function
     * receives the same, possibly null, item.
     */
    fun bind(item: LessonBlockItem?, function: ((LessonBlockItem?) -> Unit)?, onNextClick: (() -> Unit)? = null) {
        titleView?.text = item?.title
        ImageLoaderUtils.loadImage(imageView, item?.foreshowImage, R.drawable.kw, R.drawable.a07)
        setOnClickListener({
            function?.invoke(item)
            EventLogger.logEvent("detail_next_block", "incisive_explanation")
        })
        // GONE when no handler is given, so the button takes no space. The listener below is still
        // set but has nothing to invoke.
        nextButton?.visibility = if (onNextClick == null) View.GONE else View.VISIBLE
        nextButton?.setOnClickListener{
            onNextClick?.invoke()
        }
    }


}
