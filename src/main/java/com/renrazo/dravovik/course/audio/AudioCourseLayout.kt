/*
 * Card view that inflates R.layout.c6 into itself, looks up its child views, and sets up a
 * non-scrolling vertical list backed by an AudioCourseAdapter. bindData fills the card from an
 * AudioVIPGuideModule. It joins the subTitle entries with "|" bars drawn as small drawable spans,
 * styles both buttons and wires them to open their schema and log a click, hands latestAudioCourse
 * to the adapter, and logs one show event per button. The init block's order matters: views must
 * be inflated and looked up before setupRecyclerView reads recyclerView, and bindData then relies
 * on the adapter that setup creates.
 */
package com.renrazo.dravovik.course.audio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.DrawableSpan
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.model.nano.AudioVIPGuideModule

class AudioCourseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in setupRecyclerView during construction; bindData reaches the list rows only
     * through it.
     */
    private var adapter: AudioCourseAdapter? = null
    private var findGreatLessonButton: ShapeButton? = null
    private var imageView: EZImageView? = null
    private var moreLessonButton: ShapeButton? = null
    private var recyclerView: RecyclerView? = null
    private var inflatedView: View? = null
    private var subtitleView: TextView? = null
    private var titleView: TextView? = null

    init {
        // With attachToRoot true, the layout's views become children of this layout and the
        // returned view is this layout itself, which the lookups below search.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.c6, this, true)
        initViews()
        setupRecyclerView()
    }

    /**
     * A field stays null when its id is not found, and every later use goes through a safe call.
     */
    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 32813).isSupported) {
            return
        }
        recyclerView = inflatedView?.findViewById<RecyclerView>(R.id.e1)
        titleView = inflatedView?.findViewById<TextView>(R.id.qw)
        subtitleView = inflatedView?.findViewById<TextView>(R.id.qv)
        imageView = inflatedView?.findViewById<EZImageView>(R.id.qu)
        findGreatLessonButton = inflatedView?.findViewById<ShapeButton>(R.id.qt)
        moreLessonButton = inflatedView?.findViewById<ShapeButton>(R.id.e3)
    }

    private fun setupRecyclerView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 32817).isSupported) {
            return
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL; returning false from canScrollVertically
        // keeps the list from scrolling inside the card.
        val manager = object : LinearLayoutManager(context, 1, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView?.setLayoutManager(manager)
        // The adapter gets no impression tracker or listener.
        this.adapter = AudioCourseAdapter(null, null)
        recyclerView?.setAdapter(this.adapter)
    }

    /**
     * Can run again with new data; each call rebuilds the subtitle, replaces both click listeners
     * and resets the list rows.
     */
    fun bindData(data: AudioVIPGuideModule) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, patchRedirect, false, 32816).isSupported) {
            return
        }

        this.titleView?.text = data.title
        val dividerPositions = ArrayList<Int>()
        val subTitles = data.subTitle
        var index = 0
        var subTitleText = ""

        // Example: ["X","YZ","W"] builds "X|YZ|W" with divider positions 1 and 4; an empty
        // subTitle yields empty text and no spans.
        for (subTitle in subTitles) {
            val nextIndex = index + 1

            subTitleText = subTitleText + subTitle
            if (index < data.subTitle.size - 1) {
                dividerPositions.add(subTitleText.length)
                subTitleText = subTitleText + "|"
            }

            index = nextIndex
        }

        val builder = SpannableString(subTitleText)

        // This drawable differs from the one the adapter uses for its meta line; if it is missing,
        // the bars stay plain "|" characters.
        val divider: Drawable? = context?.getDrawable(R.drawable.be)

        if (divider != null) {
            divider.setBounds(0, 0, divider.intrinsicWidth, divider.intrinsicHeight)
        }

        if (divider != null) {
            for (position in dividerPositions) {
                val span = DrawableSpan(divider)
                span.width = 6.toPx()
                span.height = 6.toPx()
                // Each span replaces only the single bar character at its position.
                builder.setSpan(span, position, position + 1, 0)
            }
        }

        this.subtitleView?.text = builder
        // Background and pressed colors come from the module as strings parsed by
        // Color.parseColor.
        findGreatLessonButton?.let {
            it.setColors(
                Color.parseColor(data.buttonFindGreatLesson?.bgColor),
                pressedColor = Color.parseColor(data.buttonFindGreatLesson?.pressedColor)
            )
            it.text = data.buttonFindGreatLesson.text
        }

        findGreatLessonButton?.setOnClickListener(object : SafeClickListener() {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onSafeClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, this.patchRedirect, false, 32811).isSupported) {
                    return
                }

                // The listener reads the data captured by this bindData call; the next call
                // attaches a new listener with the newer data.
                SchemaHandler.openSchema(this@AudioCourseLayout.context, data.buttonFindGreatLesson.schema)
                val buttonText = data.buttonFindGreatLesson?.text ?: ""

                CourseTabLogger.logClickButton("classic_audio", buttonText)
            }
        })
        // Replaces the list's rows with the latestAudioCourse entries, each then bound by
        // AudioCourseAdapter.bindItem.
        adapter?.setNewData(data.latestAudioCourse.toList());

        moreLessonButton?.setText(data.buttonMoreNewLesson.text);
        moreLessonButton?.setColors(
            Color.parseColor(data.buttonMoreNewLesson?.bgColor),
            pressedColor = Color.parseColor(data.buttonMoreNewLesson?.pressedColor)
        )
        moreLessonButton?.setOnClickListener(object : SafeClickListener() {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onSafeClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, this.patchRedirect, false, 32812).isSupported) {
                    return
                }

                SchemaHandler.openSchema(this@AudioCourseLayout.context, data.buttonMoreNewLesson.schema)
                val buttonText = data.buttonMoreNewLesson?.text ?: ""

                CourseTabLogger.logClickButton("classic_audio", buttonText)
            }
        })
        // Show events are logged once per bindData call, one per button, both under
        // "classic_audio"; a button with no text is logged with an empty string.
        val findGreatLessonText = data.buttonFindGreatLesson?.text ?: ""

        CourseTabLogger.logCellShow("classic_audio", findGreatLessonText);
        val moreNewLessonText = data.buttonMoreNewLesson?.text ?: ""

        CourseTabLogger.logCellShow("classic_audio", moreNewLessonText);
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
