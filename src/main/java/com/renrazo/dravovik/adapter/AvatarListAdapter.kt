package com.renrazo.dravovik.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.im.chat.bean.UserInfo
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * The strip of member avatars on a conversation's settings page: each member's round avatar with
 * the nickname under it, in the order setUserInfos gives.
 */
class AvatarListAdapter(private val context: Context?) : RecyclerView.Adapter<AvatarListAdapter.AvatarViewHolder>() {

    private val users = ArrayList<UserInfo>()

    class AvatarViewHolder(itemView: LinearLayout, val avatar: EZImageView, val name: TextView) :
        RecyclerView.ViewHolder(itemView)

    fun setUserInfos(list: List<UserInfo>?) {
        users.clear()
        list?.let { users.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val ctx = context ?: parent.context
        val cell = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(6.toPx(), 4.toPx(), 6.toPx(), 4.toPx())
        }
        val avatar = EZImageView(ctx)
        cell.addView(avatar, LinearLayout.LayoutParams(44.toPx(), 44.toPx()))
        val name = TextView(ctx).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            maxWidth = 56.toPx()
        }
        cell.addView(name, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return AvatarViewHolder(cell, avatar, name)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val user = users[position]
        holder.name.text = user.nickName
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(holder.avatar)
                .imageUrl(user.headImg)
                .asCircle(true)
                .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(44.toPx(), 44.toPx()))
                .build()
        )
    }

    override fun getItemCount(): Int = users.size
}
