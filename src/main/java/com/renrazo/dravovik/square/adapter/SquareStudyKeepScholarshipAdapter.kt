/*
 * Lists scholarship sub-items in a multi-type adapter that maps item types 1 and 2 to two layouts.
 * Only type 1 items are bound. Their scholarship card fills a logo, title, subtitle and button,
 * and the button gets a fixed background. A tap on the row opens the card's schema through
 * SchemaHandler and reports the click to SquareCardTracker. Type 2 rows are inflated but left as
 * the layout defines them.
 */
package com.renrazo.dravovik.square.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.OnViewClickListener
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.SquareScholarShipSubCard
import com.renrazo.dravovik.square.model.ScholarShipSubItem
import com.renrazo.dravovik.square.utils.SquareCardTracker
import com.renrazo.xspace.utils.LineTextUtils
import com.ss.android.agilelogger.ALog

class SquareStudyKeepScholarshipAdapter(data: MutableList<ScholarShipSubItem>?) :
        BaseMultiItemQuickAdapter<ScholarShipSubItem, BaseViewHolder>(data) {

    private val cornerRadius = 16f

    /**
     * The itemType of each ScholarShipSubItem selects its layout here: 1 uses x3 and 2 uses x2.
     */
    init {
        addItemType(1, R.layout.x3)
        addItemType(2, R.layout.x2)
    }


    override fun convert(holder: BaseViewHolder?, item: ScholarShipSubItem?) {
        bindItem(holder, item)
    }

    fun bindItem(holder: BaseViewHolder?, item: ScholarShipSubItem?) {
        // Null items and every type other than 1 fall through without binding anything.
        when (item?.itemType) {
            1 -> bindScholarship(holder, item?.card)
        }
    }

    private fun bindScholarship(holder: BaseViewHolder?, card: SquareScholarShipSubCard?) {
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(holder?.getView<EZImageView>(R.id.bhn))
                .imageUrl(card?.logoUrl)
                .build())
        holder?.getView<TextView>(R.id.bho)?.let {
            it.text = LineTextUtils.toCharSequence(card?.title)
        }
        holder?.getView<TextView>(R.id.bhm)?.let {
            it.text = LineTextUtils.toCharSequence(card?.subTitle)
        }
        holder?.getView<TextView>(R.id.bhl)?.let {
            it.setBackgroundResource(R.drawable.mv)
        }
        holder?.getView<TextView>(R.id.bhl)?.let {
            it.text = card?.buttonText
        }

        // The listener is set again on every bind, so a recycled row opens the schema of the card
        // it currently shows.
        holder?.itemView?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                ALog.d("square_zhaozhu", "onItemClick")
                SchemaHandler.openSchema(mContext, card?.schema)
                SquareCardTracker.onCardClick(card?.dataAreaType)
            }
        })
    }

    companion object
}
