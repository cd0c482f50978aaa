/*
 * Models each step of the landing flow as a nested subclass of VideoDialogueState. Most steps fix
 * the string keys returned by getActionTarget, getActionLabel, getActionExtra or getActionType,
 * and most build the dialog card for that step. Profile-collection steps build their card from
 * data's userProfileExercise, and test steps build theirs from data's exercise. When that part of
 * data is null, createCard returns null. A few steps override doAction to run extra work before or
 * after the base action: pruning options, loading the test entity, or reporting the landing start.
 */
package com.renrazo.dravovik.landing.video.state

import android.content.Context
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.card.LandingTextDialog
import com.renrazo.dravovik.landing.video.card.collect.UserProfileCollectCard
import com.renrazo.dravovik.landing.video.card.collect.UserProfileCollectCard2
import com.renrazo.dravovik.landing.video.card.collect.UserProfileCollectCard3
import com.renrazo.dravovik.landing.video.card.exercise.ExerciseCard
import com.renrazo.dravovik.landing.video.card.exercise.MatchVocabularyCard
import com.renrazo.dravovik.landing.video.card.exercise.ReadAfterExerciseCard
import com.renrazo.dravovik.landing.video.helper.delSomeOptionsIfStudent

abstract class VideoStateList {
    /**
     * Overrides nothing, so every key, card and action comes from the base state.
     */
    class LandingEndState : VideoDialogueState() {
        private val description = "-: landing结束直接进首页。新用户或者已完成landing"
    }

    /**
     * Puts its own key in the label slot and the next step's key in the extra slot, rather than
     * using the target slot as the collect states do.
     */
    class HelloVideoState : VideoDialogueState() {
        private val description = "1: 0/3 用户画像欢迎视频"

        private val stateKey = "hello_video"
        private val nextKey = "landing_conversation"

        override fun getActionLabel(): String {
            return stateKey
        }

        override fun getActionExtra(): String? {
            return nextKey
        }

        /**
         * The card text comes from a string resource and never reads data, so this card is never
         * null.
         */
        override fun createCard(context: Context): BaseLandingDialog? {
            return LandingTextDialog(context, getString(R.string.landing_hello_card_text))
        }

    }

    /**
     * The state key goes in the target slot and the video key in the label slot.
     */
    class OccupationCollectState : VideoDialogueState() {
        private val description = "1: 1/3  用户画像 职业收集 卡片与视频"
        private val stateKey = "user_label1_occupation"
        private val videoKey = "occupation_video"

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return videoKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            // Yields null, and so no card, when data or its userProfileExercise is null.
            return data?.userProfileExercise?.let { UserProfileCollectCard2(context, it) }
        }
    }

    /**
     * Sets only a target key, so the label, extra and type come from the base state.
     */
    class ConfirmCollectState : VideoDialogueState() {
        private val description = "1: 1/3  用户画像 职业收集二次确认 卡片"
        private val stateKey = "user_label2_check"

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            // Builds the first collect-card variant over the same profile exercise used by the
            // other collect states.
            return data?.userProfileExercise?.let { UserProfileCollectCard(context, it) }
        }
    }

    /**
     * Uses the same third card variant as PurposeCollectState and differs from it only in its
     * keys.
     */
    class InterestCollectState : VideoDialogueState() {
        private val description = "1: 3/3 用户画像 兴趣主题收集 卡片与视频"
        private val stateKey = "user_label4_interest"
        private val videoKey = "interest_topic_video"

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return videoKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return data?.userProfileExercise?.let { UserProfileCollectCard3(context, it) }
        }
    }

    class PurposeCollectState : VideoDialogueState() {
        private val description = "1: 2/3 用户画像 学习目的收集 卡片与视频"
        private val stateKey = "user_label3_purpose"
        private val videoKey = "study_purpose_video"

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return videoKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return data?.userProfileExercise?.let { UserProfileCollectCard3(context, it) }
        }

        /**
         * Pruning runs before super.doAction, so the base action already sees the trimmed options.
         * Nothing is pruned when data or its profile exercise is null.
         */
        override fun doAction() {
            data?.userProfileExercise?.let { it.delSomeOptionsIfStudent() }
            super.doAction()
        }
    }

    /**
     * Has the same target and label keys as PurposeCollectState. It differs only by passing an
     * extra title resource to the card and by not pruning options.
     */
    class ComprehensiveCollectState : VideoDialogueState() {
        private val description = "1: 综合收集 包括学习目的、兴趣主题"
        private val stateKey = "user_label3_purpose"
        private val videoKey = "study_purpose_video"

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return videoKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return data?.userProfileExercise?.let { UserProfileCollectCard3(context, it, R.string.landing_comprehensive_collect_title) }
        }
    }

    /**
     * Sets no card. It puts its key in the extra slot and a localized title in the type slot.
     */
    class LandingTestState : VideoDialogueState() {
        private val description = "2: 摸底测试 大节点"
        private val stateKey = "landing_test"
        /**
         * Resolved once, when the state object is constructed, through the context-free getString
         * helper.
         */
        private var title = getString(R.string.landing_test_title)

        override fun doAction() {
            // Runs the base action first and then loads the entity, the reverse of
            // PurposeCollectState. Loading is skipped if either data or viewModel is null.
            super.doAction()
            data?.let {
                viewModel?.loadEntity(it)
            }
        }

        override fun getActionExtra(): String? {
            return stateKey
        }

        override fun getActionType(): String? {
            return title
        }
    }

    /**
     * Its static text card needs no data, unlike the three test-question states that follow.
     */
    class InduceTestState : VideoDialogueState() {
        private val description = "2: 0/6 摸底测试 引导口播 视频"
        private val stateKey = "test_induce"
        private var title = getString(R.string.landing_test_title)
        override fun getActionType(): String? {
            return title
        }

        override fun getActionLabel(): String? {
            return stateKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return LandingTextDialog(context, getString(R.string.landing_test_induce_card_text))
        }
    }

    /**
     * This state, ReadAfterTestState and SingleChoiceTestState all use "test_question" as the
     * label and the test title as the type. They differ only in the target key and the card class
     * built over data.exercise.
     */
    class VocabularyTestState : VideoDialogueState() {
        private val description = "2: 1/6 摸底测试 单词对对碰 卡片"
        private val stateKey = "vocabulary_video"
        private val questionKey = "test_question"
        private var title = getString(R.string.landing_test_title)

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return questionKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            // Yields null when data or its exercise is null.
            return data?.exercise?.let { MatchVocabularyCard(context, it) }
        }

        override fun getActionType(): String? {
            return title
        }
    }

    class ReadAfterTestState : VideoDialogueState() {
        private val description = "2: 2/6 摸底测试 情景视频口语跟读 卡片"
        private val stateKey = "read_after_video"
        private val questionKey = "test_question"
        private var title = getString(R.string.landing_test_title)

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return questionKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return data?.exercise?.let { ReadAfterExerciseCard(context, it) }
        }

        override fun getActionType(): String? {
            return title
        }
    }

    class SingleChoiceTestState : VideoDialogueState() {
        private val description = "2: 5/6 摸底测试 情景视频单选 卡片"
        private val stateKey = "single_choice_after_video"
        private val questionKey = "test_question"
        private var title = getString(R.string.landing_test_title)

        override fun getActionTarget(): String? {
            return stateKey
        }

        override fun getActionLabel(): String? {
            return questionKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            return data?.exercise?.let { ExerciseCard(context, it) }
        }

        override fun getActionType(): String? {
            return title
        }
    }

    /**
     * The constructor flag selects between the two variants of this step.
     */
    class CampVideoState(hasCampSchema: Boolean) : VideoDialogueState() {
        private val campSchemaFlag = hasCampSchema
        private val description = "3: 0/0 学习计划推荐口播视频"
        private val stateKey = "camp_video"
        private val dialogKey = "dialog_camp_loading"

        override fun doAction() {
            // With campSchemaFlag false, the landing start is reported before the base action.
            // With it true, no report is made here.
            if (!campSchemaFlag) {
                viewModel?.reportLandingEventStart()
            }
            super.doAction()
        }

        override fun getActionLabel(): String? {
            return stateKey
        }

        override fun getActionExtra(): String? {
            return dialogKey
        }

        override fun createCard(context: Context): BaseLandingDialog? {
            // The same flag picks the text: false shows landing_camp_card_text, and true shows
            // landing_camp_schema_card_text.
            return LandingTextDialog(context, if (!campSchemaFlag) getString(R.string.landing_camp_card_text) else getString(R.string.landing_camp_schema_card_text))
        }
    }

    class CampExitState : VideoDialogueState() {
        private val description = "3: 0/0 学习计划推荐口播视频播完跳转体验营报名页"

        override fun doAction() {
            // Unlike CampVideoState, this reports the start with no flag check, skipping only when
            // viewModel is null, and does so before the base action.
            viewModel?.reportLandingEventStart()
            super.doAction()
        }
    }
}
