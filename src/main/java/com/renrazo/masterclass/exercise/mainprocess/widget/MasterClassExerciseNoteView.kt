/*
 * Shows a note card for a finished exercise, stacking a vocabulary and grammar note section and a
 * question explanation section below the avatar row from AvatarContainerItem. The constructor adds
 * both sections hidden and hides the avatar. bindExercise then fills and reveals each section only
 * when the exercise carries data for it, and reveals the avatar along with it.
 * setOnAudioViewClickListener only stores the audio listener, which is handed to the note section
 * during bindExercise, so the listener has to be set before binding.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.MasterClassDrillLessonExercise
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.KnowledgeNoteItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.QuestionAnalysisView

import java.util.HashMap

class MasterClassExerciseNoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseBindable, ExerciseItem {
    private val knowledgeNoteItem: KnowledgeNoteItem = KnowledgeNoteItem(context)
    private val questionAnalysisView: QuestionAnalysisView = QuestionAnalysisView(context)
    private var audioClickListener: AudioClickListener? = null
    /**
     * Created on the first findCachedView call; maps a view id to what findViewById returned for
     * it.
     */
    private var viewCache: HashMap<Int, View>? = null

    init {
        // MATCH_PARENT and WRAP_CONTENT, so each section spans the full width, sizes to
        // its content and sits 12 dp below the view above it.
        val knowledgeNoteLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        knowledgeNoteLayoutParams.setMargins(0, 12.toPx(), 0, 0)

        val questionAnalysisLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        questionAnalysisLayoutParams.setMargins(0, 12.toPx(), 0, 0)

        knowledgeNoteItem.layoutParams = knowledgeNoteLayoutParams
        questionAnalysisView.layoutParams = questionAnalysisLayoutParams

        addBottomView(knowledgeNoteItem)
        addBottomView(questionAnalysisView)

        // All three start hidden, so an exercise with no annotations and no explanation leaves the
        // card showing nothing.
        setAvatarVisible(false)
        knowledgeNoteItem.visible(false)
        questionAnalysisView.visible(false)
    }

    override fun getView(): View {
        return this
    }

    fun setAudioEntity(audioEntity: AudioStructEntity?) {
    }

    fun setAudioLocalUrl(audioLocalUrl: String?) {
    }

    override fun bindExercise(entity: ExerciseEntity?) {
        // A null entity leaves the card as it was, including which sections are visible.
        if (entity == null) return

        setAvatarData(AvatarDataMapper.getAvatarData(entity))

        val exerciseNode: MasterClassDrillLessonExercise? = entity.drillNode?.exerciseNode
        // Every step is a safe call, so a missing drill node, exercise or meta yields null here
        // and the explanation section below is skipped.
        val richExplanation = exerciseNode?.exercise?.exeMeta?.richExplanation

        // 更新词汇、语法知识点区域
        if (exerciseNode?.vocabularyAnno.isNullOrEmpty() && exerciseNode?.grammarAnno.isNullOrEmpty()) {
            knowledgeNoteItem.visible(false)
        } else {
            // The listener is read at bind time, so one set after this call does not reach the
            // note section until the next bind.
            knowledgeNoteItem.setOnAudioViewClickListener(audioClickListener)
            knowledgeNoteItem.showExercise(exerciseNode)
            knowledgeNoteItem.visible(true)
            setAvatarVisible(true)
        }
        // 更新题目解析区域
        if (richExplanation != null && richExplanation.isNotEmpty()) {
            questionAnalysisView.showTexts(richExplanation)
            questionAnalysisView.visible(true)
            // The avatar is shown when either section is shown, and otherwise stays hidden as init
            // left it.
            setAvatarVisible(true)
        }
    }

    override fun release() {

    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun onHidden() {

    }

    override fun onClear() {
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        this.audioClickListener = listener
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        // A miss stores null, and because a null value reads the same as no entry, the next call
        // searches the view tree again.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }

        return view
    }

}
