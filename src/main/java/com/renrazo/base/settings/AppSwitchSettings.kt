/*
 * Exposes server-delivered switches for lesson pages, login and payment options, sharing and
 * speech evaluation, all read from the JSON that BaseSettings.getSettings parses for
 * IAppSwitchSettings. Every accessor except isPopupEnabled first gives PatchProxy its own id and
 * returns the proxied Boolean or Int when isSupported is true; otherwise it reads one integer key
 * with optInt. getSettings builds a new JSONObject on each call, so a changed settings string
 * shows up on the next read, and a string that fails to parse makes the accessor throw. Most
 * switches count as on only above zero; isVocabularyCardModeEnabled accepts any non-zero value.
 */
package com.renrazo.base.settings

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AppSwitchSettings : BaseSettings<IAppSwitchSettings>() {

    /**
     * Passed to every PatchProxy.proxy call in this object. It is a separate field from the
     * same-named one in BaseSettings' companion, which getSettings uses.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Tells BaseSettings which settings interface to fetch the raw string for.
     */
    override fun getSettingsClass(): Class<IAppSwitchSettings> {
        return IAppSwitchSettings::class.java
    }

    //点击识别结果后是否自动提交
    fun isOralRecognizeResultCommitEnable(): Boolean {
        // Each accessor here passes its own numeric id to proxy, and no two share one.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25518)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // Elvis binds tighter than >, so this reads as (value ?: 0) > 0. A missing key or a null
        // settings object gives false, 1 gives true, and -1 gives false.
        return getSettings()?.optInt("oral_recognize_result_commit_enable", 0) ?: 0 > 0
    }

    /** Whether the lesson page may show its popup (off unless the server sends a positive value). */
    fun isPopupEnabled(): Boolean = getSettings()?.optInt("lesson_popup_enable", 0) ?: 0 > 0

    //是否展示推荐课程发布时间
    fun isRecommendLessonPublishTime(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25515)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("recommend_lesson_publish_time", 0) ?: 0 > 0
    }

    //开启/关闭课件对话隐藏译文(true：打开隐藏译文功能，false:不隐藏译文)
    fun isDialogueHideTranslationEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25511)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // The default of 1 keeps translation hiding on when the server omits the key; only 0 or a
        // negative value turns it off.
        return getSettings()?.optInt("dialogue_hide_translation_enable", 1) ?: 1 > 0
    }

    //开启/关闭课件句子轻课页自动滚动功能
    fun isLiteLessonAutoScrollEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25505)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // This is on by default, like the manuscript auto-scroll switch further down.
        return getSettings()?.optInt("lite_lesson_auto_scroll_enable", 1) ?: 1 > 0
    }

    //是否显示华为登录
    fun isHuaweiLoginEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25503)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // Huawei login, WeChat login, Huawei pay and carsi login all default to 1, so the server
        // has to send 0 or less to hide one.
        return getSettings()?.optInt("enable_huawei_login", 1) ?: 1 > 0
    }

    //是否显示微信登录
    fun isWechatLoginEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25516)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("enable_wechat_login", 1) ?: 1 > 0
    }

    //是否显示华为支付
    fun isHuaweiPayEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25509)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("enable_huawei_pay", 1) ?: 1 > 0
    }

    //是否显示中国教育认证
    fun isCarsiLoginEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25508)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("enable_carsi_login", 1) ?: 1 > 0
    }

    //词汇卡片展示模式
    fun isVocabularyCardModeEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25513)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // This uses != 0 instead of > 0, so -1 enables card mode here, while -1 would turn any
        // other switch in this object off.
        return getSettings()?.optInt("enable_vocabulary_card_mode", 1) ?: 1 != 0
    }

    //放弃打卡弹窗中展示意志力
    fun isClockinAlertShareWillpower(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25502)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // This stays off unless the server sends a positive value.
        return getSettings()?.optInt("clockin_alert_share_willpower", 0) ?: 0 > 0
    }

    //学习课程页完成后是否展示弹框
    fun isLessonStudyFinishShowAlert(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25501)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("lesson_study_finish_show_alert", 1) ?: 1 > 0
    }

    //微信SDK回调后再上报分享
    fun isReportShareAfterWechatSdkCallbackEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25506)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // The default is 0, so the share is reported without waiting for the WeChat callback
        // unless the server sends a positive value.
        return getSettings()?.optInt("report_share_after_wechat_sdk_callback_enable", 0) ?: 0 > 0
    }

    //开启/关闭课件详情页（包含句子详情页、对话详情页）讲义自动滚动功能
    fun isLessonManuscriptAutoScrollEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25512)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        return getSettings()?.optInt("lesson_manuscript_auto_scroll_enable", 1) ?: 1 > 0
    }

    //开启/关闭课件列表优先使用'课包下载信息'，如果不使用，则使用'课件信息'
    fun isLessonDetailUseDownloadDataPriorityEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25510)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // The default of 1 makes download data take priority when the key is absent.
        return getSettings()?.optInt("lesson_detail_use_download_data_priority_enable", 1) ?: 1 > 0
    }

    //隐藏客户热线按钮
    fun isConsumerHotlineHidden(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25521)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // The default of 1 hides the hotline button unless the server sends 0 or less.
        return getSettings()?.optInt("hide_consumer_hotline", 1) ?: 1 > 0
    }

    //是否开启口语评测业务方发消息开关
    fun isPronunciationEvaluationOralPredSentSwitchEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25499)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }

        // The default is 0, so this stays off without an explicit positive value.
        return getSettings()?.optInt("pronunciation_evaluation_oral_pred_sent_switch", 0) ?: 0 > 0
    }

    //口语评测反馈控制次数(key-单句例句练习）
    val spokenTrainingFeedbackTimes: Int
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 25520)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }

            // The count is returned as sent, with no range check, so 0 or -2 passes through; a
            // missing key gives 3. The proxy branch casts to Int, so a redirected result of any
            // other type throws ClassCastException.
            return getSettings()?.optInt("show_spoken_training_feedback_times", 3) ?: 3
        }
}
