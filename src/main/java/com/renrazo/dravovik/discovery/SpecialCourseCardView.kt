/*
 * Shows one course promotion card with a title, subtitle, button text, a corner badge image and a
 * background image; tapping the card opens the cell's schema. The constructor inflates R.layout.la
 * and fixes the card's and background's layout params in code. bind then fills the views from a
 * CourseCell and attaches the click listener.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CourseCell
import com.renrazo.dravovik.entities.ImageInfo

class SpecialCourseCardView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet?=null, defStyleAttr:Int=0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mainTitle: TextView
    private lateinit var mainSubtitle: TextView
    private lateinit var button: TextView
    private lateinit var backgroundCorner: EZImageView
    private lateinit var background: EZImageView
    private lateinit var card: View
    /**
     * Holds the last cell passed to bind, null included.
     */
    var specialCourseCardEntity: CourseCell? = null

    init {
        initView()
    }

    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.la, this, true)
        bindViews()
    }

    private fun bindViews(){
        mainTitle = findViewById(R.id.a2f)
        mainSubtitle = findViewById(R.id.a2e)
        button = findViewById(R.id.g2)
        backgroundCorner = findViewById(R.id.k5)
        background = findViewById(R.id.dp)
        card = findViewById(R.id.gp)
        //手动设置宽高等
        (card.layoutParams as FrameLayout.LayoutParams).apply {
            // The casts require the parents of R.id.gp and R.id.dp in R.layout.la to be
            // FrameLayouts. These values override whatever the layout file sets.
            this.width = LayoutParams.MATCH_PARENT
            this.height = LayoutParams.WRAP_CONTENT
            // The card fills the width minus 16 converted through toPx on each side.
            this.marginStart = 16.toPx()
            this.marginEnd = 16.toPx()
        }
        (background.layoutParams as FrameLayout.LayoutParams).apply {
            // The background covers the whole card area.
            this.width = LayoutParams.MATCH_PARENT
            this.height = LayoutParams.MATCH_PARENT
        }
    }


    fun bind(entity:CourseCell?){
        specialCourseCardEntity = entity
        // A null entity changes no views, so texts, images and the listener from an earlier bind
        // stay as they were.
        entity?.let{
            mainTitle.text = it.title
            mainSubtitle.text = it.subtitle
            button.text = it.buttonText
            // The badge is sized from its ImageInfo before loading, unlike the background, which
            // keeps the size set in bindViews.
            loadSizedImage(backgroundCorner, it.cornerImage) // 设置角标图片
            ImageLoaderUtils.loadImage(background, it.backgroundUrl) // 设置背景图片
            // 卡片添加点击事件
            card.setOnClickListener(SpecialCourseCardClickListener(it, this))
        }
    }

    private fun loadSizedImage(view: EZImageView, source: ImageInfo?) {
        // A null source leaves the view's size and image untouched. Otherwise width and height go
        // through toPx before the image loads.
        source?.let {
            view.layoutParams.width = it.width.toPx()
            view.layoutParams.height = it.height.toPx()
            ImageLoaderUtils.loadImage(view, it.url)
        }
    }
}
