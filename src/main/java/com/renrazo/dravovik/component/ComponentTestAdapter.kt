/*
 * Binds ComponentItem rows to component_list_item by showing each item's name, and registers
 * itself as its own click listener. A tap routes to the tapped item's route through
 * AppRouter.openUrl, using the tapped view's context.
 */
package com.renrazo.dravovik.component

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.R

class ComponentTestAdapter : BaseQuickAdapter<ComponentItem, BaseViewHolder>(R.layout.component_list_item), BaseQuickAdapter.OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder?, item: ComponentItem?) {
            convertItem(helper, item)
    }


    protected fun convertItem(holder: BaseViewHolder?, item: ComponentItem?) {
        holder?.setText(R.id.name, item?.name)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item is looked up by adapter position in the current data, so the route belongs to
        // the row that was tapped.
        AppRouter.openUrl(view?.context, getItem(position)?.route)
    }

}
