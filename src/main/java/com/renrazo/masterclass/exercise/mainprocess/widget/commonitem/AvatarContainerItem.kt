/*
 * A vertical container holding an avatar image, with a LinearLayout slot below it for
 * caller-supplied views. setAvatarData loads the avatar URL as a circular image, and
 * setAvatarVisible shows or hides it. addBottomView appends a view to the slot, then aligns both
 * that view and the avatar to the start or the end. Alignment is applied through each view's
 * LinearLayout.LayoutParams gravity. The class is open, so subclasses can build on it.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R

open class AvatarContainerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This holds only the most recently added bottom view, so updateGravity realigns that one and
     * leaves earlier additions as they were.
     */
    private var contentView: View? = null

    init {
        orientation = VERTICAL
        // R.layout.nh is another area's layout (same short name): this row's layout is masterclass_avatar_container.
        LinearLayout.inflate(getContext(), R.layout.masterclass_avatar_container, this)
    }

    fun setAvatarData(avatarUrl: String?) {
        if (PatchProxy.proxy(arrayOf(avatarUrl), this, quickRedirect, false, 51102).isSupported) {
            return
        }
        val avatarView = findViewById<EZImageView?>(R.id.e_)
        // The same drawable is passed in both image-placeholder positions.
        ImageLoaderUtils.loadCircleImage(avatarView, avatarUrl, R.drawable.tg, R.drawable.tg)
    }

    fun setAvatarVisible(isVisible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isVisible) 1 else 0).toByte()), this, quickRedirect, false, 51096).isSupported) {
            return
        }
        findViewById<EZImageView?>(R.id.e_)?.visible(isVisible)
    }

    /**
     * Each call adds another child to the slot, and all earlier children stay. By default,
     * alignment goes to the start.
     */
    fun addBottomView(view: View?, alignEnd: Boolean = false) {
        if (PatchProxy.proxy(arrayOf(view, (if (alignEnd) 1 else 0).toByte()), this, quickRedirect, false, 51103).isSupported) {
            return
        }
        contentView = view
        findViewById<LinearLayout>(R.id.e8)?.addView(view)
        updateGravity(alignEnd)
    }

    private fun updateGravity(alignEnd: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (alignEnd) 1 else 0).toByte()), this, quickRedirect, false, 51098).isSupported) {
            return
        }
        setViewGravity(contentView, alignEnd)
        setViewGravity(findViewById<EZImageView?>(R.id.e_), alignEnd)
    }

    private fun setViewGravity(view: View?, alignEnd: Boolean) {
        // A null view is skipped, for example when the avatar id is not found.
        if (PatchProxy.proxy(arrayOf(view, (if (alignEnd) 1 else 0).toByte()), this, quickRedirect, false, 51099).isSupported || view == null) {
            return
        }
        // The cast holds for views added to the slot, because the slot is a LinearLayout and gives
        // them its own params type. The avatar's parent has to be a LinearLayout too, or the cast
        // throws.
        val layoutParams = view.getLayoutParams() as LayoutParams
        if (alignEnd) {
            layoutParams.gravity = Gravity.END
        } else {
            layoutParams.gravity = Gravity.START
        }
        // Setting the params again is what makes the new gravity take effect on the next layout
        // pass.
        view.setLayoutParams(layoutParams)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
