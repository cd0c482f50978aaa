/*
 * Shows a horizontal row of tappable star images whose filled count follows rating. The
 * constructor reads the star count (default 5) and initial rating (default 0) from styled
 * attributes, builds one ImageView per star and attaches click handlers. Tapping star n sets
 * rating to n and repaints the existing images in place, then passes the new rating and the star
 * count to the listener. All filled stars share one drawable chosen by the rating value, so the
 * whole row's look changes with the rating.
 */
package com.renrazo.common.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

class OLEvaluationRatingBar : LinearLayout {
    private var starCount: Int = 5
    @JvmField
    var rating: Int = 0
    private var listener: OnEvaluationRatingBarChangeListener? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Indices 0 and 1 read below follow the order of the two attribute ids in this array, so
        // reordering it swaps which value lands in starCount and which in rating.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.kr, R.attr.ks))
        starCount = typedArray.getInt(0, 5)
        rating = typedArray.getInt(1, 0)
        typedArray.recycle()
        createStarViews()
    }

    private fun createStarViews() {
        // When a Robust patch is installed for this method, the patch runs and the body here is
        // skipped; most methods below open with the same guard.
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27667)
        if (patch.isSupported) {
            return
        }
        val context = context
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (i in 0 until starCount) {
            //创建星星
            val imageView = ImageView(context)
            // Star i is filled when i + 1 ≤ rating; with rating 3, stars 0–2 get the rating-3
            // image and stars 3–4 the empty one.
            if (i + 1 > rating) {
                imageView.setImageResource(R.drawable.a21)
            } else {
                imageView.setImageResource(getImageResourceIdFromStars())
            }
            // The first star has no margin. Each later star gets a left margin of 16 converted by
            // toPx, with params WRAP_CONTENT for both width and height.
            if (i > 0) {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                val margin = 16.toPx()
                params.setMargins(margin, 0, 0, 0)
                imageView.layoutParams = params
            }
            addView(imageView)
        }
        // Each listener captures its own loop index, so tapping child k sets rating to k + 1.
        // Tapping the star that already matches the rating changes nothing and fires no callback.
        for (childCount in 0 until getChildCount()) {
            getChildAt(childCount).setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    val patch = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 27662)
                    if (patch.isSupported) {
                        return
                    }
                    val clickTime = childCount + 1
                    if (clickTime != rating) {
                        rating = clickTime
                        updateStars()
                    }
                }
            })
        }
    }

    fun setOnEvaluationRatingBarChangeListener(listener: OnEvaluationRatingBarChangeListener) {
        val patch = PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 27666)
        if (patch.isSupported) {
            return
        }
        this.listener = listener
    }


    private fun updateStars() {
        // 根据新的rating修改已经添加到ViewTree的星星图片,不添加新的view
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27663)
        if (patch.isSupported) {
            return
        }
        var starCount = 0
        while (starCount < getChildCount()) {
            if (starCount + 1 > rating) {
                val imageView = getChildAt(starCount) as? ImageView
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.a21)
                }
            } else {
                val imageView = getChildAt(starCount) as? ImageView
                if (imageView != null) {
                    imageView.setImageResource(getImageResourceIdFromStars())
                }
            }
            starCount = starCount + 1
        }
        // Reports the field starCount, not the local loop counter of the same name.
        listener?.onRatingChanged(rating, this.starCount)
    }


    private fun getImageResourceIdFromStars(): Int {
        // Values outside 1 to 5 fall back to the empty-star drawable, so with more than five stars
        // a rating above 5 shows every star empty.
        return when (rating) {
            1 -> R.drawable.a22
            2 -> R.drawable.a23
            3 -> R.drawable.a24
            4 -> R.drawable.a25
            5 -> R.drawable.a26
            else -> R.drawable.a21
        }
    }

    /**
     * 定义星星改变时需要通知调用者来处理的方法
     */
    interface OnEvaluationRatingBarChangeListener {
        /**
         * 当星星数量发生改变后调用
         * @param currentStar 当前选择的数量
         * @param totalStar   星星的总数
         */
        fun onRatingChanged(currentStar: Int, totalStar: Int)
    }

}
