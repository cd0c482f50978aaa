/*
 * Each ReportItem becomes one section view whose view type is the item's type. onBindViewHolder
 * casts the item's data according to that type, sets the title and fills the section's row
 * container through addRow. Rows are inflated anew on every bind after the container is cleared.
 * Data of an unexpected class gives an empty section rather than a failed cast, because every cast
 * is a safe cast with a fallback. Each course banner row opens its schema through SchemaHandler
 * when tapped.
 */
package com.renrazo.dravovik.courses.more.oraltraining.report.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.report.model.ReportItem
import com.renrazo.dravovik.model.nano.OralPhoneticCase
import com.renrazo.dravovik.model.nano.OralSentenceCase
import com.renrazo.dravovik.model.nano.SpecialCourseIntro

/**
 * The sections of the spoken-training report: a title, then a row per line (its text and score), per
 * sound (symbol, words, score) or per course banner (opens its link), or the advice text.
 */
class OralPracticeAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: OralReportFragment,
    private val items: List<ReportItem>
) : RecyclerView.Adapter<OralPracticeAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.oral_report_section_title)
        val rows: LinearLayout = view.findViewById(R.id.oral_report_section_rows)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every section inflates the same layout, so the type only keeps the holder pools of different
     * sections apart; onCreateViewHolder does not read it.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.oral_report_section, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // Holders are recycled across sections of any type, so without this step rows from an
        // earlier bind would pile up under the new title.
        holder.rows.removeAllViews()
        when (item.type) {
            1 -> {
                // The title counts the whole array, but rows are added only for OralSentenceCase
                // elements; an array of three with one element of another class shows 3 in the
                // title and two rows.
                val lines = item.data as? Array<*> ?: emptyArray<Any>()
                holder.title.text = context.getString(R.string.oral_report_lines_title, lines.size)
                lines.filterIsInstance<OralSentenceCase>().forEach { addRow(holder, it.sentence?.target ?: "", it.score.toString()) }
            }
            2 -> {
                val sounds = item.data as? Array<*> ?: emptyArray<Any>()
                holder.title.text = context.getString(R.string.oral_report_sounds_title, sounds.size)
                sounds.filterIsInstance<OralPhoneticCase>().forEach { addRow(holder, "${it.phonetic}  ${it.words}", it.score.toString()) }
            }
            3 -> {
                holder.title.text = context.getString(R.string.oral_report_advice_title)
                // Advice is a single row with an empty score, and data that is not a String gives
                // one empty row.
                addRow(holder, item.data as? String ?: "", "")
            }
            4 -> {
                holder.title.text = context.getString(R.string.oral_report_courses_title)
                (item.data as? SpecialCourseIntro)?.introItem?.forEach { intro ->
                    addRow(holder, intro.content, "").setOnClickListener { SchemaHandler.openSchema(context, intro.schema) }
                }
            }
        }
    }

    /**
     * Returns the inflated row so the caller can attach a click listener, as the course banner
     * rows do.
     */
    private fun addRow(holder: Holder, text: String, score: String): View {
        val row = LayoutInflater.from(holder.itemView.context).inflate(R.layout.oral_report_row, holder.rows, false)
        row.findViewById<TextView>(R.id.oral_report_row_text).text = text
        row.findViewById<TextView>(R.id.oral_report_row_score).text = score
        holder.rows.addView(row)
        return row
    }
}
