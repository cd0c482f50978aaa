/*
 * Inflates a header card with three stat cells, caches each cell's number, title and description
 * views once at construction, and fills them from a StudyDataModule. bindModule hands each
 * studyData item to bindCard by its position, then paints the background gradient from the
 * module's colors and loads the corner image. bindCard picks the cell by index and applies one
 * text color to all of that cell's views. The number itself changes about 300 ms later, through a
 * posted DelayedNumberUpdater. Only the first cell has the extra label and value pair, which it
 * shows or hides on every bind.
 */
package com.renrazo.dravovik.home.header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.ScrollNumberView
import com.renrazo.dravovik.model.nano.StudyDataModule
import com.renrazo.dravovik.model.nano.StudyStatisticsItem

class HomeHeaderTimeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var firstScrollNumber: ScrollNumberView? = null
    private var secondScrollNumber: ScrollNumberView? = null
    private var thirdScrollNumber: ScrollNumberView? = null

    private var firstTitle: TextView? = null
    private var secondTitle: TextView? = null
    private var thirdTitle: TextView? = null

    private var firstDesc: TextView? = null
    private var secondDesc: TextView? = null
    private var thirdDesc: TextView? = null

    private var firstExtraLabel: TextView? = null
    private var firstExtraValue: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.j1, this, true)

        // Each cell is found by its container id first and then by a child id that repeats across
        // containers, so the same inner id yields a different view per cell; a missing container
        // leaves the field null, and every later use of it is skipped through ?.
        firstScrollNumber = findViewById<View>(R.id.a8v)?.findViewById(R.id.a8s)
        secondScrollNumber = findViewById<View>(R.id.a8w)?.findViewById(R.id.a8s)
        thirdScrollNumber = findViewById<View>(R.id.a8x)?.findViewById(R.id.a8s)

        firstTitle = findViewById<View>(R.id.a8v)?.findViewById(R.id.a8u)
        secondTitle = findViewById<View>(R.id.a8w)?.findViewById(R.id.a8u)
        thirdTitle = findViewById<View>(R.id.a8x)?.findViewById(R.id.a8u)

        firstDesc = findViewById<View>(R.id.a8v)?.findViewById(R.id.a8q)
        secondDesc = findViewById<View>(R.id.a8w)?.findViewById(R.id.a8q)
        thirdDesc = findViewById<View>(R.id.a8x)?.findViewById(R.id.a8q)

        firstExtraLabel = findViewById<View>(R.id.a8v)?.findViewById(R.id.a8r)
        firstExtraValue = findViewById<View>(R.id.a8v)?.findViewById(R.id.a8t)

        setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindModule(module: StudyDataModule) {
        // When PatchProxy reports the call as supported, none of the binding below runs; every
        // method in this class starts with the same check under its own number.
        if (PatchProxy.proxy(arrayOf(module), this, changeRedirect, false, 42235).isSupported) {
            return
        }
        // Items are matched to cells purely by position: indexes 0, 1 and 2 fill the three cells,
        // and any further item reaches bindCard but matches no branch.
        module.studyData.forEachIndexed { index, item ->
            bindCard(index, item)
        }

        // The gradient always gets four stops, each defaulting to the same resource color; a
        // non-empty entry at index i of module.colors replaces stop i and must be a string
        // Color.parseColor accepts, such as #FF8800, while empty entries keep the default.
        val colors = intArrayOf(getColor(R.color.r), getColor(R.color.r), getColor(R.color.r), getColor(R.color.r))
        module.colors?.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                colors[index] = Color.parseColor(s)
            }
        }
        findViewById<HomeHeaderMultipleGradientsView>(R.id.apu)?.setColors(colors)

        // The corner image is requested at a size of 78 by 25, each converted with toPx, with blur
        // enabled.
        val size = (78 * 1).toPx()
        val size2 = (25 * 1).toPx()
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(findViewById<EZImageView>(R.id.ahf)).imageUrl(module.cornerSignUrl)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(size, size2))
                .enableBlur()
                .build())
    }

    private fun bindCard(index: Int, item: StudyStatisticsItem) {
        if (PatchProxy.proxy(arrayOf(index, item), this, changeRedirect, false, 42236).isSupported) {
            return
        }
        // An item with a null or empty textColor falls back to a resource color; otherwise a value
        // such as "#333333" is parsed and used for the number, title, description and, in the
        // first cell, the extra line.
        val color = if (!item.textColor.isNullOrEmpty()) {
            Color.parseColor(item.textColor)
        } else {
            getColor(R.color.i)
        }
        when (index) {
            0 -> {
                firstScrollNumber?.setTextColor(color)
                showNumberDelayed(item.data, firstScrollNumber)

                applyTextAndColor(firstTitle, item.title, color)
                applyTextAndColor(firstDesc, item.desc, color)

                // Only the first card shows the target line
                if (!item.targetData.isNullOrEmpty()) {
                    firstExtraLabel?.visibility = View.VISIBLE
                    firstExtraLabel?.setTextColor(color)
                    firstExtraValue?.visibility = View.VISIBLE
                    applyTextAndColor(firstExtraValue, item.targetData, color)
                } else {
                    firstExtraLabel?.visibility = View.GONE
                    firstExtraValue?.visibility = View.GONE
                }
            }
            1 -> {
                secondScrollNumber?.setTextColor(color)
                showNumberDelayed(item.data, secondScrollNumber)

                applyTextAndColor(secondTitle, item.title, color)
                applyTextAndColor(secondDesc, item.desc, color)
            }
            2 -> {
                thirdScrollNumber?.setTextColor(color)
                showNumberDelayed(item.data, thirdScrollNumber)

                applyTextAndColor(thirdTitle, item.title, color)
                applyTextAndColor(thirdDesc, item.desc, color)
            }
        }
    }

    private fun applyTextAndColor(textView: TextView?, text: String, color: Int) {
        if (PatchProxy.proxy(arrayOf(textView, text, color), this, changeRedirect, false, 42234).isSupported) {
            return
        }
        textView?.text = text
        textView?.setTextColor(color)
    }

    private fun showNumberDelayed(data: String, scrollNumberView: ScrollNumberView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(data, scrollNumberView), this, changeRedirect, false, 42232).isSupported) {
            return
        }
        // The number is not set now: a DelayedNumberUpdater runs about 300 ms later on the view's
        // message queue, and two binds within that window queue two updates that run in the order
        // they were posted.
        scrollNumberView?.postDelayed(DelayedNumberUpdater(scrollNumberView, data), 300L)
    }

    // Remembers the current number, then scrolls to the new one
    private class DelayedNumberUpdater(private val view: ScrollNumberView,
                                       private val text: String) : Runnable {
        companion object {
            @JvmField
            var changeRedirect: ChangeQuickRedirect? = null
        }

        /**
         * The text shown just before the update is saved as originText, so the view holds both the
         * old and the new value, for example "12" and then "15", when startScroll is called.
         */
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 42230).isSupported) {
                return
            }
            view.originText = view.text.toString()
            view.text = text
            view.startScroll()
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
