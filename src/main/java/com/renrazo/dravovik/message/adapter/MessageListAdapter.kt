/*
 * Binds each message row in a list: it loads the sender's avatar, shows a tag icon picked from the
 * item's tag type, and sets the title, link text, content and formatted time. It also wires two
 * tap targets that open schemas through SchemaHandler. convert casts each list element to
 * MessageItem and hands it to bindItem, which uses the private setTagIcon. Every method first asks
 * PatchProxy whether patchRedirect handles the call and returns early if it does.
 */
package com.renrazo.dravovik.message.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.MessageItem

class MessageListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.o6) {

    override fun convert(holder: BaseViewHolder?, item: Any) {
        // Every element in the adapter's data must be a MessageItem or null, because this cast
        // throws for any other type.
        bindItem(holder, item as MessageItem?)
    }

    fun bindItem(holder: BaseViewHolder?, message: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(holder, message), this, patchRedirect, false, 43540).isSupported) {
            return
        }

        val avatarView = holder?.getView<EZImageView>(R.id.ez)
        val request = OLImageRequestBuilder(avatarView)
                .imageUrl(message?.avatarUrl)
                .asAvatar(true)
                .build()
        ImageLoaderUtils.loadImage(request)

        // A missing message or tag type falls back to 0, which setTagIcon treats as no tag and
        // hides the icon.
        setTagIcon(holder?.getView(R.id.acp), message?.tagType ?: 0)
        holder?.setText(R.id.title, message?.title)
        o.a(holder?.getView(R.id.b0y), message?.linkText)
        // The listener is rebuilt on each bind, so a recycled row opens the linkSchema of the
        // message it now shows.
        holder?.getView<TextView>(R.id.b0y)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 43538).isSupported) {
                    return
                }
                SchemaHandler.openSchema(mContext, message?.linkSchema)
            }
        })

        // An empty or null highlightText shows the content plain; otherwise the highlight is put
        // in front of the content and colored.
        if (TextUtils.isEmpty(message?.highlightText)) {
            (holder?.getView(R.id.sa) as? TextView)?.text = message?.content
        } else {
            // For example, highlightText "[New]" and content "Reply" give "[New]Reply", and the
            // span below colors indices 0 to 5.
            val s = "" + message?.highlightText + message?.content
            val ss = SpannableString(s)
            val colorGolden = mContext.resources.getColor(R.color.o)
            val colorSpan = ForegroundColorSpan(colorGolden)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // end of the highlighted range.
            ss.setSpan(colorSpan, 0, message?.highlightText?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            (holder?.getView(R.id.sa) as? TextView)?.text = ss
        }

        // Tapping this area opens the message's main schema, which is a separate target from the
        // link text.
        holder?.getView<View>(R.id.b4o)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 43539).isSupported) {
                    return
                }
                SchemaHandler.openSchema(mContext, message?.schema)
            }
        })

        if (message != null) {
            val presentTime = message.createTime
            // createTime is scaled by 1000 before formatting, so 90 becomes 90000; the Long
            // literal makes the product a Long, so large values don't overflow Int.
            holder?.setText(R.id.b6n, TimeFormatter.getInstance(mContext).format(presentTime * 1000L))
        }

    }

    /**
     * Tag types 1 to 4 each get their own icon, and any other value, including 0, hides the view
     * with GONE. VISIBLE is set first because a recycled row may have been hidden by an earlier
     * bind.
     */
    private fun setTagIcon(imageView: ImageView?, status: Int) {
        if (PatchProxy.proxy(arrayOf(imageView, status), this, patchRedirect, false, 43541).isSupported) {
            return
        }
        imageView?.visibility = View.VISIBLE
        when (status) {
            1 -> imageView?.setImageResource(R.drawable.a_g)
            2 -> imageView?.setImageResource(R.drawable.a_j)
            3 -> imageView?.setImageResource(R.drawable.a_h)
            4 -> imageView?.setImageResource(R.drawable.a_i)
            else -> {
                imageView?.visibility = View.GONE
            }
        }
    }


    /**
     * This is the static redirect that every PatchProxy.proxy call in the class checks; it starts
     * as null.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
