/*
 * Base view holder for a chat message row that has a time header, sender name, owner badge,
 * avatar, send-status views and a content area each subclass fills. The constructor finds the
 * shared views and inserts the subclass view from createContentView. bind then sets the shared
 * views from the message stored by the parent bind and from the sender's cached user info. Tapping
 * the status icon of a failed message hands that message to ad.c.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.ad
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.dravovik.util.TimeTextFormatter

abstract class BaseMsgViewHolder(itemView: View) : BaseOLIMViewHolder(itemView), View.OnClickListener {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public var timeView: TextView
    /**
     * findViewById returns null when the row layout lacks a view, which is why every view except
     * timeView is nullable.
     */
    public var nameView: TextView?
    public var nameLayout: View?
    public var ownerBadge: View?
    public var statusIcon: ImageView?
    public val avatarView: EZImageView?
    public var sendingProgress: ProgressBar?
    public var contentContainer: FrameLayout?

    init {
        timeView = itemView.findViewById(R.id.bn1)
        nameView = itemView.findViewById(R.id.bo9)
        nameLayout = itemView.findViewById(R.id.aqh)
        ownerBadge = itemView.findViewById(R.id.anw)
        statusIcon = itemView.findViewById(R.id.adz)
        avatarView = itemView.findViewById(R.id.adl)
        sendingProgress = itemView.findViewById(R.id.adv)
        contentContainer = itemView.findViewById(R.id.sk)

        statusIcon?.setOnClickListener(this)

        // This calls the abstract createContentView while the subclass is still being constructed,
        // so an override must not read the subclass's own fields. In return, subclass field
        // initializers can look up views inside the inserted content.
        setupContentView()
    }

    abstract fun createContentView(): View

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 42494).isSupported) {
            return
        }
        super.bind(item)
        timeView.visibility = View.GONE

        val message = message
        // The header appears only when createdAt exceeds item.time by more than 180000 ms, and a
        // null message or item counts as 0. For example, createdAt 1,000,000 and time 800,000
        // differ by 200,000, so the header shows.
        if ((message?.createdAt ?: 0L) - (item?.time ?: 0L) > 3 * 60 * 1000) {
            timeView.visibility = View.VISIBLE
            timeView.text = TimeTextFormatter.formatTime(message?.createdAt)
        }

        // 状态
        message?.let {
            // Status views change only for the user's own messages, and only when the layout has a
            // status icon.
            if (it.isSelf && statusIcon != null) {
                // Recalled messages and statuses 5 and 2 hide both views. Among the other
                // statuses, 0 and 1 show the progress bar, 3 shows the failure icon, and any other
                // value hides both.
                if (it.isRecalled || it.msgStatus == 5 || it.msgStatus == 2) {
                    statusIcon?.visible(false)
                    sendingProgress?.visible(false)
                } else {
                    when(it.msgStatus) {
                        0, 1 -> {
                            // 发送中
                            sendingProgress.visible(true)
                            statusIcon?.visible(false)
                        }
                        3 -> {
                            // 发送失败
                            statusIcon?.setImageResource(R.drawable.abq)
                            statusIcon?.visible(true)
                            sendingProgress?.visible(false)
                        }
                        else -> {
                            statusIcon?.visible(false)
                            sendingProgress?.visible(false)
                        }
                    }
                }
            }
        }

        // Looked up once and reused for the name, badge and avatar. A missing sender id is passed
        // as 0.
        val userInfo = ChatUserInfoCache.getUserInfoInConversation(message?.conversationId, message?.sender ?: 0L)

        // A name shows only on others' messages in conversations whose type is not IMEnum.a_2.a,
        // and only when the layout has a name view.
        if (message != null && !message.isSelf && nameView != null) {
            if (message?.conversationType != IMEnum.a_2.a) {
                nameLayout.visible(true)
                nameView?.text = userInfo?.nickName
            } else {
                nameLayout.visible(false)
            }
        } else {
            nameLayout.visible(false)
        }

        // The badge shows only for role 1, so missing user info hides it.
        ownerBadge?.visible(userInfo?.role == 1)

        avatarView?.let {
            // An empty or missing head image URL loads the drawable abj instead.
            if (!TextUtils.isEmpty(userInfo?.headImg)) {
                ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageUrl(userInfo?.headImg).build())
            } else {
                ImageLoaderUtils.loadImage(OLImageRequestBuilder(it).imageResId(R.drawable.abj).build())
            }
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 42492).isSupported) {
            return
        }
        when(v) {
            statusIcon -> {
                // 发送失败时点击重发
                if (message?.msgStatus == 3) {
                    ad.c(message)

                    statusIcon.visible(false)
                }
            }
        }
    }

    fun setAvatarLongClickListener(listener: View.OnLongClickListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 42489).isSupported) {
            return
        }
        avatarView?.setOnLongClickListener(listener)
    }

    private fun setupContentView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42491).isSupported) {
            return
        }
        contentContainer?.removeAllViews()
        contentContainer?.addView(createContentView())
        contentContainer?.visible(true)
    }

    fun getContentMaxWidth(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 42490)
        if (result.isSupported) {
            return result.result as Int
        }
        // Multiplying before dividing keeps the fraction in integer math: a 1080-pixel screen
        // gives 648, whereas 6 / 10 alone would be 0.
        return getScreenWidth() * 6 / 10
    }
}
