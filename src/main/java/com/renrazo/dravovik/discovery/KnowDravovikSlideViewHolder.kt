/*
 * Defines an adapter for horizontally listed lesson cards, nested inside
 * KnowDravovikSlideViewHolder. For each position, it first registers the card with
 * impressionManager, but only when both impression fields are set and the card's root view is an
 * ImpressionView. It then fills in the duration, title, publish date and a cover image rounded on
 * two corners, and opens the item's schema when the card is tapped. The item list starts empty and
 * the impression fields start null within this class.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.ImpressionView
import com.bytedance.article.common.impression.b_2
import com.bytedance.article.common.impression.d
import com.renrazo.base.RouteNavigator
import com.renrazo.doraemon.utility.toPxF as dp
import com.renrazo.base.impression.ImpressionHelper as ImpressionGroup
import com.renrazo.doraemon.utility.DateFormatter
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utility.ImageLoader
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonCellContent

class KnowDravovikSlideViewHolder {
    private class SimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<LessonCellContent>()
        private var impressionManager: ImpressionGroup? = null
        private var impressionOwner: b_2? = null

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return KnowDravovikViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.know_dravovik_item_layout, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Copied into locals so the null checks below smart-cast them, since the fields are
            // mutable vars.
            val impressionManager = this.impressionManager
            val impressionOwner = this.impressionOwner
            // The cast of item to d is unchecked and throws ClassCastException at run time if the
            // item is not a d.
            if (impressionManager != null && impressionOwner != null && holder.itemView is ImpressionView) {
                impressionManager.bindImpression(
                    impressionOwner,
                    item as d,
                    holder.itemView as ImpressionView
                )
            }

            when (holder) {
                is KnowDravovikViewHolder -> {
                    // Both duration and publishTime are multiplied by 1000L, so they are treated
                    // as seconds and turned into milliseconds; for example, 95 becomes 95000
                    // before formatting. Each lesson!! throws if lesson is null.
                    holder.getDurationView().text = DurationFormatter.formatDuration((item.lesson!!.duration) * 1000L)
                    holder.getTitleView().text = item.lesson!!.title
                    // The description slot shows the formatted publish date instead of a text
                    // description.
                    holder.getDescView().text = DateFormatter.getInstance(holder.getViewContext())
                        .formatDate(item.lesson!!.publishTime * 1000L)
                    // Only the first two corner radii are 8 dp; the other two are 0, so the image
                    // is rounded on just two corners.
                    ImageLoader.loadRoundedImage(
                        holder.getCoverImage(),
                        item.lesson!!.additionalImageUrl,
                        8.dp(),
                        8.dp(),
                        0f,
                        0f
                    )
                    // The listener is replaced on every bind so that a recycled card opens its
                    // current item's schema.
                    holder.itemView.setOnClickListener {
                        RouteNavigator.open(holder.getViewContext(), item.schema)
                    }
                }
            }
        }


        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Looks up each child view once per inflated card, so binding does not repeat
         * findViewById.
         */
        inner class KnowDravovikViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val viewContext = itemView.context
            private val coverImage = itemView.findViewById<ImageView>(R.id.video_image)
            private val durationView = itemView.findViewById<TextView>(R.id.video_duration)
            private val titleView = itemView.findViewById<TextView>(R.id.video_title)
            private val descView = itemView.findViewById<TextView>(R.id.video_desc)

            fun getViewContext(): Context {
                return viewContext
            }

            fun getCoverImage(): ImageView {
                return coverImage
            }

            fun getDurationView(): TextView {
                return durationView
            }


            fun getTitleView(): TextView {
                return titleView
            }

            fun getDescView(): TextView {
                return descView
            }

        }
    }
}
