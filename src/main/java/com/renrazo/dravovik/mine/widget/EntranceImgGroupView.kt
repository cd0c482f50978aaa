package com.renrazo.dravovik.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.renrazo.imageloader.EZImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.mine.helper.MineDataManager
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * A group of mine-tab entrances shown as pictures side by side (the abundant entrance type);
 * tapping a picture opens its entrance's schema.
 */
class EntranceImgGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The group's view for the fragment's page, or null for a fragment without a context. */
        @JvmStatic
        fun newInstance(owner: Fragment, group: EntranceGroup): EntranceImgGroupView? {
            val context = owner.context ?: return null
            return EntranceImgGroupView(context).also { it.setNewData(group) }
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setNewData(group: EntranceGroup) {
        removeAllViews()
        val entrances = group.entrances ?: return
        for (entrance in entrances) {
            if (entrance == null) continue
            val imageView = EZImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.contentDescription = entrance.title
            addView(imageView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView).imageUrl(entrance.imgUrl).build())
            imageView.setOnClickListener {
                MineDataManager.openSchemaIfAllowed(context, 1, entrance.schema)
            }
        }
    }
}
