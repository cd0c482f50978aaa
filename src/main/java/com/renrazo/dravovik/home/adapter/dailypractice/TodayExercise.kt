/*
 * Shows a home-screen card with two practice slots, one for word recitation and one for morning
 * reading, filled from up to two HomePracticeInfo entries. setPractices sends each entry by
 * practiceType to bindWordItem or bindReadItem, then shows or hides each slot. Each bind method
 * fills the slot's text, image and button color, and sets a click handler that logs the entry and
 * opens its schema. All view lookups go through findViewCached, which keeps a per-instance map
 * from id to View. Every method first asks PatchProxy using the shared changeQuickRedirect, and
 * returns early, or returns the proxy's result, when the call is reported as supported.
 */
package com.renrazo.dravovik.home.adapter.dailypractice

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.SchemaHandler
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.strColor2IntColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.home.helper.HomeEventLogger
import com.renrazo.dravovik.model.nano.HomePracticeInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TodayExercise @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These flags are reset to true on each setPractices call and set false for each slot bound.
     */
    private var wordItemHidden = true
    private var readItemHidden = true

    /**
     * Inflating R.layout.jc into this view at construction means both slots' child views exist
     * before any bind call looks them up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.jc, this)
    }

    /**
     * Accepts null or an array of any length, but only indexes 0 and 1 are read, and the loop
     * stops early on null or a shorter array. An entry with practiceType 1 goes to the word slot
     * and any other value goes to the read slot. So two type-1 entries bind the word slot twice,
     * with the second one winning, and leave the read slot hidden.
     */
    fun setPractices(practiceInfos: Array<HomePracticeInfo>?) {
        if (PatchProxy.proxy(arrayOf(practiceInfos), this, changeQuickRedirect, false, 42053).isSupported) {
            return
        }
        // Resetting the flags here means a slot bound by an earlier call is hidden again if this
        // call does not bind it.
        wordItemHidden = true
        readItemHidden = true

        for (i in 0..1) {
            if (practiceInfos == null || i == practiceInfos.size) {
                break
            }

            val practice = practiceInfos[i]
            if (practice.practiceType == 1) {
                bindWordItem(practice)
                wordItemHidden = false
                HomeEventLogger.logCellShowWithParams("recite_word",
                        map = practice.gpMap)
            } else {
                bindReadItem(practice)
                readItemHidden = false
                HomeEventLogger.logCellShowWithParams("morning_read",
                        map = practice.gpMap)
            }
        }

        run {
            val view = findViewCached(R.id.bhw) as ConstraintLayout
            // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
            view.visibility = if (wordItemHidden) View.INVISIBLE else View.VISIBLE
        }

        run {
            val view = findViewCached(R.id.bhs) as ConstraintLayout
            view.visibility = if (readItemHidden) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun bindReadItem(info: HomePracticeInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 42051).isSupported) {
            return
        }

        val titleView = findViewCached(R.id.bhu) as TextView
        titleView.text = info.title

        val subTitleView = findViewCached(R.id.bht) as TextView
        subTitleView.text = info.content

        // The image is requested at 75 by 72 converted through toPx, the same size used in
        // bindWordItem.
        val imageViewBuilder = OLImageRequestBuilder(findViewCached(R.id.bhr) as EZImageView)
        ImageLoaderUtils.loadImage(
                imageViewBuilder.widthHeightParams(OLImageRequestBuilder.WidthHeightParams(
                        75.toPx(), 72.toPx()
                )
                )
                        .imageUrl(info.bgImg)
                        .build()
        )

        // Day
        val timeSecond = info.showTime
        val time = formatDay(timeSecond)
        // formatDay returns text such as "Jan 01", so splitting on the space gives month "Jan" and
        // day "01". A missing part becomes an empty string.
        val month = time.split(" ").getOrNull(0) ?: ""
        // MMM abbreviations in English are three letters and get a trailing period, so "Mar"
        // becomes "Mar.". May is the only month whose full name is three letters, so it stays
        // "May".
        val formatMonth = if (month != "May") "$month." else month
        val day = time.split(" ").getOrNull(1) ?: ""
        (findViewCached(R.id.ap7) as TextView).text = formatMonth
        (findViewCached(R.id.ap7) as TextView).typeface = FontTypeUtils.sMuliBoldFontTypeface
        (findViewCached(R.id.vm) as TextView).text = day
        (findViewCached(R.id.vm) as TextView).typeface = FontTypeUtils.sMuliBoldFontTypeface

        // Btn
        val btnTitle = findViewCached(R.id.azm) as TextView
        // The button background is mutated before its color is set, so the change applies only to
        // this view's drawable and not to a state shared with other users of the same resource.
        // bgRgb is prefixed with "#" to form the color string.
        btnTitle.text = info.btn.text
        (findViewCached(R.id.azl)!!.background.mutate() as GradientDrawable).setColor(
                strColor2IntColor(
                        "#" + info.bgRgb, R.color.d
                )
        )

        val practiceLayout = findViewCached(R.id.bhs) as ConstraintLayout
        // Each bind replaces the slot's click listener. The lambda captures this call's info, so a
        // click logs that entry's gpMap and opens its btn.schema.
        practiceLayout.setOnClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 42046).isSupported) {
                return@setOnClickListener
            }
            HomeEventLogger.logButtonClickWithParams("morning_read", map = info.gpMap)
            SchemaHandler.openSchema(context, info.btn.schema)
        }
    }

    private fun bindWordItem(info: HomePracticeInfo) {
        if (PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 42052).isSupported) {
            return
        }
        val titleView = findViewCached(R.id.bhy) as TextView
        titleView.text = info.title

        val subTitleView = findViewCached(R.id.bhx) as TextView
        subTitleView.text = info.content

        val wordCountView = findViewCached(R.id.bhz) as TextView
        // Only the word slot shows a word count.
        wordCountView.text = info.wordNum

        val imageViewBuilder = OLImageRequestBuilder(findViewCached(R.id.bhv) as EZImageView)
        ImageLoaderUtils.loadImage(
                imageViewBuilder.widthHeightParams(OLImageRequestBuilder.WidthHeightParams(
                        75.toPx(), 72.toPx()
                )
                )
                        .imageUrl(info.bgImg)
                        .build()
        )

        // Btn
        (findViewCached(R.id.bxx) as TextView).text = info.btn.text
        (findViewCached(R.id.bxw)!!.background.mutate() as GradientDrawable).setColor(
                strColor2IntColor(
                        "#" + info.bgRgb, R.color.d
                )
        )


        (findViewCached(R.id.bhw) as ConstraintLayout)
                .setOnClickListener {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false,
                                    42047).isSupported) {
                        return@setOnClickListener
                    }
                    HomeEventLogger.logButtonClickWithParams("recite_word",
                            map = info.gpMap)
                    SchemaHandler.openSchema(context, info.btn.schema)
                }
    }

    /**
     * Takes Unix seconds, multiplies them to milliseconds, and formats them in the device's
     * default time zone with English month names. It keeps only the text before the first comma,
     * giving month and two-digit day such as "Jan 01". Any exception also yields "Jan 01".
     */
    private fun formatDay(seconds: Long): String {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(seconds), this,
                changeQuickRedirect,
                false, 42049)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return try {
            val date = Date(seconds * 1000)
            val sdf = SimpleDateFormat("MMM dd, yyyy h:m:s aa", Locale.ENGLISH)
            val time = sdf.format(date)
            time.split(",").getOrNull(0) ?: ""
        } catch (e: Throwable) {
            "Jan 01"
        }
    }

    companion object {
        /**
         * This shared static is the redirect passed to every PatchProxy.proxy call in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created lazily on the first lookup, it holds every id looked up so far, including ids whose
     * findViewById returned null.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun findViewCached(id: Int): View? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(id), this,
                changeQuickRedirect,
                false, 42050)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        // A cached null reads the same as a missing entry, so an id that was not found is searched
        // again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
