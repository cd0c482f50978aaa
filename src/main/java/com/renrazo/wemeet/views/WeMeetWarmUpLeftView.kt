/*
 * Inflates a layout holding an avatar, a name and a subtitle, and bindData fills them in.
 */
package com.renrazo.wemeet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R

class WeMeetWarmUpLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private var rootView: View? = null
    private var avatarView: EZImageView? = null
    private var nameView: TextView? = null
    private var subtitleView: TextView? = null

    init {
        initViews()
    }

    private fun initViews() {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.ph,
            this,
            true
        )
        avatarView = rootView?.findViewById(R.id.av9)
        nameView = rootView?.findViewById(R.id.ava)
        subtitleView = rootView?.findViewById(R.id.av_)
    }

    /**
     * A null subtitle clears its text. A non-empty URL is loaded with the bundled avatar drawable
     * passed for both extra arguments, and an empty URL shows that same drawable directly.
     */
    fun bindData(name: String, avatarUrl:String, subtitle: String?){
        nameView?.text = name
        subtitleView?.text = subtitle
        if (avatarUrl.length > 0){
            ImageLoaderUtils.loadAvatar(
                avatarView,
                avatarUrl,
                R.drawable.a6s,
                R.drawable.a6s
            )
        } else{
            ImageLoaderUtils.loadImageResource(
                avatarView,
                R.drawable.a6s
            )
        }
    }

}
