/*
 * Backs a RecyclerView that shows one header row and then one row per unit of a word pack held in
 * a PackAndUnitEntity. setData swaps the entity and redraws every row. getItemCount and
 * getItemViewType then make position 0 the header and positions 1..n the units, so
 * onBindViewHolder maps adapter position p to packUnitList[p - 1]. The header is filled from
 * packagePlan, and the header views and unit rows pass clicks on to the listener. Until setData is
 * first called, the adapter reports no rows.
 */
package com.renrazo.wordtutor.recite

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.home.views.WordTutorHomeProgressLine
import com.renrazo.wordtutor.wordbook.PackAndUnitEntity
import com.openvideo.api.proto.model.PackInfo
import com.openvideo.api.proto.model.PackResult
import com.ss.android.article.base.utils.TouchDelegateHelper

class UnitListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is optional, and while it is null every header and row click does nothing.
     */
    var listener: ReciteUnitListener? = null

    private var data: PackAndUnitEntity? = null

    /**
     * getItemViewType returns the header type only for position 0, so there is exactly one header
     * row once data is set.
     */
    private val viewTypeHeader = 1
    private val viewTypeItem = 2

    fun setData(value: PackAndUnitEntity) {
        data = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeHeader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.z6, parent, false)
            return HeaderViewHolder(view)
        } else if (viewType == viewTypeItem) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.z7, parent, false)
            return UnitItemViewHolder(view)
        }
        // Any view type other than the two known ids falls back to the unit row layout, just as
        // viewTypeItem does.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.z7, parent, false)
        return UnitItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The mutable property is copied into a local val so it can be smart-cast and stays fixed
        // for this bind, including inside the click lambda below.
        val data = data
        if (data == null) return
        if (holder is HeaderViewHolder) {
            val planInfo = data.packagePlan
            if (position == 0) {
                // An empty unit list leaves the header views as inflated or as last bound, even
                // though getItemCount still counts the header row.
                if (data.packUnitList.isNullOrEmpty()) return
                if (planInfo != null) {
                    bindHeader(holder, planInfo)
                }
            }
        } else if (holder is UnitItemViewHolder) {
            val list = data.packUnitList
            if (list == null || position <= 0) return
            // Row p shows packUnitList[p - 1]; with 3 units, positions 1..3 pass this size check
            // and read indices 0..2.
            if (list.isNotEmpty() && list.size >= position) {
                val item = list[position - 1]
                bindItem(holder, item)
                // The click reads packUnitList again when it fires, indexing it with the position
                // captured at bind time.
                holder.itemView.setOnClickListener {
                    if (!data.packUnitList.isNullOrEmpty()) {
                        listener?.openUnitWordList(data.packUnitList!![position - 1])
                    }
                }
            }
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, data: PackResult) {
        with(holder) {
            //图书相关
            val vocPackage = data.vocPackage
            titleText.text = vocPackage.title
            //计划相关
            val planNumText = data.dailyPlanCount.toString()
            // The plan count is formatted into the string and then found by its first occurrence;
            // for a count of 20, the range [digitPos, digitPos + 2) is coloured, and if the digits
            // are not found the text is shown uncoloured.
            val fullText = String.format(getString(R.string.adg), planNumText)
            val digitPos = fullText.indexOf(planNumText)
            if (digitPos != -1) {
                val spanColor = ForegroundColorSpan(getColor(R.color.r))
                val spanText =
                    SpannableStringBuilder(fullText).apply {
                        setSpan(
                            spanColor, digitPos, digitPos + planNumText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                subtitleText.text = spanText
            } else {
                subtitleText.text = fullText
            }

            // The learned progress is shown against the total word count of the same vocPackage.
            descText.text = descText.resources.getString(
                R.string.add, data.progress, vocPackage.wordCount
            )

            changeButton.setOnClickListener {
                listener?.observeLoadingState()
            }
            descText.setOnClickListener {
                listener?.openWordList()
            }

            //increases clickable area.
            TouchDelegateHelper.getInstance(descText).delegate(10.toPxF())

            ImageLoaderUtils.loadImage(OLImageRequestBuilder(coverImage)
                    .imageUrl(vocPackage.coverUrl)
                    .build())
        }
    }

    private fun bindItem(holder: UnitItemViewHolder, unit: PackInfo) {
        with(holder) {
            val diffUnitText = titleText.resources.getString(R.string.adh, unit.unitNumber)
            titleText.text = diffUnitText

            val totalCount = unit.wordCount
            val progressCount = unit.learnedCount
            // Float division gives the bar fraction; for example, 15 learned of 60 words sets
            // 0.25.
            progressLine.setProgress(progressCount.toFloat() / totalCount)
            numberText.text = numberText.resources.getString(R.string.aji, progressCount, totalCount)
            // 2-正在学
            if (unit.status == 2) {
                // Both branches set the visibility because a row that showed a studying unit may
                // be reused for one that is not.
                studyingIcon.visibility = View.VISIBLE
            } else {
                studyingIcon.visibility = View.GONE
            }
        }
    }

    /**
     * The count is the header plus one row per unit: no data gives 0, data with a null list gives
     * 1, and 4 units give 5.
     */
    override fun getItemCount(): Int {
        return data?.let {
            val listSize = it.packUnitList?.size ?: 0
            listSize + 1
        } ?: return 0
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return viewTypeHeader
        return viewTypeItem
    }

    /**
     * The header's views are looked up once per inflated layout, so each bind skips findViewById.
     */
    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: EZImageView = itemView.findViewById(R.id.bps)
        val titleText: TextView = itemView.findViewById(R.id.bpw)
        val subtitleText: TextView = itemView.findViewById(R.id.bpv)
        val changeButton: ShapeButton = itemView.findViewById(R.id.bpt)
        val descText: TextView = itemView.findViewById(R.id.bpu)
    }

    /**
     * The unit row's views are looked up once per inflated layout and reused across binds.
     */
    private inner class UnitItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.bpz)
        val numberText: TextView = itemView.findViewById(R.id.bpx)
        val progressLine: WordTutorHomeProgressLine = itemView.findViewById(R.id.bpy)
        val studyingIcon: ImageView = itemView.findViewById(R.id.bq1)
    }
}
