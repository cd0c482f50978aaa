package com.renrazo.dravovik.audio

/**
 * The lesson lists a lesson was opened from, by queue key ("100002" for the new lessons): the
 * list and the position of the lesson opened, kept as the play queue for that key.
 */
object PlayQueueTracker {
    @JvmField
    val instance: PlayQueueTracker = this

    private val queues = HashMap<String, Pair<List<*>, Int>>()

    fun setQueue(queueKey: String?, lessons: List<*>?, position: Int) {
        val key = queueKey ?: return
        queues[key] = Pair(ArrayList(lessons ?: emptyList<Any>()), position)
    }
}
