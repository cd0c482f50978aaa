/*
 * A ConstraintLayout entry card that inflates its layout into itself and caches a title, a
 * subtitle, four tag views and an image; bind then fills them. bind loads the background image,
 * sets the texts and shows one tag per feature, up to four. It also sets a click that logs and
 * opens the entry's schema, and logs a show event. The lookups in init must run before bind, which
 * only reads the cached views.
 */
package com.renrazo.dravovik.mine

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.inflateLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.FixedFeatureEntrance
import kotlin.math.min
import org.json.JSONObject

/**
 * 我的 - 固定入口
 */
class MineVideoCampSignupEntranceViewHolder @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, attributeSet, i) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    /**
     * Holds the four tag views in tag0 to tag3 order, so each index matches a feature index in
     * bind.
     */
    private val featureViews = mutableListOf<TextView>()
    private var imageView: EZImageView? = null

    init {
        // Attaches the inflated layout to this view, so the findViewById calls below search inside
        // it.
        inflateLayout(R.layout.mine_video_camp_signup_entrance, context, this, true)
        titleView = this.findViewById(R.id.video_camp_entrance_title) as TextView?
        subtitleView = this.findViewById(R.id.video_camp_entrance_subtitle) as TextView?
        featureViews.add(this.findViewById<TextView>(R.id.video_camp_entrance_item_tag0))
        featureViews.add(this.findViewById<TextView>(R.id.video_camp_entrance_item_tag1))
        featureViews.add(this.findViewById<TextView>(R.id.video_camp_entrance_item_tag2))
        featureViews.add(this.findViewById<TextView>(R.id.video_camp_entrance_item_tag3))
        imageView = this.findViewById(R.id.video_camp_entrance_image) as EZImageView?
    }

    fun bind(data: FixedFeatureEntrance, pageName: String = "mine_tab", content: String = "perm_camp_entrance") {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data, pageName, content),
                this,
                changeQuickRedirect,
                false,
                43652
            ).isSupported
        ) {
            return
        }
        // The image is requested at 120 by 122 converted with toPx, rounded by 16 on the third of
        // the four corner values only.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(imageView)
                .imageUrl(data.bgUrl)
                .cornersRadiusParams(OLImageRequestBuilder.CornersRadiusParams(0.0f, 0.0f, 16.0f, 0.0f))
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(120.toPx(), 122.toPx()))
                .build()
        )
        titleView?.text = data.title
        // The subtitle is hidden when the entry has none, but its text is still set.
        subtitleView?.visible(data.hasSubTitle())
        subtitleView?.text = data.subTitle
        // Resets every tag first, so a rebind with fewer features hides and blanks the leftovers.
        // For example, two features show tag0 and tag1 and hide tag2 and tag3.
        featureViews.forEachIndexed { i, view ->
            view.visible(i < data.features.size)
            view.text = ""
        }
        (0 until min(data.features.size, featureViews.size)).forEach {
            featureViews[it].text = data.features[it].featurePointDes ?: ""
        }

        // Each bind replaces the listener, so a click uses the latest data, pageName and content.
        setOnClickListener {
            Analytics.logClick(data.schema, pageName, "", content)
            SchemaHandler.openSchema(context, data.schema)
        }

        // The show event is logged on every bind call, whether or not the view is on screen.
        Analytics.logShow("", JSONObject().apply {
            put("content", content)
            put("page_name", pageName)
        })
    }
}
