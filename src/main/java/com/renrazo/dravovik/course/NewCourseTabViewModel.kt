/*
 * Loads the course tab's modules and the user's profile-collection data and publishes them through
 * LiveData for the screen. A full fetch feeds courseTabList, and a partial fetch by module type
 * feeds defaultCourseTabList. Profile data either goes straight to the network or comes from the
 * cache first, chosen by the useCache flag, which every profile response updates. Message-bus
 * subscribers refetch some or all modules when related events arrive. They are registered in
 * loadExtJson and unregistered in onDestroy.
 */
package com.renrazo.dravovik.course

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseImpressionStayTimeViewModel
import com.renrazo.base.arch.LoginDialogHelper
import com.renrazo.base.event.CacheClearedEvent
import com.renrazo.base.event.EOCourseChangeEvent
import com.renrazo.base.event.FinishLessonExceptPlanedEvent
import com.renrazo.base.event.JoinCampusSuccessEvent
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.event.RefreshDiscoveryEvent
import com.renrazo.base.event.RefreshStudyPlanEvent
import com.renrazo.base.event.SmallLevelUpdateEvent
import com.renrazo.base.event.SpecialCourseDataRefreshEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.event.TypeResultEvent
import com.renrazo.base.event.reading.ReadingGradeTestFinishedEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.SharedPrefsStore
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.doraemon.utility.appContext
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.course.profilecollect.ProfileCollectOption
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.renrazo.dravovik.model.nano.CourseTabModule
import com.renrazo.dravovik.model.nano.LevelTestCardGuide
import com.renrazo.dravovik.model.nano.ReqOfCourseTab
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile
import com.renrazo.dravovik.model.nano.RespOfGetUserProfileList
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.base.cache.NetCacheManager
import com.renrazo.payment.PayResultEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class NewCourseTabViewModel : BaseImpressionStayTimeViewModel() {

    val courseTabList = MutableLiveData<List<CourseTabItem>>()

    val defaultCourseTabList = MutableLiveData<List<CourseTabItem>>()

    val submitState = MutableLiveData<Int>()

    val profileResult = MutableLiveData<UserProfileResultEntity>()

    var audioGuideVisible = MutableLiveData<Boolean>()

    fun refreshCourseTab(isTodayFirst: Boolean = true) {
        // Stores the refresh time under the login user id, or under "" when there is no account
        // module. shouldRefreshToday reads the same key, so the two must stay in step.
        SharedPrefsStore.putLong(ModuleManager.getAccountModule()?.loginUserId
                ?: "", "NewCourseTabTodayRefresh", System.currentTimeMillis())
        fetchCourseTab(isTodayFirst)
        // Called without a listener, so it only refreshes the saved cache and useCache;
        // profileResult is not updated here.
        requestUserProfile()
    }

    /**
     * With null or empty moduleTypes this is a full fetch. Otherwise only the listed types are
     * requested, and the result replaces defaultCourseTabList instead of courseTabList.
     */
    fun fetchCourseTab(isTodayFirst: Boolean = false, moduleTypes: List<Int>? = null) {
        val request = ReqOfCourseTab().apply {
            this.moduleTypeList = moduleTypes.toModuleTypes()
        }
        request(isTodayFirst, ApiFactory.getEzClientApi().getCourseTab(request), null) { resp ->
            val isRequestAll = moduleTypes.isNullOrEmpty()
            if (isRequestAll) {
                val list = resp?.modules.convertModules().toMutableList()
                // Only a full fetch appends this extra item with type 7 after all server modules;
                // partial results never get it.
                list.add(CourseTabItem(7))
                courseTabList.value = list
            } else {
                defaultCourseTabList.value = resp?.modules.convertModules()
            }
            // True when any returned module has type 3.
            audioGuideVisible.value = resp.modules.hasAudioGuide()
        }
    }

    /**
     * Set by each requestUserProfile response to that response's isCache flag, and reset to false
     * by onCacheCleared. loadUserProfile reads it to choose between a cache-first request and a
     * network request.
     */
    var useCache = false
    fun loadUserProfile() {
        val requestListener = object : NetCacheManager.ResultListener<RespOfGetUserProfileList> {
            override fun onResponse(nano: RespOfGetUserProfileList?, isCache: Boolean, lock: Boolean, e: Throwable?, isBottom: Boolean) {
                nano?.clearLevelTestGuide()
                // The error argument is ignored; a null response gives a null entity. The second
                // field receives isCache, not a success flag.
                profileResult.value = UserProfileResultEntity(nano?.buildProfileDialog(), isCache)
            }
        }
        if (useCache) {
            NetCacheManager.requestWithCacheFirst("ReqOfGetUserProfileList", "", ApiFactory.getEzClientApi().userProfileList, requestListener)
        } else {
            requestUserProfile(requestListener)
        }
    }

    /**
     * True when the stored refresh time is not today, for example after a refresh on an earlier
     * day.
     */
    fun shouldRefreshToday(): Boolean {
        return !TimeFormatter.getInstance(appContext).isToday(SharedPrefsStore.getLong2(ModuleManager.getAccountModule()?.loginUserId
                ?: "", "NewCourseTabTodayRefresh"))
    }

    private fun RespOfGetUserProfileList.clearLevelTestGuide() {
        // 已绑定手机号且里程碑不为 0 的用户不再展示定级测试引导
        if (ModuleManager.getAccountModule()?.isBoundPhone() == true &&
                (ModuleManager.getAccountModule()?.getUserInfo() as? UserEntity)?.mileStoneId != 0) {
            this.levelTestGuide = null
        }
    }

    private fun requestUserProfile(requestListener: NetCacheManager.ResultListener<RespOfGetUserProfileList>? = null) {
        NetCacheManager.requestWithNetAndSaveCache("ReqOfGetUserProfileList", "", ApiFactory.getEzClientApi().userProfileList,
                object : NetCacheManager.ResultListener<RespOfGetUserProfileList> {
                    override fun onResponse(nano: RespOfGetUserProfileList?, isCache: Boolean, lock: Boolean, e: Throwable?, isBottom: Boolean) {
                        // Updates the shared flag before forwarding, so a listener already sees
                        // the new useCache value.
                        useCache = isCache
                        requestListener?.onResponse(nano, isCache, lock, e, isBottom)
                    }
                })
    }

    fun submitUserInterest(careerOptionsList: List<ProfileCollectOption>, aimOptionsList: List<ProfileCollectOption>) {
        // Career options come first, then aim options, in one flat list.
        val resultList: ArrayList<CollectProfileOption> = ArrayList()
        resultList.addAll(careerOptionsList.convertToOptionList())
        resultList.addAll(aimOptionsList.convertToOptionList())

        val request = ReqOfReportUserProfile().apply {
            this.options = resultList.toTypedArray()
            this.collectType = 4
            this.commonScene = 4
        }
        // The lambda in the third argument sets submitState to 2; the trailing lambda sets it to
        // 1.
        request(false, ApiFactory.getEzClientApi().reportUserProfile(request), {
            submitState.value = 2
        }) { _ ->
            submitState.value = 1
            // After a submit, the profile is refetched without a listener and modules 1 and 5 are
            // refreshed into defaultCourseTabList.
            requestUserProfile()
            fetchCourseTab(false, listOf(1, 5))
        }
    }

    private fun RespOfGetUserProfileList?.buildProfileDialog(): ProfileCollectDialogEntity? {
        if (this == null) {
            return null
        }
        val collectionList = profileList
        val titleText = this.title
        val subTitleText = this.subTitle
        // Career options are built as multi-select and aim options as single-select. Each is
        // marked chosen if it appears in the user's current list.
        val careerOptions = collectionList?.careerCollection.toProfileOptions(collectionList?.userCurrentCareer, false)
        val aimOptions = collectionList?.aimCollection.toProfileOptions(collectionList?.userCurrentAim, true)
        return ProfileCollectDialogEntity(title = titleText, subTitle = subTitleText, profileList = careerOptions, aimList = aimOptions, levelGuideInfo = levelTestGuide)
    }

    private fun Array<CollectProfileOption>?.toProfileOptions(userList: Array<CollectProfileOption>?, isSingleOption: Boolean): List<ProfileCollectOption> {
        val list = ArrayList<ProfileCollectOption>()
        // Keeps the server order; a null array gives an empty list.
        this?.forEach {
            list.add(ProfileCollectOption(it.desc, it.id, it.collectType, it.containsOption(userList), isSingleOption))
        }
        return list
    }

    private fun CollectProfileOption.containsOption(userList: Array<CollectProfileOption>?): Boolean {
        if (userList == null) {
            return false
        }
        // An option counts as selected only when both id and collectType match one user entry.
        for (item in userList) {
            if (item.id == this.id && item.collectType == this.collectType) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps only types 1 to 5 in input order, so [1, 5, 7] becomes [1, 5]. A null list gives an
     * empty array.
     */
    private fun List<Int>?.toModuleTypes(): IntArray {
        if (this == null) {
            return intArrayOf()
        }
        val list = ArrayList<Int>()
        forEach {
            when (it) {
                1 -> list.add(1)
                2 -> list.add(2)
                3 -> list.add(3)
                4 -> list.add(4)
                5 -> list.add(5)
            }
        }
        return list.toIntArray()
    }

    /**
     * 转换为 [CourseTabItem] 类型的集合
     */
    private fun Array<CourseTabModule>?.convertModules(): List<CourseTabItem> {
        val list = ArrayList<CourseTabItem>()
        this?.forEach {
            // Module types not listed here, such as 6, are dropped.
            when (it.moduleType) {
                1 -> list.add(CourseTabItem(1, recommendCourseModule = it.lessonRecommendModule))
                2 -> list.add(CourseTabItem(2, masterCourseModule = it.highLevelLessonGuideModule))
                3 -> list.add(CourseTabItem(3, audioCourseModule = it.audioGuideModule))
                4 -> list.add(CourseTabItem(4, specialCourseModule = it.multiLayoutModule))
                5 -> list.add(CourseTabItem(5, hotCourseModule = it.hotLessonsModule))
                // Server type 7 becomes item type 6, so it does not clash with the type 7 item
                // that a full fetch appends.
                7 ->list.add(CourseTabItem(6,audioVipGuideModule = it.audioVipGuideModule))
            }
        }
        return list
    }

    /**
     * Returns at the first type 3 module; an empty array gives false.
     */
    private fun Array<CourseTabModule>.hasAudioGuide(): Boolean {
        this.forEach {
            if (it.moduleType == 3) {
                return true
            }
        }
        return false
    }

    data class ProfileCollectDialogEntity(
            val title: String,  // 主标题
            val subTitle: String, // 副标题
            val profileList: List<ProfileCollectOption>,   // 个人信息
            val aimList: List<ProfileCollectOption>,   // 个人目标
            val levelGuideInfo: LevelTestCardGuide?
    )

    /**
     * In loadUserProfile, success holds the response's isCache flag.
     */
    data class UserProfileResultEntity(val entity: ProfileCollectDialogEntity?, val success: Boolean)

    override fun loadExtJson(savedState: Bundle?) {
        super.loadExtJson(savedState)
        /**
         * Registration happens here, so subscribers receive events only after loadExtJson runs.
         */
        BusProvider.register(this)
    }

    override fun onDestroy() {
        // Unregisters before the base teardown so that no event reaches this object during or
        // after destruction.
        BusProvider.unregister(this)
        super.onDestroy()
    }


    /**==================================== 事件监听===========================================**/

    @Subscriber
    private fun onEOCourseChangeEvent(event: EOCourseChangeEvent) {
        // A partial fetch of types 1 and 5; the result lands in defaultCourseTabList.
        fetchCourseTab(false, listOf(1, 5))
    }

    @Subscriber
    private fun onTTCJPayResultEvent(event: PayResultEvent?) {
        // A null event or a failed payment triggers nothing; a success triggers a full fetch into
        // courseTabList.
        event?.let {
            if (it.success) {
                fetchCourseTab(false)
            }
        }
    }

    @Subscriber
    private fun onRefreshDiscoveryEvent(event: RefreshDiscoveryEvent) {
        fetchCourseTab(false)
    }

    @Subscriber
    private fun onLoginDialogClose(event: LoginDialogCloseEvent) {
        // Only resets the helper's showing flag; no data is fetched.
        LoginDialogHelper.setShowing(false)
    }

    @Subscriber
    private fun onLevelUpdateEvent(event: TypeResultEvent) {
        // Same partial refresh of types 1 and 5 as the other level and plan events.
        fetchCourseTab(false, listOf(1, 5))
    }

    /**
     * 小测定级改变时，刷新推荐课和热门课模块
     */
    @Subscriber
    private fun onSmallLevelUpdateEvent(event: SmallLevelUpdateEvent) {
        fetchCourseTab(false, listOf(1, 5))
    }

    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        // Refreshes types 1 and 5 only.
        fetchCourseTab(false, listOf(1, 5))
    }

    @Subscriber
    private fun onRefreshStudyPlanEvent(event: RefreshStudyPlanEvent) {
        // Refreshes types 1 and 5 only.
        fetchCourseTab(false, listOf(1, 5))
    }

    @Subscriber
    private fun onJoinCampusSuccessEvent(event: JoinCampusSuccessEvent) {
        // A full fetch, so courseTabList is rebuilt with the trailing type 7 item.
        fetchCourseTab(false)
    }

    @Subscriber
    private fun onFinishLessonExceptPlaned(event: FinishLessonExceptPlanedEvent) {
        // Refreshes types 1 and 5 only.
        fetchCourseTab(false, listOf(1, 5))
    }

    @Subscriber
    private fun onSpecialCourseDataRefreshEvent(event: SpecialCourseDataRefreshEvent) {
        // Refreshes only type 4; the result replaces defaultCourseTabList.
        fetchCourseTab(false, listOf(4))
    }

    @Subscriber
    private fun onReadingGradeTestFinished(event: ReadingGradeTestFinishedEvent) {
        // Same type 4 refresh as the special course event.
        fetchCourseTab(false, listOf(4))
    }

    @Subscriber
    private fun onCacheCleared(event: CacheClearedEvent) {
        // Forces the next loadUserProfile to go to the network until a response sets the flag
        // again.
        useCache = false
    }

}
