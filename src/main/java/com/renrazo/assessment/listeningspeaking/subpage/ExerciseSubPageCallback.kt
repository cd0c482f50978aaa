/*
 * Callback contract through which an exercise sub-page tells its host about image-oral start and
 * end, ready text, and answer requests to submit.
 */
package com.renrazo.assessment.listeningspeaking.subpage

import com.renrazo.assessment.listeningspeaking.exercisecard.ImmersiveImageOralView
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise

interface ExerciseSubPageCallback {
    fun onImageOralStart(view: ImmersiveImageOralView?)

    fun onTextReady(text: String)

    fun onImageOralEnd(view: ImmersiveImageOralView?)
    fun onAnswerSubmit(request: ReqOfAnswerUESTCLevelTestExercise)
}
