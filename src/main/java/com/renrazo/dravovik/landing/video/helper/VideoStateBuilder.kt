/*
 * Flattens the landing config's stage sequence into one list of dialogue states, built in full
 * during construction. Each stage appends its states in order, queues its videos with the
 * preloader, and records how many states it counts and where playback starts inside it. Preloading
 * starts once, after every stage is added. getStartIndex turns currentLandingIndex into a position
 * in the flat list by adding up the counts of earlier stages and then adding the current stage's
 * offset.
 */
package com.renrazo.dravovik.landing.video.helper

import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import com.renrazo.dravovik.landing.video.state.VideoDialogueState
import com.renrazo.dravovik.landing.video.state.VideoStateList.CampExitState
import com.renrazo.dravovik.landing.video.state.VideoStateList.CampVideoState
import com.renrazo.dravovik.landing.video.state.VideoStateList.HelloVideoState
import com.renrazo.dravovik.landing.video.state.VideoStateList.LandingEndState
import com.renrazo.dravovik.landing.video.state.VideoStateList.LandingTestState
import com.renrazo.dravovik.model.nano.CollectUserProfile
import com.renrazo.dravovik.model.nano.LandingCampGuide
import com.renrazo.dravovik.model.nano.LandingLevelTest
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig
import com.renrazo.dravovik.model.nano.VideoLandingConfig
import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.CoroutineScope

class VideoStateBuilder(viewModelScope: CoroutineScope, val config: RespOfVideoLandingConfig?) {

    private val stateList = mutableListOf<VideoDialogueState?>()
    /**
     * Maps stage index to the offset of its first shown state within that stage.
     */
    private val startIndexes = mutableMapOf<Int, Int>()
    /**
     * Maps stage index to the number of states counted for that stage. getStartIndex adds these up
     * in stage order.
     */
    private val exerciseCounts = mutableMapOf<Int, Int>()
    private val preloader = VideoPreloader(viewModelScope)

    init {
        buildAllStates()
    }

    /**
     * Position of the first state to show: all states of the earlier stages
     * plus the start offset inside the current stage.
     */
    fun getStartIndex(): Int {
        // Example: counts 4 and 1 for stages 0 and 1, currentLandingIndex 2 and startIndexes[2] 0
        // give 5. A stage without entries adds 0, and a null config or index returns 0.
        var result = 0
        config?.currentLandingIndex?.let { index ->
            for (i in 0 until index) {
                result += exerciseCounts[i] ?: 0
            }
            result += startIndexes[index] ?: 0
            ALog.d("VideoDialogueFragment", "startInd:$result")
            return result
        }
        return 0
    }

    fun getStateList(): List<VideoDialogueState?> {
        ALog.d("VideoDialogueFragment", "stateList:$stateList")
        return stateList
    }

    private fun buildAllStates() {
        config?.videoLandingSequence?.let { configs ->
            for (i in configs.indices) {
                val videoConfig = configs[i]
                addStage(i, videoConfig)
            }
            // Runs only when a sequence exists, and only after all stages have queued their
            // videos.
            preloader.preloadVideoModels()
        }
    }

    private fun addStage(index: Int, stageConfig: VideoLandingConfig?) {
        // A null config or a stage value other than 1 to 4 adds no states and writes no map
        // entries, so it counts as 0.
        when (stageConfig?.stage) {
            1 -> addUserProfile(index, stageConfig.collectUserProfile)
            2 -> addLevelTest(index, stageConfig.levelTest)
            3 -> addCampGuide(index, stageConfig.campGuide)
            4 -> addMainStage(index)
        }
    }

    private fun addUserProfile(index: Int, collectUserProfile: CollectUserProfile?) {
        collectUserProfile?.let { config ->
            val exercises = config.exercises ?: return
            val exerciseCount = exercises.size

            // An intro video adds one state ahead of the exercises
            var skipCount = 0
            if (config.beginIntroVideo != null) {
                skipCount = 1
                // The intro takes progress position 0, and the exercises below take positions 1
                // through exerciseCount.
                val processBar = ProcessBarData(index, 0, exerciseCount)
                preloader.addVideo(config.beginIntroVideo)
                val entity = LandingStateEntity(
                        videoInfo = config.beginIntroVideo,
                        processBarData = processBar,
                        videoCompleteAutoNext = true)
                addState(HelloVideoState().bindData(entity))
            }

            exerciseCounts[index] = exerciseCount + skipCount
            // A start index of 0 stays 0, which points at the intro when there is one. Any other
            // value is shifted past the intro, for example 2 becomes 3.
            startIndexes[index] = if (config.startIndex == 0) 0 else config.startIndex + skipCount

            exercises.forEachIndexed { exerciseIndex, userProfileExercise ->
                val processBar = ProcessBarData(index, exerciseIndex + 1, exerciseCount)
                preloader.addVideo(exercises[exerciseIndex].video)
                val entity = LandingStateEntity(
                        videoInfo = exercises[exerciseIndex].video,
                        userProfileExercise = exercises[exerciseIndex],
                        processBarData = processBar
                )
                // When an exercise yields no state, its video is already queued, but the count is
                // cut to the states added so far and the method returns, dropping the remaining
                // exercises. Example: with an intro and a null state at exerciseIndex 2, the count
                // becomes 3.
                addState(userProfileExercise.getStateByType()?.bindData(entity) ?: run {
                    exerciseCounts[index] = exerciseIndex + skipCount
                    return
                })
            }
        }
    }

    private fun addLevelTest(index: Int, landingLevelTest: LandingLevelTest?) {
        landingLevelTest?.let {
            // The whole level test is one state, while its progress bar total comes from
            // totalExerciseCnt.
            exerciseCounts[index] = 1
            startIndexes[index] = 0
            val entity = LandingStateEntity(
                    processBarData = ProcessBarData(index, 0, it.totalExerciseCnt),
                    landingLevelTest = it)
            preloader.addLevelTestVideos(it)
            addState(LandingTestState().bindData(entity))
        }
    }

    private fun addCampGuide(index: Int, campGuide: LandingCampGuide?) {
        // True only for a non-empty schema, which is also the only case where the exit state below
        // is added.
        val enableJump = !campGuide?.joinCampSchema.isNullOrEmpty()
        // Counts the optional intro state plus the optional exit state, so the value is 0 to 2. A
        // null campGuide still records 0 and 0.
        var extraSteps = 0
        campGuide?.beginIntroVideo?.let {
            campGuide.let {
                val entity = LandingStateEntity(
                        videoInfo = campGuide.beginIntroVideo,
                        processBarData = ProcessBarData(index, 0, 0),
                        videoCompleteAutoNext = true)
                preloader.addVideo(campGuide.beginIntroVideo)
                addState(CampVideoState(enableJump).bindData(entity))
                extraSteps++
            }
        }
        campGuide?.joinCampSchema?.let { schema ->
            if (schema.isEmpty()) return@let
            val campExitEntity = LandingStateEntity(schema = schema)
            addState(CampExitState().bindData(campExitEntity))
            extraSteps++
        }
        exerciseCounts[index] = extraSteps
        startIndexes[index] = 0
    }

    private fun addMainStage(index: Int) {
        // The main stage always contributes exactly one end state, whose schema is fixed.
        exerciseCounts[index] = 1
        startIndexes[index] = 0
        val entity = LandingStateEntity(schema = "//main")
        addState(LandingEndState().bindData(entity))
    }

    private fun addState(state: VideoDialogueState?) {
        stateList.add(state)
    }

    companion object
}
