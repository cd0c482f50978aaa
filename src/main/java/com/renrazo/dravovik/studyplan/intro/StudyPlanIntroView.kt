package com.renrazo.dravovik.studyplan.intro

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.AudioStructEntity

interface StudyPlanIntroView : MvpView {
    /** The intro video and the text of the button that leads on; either null means no intro. */
    fun showAudioIntro(audio: AudioStructEntity?, gotoBtnTitle: String?)

    fun showError(error: Throwable?)
}
