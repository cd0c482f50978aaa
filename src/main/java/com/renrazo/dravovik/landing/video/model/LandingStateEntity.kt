package com.renrazo.dravovik.landing.video.model

import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.feed.proto.IntroVideo
import com.renrazo.dravovik.model.nano.LandingLevelTest
import com.renrazo.dravovik.model.nano.UserProfileExercise

/**
 * 落地页 页面状态聚合体
 */
data class LandingStateEntity(
    val schema: String? = null, // schema
    val processBarData: ProcessBarData? = null, // 进度条的数据
    val userProfileExercise: UserProfileExercise? = null, // 用户的 计划（今日练习 体验课）
    val landingLevelTest: LandingLevelTest? = null,  // 测评数据
    val exercise: FeedItem? = null, // 首页的数据
    val videoInfo: IntroVideo? = null,  // 视频的数据
    val videoCompleteAutoNext: Boolean = false,
)
