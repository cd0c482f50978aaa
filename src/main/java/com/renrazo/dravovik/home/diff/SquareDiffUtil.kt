/*
 * Wraps a DiffCallback in a DiffUtil.Callback that forwards each of the four questions unchanged,
 * then hands that adapter to RecyclerView's DiffUtil, which compares the two lists.
 */
package com.renrazo.dravovik.home.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Computes the changes between two lists described by a [DiffCallback]; the result dispatches
 * them to an adapter.
 */
object SquareDiffUtil {

    interface DiffCallback {
        fun getOldListSize(): Int
        fun getNewListSize(): Int
        fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
    }

    /**
     * Runs synchronously on the calling thread and returns the DiffResult. Each call builds a new
     * adapter object around the given callback.
     */
    fun calculateDiff(callback: DiffCallback): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = callback.getOldListSize()
            override fun getNewListSize(): Int = callback.getNewListSize()
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                callback.areItemsTheSame(oldItemPosition, newItemPosition)

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                callback.areContentsTheSame(oldItemPosition, newItemPosition)
        })
    }
}
