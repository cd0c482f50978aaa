/*
 * Turns an oral-training lesson response into the sentences the screen shows, restoring saved
 * progress and the chosen role. appendSentences, overriding OralTrainingLoader's hook, copies
 * settings from the response and reads the saved difficulty. It then runs restoreHistory,
 * assignRoleTips and applyAutoPlay in that order. restoreHistory fills history, speakers and
 * speaker; assignRoleTips uses those to tag role tips while filling sentences; applyAutoPlay
 * compares sentences with history to choose what enters the caller's list. Results stay in public
 * vars for the view to read.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.apm.slardar.PageSpeedManager
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.dravovik.courses.dynamic.LessonDynamicDatabase
import com.renrazo.dravovik.lesson.more.oraltraining.SpokenHistoryEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.model.nano.OralSceneLeadin
import com.renrazo.dravovik.model.nano.OralSentenceEncourageRule
import com.renrazo.dravovik.model.nano.RespOfLessonOral
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.VoiceTestResponse

/**
 * 练口语的presenter，处理后端数据，最后给前端看
 */
class OralTrainingPresenter : OralTrainingLoader() {

    var oralRegion = 0
    var encourageRule: OralSentenceEncourageRule? = null
    var lastSentence: SentenceEntity? = null  //当前需要播放到的句子，控制第一条
    var oralEngine = 0
    var feedbackPopEnabled = false
    /**
     * 0 means no mode is chosen; appendSentences then falls back to the response's defaultMode.
     */
    var hardMode = 0
    var sceneLeadin: OralSceneLeadin? = null
    var lessonLevel: String = ""
    var hasOtherRoleTip = false   //第一次进入页面的时候，有对方角色
    var hasSelfRoleTip = false   //第一次进行页面的时候，有自己的角色
    /**
     * The role the user plays. It stays empty until restoreHistory picks one, and
     * OralRoleSelectHandler replaces it on a role change.
     */
    var speaker: String = ""
        set(value) {
            // A supported patch for the setter skips the assignment, leaving the old value.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 35406).isSupported) {
                return
            }
            field = value
        }//屏幕一醒来，当前是哪个人说话
    /**
     * One entry per sentence already reached, in dialogue order; its size decides how far
     * applyAutoPlay restores the list.
     */
    var history: MutableList<SpokenHistoryEntity> = arrayListOf()
    /**
     * Distinct speakers in order of first appearance in the dialogue, with no duplicates.
     */
    val speakers: MutableList<String> = arrayListOf()
    /**
     * Every dialogue line with role tips attached. The list handed to the screen is always a
     * prefix of it.
     */
    val sentences: MutableList<SentenceEntity> = arrayListOf()
    var defaultMode = 1

    override fun appendSentences(
        oral: RespOfLessonOral,
        list: MutableList<SentenceEntity>,
        isFromCache: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(oral, list, (if (isFromCache) 1 else 0).toByte()), this,
            changeQuickRedirect, false, 35408).isSupported) {
            return
        }
        // Records the page load for spokenTraining and notes whether the response came from cache.
        PageSpeedManager.getInstance().reportUrl("spokenTraining", isFromCache,
            "/ez/studentapp/v15/lessonOral", false)
        // Without this reset, a refresh would append a second copy of history and sentences.
        // speaker is not reset, so the default pick in restoreHistory is skipped on refresh.
        if (isRefresh) {
            list.clear()
            sentences.clear()
            speakers.clear()
            history.clear()
        }
        encourageRule = oral.encourageRule
        oralRegion = oral.oralRegion
        oralEngine = oral.oralEngine
        feedbackPopEnabled = oral.enableFeedbackPop > 0
        lessonLevel = oral.lessonLevel

        //获取本地数据
        val accountModule = ModuleManager.getAccountModule()
        val userId = accountModule?.getLoginUserId() ?: ""
        // The saved value is a per-user JSON map from lesson level to mode number.
        val savedModeJson = SharedPrefsStore.getString2(userId, "SPOKEN_TRAINING_HARD_MODE")
        if (!TextUtils.isEmpty(savedModeJson)) {
            val tempMap: Map<String, Int>? = Gson().fromJson<Map<String, Int>>(
                savedModeJson,
                object : TypeToken<Map<String, Int>>() {
                }.type
            )
            // Only an entry for this exact lessonLevel is used; for example {"L2":3} with
            // lessonLevel L2 sets hardMode to 3. hardMode is not reset beforehand, so without a
            // match it keeps its previous value.
            if (tempMap != null && tempMap.containsKey(lessonLevel)) {
                hardMode = tempMap[lessonLevel] ?: 0
            }
        }
        // A stored 0 is also treated as unset and replaced by the server default.
        if (hardMode == 0) {
            hardMode = oral.defaultMode
        }
        //默认的模式
        defaultMode = oral.defaultMode

        sceneLeadin = oral.sceneLeadin

        // This must run first, because assignRoleTips needs speakers and speaker, and
        // applyAutoPlay needs history and the sentences that assignRoleTips builds.
        restoreHistory(oral, isFromCache)

        assignRoleTips(oral, isFromCache)   //分配对应的role_tips数据

        applyAutoPlay(list)

    }

    private fun applyAutoPlay(list: MutableList<SentenceEntity>) {
        if (PatchProxy.proxy(arrayOf(list), this,
            changeQuickRedirect, false, 35405).isSupported) {
            return
        }
        //没有history时只显示第一句；有history时恢复到history的位置，并根据最后一句决定是否再显示下一句
        var hasOther = false
        var hasSelf = false
        // Example: with 3 history entries and 5 sentences, indices 0 and 1 are added as played and
        // index 2 is added. Index 3 is added too if index 2 is spoken by the other role, or if the
        // user pressed next on it. lastSentence ends on the last sentence added. If history is
        // longer than sentences, every sentence is added.
        sentences.forEachIndexed { index, sentenceEntity ->
            if (history.isNotEmpty()) {
                if (index < history.size - 1) {
                    list.add(sentenceEntity)
                    sentenceEntity.hasAutoPlay = true
                    lastSentence = sentenceEntity
                }
                if (index == history.size - 1) {
                    // When picks only one branch, so at most one of hasOther and hasSelf is set,
                    // and the next sentence is added at most once.
                    when {
                        sentenceEntity.speaker != speaker -> {//是人是他人说话，加入自动播放（虽然不要自动播放，但是还是要显示到列表中去）
                            sentenceEntity.hasAutoPlay = true
                            hasOther = true
                        }
                        history.last().clickNextBtn -> {//轮到自己的时候，点击next
                            sentenceEntity.hasAutoPlay = true
                            hasSelf = true
                        }
                    }
                    list.add(sentenceEntity)
                    lastSentence = sentenceEntity
                }
                if (index == history.size && hasOther) {
                    list.add(sentenceEntity)   //他人的话需要自动播放
                    lastSentence = sentenceEntity
                }
                if (index == history.size && hasSelf) {
                    list.add(sentenceEntity)
                    lastSentence = sentenceEntity
                }
            } else {
                if (index == 0) {
                    list.add(sentenceEntity)
                    lastSentence = sentenceEntity
                }
            }
        }
        // The role-tip flags are recomputed from the list shown, and stay false when there is no
        // history.
        hasOtherRoleTip = false
        hasSelfRoleTip = false
        if (history.isNotEmpty()) {
            list.forEach {
                if (!TextUtils.isEmpty(it.roleTipString)) {
                    if (it.speaker == speaker) {
                        hasSelfRoleTip = true
                    } else {
                        hasOtherRoleTip = true
                    }
                }
            }
        }
    }

    private fun restoreHistory(oral: RespOfLessonOral, isFromCache: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(oral, (if (isFromCache) 1 else 0).toByte()), this,
            changeQuickRedirect, false, 35409).isSupported) {
            return
        }
        //先处理本地数据
        val spokenTrainingDao = LessonDynamicDatabase.getInstance().getOralTrainingDao()
        val accountModule = ModuleManager.getAccountModule()
        val userId = accountModule?.getLoginUserId() ?: ""
        // Room refuses queries on the main thread, where the loader hands over the response.
        val spokenTrainingEntity = runBlocking(Dispatchers.IO) {
            spokenTrainingDao.querySpokenTraining(lessonId,
                userId)
        }
        if (spokenTrainingEntity != null) {
            val historyJsonStr = spokenTrainingEntity.historyList
            if (historyJsonStr?.isNotEmpty() == true) {
                // Malformed JSON, or any exception while adding, is swallowed and leaves history
                // as it was.
                try {
                    val historyListType =
                        object : TypeToken<List<SpokenHistoryEntity>>() {
                        }.type
                    val tempHistory = GsonFactory.GSON
                        .fromJson<MutableList<SpokenHistoryEntity>>(historyJsonStr, historyListType)
                    this.history.addAll(tempHistory)
                } catch (e: Exception) {
                }
            }
        }
        // If any entry's test result parses to null or lacks the reference text or the audio file
        // path, the whole history is dropped and progress restarts.
        if (history.isNotEmpty()) {
            var needClear = false
            history.forEach {
                if (it.testResult.isNotEmpty()) {
                    val testResponse =
                        GsonFactory.fromJson(it.testResult,
                            VoiceTestResponse::class.java)
                    if (testResponse == null
                        || testResponse.refText.isEmpty()
                        || testResponse.filePath.isEmpty()
                    ) {
                        needClear = true
                    }
                }
            }
            if (needClear) {
                history.clear()
            }
        }
        //把后台的数据转成client的数据
        oral.data?.dialogue?.forEach {
            val sentenceEntity = Converter.toSentenceEntity(it, isFromCache)
            if (!speakers.contains(sentenceEntity.speaker)) {
                speakers.add(sentenceEntity.speaker)
            }
        }
        //根据speaker的人群数量，进行判断
        if (speaker.isEmpty()) {
            if (speakers.size > 1) {
                speaker = "B"  //默认B
            } else if (speakers.size == 1) {
                speaker = speakers[0]
            }
        }
        //本地保存过角色时优先使用
        if (spokenTrainingEntity != null && spokenTrainingEntity.chooseUser != null && spokenTrainingEntity.chooseUser.isNotEmpty()) {
            speaker = spokenTrainingEntity.chooseUser
        }
    }

    //分配角色之间的rolesTips
    private fun assignRoleTips(oral: RespOfLessonOral, isFromCache: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(oral, (if (isFromCache) 1 else 0).toByte()), this,
            changeQuickRedirect, false, 35404).isSupported) {
            return
        }
        // At most two lines get a tip: the opening line, and the first later line by the role the
        // opening line did not cover. With a single speaker, only the first line is tagged.
        var hasOutRole = false
        var hasSelfRole = false
        var hasTip = false
        for (dialogue in oral.data?.dialogue ?: emptyArray()) {
            val sentenceEntity = Converter.toSentenceEntity(dialogue, isFromCache)
            if (speakers.size == 1) {
                if (!hasOutRole && !hasSelfRole && !hasTip) {
                    sentenceEntity.roleTipString = "认真听，你只用扮演角色$speaker"  //角色1的tips ：认真听，你只用扮演角色A
                    hasOutRole = true
                    hasSelfRole = true
                    hasTip = true
                }
            } else {
                if (!hasTip) {
                    hasTip = true
                    when {
                        sentenceEntity.speaker == speaker -> {
                            sentenceEntity.roleTipString =
                                "对话开始了～你只用扮演角色$speaker"  //角色2的人，第一个说话，检验扮演角色 ：对话开始了～你只用扮演角色B
                            hasSelfRole = true
                        }
                        else -> sentenceEntity.roleTipString = "对话开始了～现在是对方角色说话"     //角色2的人，第一个不是自己说，则需要提示对方角色说话
                    }
                } else if (!hasOutRole) {//判断如果hasSelfRole的时候，那么则先检验自己的，如果不是自己的，则hasOutRole检验对方的，并且赋值tip
                    if (hasSelfRole) {
                        if (sentenceEntity.speaker != speaker) {
                            sentenceEntity.roleTipString = "现在是对方角色说话，你不用扮演"
                            hasOutRole = true
                        }
                    } else {
                        if (sentenceEntity.speaker == speaker) {
                            sentenceEntity.roleTipString = "认真听，你只用扮演角色$speaker"  //自己说话的提示 ，插入认真听，你只用扮演角色B
                            hasSelfRole = true
                            hasOutRole = true
                        }
                    }
                }
            }
            // Every line is kept, whether or not it received a tip.
            sentences.add(sentenceEntity)
        }
    }

    override fun handleError(oral: RespOfLessonOral, e: Throwable?) {
        if (PatchProxy.proxy(arrayOf(oral, e), this,
            changeQuickRedirect, false, 35410).isSupported) {
            return
        }
        // Uses the same page name and endpoint as reportUrl, so errors line up with that page's
        // load records.
        PageSpeedManager.getInstance().recordError(
            "spokenTraining", e, oral.errNo, oral.errTips,
            "/ez/studentapp/v15/lessonOral"
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
