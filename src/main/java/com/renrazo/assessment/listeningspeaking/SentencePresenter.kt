package com.renrazo.assessment.listeningspeaking

import com.renrazo.oralengine.voicetest2.VoiceTestManager

/**
 * Stops the assessment when its activity stops: a recording in progress is ended, then the
 * activity's own onStop runs.
 */
object SentencePresenter {
    fun stopListeningSpeaking(activity: ListeningSpeakingTestActivity) {
        VoiceTestManager.stopTest()
        activity.callSuperOnStop()
    }
}
