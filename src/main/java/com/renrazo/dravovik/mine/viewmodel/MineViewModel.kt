/*
 * Holds the mine tab's data as LiveData: the signed-in user, the entrance layout from myEntrance
 * and the word book card, each refreshed by its own enqueued request. Results are posted with
 * postValue, so the callbacks may run off the main thread. A failed request or an empty body
 * leaves the previous value in place. Entrance groups and the word book card are also stored in
 * MineDataManager before they are posted.
 */
package com.renrazo.dravovik.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.UserDetailConvert
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.mine.helper.MineDataManager
import com.renrazo.dravovik.mine.helper.VocabularySync
import com.renrazo.dravovik.model.nano.CourseCard
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.FixedFeatureEntrance
import com.renrazo.dravovik.model.nano.MineTipInfo
import com.renrazo.dravovik.model.nano.RespOfGetVocabularyBookCard
import com.renrazo.dravovik.model.nano.RespOfMyEntrance
import com.renrazo.dravovik.model.nano.RespOfUserDetail
import com.renrazo.dravovik.model.nano.StudyPlanBtn
import com.renrazo.dravovik.model.nano.VocabularyBookCard
import com.renrazo.network.NetRequestProxy

/**
 * The mine tab's data: the signed-in user (from the user detail), the entrances (courses, entrance
 * groups, study plan button, tips) and the word book card, each loaded from the backend.
 */
class MineViewModel : ViewModel() {

    /** What the backend's myEntrance gave. */
    class EntranceState(
        @JvmField val studyPlanBtn: StudyPlanBtn?,
        @JvmField val courseCardList: List<CourseCard>?,
        @JvmField val entranceGroupList: List<EntranceGroup>?,
        @JvmField val mineTipInfo: MineTipInfo?,
        @JvmField val fixedFeatureEntrance: FixedFeatureEntrance?
    )

    /** What the backend's getVocabularyBookCard gave. */
    class VocabularyCardState(@JvmField val vocabularyBookCard: VocabularyBookCard?)

    /**
     * Builds a MineViewModel whatever class is asked for; the unchecked cast is needed because
     * create is generic in T.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MineViewModel() as T
    }

    val userLiveData = MutableLiveData<UserEntity?>()
    val entranceLiveData = MutableLiveData<EntranceState>()
    val vocabularyCardLiveData = MutableLiveData<VocabularyCardState>()
    val toolbarDarkLiveData = MutableLiveData<Boolean>()

    /** Loads the signed-in user again; signed out, the user is null. */
    fun refreshMineData() {
        // When signed out, null is posted at once and no detail request is sent.
        val manager = LoginManager.getInstance()
        if (!manager.isLogin) {
            userLiveData.postValue(null)
            return
        }
        // The locally known user is posted before the request is sent. If both this post and the
        // later one land before the main thread dispatches, LiveData delivers only the later one.
        userLiveData.postValue(manager.currentUser)
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getUserDetail(UserDetailConvert.loginTypeDefault),
            object : Callback<RespOfUserDetail> {
                override fun onResponse(call: Call<RespOfUserDetail>, response: SsResponse<RespOfUserDetail>?) {
                    // A body that UserDetailConvert cannot turn into a user ends the callback
                    // without posting.
                    val user = UserDetailConvert.toUserEntity(response?.body()) ?: return
                    // Kept without telling the pages: the mine tab reloads on a told update.
                    manager.keepUser(user)
                    // Posts manager.currentUser rather than user, so observers see whatever the
                    // login manager holds after keepUser.
                    userLiveData.postValue(manager.currentUser)
                }

                override fun onFailure(call: Call<RespOfUserDetail>, t: Throwable) {
                }
            })
    }

    fun refreshEntrances() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().myEntrance(0), object : Callback<RespOfMyEntrance> {
            override fun onResponse(call: Call<RespOfMyEntrance>, response: SsResponse<RespOfMyEntrance>?) {
                val body = response?.body() ?: return
                // The groups are cached before the state is posted, so anything that reads
                // MineDataManager when the observer runs already sees them.
                MineDataManager.cacheEntranceGroups(body.entranceGroupList?.toList())
                // Arrays from the response are copied into lists; a missing list stays null rather
                // than becoming empty.
                entranceLiveData.postValue(
                    EntranceState(
                        body.studyPlanBtn,
                        body.courseCardList?.toList(),
                        body.entranceGroupList?.toList(),
                        body.mineTipInfo,
                        body.fixedFeatureEntrance
                    )
                )
            }

            override fun onFailure(call: Call<RespOfMyEntrance>, t: Throwable) {
            }
        })
    }

    fun syncVocabulary() {
        NetRequestProxy.enqueue(ApiFactory.getEzClientApi().getVocabularyBookCard(VocabularySync.getLastModifyTime()),
            object : Callback<RespOfGetVocabularyBookCard> {
                override fun onResponse(call: Call<RespOfGetVocabularyBookCard>, response: SsResponse<RespOfGetVocabularyBookCard>?) {
                    val body = response?.body() ?: return
                    // onSynced is called only when a body arrives; failures and empty bodies skip
                    // it, along with the cache and the post.
                    VocabularySync.onSynced()
                    MineDataManager.cacheVocabularyBookCard(body.vocabularyBookCard)
                    vocabularyCardLiveData.postValue(VocabularyCardState(body.vocabularyBookCard))
                }

                // Failures are ignored, and the card LiveData keeps its last value.
                override fun onFailure(call: Call<RespOfGetVocabularyBookCard>, t: Throwable) {
                }
            })
    }
}
