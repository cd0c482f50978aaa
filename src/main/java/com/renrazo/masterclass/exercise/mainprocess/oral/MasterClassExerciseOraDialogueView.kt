/*
 * Shows an oral exercise built from a dialogue. The stem sentence becomes a text-and-voice view,
 * and the user's sentence supplies the oral answer. createOptionView builds only that stem view,
 * adds it to stemViewList and makes it the auto-play audio view. changeStage changes the base
 * stage flow so that the User and Redo stages jump straight to Feedback. Each method first asks
 * PatchProxy whether the call is handled elsewhere; if so, it returns that result without running
 * its own body.
 */
package com.renrazo.masterclass.exercise.mainprocess.oral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.model.nano.DialogueSentence
import com.renrazo.dravovik.model.nano.ExerciseV2OralAnswer
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseBindable
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseStage
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseTextVoiceView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.masterclass.utils.AudioStructConverter

class MasterClassExerciseOraDialogueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MasterClassExerciseOralView(context, attrs, defStyleAttr), OralExerciseView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Cache from view id to looked-up view, created on first use and read only by findCachedView.
     */
    private var viewCache6: HashMap<Int, View?>? = null

    override fun isSpecialExercise(): Boolean {
        return true
    }

    /**
     * No separate options are built here; the stem text-voice view stands in for them.
     */
    override fun createOptionView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50712).isSupported) return
        createStemTextVoiceView()
    }

    override fun createStemTextVoiceView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50717).isSupported) return
        // Taken from the exercise's dialogue sentences via AvatarDataMapper. It is null when any
        // link of the entity path is missing, and then no new view is built.
        val stemDialogueSentence: DialogueSentence? = getStemDialogueSentence()
        if (stemDialogueSentence != null) {
            val audioStruct = stemDialogueSentence.audioStruct
            // the audio entity is only built when the sentence has audio
            val audioEntity = audioStruct?.let { AudioStructConverter.toEntity(it) }
            val voiceView = MasterClassExerciseTextVoiceView(context)
            voiceView.bindExercise(entity)
            voiceView.setText(getStemDialogueSentence()?.target)
            voiceView.setAudioEntity(audioEntity)
            voiceView.setOnAudioViewClickListener(onAudioViewClickListener)
            // Style 1 when AvatarDataMapper reports the dialogue as stem-audio style, otherwise
            // style 2.
            if (createViews()) {
                voiceView.setAudioViewStyle(1)
            } else {
                voiceView.setAudioViewStyle(2)
            }
            // The view is built hidden.
            voiceView.visible(false)
            stemTextVoiceView = voiceView
        }
        // Runs whether or not a view was just built, so any view already held in stemTextVoiceView
        // is registered. The as? cast leaves autoPlayAudioView null if that view is not
        // ExerciseBindable.
        stemTextVoiceView?.let {
            stemViewList.add(it)
            autoPlayAudioView = it as? ExerciseBindable
        }
    }

    /**
     * Only Option and any stage other than User and Redo reach the base class; User and Redo are
     * handled here alone.
     */
    override fun changeStage(stage: ExerciseStage) {
        if (PatchProxy.proxy(arrayOf<Any>(stage), this, changeQuickRedirect, false, 50718).isSupported) return
        when (stage) {
            ExerciseStage.Option -> {
                super.changeStage(stage)
                // Re-dispatches on whatever currentStage holds after the base call, so a User or
                // Redo value there gets the handling below.
                changeStage(currentStage)
            }
            ExerciseStage.User -> {
                // The base User handling is skipped: the stage moves straight to Feedback and the
                // view scrolls to userView.
                currentStage = ExerciseStage.Feedback
                scrollToView(userView)
            }
            ExerciseStage.Redo -> {
                // Marks a redo and, like User, moves to Feedback without calling the base class.
                redoing = true
                currentStage = ExerciseStage.Feedback
            }
            else -> {
                super.changeStage(stage)
            }
        }
    }

    override fun createGuideView() {
        // do nothing
    }

    /**
     * Only feedbackView is hidden; userView is left as it is.
     */
    override fun hideUserAndFeedbackViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50713).isSupported) return
        feedbackView?.visible(false)
    }

    /**
     * Read from the user's dialogue sentence, so it is null when there is no such sentence or it
     * carries no answer.
     */
    override val oralAnswer: ExerciseV2OralAnswer? get() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50719)

        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as ExerciseV2OralAnswer?
        } else {
            val userDialogueSentence = getUserDialogueSentence()
            userDialogueSentence?.oralAnswer
        }
    }

    private fun getStemDialogueSentence(): DialogueSentence? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50714)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as DialogueSentence?
        } else {
            AvatarDataMapper.getStemSentence(entity?.node?.exerciseNode?.exercise?.exeDialogue?.sentences)
        }
    }

    private fun getUserDialogueSentence(): DialogueSentence? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50716)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as DialogueSentence?
        } else {
            AvatarDataMapper.getUserSentence(entity?.node?.exerciseNode?.exercise?.exeDialogue?.sentences)
        }
    }

    /**
     * Builds nothing: it only reports whether AvatarDataMapper treats the dialogue as stem-audio
     * style.
     */
    private fun createViews(): Boolean {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 50710)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else {
            AvatarDataMapper.isStemAudioStyle(entity?.node?.exerciseNode?.exercise?.exeDialogue)
        }
    }

    /**
     * Returns the view for id i, calling findViewById only when the cache has no non-null entry
     * for it.
     */
    override fun findCachedView(i: Int): View? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(i as Any), this, changeQuickRedirect, false, 50715)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache6 == null) {
            viewCache6 = HashMap()
        }
        // A missing id is stored as null, which reads back the same as an absent key, so the
        // lookup repeats on the next call.
        var view = viewCache6!![i]
        if (view == null) {
            view = this.findViewById(i)
            viewCache6!![i] = view
        }
        return view
    }
}
