/*
 * Drives a level test as a queue of video and card states. Loading the level enqueues an optional
 * level intro video, then every exercise of the starting round, and nextStep hands the states to
 * the view model one at a time. Each answer passed to onAnswer updates the running count and the
 * correct count, then advances the queue. When a round's queue runs dry, the correct count picks a
 * milestone to report and, through the round's jump rule, the next round, whose exercises are
 * enqueued in turn. An end round instead advances the view model.
 */
package com.renrazo.dravovik.landing.video.state

import com.renrazo.dravovik.landing.video.VideoDialogueFragment
import com.renrazo.dravovik.landing.video.VideoDialogueViewModel
import com.renrazo.dravovik.landing.video.helper.getStateByType
import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import com.renrazo.dravovik.model.nano.LandingExercise
import com.renrazo.dravovik.model.nano.LandingTestRound
import com.renrazo.dravovik.model.nano.ReqOfReportVideoLandingEvent
import com.renrazo.dravovik.model.nano.VideoAssessmentTestInfo
import com.ss.android.agilelogger.ALog
import java.util.LinkedList
import java.util.Queue

/**
 * 视频落版考试模式 controller
 */
class LandingTestController(
        val entity: LandingStateEntity,
        val fragment: VideoDialogueFragment) {

    private val viewModel = fragment.viewModel as VideoDialogueViewModel
    /**
     * Rounds are keyed by round id and exercises by the ids listed in a round's exerciseIds; both
     * maps stay null when the entity has no level test.
     */
    private var roundMap: Map<Int, LandingTestRound>? = null//各个round
    private var currentRound: LandingTestRound? = null
    private var currentRoundId: Int? = null
    /**
     * Reset to 0 on each successful round entry; it selects both the milestone in levelMap and the
     * next round in jumpRule.
     */
    private var correctCount = 0//正确数目
    private var roundExerciseCount = 0//本轮题目数
    private var exerciseMap: Map<Long, LandingExercise>? = null //各个exercise
    private var totalExerciseCount = -1
    /**
     * Counts answers across all rounds and is never reset, so progress steps keep rising from one
     * round to the next.
     */
    private var answeredCount = 0 //做了多少道题
    private var currentExercise: LandingExercise? = null
    private var currentExerciseId: Long? = null
    /**
     * FIFO of pending states; all of a round's states are enqueued up front by enterRound and
     * drained one per nextStep.
     */
    private val stateQueue: Queue<VideoDialogueState> = LinkedList()

    private var levelId = -1

    init {
        totalExerciseCount = entity.landingLevelTest?.totalExerciseCnt ?: -1
        levelId = entity.processBarData?.part ?: -1
        init()
    }

    private fun init() {
        loadLevel()//加载整个level
    }

    private fun loadLevel() {//加载整个level
        val levelTest = entity.landingLevelTest
        if (levelTest != null) {
            roundMap = levelTest.testRoundMap
            exerciseMap = levelTest.exerciseMap
            val levelIntroVideoInfo = levelTest.beginIntroVideo
            // Enqueued before any exercise, so the level intro plays first; it sits at progress
            // step 0, while exercises start at 1.
            if (levelIntroVideoInfo != null) {
                //关卡导入视频
                val processBarData = ProcessBarData(levelId, 0, totalExerciseCount)
                val introVideoEntity: LandingStateEntity = LandingStateEntity(
                        processBarData = processBarData,
                        videoInfo = levelIntroVideoInfo,
                        videoCompleteAutoNext = true)

                val levelIntroState = VideoStateList.InduceTestState()
                        .bindData(introVideoEntity)
                enqueue(levelIntroState)
            }
            val initialId = levelTest.initRoundId
            // Order matters: the round's states must be queued before nextStep polls the first
            // one.
            enterRound(initialId)
            nextStep()
        }
    }

    /**
     * 根据round id进入某个round
     */
    private fun enterRound(roundId: Int) {
        currentRoundId = roundId
        val round = roundMap?.get(roundId)
        // An id missing from roundMap changes only currentRoundId and enqueues nothing, so the
        // following nextStep finds the queue empty.
        if (round != null) {
            currentRound = round
            correctCount = 0
            round.exerciseIds?.let {
                roundExerciseCount = it.size
                for (i in 0 until it.size) {
                    val exerciseId = it[i]
                    loadExercise(i, exerciseId)
                }
            }
        }
    }

    private fun loadExercise(index: Int, exerciseId: Long) {
        // Exercises missing from the map or lacking exerciseData get no state and are skipped
        // silently.
        val exercise = exerciseMap?.get(exerciseId)
        if (exercise != null) {
            val exerciseData = exercise.exerciseData
            if (exerciseData != null) {
                // Step is the running answer count plus this exercise's 1-based place in the
                // round: with 3 answers done, index 0 gives step 4 of totalExerciseCount.
                val processBarData = ProcessBarData(levelId, answeredCount + index + 1, totalExerciseCount)
                val introVideo = exercise.beginIntroVideo
                if (introVideo != null) {
                    //如果有导入视频,先播导入视频
                    val introVideoEntity: LandingStateEntity = LandingStateEntity(
                            processBarData = processBarData,
                            videoInfo = introVideo,
                            videoCompleteAutoNext = true)

                    // The intro gets its own state of the same exercise type, bound to an entity
                    // built with video info but no exercise argument, so it plays just before the
                    // card and shows the same step.
                    exerciseData.getStateByType()?.run {
                        bindData(introVideoEntity)?.let {
                            enqueue(it)
                        }
                    }
                }
                val cardEntity: LandingStateEntity = LandingStateEntity(
                        processBarData = processBarData,
                        exercise = exerciseData)
                exerciseData.getStateByType()?.run {
                    bindData(cardEntity)?.let {
                        enqueue(it)
                    }
                }
            }
        }
    }

    private fun enqueue(state: VideoDialogueState) {
        stateQueue.offer(state)
    }

    fun nextStep() {
        // An empty queue means the round's states have all been shown, so the round is closed by
        // reporting its milestone.
        val empty = isQueueEmpty()
        if (!empty) {
            processNextState()
        } else if (empty) {
            reportMilestone()
        }
    }

    private fun isQueueEmpty(): Boolean {
        return stateQueue.isEmpty()
    }

    private fun processNextState() {
        // The exercise is updated before dispatch so that a later onAnswer counts against the
        // state now shown.
        stateQueue.poll()?.let {
            updateCurrentExercise(it)
            dispatchState(it)
        }
    }

    private fun reportMilestone() {
        val round = currentRound
        if (round != null) {
            val levelMap = round.levelMap
            if (levelMap != null) {
                // With 2 correct and levelMap {2: 7}, milestone 7 is reported; a count with no
                // entry triggers neither a report nor a round change.
                val currentLevelId = levelMap[correctCount]
                if (currentLevelId != null) {
                    // Both request objects are created through their no-arg constructors with
                    // accessibility forced on.
                    val milestoneEvent = ReqOfReportVideoLandingEvent::class.java.getDeclaredConstructor().apply {
                        this.isAccessible = true
                    }.newInstance()
                    milestoneEvent.eventType = 1
                    val testInfo = VideoAssessmentTestInfo::class.java.getDeclaredConstructor().apply {
                        this.isAccessible = true
                    }.newInstance()
                    testInfo.testRoundId = round.roundId
                    testInfo.milestoneId = currentLevelId
                    milestoneEvent.testInfo = testInfo
                    // The next round is entered only from the report callback, once the view model
                    // invokes it.
                    viewModel.reportVideoLandingEvent(milestoneEvent) {
                        goNextRound()
                    }
                }
            } else {
                goNextRound()//没有levelMap，直接去下一个round
            }
        }
    }

    private fun goNextRound() {
        val round = currentRound
        if (round != null) {
            if (round.isEndRound) {//结论
                viewModel.advance()
            } else {//根据正确数目找到下一个round
                // Looked up with the finished round's count before enterRound resets it: 3 correct
                // with jumpRule {3: 4} moves to round 4; with no entry the flow stops here.
                val newtRoundId = round.jumpRule[correctCount]
                if (newtRoundId != null) {
                    ALog.d("VideoDialogueFragment", "goNextRound newtRoundId:$newtRoundId")
                    enterRound(newtRoundId)
                    nextStep()
                }
            }
        }
    }

    private fun updateCurrentExercise(state: VideoDialogueState) {
        // The exercise timestamp serves as the exerciseMap key; a state whose data has no exercise
        // leaves the previous exercise current.
        val timestamp = state.data?.exercise?.timestamp
        if (timestamp != null) {
            currentExerciseId = timestamp
            currentExercise = exerciseMap?.get(timestamp)
        }
    }

    fun onAnswer(addedCount: Int) {
        // A negative count is ignored entirely and is not counted as an answer.
        if (addedCount < 0) return
        answeredCount++//做题数加一
        currentExercise?.run {
            if (needCountCorrect) {
                correctCount += addedCount
            }
            nextStep()
        }
    }

    private fun dispatchState(state: VideoDialogueState) {
        viewModel.setState(state)
    }

    companion object

}
