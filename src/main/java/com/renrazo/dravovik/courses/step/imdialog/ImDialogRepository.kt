package com.renrazo.dravovik.courses.step.imdialog

import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await

/**
 * Asks the backend whether the learner may still join a camp from the quit dialog; only then is
 * the dialog (whose "chat" button joins a camp) shown.
 */
object ImDialogRepository {

    private const val ENTER_FROM = "quit_study_retrieve"

    suspend fun fetchImDialogState(listener: ImDialogListener) {
        val shown = try {
            ApiFactory.getEzClientApi().checkJoinCampQualification(ENTER_FROM).await().errNo == 0
        } catch (e: Exception) {
            false
        }
        listener.onImShownChanged(shown)
    }

    suspend fun loadDialog(listener: ImDialogListener) = fetchImDialogState(listener)
}
