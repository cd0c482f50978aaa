/*
 * Binds InputExtEntity items to grid cells. getView inflates layout jo only when no recycled view
 * is passed in, then writes the item's icon into the aco ImageView and its name into the blu
 * TextView. Before any of that, PatchProxy.proxy is consulted, and when it reports isSupported its
 * result is returned as the view.
 */
package com.renrazo.dravovik.im.chat.inputExt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.adapter.BaseListAdapter

class InputExtAdapter(context: Context) : BaseListAdapter<InputExtEntity>(context) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getView(pos: Int, view: View?, viewGroup: ViewGroup?): View {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(pos, view, viewGroup), this, changeQuickRedirect, false, 42602)
        if (proxy.isSupported) {
            return proxy.result as View
        }

        val item = getItem(pos)

        var tempView = view

        // A recycled view already holds the right children, so only a fresh cell is inflated.
        // Passing false leaves attaching it to the grid itself.
        if (tempView == null) {
            tempView = LayoutInflater.from(context).inflate(R.layout.jo, viewGroup, false)
        }
        (tempView!!.findViewById<View>(R.id.aco) as ImageView).setImageResource(item.icon)
        (tempView.findViewById<View>(R.id.blu) as TextView).text = item.name
        return tempView
    }

}
