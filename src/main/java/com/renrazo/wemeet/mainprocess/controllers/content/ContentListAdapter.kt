/*
 * Binds each row of layout pa from a ContentItem and picks which child views show by the item's
 * type. convert casts the item and hands it to bindContent. bindContent does nothing for a null
 * holder or item; otherwise it sets visibility, text and a background for types 1, 2 and 3.
 */
package com.renrazo.wemeet.mainprocess.controllers.content

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R

class ContentListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.pa) {
    public override fun convert(holder: BaseViewHolder?, item: Any?) {
        // Any item that is neither a ContentItem nor null throws ClassCastException here.
        bindContent(holder, item as ContentItem?)
    }

    protected fun bindContent(holder: BaseViewHolder?, item: ContentItem?) {
        if (holder == null || item == null) {
            return
        }
        // setGone shows a view on true and makes it GONE on false. Other types set nothing, so a
        // recycled row keeps its old state.
        when (item.type) {
            1 -> {
                holder.setGone(R.id.apk, false)
                holder.setGone(R.id.art, false)
                holder.setGone(R.id.vy, false)
                holder.setGone(R.id.as8, false)
                holder.setGone(R.id.arx, false)

                holder.setGone(R.id.apj, true)
                holder.setText(R.id.apj, item.text)
            }
            2 -> {
                holder.setGone(R.id.apj, false)
                holder.setGone(R.id.art, true)
                holder.setVisible(R.id.vy, true)
                holder.setGone(R.id.as8, true)
                holder.setGone(R.id.arx, true)

                holder.setGone(R.id.apk, true)
                holder.setText(R.id.apk, item.text)
                holder.setBackgroundRes(R.id.art, R.drawable.lz)
            }
            3 -> {
                holder.setGone(R.id.apj, false)
                holder.setGone(R.id.art, true)
                // Unlike type 2, vy is made invisible here but still takes up space.
                holder.setVisible(R.id.vy, false)
                holder.setGone(R.id.as8, true)
                holder.setGone(R.id.arx, true)

                holder.setGone(R.id.apk, true)
                holder.setText(R.id.apk, item.text)
                holder.setBackgroundRes(R.id.art, R.drawable.m_)
            }
        }
    }
}
