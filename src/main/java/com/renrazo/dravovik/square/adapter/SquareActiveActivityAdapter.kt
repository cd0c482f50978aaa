/*
 * Shows square activity sub-cards as rounded cards and opens each card's schema on tap. bindCard
 * sizes the card by how many items the adapter holds, tints the background from the card's colour
 * and opacity, loads the icon, and sets the title and content text. A tap sends a click report
 * through reportEvent, opens the schema with a click_button extra, and notifies SquareCardTracker.
 * ReportCallback handles the report's response and failure with empty bodies.
 */
package com.renrazo.dravovik.square.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.OnViewClickListener
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setRadius
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.ReqOfReportSquareCardClickEvent
import com.renrazo.dravovik.model.nano.RespOfReportSquareCardClickEvent
import com.renrazo.dravovik.model.nano.SquareActivitySubCard
import com.renrazo.dravovik.square.utils.SquareCardTracker
import com.renrazo.dravovik.square.utils.SquareClickRouter
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.network.NetRequestProxy
import com.renrazo.xspace.utils.LineTextUtils
import com.ss.android.agilelogger.ALog

class SquareActiveActivityAdapter(data: MutableList<SquareActivitySubCard>?) :
        BaseQuickAdapter<SquareActivitySubCard, BaseViewHolder>(R.layout.wg, data) {

    /**
     * A single callback serves every click report because it holds no per-request state.
     */
    private val callback = ReportCallback()
    private val cornerRadius = 12.toPxF()
    private val horizontalMargin = 16.toPx()
    /**
     * Computed once at construction: a lone card spans the screen minus 16dp on each side. For
     * example, if 16dp is 48px on a 1080px screen, the width is 1080 - 96 = 984px.
     */
    private val singleCardWidth = getScreenWidth() - 2 * horizontalMargin
    private val multiCardWidth = 223.toPx()

    override fun convert(helper: BaseViewHolder?, item: SquareActivitySubCard?) {
        bindCard(helper, item)
    }

    /**
     * Called for every visible row. The views are looked up again on each bind, so a recycled row
     * takes on the new card's size, colours, text and click target.
     */
    fun bindCard(helper: BaseViewHolder?, card: SquareActivitySubCard?) {
        if (helper == null) return
        val itemView = helper.itemView ?: return
        itemView.findViewById<ShapeConstraintLayout>(R.id.beo)?.let {
            val lp = it.layoutParams
            // The width depends on data.size at bind time. One card fills singleCardWidth, while
            // two or more each get the fixed 223dp. Rows that are already bound keep their old
            // width until they are rebound.
            lp?.width = if (data.size == 1) singleCardWidth else multiCardWidth
        }
        itemView.findViewById<ShapeConstraintLayout>(R.id.beo)?.let {
            //处理背景
            it.setRadius(cornerRadius)
        }
        // The listener captures this bind's card, so each rebind replaces it with one for the item
        // now shown.
        itemView.findViewById<ShapeConstraintLayout>(R.id.beo)?.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                ALog.d("square_zhaozhu", "onItemClick")

                reportEvent(card?.dataAreaType, card?.payload)
                val bundle = Bundle().apply {
                    putString("click_button", "ing")
                }
                val mo = ModuleManager.getSchemaModule()
                // With no schema module available, nothing opens, but the report and tracking
                // calls still run.
                if (mo != null) {
                    val schema = card?.schema
                    mo.openSchema(mContext, schema ?: "", bundle)
                }
                card?.dataAreaType?.let { SquareCardTracker.onCardClick(it) }
            }

        })
        val bgView = itemView.findViewById<View>(R.id.bel)
        bgView?.setRadius(cornerRadius)
        // bgColor is normalised before Color.parseColor, which throws on a string it cannot parse.
        // bgOpacity defaults to 1f when the card has none.
        bgView?.setBackgroundColor(KYViewUtils.getColorWithAlpha(Color.parseColor(SquareClickRouter.normalizeColor(card?.bgColor)), card?.bgOpacity
                        ?: 1f))

        ImageLoaderUtils.loadImage(OLImageRequestBuilder(itemView.findViewById<EZImageView>(R.id.ben))
                .imageUrl(card?.iconUrl)
                .radius(12f)
                .build())

        itemView.findViewById<TextView>(R.id.bep)?.let {
            it.text = LineTextUtils.toCharSequence(card?.title)
        }

        itemView.findViewById<TextView>(R.id.bem)?.let {
            it.text = LineTextUtils.toCharSequence(card?.content)
        }
    }

    /**
     * Both values are needed for the request, so a card missing either is never reported.
     * Otherwise the request is enqueued asynchronously with the shared callback.
     */
    private fun reportEvent(dataAreaType: Int?, payload: String?) {
        if (dataAreaType == null) return
        if (payload == null) return

        val req = ReqOfReportSquareCardClickEvent()
        req.payload = payload
        req.dataAreaType = dataAreaType
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().reportSquareCardClickEvent(req), callback)
    }

    companion object

    /**
     * Both overrides are empty, so the outcome of a click report has no effect on the UI.
     */
    class ReportCallback internal constructor() : Callback<RespOfReportSquareCardClickEvent> {
        override fun onResponse(call: Call<RespOfReportSquareCardClickEvent>, response: SsResponse<RespOfReportSquareCardClickEvent>) {
        }

        override fun onFailure(call: Call<RespOfReportSquareCardClickEvent>, t: Throwable) {
        }
    }
}
