package com.renrazo.dravovik.studyplan.setting

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView

/** The topic page keeps its choice in the page itself and hands it back as the activity result. */
class StudyPlanTopicPresenter(context: Context?) : AbsMvpPresenter<MvpView>(context)
