/*
 * A footer card for a lesson block: the constructor inflates its layout into this view and keeps
 * the label, title and cover views, and bind fills them from one item and makes the whole footer
 * clickable. Nothing item-specific shows until bind runs.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockItem

class StepStudyFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var labelView: TextView? = null
    private  var titleView: TextView? = null
    private var  dividerView: View? = null
    private var coverImage: EZImageView? = null

    init {
        initViews()
    }

    private fun initViews() {
        // R.layout.m5 is the grammar step's sentence row (courses/step/LessonGrammarAdapter): the
        // footer has a layout of its own name.
        LayoutInflater.from(context).inflate(R.layout.step_study_footer, this, true).apply {
            labelView = this.findViewById<TextView>(R.id.title)
            titleView = this.findViewById<TextView>(R.id.aiq)
            dividerView = findViewById<View>(R.id.dp)
            coverImage = this.findViewById<EZImageView>(R.id.ch)
        }
    }

    /**
     * A null item leaves the title empty and passes null to the image loader, while the label is
     * always the fixed string. Each call replaces the click listener, which passes the item's
     * schema, or an empty string when there is none.
     */
    fun bind(item: LessonBlockItem?, clickCallback: (String) -> Unit) {
        labelView?.apply {
            text = context.getString(R.string.a3_)
        }

        titleView?.apply {
            text = item?.title
        }

        ImageLoaderUtils.loadImage(coverImage, item?.foreshowImage, R.drawable.kw, R.drawable.kw)

        setOnClickListener {
            clickCallback(item?.schema ?: "")
        }
    }
}
