/*
 * Declares the listener a view uses to report a requested dismissal.
 */
package com.renrazo.dravovik.videoshop.layer.knowledgepoints

interface KnowledgePointsCallbacks {
    interface Listener {
        fun onDismissRequested()
    }
}
