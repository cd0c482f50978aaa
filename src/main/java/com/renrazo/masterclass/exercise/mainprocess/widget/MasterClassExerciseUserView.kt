/*
 * A row that shows the user's answer to an exercise next to the account avatar. bind pulls the
 * exercise out of an ExerciseEntity, maps its type to one MasterClassExerciseUserViewType and
 * hands that to updateByType. updateByType makes the matching child item visible and fills it.
 * Audio data, the local audio URL, the click listener and the text come in through setters, which
 * forward them to the text-voice and hidden-text items. Call setOnAudioViewClickListener before
 * bind, because the audio stem item gets the listener only when updateByType reads it during bind.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.ExerciseV2
import com.renrazo.dravovik.model.nano.MasterClassMentorTeacher
import com.renrazo.masterclass.exercise.mainprocess.choose.ChooseCallback
import com.renrazo.masterclass.exercise.mainprocess.model.ExerciseEntity
import com.renrazo.masterclass.exercise.mainprocess.util.AvatarDataMapper
import com.renrazo.masterclass.exercise.mainprocess.util.ExerciseTextFormatter
import com.renrazo.masterclass.exercise.mainprocess.util.MasterClassExerciseUserViewType
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AudioStemItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.AvatarContainerItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ExerciseTextVoiceItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.HiddenTextItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ImageStemItem
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.TextItem
import com.renrazo.masterclass.utils.AudioStructConverter
import com.renrazo.modulemanager.ModuleManager

class MasterClassExerciseUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AvatarContainerItem(context, attrs, defStyleAttr), ExerciseBindable, ChooseCallback {

    /**
     * Created on the first findCachedView call. It maps a view id to the result of findViewById,
     * and that result can be null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var exercise: ExerciseV2? = null

    private var mentorTeacher: MasterClassMentorTeacher? = null

    private var audioStemItem: AudioStemItem? = null
    private var textItem: TextItem? = null
    private var imageStemItem: ImageStemItem? = null
    private var textVoiceItem: ExerciseTextVoiceItem? = null
    private var hiddenTextItem: HiddenTextItem? = null
    private var audioEntity: AudioStructEntity? = null
    private var audioClickListener: AudioClickListener? = null
    private var exerciseText: CharSequence? = null
    private var audioLocalUrl: String? = null

    init {
        // The layout is inflated with no parent, and addBottomView attaches it. The item
        // references are read from this tree before it is attached.
        // R.layout.nk is another area's layout (same short name): this row's layout is masterclass_exercise_user.
        val bottomView = inflate(context, R.layout.masterclass_exercise_user, null)
        audioStemItem = bottomView.findViewById(R.id.e0)
        textItem = bottomView.findViewById(R.id.bga)
        imageStemItem = bottomView.findViewById(R.id.a80)
        textVoiceItem = bottomView.findViewById(R.id.bgj)
        hiddenTextItem = bottomView.findViewById(R.id.bg_)
        addBottomView(bottomView, true)
    }

    override fun bind(exerciseData: ExerciseEntity?) {
        // When PatchProxy reports the call as supported, the method returns at once and skips its
        // own body; each guarded method below follows this same pattern.
        if (PatchProxy.proxy(arrayOf(exerciseData), this, changeQuickRedirect, false, 51060).isSupported) {
            return
        }

        // A null at any link leaves exercise null. The branches in updateByType then show their
        // item empty or skip binding it.
        exercise = exerciseData?.lessonNode?.exerciseNode?.exercise
        mentorTeacher = exerciseData?.mentorTeacher
        val viewType = AvatarDataMapper.getUserViewType(exercise?.exeType)
        // The avatar is the current account's, not the mentor teacher's. A null account module
        // passes a null URL.
        setAvatarData(ModuleManager.getAccountModule()?.getAvatarUrl())

        updateByType(viewType)
    }

    private fun updateByType(viewType: MasterClassExerciseUserViewType) {
        if (PatchProxy.proxy(arrayOf(viewType), this, changeQuickRedirect, false, 51066).isSupported) {
            return
        }

        when (viewType) {
            MasterClassExerciseUserViewType.USER_VIEW_TEXT -> {
                textItem?.visible(true)
                // Texts are kept in option order, so each value in optionAnswer indexes this list
                // directly and must lie within it.
                val optionsDesc = ArrayList<String>()
                exercise?.options?.forEach {
                    optionsDesc.add(ExerciseTextFormatter.formatText(it.text))
                }

                // Join the texts of the answered options, one per line
                val answerSize = exercise?.optionAnswer?.size ?: 0
                var index2 = 0
                var correctAnswer: CharSequence = ""
                // Example: options A, B, C with optionAnswer [2, 0] give "C\r\nA". The check
                // index2 < answerSize - 1 leaves out the separator after the last answer.
                exercise?.optionAnswer?.forEach {
                    correctAnswer = correctAnswer.toString() + optionsDesc[it]
                    if (index2 < answerSize - 1) {
                        correctAnswer = correctAnswer.toString() + "\r\n"
                    }
                    index2++
                }
                textItem?.setTextWithHighlight(correctAnswer.toString(), true)
            }
            MasterClassExerciseUserViewType.USER_VIEW_SPELL_TEXT -> {
                textItem?.visible(true)
                // The spell and sort branches build the text from the same chunks and differ only
                // in the flag passed to buildChunkText.
                val correctAnswer = ExerciseTextFormatter.buildChunkText(exercise?.chunks, true)
                textItem?.setTextWithHighlight(correctAnswer.toString(), true)
            }
            MasterClassExerciseUserViewType.USER_VIEW_SORT_TEXT -> {
                textItem?.visible(true)
                val correctAnswer = ExerciseTextFormatter.buildChunkText(exercise?.chunks, false)
                textItem?.setTextWithHighlight(correctAnswer.toString(), true)
            }
            MasterClassExerciseUserViewType.USER_VIEW_AUDIO -> {
                audioStemItem?.visible(true)
                // Only the first answer index is used. A null exercise or a null or empty answer
                // list gives -1, and the item then stays visible but unbound.
                val optionAnswerIndex = exercise?.optionAnswer?.firstOrNull() ?: -1
                if (optionAnswerIndex != -1) {
                    // The answer index must be a valid position in options. The media passed to
                    // bind may be null.
                    val audio = exercise?.options?.get(optionAnswerIndex)?.media
                    // Only a listener stored before bind reaches the audio stem item, since
                    // setOnAudioViewClickListener forwards to the other two items only.
                    audioStemItem?.setOnAudioViewClickListener(audioClickListener)
                    audioStemItem?.bind(audio)
                }
            }
            MasterClassExerciseUserViewType.USER_VIEW_IMAGE -> {
                imageStemItem?.visible(true)
                val optionAnswerIndex = exercise?.optionAnswer?.firstOrNull() ?: -1
                if (optionAnswerIndex != -1) {
                    val imageUrl = exercise?.options?.get(optionAnswerIndex)?.imgUrl
                    imageStemItem?.loadImage(imageUrl)
                }
            }
            MasterClassExerciseUserViewType.USER_VIEW_TEXT_VOICE -> {
                textVoiceItem?.visible(true)
                textVoiceItem?.setText(exercise?.oralAnswer?.text)
            }
            MasterClassExerciseUserViewType.USER_VIEW_TEXT_HIDE -> {
                hiddenTextItem?.visible(true)
                val sentences = exercise?.exeDialogue?.sentences
                // If no sentence is found, the English and Chinese texts both fall back to empty
                // strings.
                val sentence = AvatarDataMapper.findSentence(sentences)
                val enText = sentence?.text ?: ""
                val cnText = sentence?.tips ?: ""
                hiddenTextItem?.setEnText(enText)
                // In this mode the English text and the user's own audio start hidden, while the
                // tips click and the original audio are shown; setText later changes some of
                // these.
                hiddenTextItem?.setEnTextVisible(false)
                hiddenTextItem?.setTipsClickVisible(true)
                hiddenTextItem?.setMineAudioVisible(false)
                hiddenTextItem?.setOriginAudioVisible(true)
                // An empty tips text hides the Chinese line instead of showing a blank one.
                if (cnText.isEmpty()) {
                    hiddenTextItem?.setCnText("")
                    hiddenTextItem?.setCnTextVisible(false)
                } else {
                    hiddenTextItem?.setCnText(cnText)
                    hiddenTextItem?.setCnTextVisible(true)
                }
                // This overwrites any entity set earlier through setAudioEntity and gives null
                // when the sentence has no audio. Calling setAudioEntity after bind replaces it
                // again.
                hiddenTextItem?.audioEntity = sentence?.audio?.let { AudioStructConverter.toEntity(it) }
            }
            MasterClassExerciseUserViewType.USER_VIEW_NONE -> {
                // No item is made visible for this type; only the avatar is hidden.
                setAvatarVisible(false)
            }
            else -> {
            }
        }
    }

    /**
     * The entity goes to both audio-capable items, whatever view type is currently shown.
     */
    fun setAudioEntity(audioEntity: AudioStructEntity?) {
        if (PatchProxy.proxy(arrayOf(audioEntity), this, changeQuickRedirect, false, 51069).isSupported) {
            return
        }

        this.audioEntity = audioEntity
        textVoiceItem?.setAudioEntity(audioEntity)
        hiddenTextItem?.audioEntity = audioEntity
    }

    /**
     * The URL is forwarded to both items without checking which one is visible.
     */
    fun setAudioLocalUrl(url: String?) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 51065).isSupported) {
            return
        }

        audioLocalUrl = url
        textVoiceItem?.setAudioLocalUrl(url)
        hiddenTextItem?.audioLocalUrl = url
    }

    /**
     * The listener is stored for later use by the audio branch in updateByType and passed at once
     * to the text-voice and hidden-text items.
     */
    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        if (PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 51067).isSupported) {
            return
        }

        audioClickListener = listener
        textVoiceItem?.setOnAudioViewClickListener(listener)
        hiddenTextItem?.setOnAudioViewClickListener(listener)
    }

    /**
     * Both items are asked to play, including one that is not visible.
     */
    override fun playAudio() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 51064).isSupported) {
            return
        }
        textVoiceItem?.playAudio()
        hiddenTextItem?.playAudio()
    }

    override fun reset() {

    }

    override fun release() {

    }

    /**
     * This row is itself the view that the bindable interface exposes.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Always false, so this row never reports a chosen state.
     */
    override fun isChosen(): Boolean {
        return false
    }

    /**
     * PatchProxy receives isAudioOnly as the byte 1 or 0. A true value shows the user's own audio
     * and hides the tips click; false does the reverse. Both cases show the English text and the
     * original audio.
     */
    fun setText(text: CharSequence, isAudioOnly: Boolean) {
        if (PatchProxy.proxy(arrayOf(text, if (isAudioOnly) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 51068).isSupported) {
            return
        }

        exerciseText = text
        textVoiceItem?.setText(text)
        hiddenTextItem?.setEnText(text)
        hiddenTextItem?.setEnTextVisible(true)
        hiddenTextItem?.setTipsClickVisible(!isAudioOnly)
        hiddenTextItem?.setMineAudioVisible(isAudioOnly)
        hiddenTextItem?.setOriginAudioVisible(true)
    }

    /**
     * A missing id caches null. The null check then fails on every later call, so that id is
     * looked up again each time.
     */
    override fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 51063)
        if (result.isSupported) {
            return result.result as View?
        }

        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
