/*
 * Loads the word-tutor home page, turns the reply into a view state, and publishes it through
 * LiveData, along with banners, the user's book popup and plan flags. getHomeData sends the
 * request. Its callback works out the home state from the plan type and the pack counts, and
 * builds a ContentState. It then adds day-progress or completion text for that state, records the
 * book and unit fields, and posts everything in a fixed order. Between calls, the class keeps a
 * tracking baseline (homeState, learnProgress, isFirstLoad) and the previous unit and message
 * (lastUnitId, lastMessage), which drive the unit-change animation. getUserSetting is a separate
 * request that only updates the auto-skip setting.
 */
package com.renrazo.wordtutor.home

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.model.nano.BannerStruct
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.wordtutor.home.display.CompleteWordText
import com.renrazo.wordtutor.home.display.DayProgressInfo
import com.renrazo.wordtutor.home.display.HomeViewState
import com.renrazo.wordtutor.home.display.HomeViewState.ContentState
import com.renrazo.wordtutor.home.states.WordTutorHomeState
import com.renrazo.wordtutor.utils.AudioConverter
import com.renrazo.wordtutor.utils.StatsReporter
import com.renrazo.wordtutor.utils.SyncTimeUtils
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.renrazo.wordtutor.utils.WordTutorTracker
import com.openvideo.api.proto.model.BannerInfo
import com.openvideo.api.proto.model.BannersResponse
import com.openvideo.api.proto.model.BookInfo
import com.openvideo.api.proto.model.BookInfoResponse
import com.openvideo.api.proto.model.HomeResponse
import com.openvideo.api.proto.model.LearnSettings
import com.openvideo.api.proto.model.PackInfo
import com.openvideo.api.proto.model.StatusInfo
import com.openvideo.api.proto.model.UserVocPack

public class WordTutorHomeViewModel : BaseViewModel() {
    public var bookId: Int? = null
        private set

    public var bookName: String? = null
        private set

    public var unitId: Int? = null
        private set

    public var hasPlanToday: Boolean? = null
        private set

    public var needsPlanSetup: Boolean = false
        private set

    public var showPopup: Boolean = false
        private set

    /**
     * Remaining-word baseline (total minus done) used to detect progress changes; it is set on the
     * first load and refreshed only while the state stays the same.
     */
    private var learnProgress: Int = 0
    /**
     * Unit id and progress text from the previous build; a differing unit triggers the animation,
     * and both reset to null and empty when a reply has no packInfo.
     */
    private var lastUnitId: Int? = null
    private var lastMessage: String = ""
    public var homePageData: MutableLiveData<HomeResponse> = MutableLiveData()
    public final val bannerList: MutableLiveData<List<BannerStruct>> = MutableLiveData()
    public final val planLiveData: MutableLiveData<ActivityPopupInfo> = MutableLiveData()
    public final val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Baseline state for change tracking only, kept apart from currentState, which is what callers
     * read.
     */
    private var homeState: WordTutorHomeState = WordTutorHomeState.NO_PLAN
    private var isFirstLoad: Boolean = true
    /**
     * The "word_tutor_sp" preferences store is opened on first use only.
     */
    private val spUtilsLazy: Lazy<SPUtils> = lazy { SPUtils.getInstance(getAppContext(), "word_tutor_sp") }
    private var accountModule: IAccountModule? = ModuleManager.getAccountModule()
    public final var currentState: WordTutorHomeState = WordTutorHomeState.NO_PLAN

    public final val stateLiveData2: MutableLiveData<HomeViewState> = MutableLiveData()

    public fun getHomeData(isShowLoading: Boolean, allowPopup: Boolean) {
        request(
            isShowLoading,
            ApiFactory.getEdClientApi().HomePage(SyncTimeUtils.getServerTime(), allowPopup, true)
        ) {
            currentState = resolveHomeState(it)
            if (currentState == WordTutorHomeState.NO_PLAN) {
                stateLiveData2.value = HomeViewState.EmptyState
                return@request
            }
            val viewState: ContentState = buildViewState(it, currentState)
            when (currentState) {
                WordTutorHomeState.HAS_PLAN_TODAY_UNLEARN, WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE, WordTutorHomeState.HAS_PLAN_TODAY_LEARNING, WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE_LEARN_AGAIN -> {
                    // With no userVocPack this gives 0 / 1 = 0. Example: 3 learned of 10 gives a
                    // day progress of 0.3.
                    val learned: Float = it.userVocPack?.learnedCount?.toFloat() ?: 0.0f
                    val total: Int = it.userVocPack?.totalCount ?: 1
                    viewState.dayProgress = DayProgressInfo(learned / total)
                }
                WordTutorHomeState.PLAN_COMPLETE -> {
                    val wordsText: String = it.learnInfo?.vocPackage?.totalWords?.toString() ?: ""
                    val countText: String = it.learnInfo?.count?.toString() ?: ""
                    // The format takes two arguments: the total words first, then the count; empty
                    // strings stand in when the reply lacks them.
                    val text: String = String.format(getString(R.string.r7), wordsText, countText)
                    val builder = SpannableStringBuilder(text)
                    // highlight both numbers at their fixed positions in the sentence
                    builder.setSpan(ForegroundColorSpan(getColor(R.color.gc)), 5, wordsText.length + 5, 18)
                    // The second highlight starts 11 characters past the first number's start
                    // offset plus its length, so it shifts with the width of wordsText.
                    builder.setSpan(
                        ForegroundColorSpan(getColor(R.color.gc)),
                        wordsText.length + 11,
                        wordsText.length + 11 + countText.length,
                        18
                    )
                    viewState.completeWord = CompleteWordText(builder)
                }
                else -> {
                }
            }

            // This runs after dayProgress is set above, so these null-safe writes reach an object
            // for the four HAS_PLAN_TODAY states.
            when (currentState) {
                WordTutorHomeState.HAS_PLAN_TODAY_UNLEARN, WordTutorHomeState.HAS_PLAN_TODAY_LEARNING -> {
                    viewState.dayProgress?.dayTitle = getString(R.string.s0)
                    // Shows the words still to learn. Example: total 10, learned 3 gives "7".
                    viewState.dayProgress?.dayNumberText =
                        ((it.userVocPack?.totalCount ?: 0) - (it.userVocPack?.learnedCount ?: 0)).toString()
                }
                WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE, WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE_LEARN_AGAIN -> {
                    viewState.dayProgress?.dayTitle = getString(R.string.rz)
                    viewState.dayProgress?.dayNumberText = it.userVocPack?.learnedCount?.toString() ?: ""
                }
                else -> {
                }
            }

            if (currentState == WordTutorHomeState.NO_PLAN) {
                bookId = null
                bookName = null
                unitId = null
                hasPlanToday = null
            } else {
                bookId = it.vocPackage?.bookId
                bookName = it.vocPackage?.bookName
                unitId = it.packInfo?.unitId
                val status: StatusInfo? = it.statusInfo
                // A missing statusInfo or any status other than 0 counts as having a plan today.
                hasPlanToday = status == null || status.status != 0
                // Persists the daily plan count, defaulting to 0 when packResult is absent.
                getSpUtils().put("daily_plan_count", it.packResult?.dailyPlanCount ?: 0)
            }

            val statusInfo: StatusInfo? = it.statusInfo
            // needsPlanSetup uses the same test as hasPlanToday, but it is set for every non-empty
            // reply. showPopup is true only when status is exactly 1.
            needsPlanSetup = statusInfo == null || statusInfo.status != 0
            showPopup = statusInfo != null && statusInfo.status == 1
            // The view state is posted before the user info, banners and the raw reply are
            // published.
            stateLiveData2.value = viewState
            updateUserInfo(it.userInfo)
            updateBanners(it.banners)
            homePageData.value = it
        }
    }

    private fun updateUserInfo(userInfoResponse: BookInfoResponse?) {
        val bookInfo: BookInfo? = userInfoResponse?.bookInfo
        // A reply without bookInfo is reported through errorLiveData instead of posting a popup.
        if (bookInfo == null) {
            errorLiveData.value = true
        } else {
            val audioActivityPopupInfo: ActivityPopupInfo = AudioConverter.convert(bookInfo)
            planLiveData.value = audioActivityPopupInfo
        }
    }

    private fun updateBanners(bannersResponse: BannersResponse?) {
        if (bannersResponse != null) {
            val banners: Array<BannerInfo>? = bannersResponse.banners
            // A null or empty banner array leaves bannerList holding its previous value.
            if (banners != null && banners.size != 0) {
                val result: MutableList<BannerStruct> = ArrayList<BannerStruct>(banners.size)

                for (banner: BannerInfo in banners) {
                    result.add(AudioConverter.convert(banner))
                }

                bannerList.value = result
            }
        }
    }

    private fun buildViewState(
        response: HomeResponse,
        state: WordTutorHomeState
    ): ContentState {
        val contentState: ContentState = ContentState(state)
        val bookTitle: String = response.vocPackage?.bookName ?: ""
        contentState.packTitle = bookTitle
        val module: IAccountModule? = accountModule
        val spannedText: SpannableStringBuilder
        // The prompt is chosen in priority order: an unbound phone (checked only when an account
        // module exists), then hasPlan == 0, then remain == 0, else the formatted remaining count.
        if (module != null && !module.isBoundPhone()) {
            spannedText = SpannableStringBuilder(getString(R.string.ri))
        } else if (response.hasPlan == 0) {
            spannedText = SpannableStringBuilder(getString(R.string.rn))
        } else if (response.remain == 0) {
            spannedText = SpannableStringBuilder(getString(R.string.rl))
        } else {
            val remainText: String = String.format(getString(R.string.qq), response.remain)
            spannedText = SpannableStringBuilder(remainText)
            // Highlights from index 3 to four characters before the end of the formatted text, the
            // part around the remain number.
            spannedText.setSpan(
                ForegroundColorSpan(getColor(R.color.gc)),
                3,
                remainText.length - 4,
                18
            )
        }

        contentState.spannedText = spannedText
        val info: PackInfo? = response.packInfo
        // With no packInfo, progress is 0, there is no animation, and the unit memory is cleared,
        // so the next unit shown will not animate.
        if (info == null) {
            contentState.state = state
            contentState.isAnimated = false
            contentState.normalText = getString(R.string.s1)
            contentState.progress = 0.0f
            lastUnitId = null
            lastMessage = ""
        } else {
            val unitId: Int? = info.unitId
            val doneNum: Int? = info.doneNum
            val totalNum: Int? = info.totalNum
            val text: String = String.format(getString(R.string.s2), unitId, doneNum, totalNum)
            // Animates only when an earlier unit is known and differs. Example: last unit 3, now 4
            // gives animText as the new text and normalText as the old message.
            if (lastUnitId != null && unitId != lastUnitId) {
                contentState.animText = text
                contentState.normalText = lastMessage
                contentState.isAnimated = true
            } else {
                contentState.isAnimated = false
                contentState.normalText = text
            }
            lastUnitId = unitId
            lastMessage = text

            // Missing counts become 0 done over 1 total. Example: doneNum 4, totalNum 8 gives 0.5.
            contentState.progress = (doneNum?.toFloat() ?: 0.0f) / (totalNum?.toFloat() ?: 1.0f)
        }

        return contentState
    }

    public fun getUserSetting() {
        request(false, ApiFactory.getEdClientApi().GetUserSettings()) {
            val settings: LearnSettings = it.settings
            // Only a flag of exactly 1 enables auto-skip; every other value disables it.
            if (settings.autoSkipFlag == 1) {
                WordTutorSettings.setAutoSkipVideoEnabled(true)
            } else {
                WordTutorSettings.setAutoSkipVideoEnabled(false)
            }

            // The setting is marked as fetched from the network only after it is stored, then the
            // stats sync runs.
            WordTutorSettings.markGotAutoSkipVideoFromNet()
            StatsReporter.sync()
        }
    }

    private fun resolveHomeState(respOfHome: HomeResponse): WordTutorHomeState {
        // The first load only records the baseline state and remaining count, so no tracking
        // events fire; later loads compare each reply against that baseline.
        if (!isFirstLoad) {
            checkStateChange(respOfHome)
        } else {
            homeState = computeState(respOfHome.planType, respOfHome.userVocPack ?: UserVocPack())
            learnProgress = getTotalCount(respOfHome) - getDoneCount(respOfHome)
        }

        // computeState is called again below with the same inputs, so the returned state matches
        // the baseline just stored.
        isFirstLoad = false
        val planType: Int = respOfHome.planType
        // A reply without the user's pack (no plan yet) counts as an empty pack.
        return computeState(planType, respOfHome.userVocPack ?: UserVocPack())
    }

    private fun checkStateChange(newResp: HomeResponse) {
        val planType: Int = newResp.planType
        val newState: WordTutorHomeState = computeState(planType, newResp.userVocPack ?: UserVocPack())
        // A state change is tracked on its own; the progress event is checked only when the state
        // is unchanged.
        if (homeState != newState) {
            trackEvent("home_state_change")
        } else {
            val learning: Int = getTotalCount(newResp) - getDoneCount(newResp)
            if (learnProgress != learning) {
                trackEvent("learn_progress_change")
            }

            // Stored after the comparison, so the next reply is compared against this one.
            learnProgress = learning
        }

        homeState = newState
    }

    /**
     * Maps planType and pack counts to a state: 0 or any unlisted value gives NO_PLAN, and 2 or 3
     * give PLAN_COMPLETE. For plan 1, learned ≤ 0 gives UNLEARN, even when the total is 0.
     * Example: learned 3 of 10 gives LEARNING. Learned 10 of 10 gives COMPLETE when learnAgain is
     * 0, otherwise COMPLETE_LEARN_AGAIN.
     */
    private fun computeState(
        planType: Int,
        userVocPack: UserVocPack
    ): WordTutorHomeState {
        var state: WordTutorHomeState = WordTutorHomeState.NO_PLAN
        when (planType) {
            0 -> state = WordTutorHomeState.NO_PLAN
            1 -> if (userVocPack.learnedCount <= 0) {
                state = WordTutorHomeState.HAS_PLAN_TODAY_UNLEARN
            } else if (userVocPack.learnedCount > 0 && userVocPack.learnedCount < userVocPack.totalCount) {
                state = WordTutorHomeState.HAS_PLAN_TODAY_LEARNING
            } else if (userVocPack.learnedCount >= userVocPack.totalCount) {
                if (userVocPack.learnAgain == 0) {
                    state = WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE
                } else {
                    state = WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE_LEARN_AGAIN
                }
            }
            2, 3 -> state = WordTutorHomeState.PLAN_COMPLETE
        }

        return state
    }

    /**
     * Missing pack counts read as 0, so the remaining count in tracking is 0 - 0 = 0.
     */
    private fun getDoneCount(response: HomeResponse): Int {
        return response.userVocPack?.doneCount ?: 0
    }

    private fun getTotalCount(response: HomeResponse): Int {
        return response.userVocPack?.totalCount ?: 0
    }

    /**
     * Each event is flushed right after it is logged.
     */
    private fun trackEvent(eventName: String) {
        WordTutorTracker.onEvent(eventName)
        WordTutorTracker.flush()
    }

    private fun getSpUtils(): SPUtils {
        return spUtilsLazy.value
    }

    public companion object
}
