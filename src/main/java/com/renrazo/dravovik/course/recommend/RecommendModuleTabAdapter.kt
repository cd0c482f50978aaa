/*
 * Binds tab buttons. Every tab gets the fixed itemWidth from the shared TabLayoutParam. The
 * selected flag picks one of two color pairs and shows the dot only on the selected tab.
 */
package com.renrazo.dravovik.course.recommend

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class RecommendModuleTabAdapter(val layoutParams: RecommendCourseLayout.TabLayoutParam) : BaseQuickAdapter<RecommendTabEntity, BaseViewHolder>(R.layout.si){

    override fun convert(holder: BaseViewHolder?, item: RecommendTabEntity?) {
        bindTab(holder, item)
    }

    fun bindTab(holder: BaseViewHolder?, tabEntity: RecommendTabEntity?){
        // The width is written into the existing params and reassigned at the end so the item is
        // laid out with it.
        val itemParams = holder?.itemView?.layoutParams
        itemParams?.width = layoutParams.itemWidth
        val tabText: ShapeButton? = holder?.getView(R.id.be6)
        val dot: ImageView? = holder?.getView(R.id.be5)
        tabText?.text = tabEntity?.tabName
        // A null entity counts as unselected, and both branches set the colors and the dot so
        // recycled holders do not keep old state.
        if(tabEntity?.selected == true){
            tabText?.let {
                it.updateColors(R.color.r.getColor(), textColor = R.color.i.getColor())
            }
            dot?.visible(true)
        }else{
            tabText?.let {
                it.updateColors(R.color.e.getColor(), textColor = R.color.p.getColor())
            }
            dot?.visible(false)
        }
        holder?.itemView?.layoutParams = itemParams
    }
}
