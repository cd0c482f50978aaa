/*
 * Lists the user's offline lessons and shows two headers above them: one offering to update the
 * lessons with status 10, and one offering to sync offline lessons from the server. Lesson lists
 * from DownloadViewModel reach lessonObserver, which feeds the adapter, the update header and,
 * when no status-10 lessons exist, the sync header. Item clicks hand a copy of the list to a task
 * that builds a playlist and opens the player, and long clicks delete a lesson after confirmation.
 * Visibility and lifecycle callbacks share stayStartTime and hasEnteredTab to time each visit to
 * the tab. A per-user "sync_cancel" preference keeps the sync header hidden once set, and login
 * and logout bus events refresh that header.
 */
package com.renrazo.dravovik.desk.download

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.bytedance.frameworks.app.fragment.AbsBaseFragment
import com.bytedance.frameworks.core.thread.c
import com.renrazo.base.ActivityTracker
import com.renrazo.base.UserPreferences
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.event.LoginEvent
import com.renrazo.base.event.LogoutEvent
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.OfflineLessonSync
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio2.AudioController
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.coursepackage.testresult.LessonStudyEvent
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.entities.OfflineLessonEntity
import com.renrazo.dravovik.model.nano.ReqOfSyncOfflineLesson
import com.renrazo.dravovik.model.nano.RespOfSyncOfflineLesson
import com.renrazo.dravovik.utility.RecyclerViewHelper
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject

class DownloadFragment : AbsBaseFragment() {
    /**
     * Start time in milliseconds of the visit now being timed; 0 means no visit is being timed.
     */
    private var stayStartTime = 0L
    /**
     * Last value given to setUserVisibleHint; onResume uses it to restart timing, and
     * updateSyncHeader uses it to decide whether to send cell_show.
     */
    private var userVisible = false

    override fun a(): Int {
        return R.layout.download_fragment
    }

    /**
     * 是否查看过当前tab
     */
    private var hasEnteredTab = false

    /**
     * showLogin runs before the login check so that logged-out users still get the not-logged-in
     * view. Example: the tab becomes visible at 1000 ms and hidden at 6000 ms, so review_stay_tab
     * carries stay_time 5000, and both fields are reset so the next visit sends review_enter_tab
     * again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        showLogin()
        if(!LoginManager.getInstance().isLogin())
            return
        if (isVisibleToUser) {
            if (!hasEnteredTab) {
                com.ss.android.common.b.a_2.a("review_enter_tab", JSONObject().apply { put("tab_name", "download") })
                hasEnteredTab = true
            }
            // Keeps a start time that onResume already set instead of overwriting it.
            if (stayStartTime == 0L)
                stayStartTime = System.currentTimeMillis()
        } else {
            if (stayStartTime != 0L) {
                com.ss.android.common.b.a_2.a("review_stay_tab", JSONObject().apply {
                    put("tab_name", "download")
                    put("stay_time", System.currentTimeMillis() - stayStartTime)
                })
                hasEnteredTab = false
                stayStartTime = 0L
            }
        }
    }

    /**
     * Returns early until the view setup in a(contentView, ...) has created the adapter, because
     * setUserVisibleHint can run before that. The not-logged-in action starts login with source
     * "desk" and returns false from the lambda.
     */
    private fun showLogin() {
        if (!this::adapter.isInitialized) {
            return
        }
        if (LoginManager.getInstance().isLogin()) {
            observeLessons()
        } else {
            mExceptionView.showNotLogin {
                LoginManager.getInstance().login(context, "desk")
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.onPageResume(javaClass.simpleName)
        if(!LoginManager.getInstance().isLogin())
            return
        // Restarts timing after onStop has cleared it, but only while the tab is the visible one.
        if (stayStartTime == 0L && userVisible) {
            stayStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Ends the visit on stop with the same review_stay_tab data as hiding the tab, so time spent
     * stopped is not added to stay_time.
     */
    override fun onStop() {
        super.onStop()
        if (stayStartTime != 0L) {
            com.ss.android.common.b.a_2.a("review_stay_tab", JSONObject().apply {
                put("tab_name", "download")
                put("stay_time", System.currentTimeMillis() - stayStartTime)
            })
            hasEnteredTab = false
            stayStartTime = 0L
        }
    }

    override fun onPause() {
        super.onPause()
        ActivityTracker.onPagePause(javaClass.simpleName)
    }

    /**
     * Ignores items that are neither downloaded nor downloading. Lessons with isFree 0 need both
     * isVip and isVipValid, otherwise the privilege page opens; a null lesson skips that check.
     * The playlist keeps list order and holds only items with status -3 or 10.
     */
    private fun handleItemClick(data: List<com.renrazo.dravovik.entities.DownloadEntity2>, position: Int) {
        val service = com.bytedance.frameworks.a.a.c.a(DownloadService::class.java)

        // data is the copy taken when the click happened, so position indexes the list as it was
        // then.
        val entity = data[position]!!
        if(!service.isDownloaded(entity.lessonId) && !service.isDownloading(entity.lessonId))
            return

        val lessonEntity = entity.lesson
        if (lessonEntity != null && lessonEntity.isFree == 0) {
            if (!LoginManager.getInstance().isVip()) {
                CoursePackageNavigator.openPrivilegePage(context, lessonEntity?.privilegeAcquireType ?: 0, "download")
                return
            }
            if (!LoginManager.getInstance().isVipValid()) {
                CoursePackageNavigator.openPrivilegePage(context, lessonEntity?.privilegeAcquireType ?: 0, "download")
                return
            }
        }

        // 只保留状态为 -3 或 10 的课程
        val playList = mutableListOf<CellEntity>()
        var cellEntity: CellEntity? = null
        for (item in data) {
            if (item.status != -3 && item.status != 10)
                continue

            val cell = CellEntity()
            val lessonInfo = LessonInfo()
            lessonInfo.lessonId = item.lessonId
            lessonInfo.lesson = item.lesson
            lessonInfo.localPath = item.localPath
            cell.lessonInfo = lessonInfo
            playList.add(cell)
            // Compares against the nested lesson's lessonId. If the clicked item has a status
            // other than -3 or 10, it is not in the playlist and cellEntity stays null.
            if (entity.lessonId == cell.lessonInfo?.lesson?.lessonId) {
                cellEntity = cell
            }
        }

        CoursePackageNavigator.openPlayer(activity, playList, cellEntity, true)
    }

    /**
     * Number of status-10 lessons the update header last reflected. It starts at 0, so a first
     * count of 0 leaves the header as the layout set it.
     */
    private var updateCount: Int = 0

    private lateinit var mUpdateHeader: View

    private lateinit var mUpdateHint: TextView

    private lateinit var mUpdateBtn: TextView

    private lateinit var mSyncHeader: View

    private lateinit var mSyncHint: TextView

    private lateinit var mSyncBtn: TextView

    private lateinit var mSyncCancel: TextView

    private lateinit var adapter: DownloadAdapter

    private lateinit var mExceptionView: ExceptionView

    /**
     * Binds the header, hint and button views, sets up the list and its long-click handler, and
     * installs the item-click handler. showLogin depends on this method having assigned adapter.
     */
    override fun a(contentView: View, savedInstanceState: Bundle?) {
        mUpdateHeader = contentView.findViewById(R.id.all_update_layout)
        mUpdateHint = mUpdateHeader.findViewById(R.id.update_hint)
        mUpdateBtn = mUpdateHeader.findViewById(R.id.update_btn)

        mSyncHeader = contentView.findViewById(R.id.all_sync_layout)
        mSyncHint = mSyncHeader.findViewById(R.id.sync_hint)
        mSyncBtn = mSyncHeader.findViewById(R.id.sync_btn)
        mSyncCancel = mSyncHeader.findViewById(R.id.sync_cancel)

        mExceptionView = contentView.findViewById(R.id.no_data_view)
        mExceptionView.setLoading(false)
        mExceptionView.setTopMargin(l.b(context, 100f).toInt())

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.itemAnimator = null
        adapter = DownloadAdapter()
        adapter.bindToRecyclerView(recyclerView)
        initItemLongClick()
        RecyclerViewHelper.setup(recyclerView)

        //点击课程跳转到播放页
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val data = ArrayList(adapter.getData())
            com.bytedance.frameworks.core.thread.a_2.a()
                    .b(object : c {
                        override fun run() {
                            handleItemClick(data, position)
                        }
                    })
        }
    }

    /**
     * The dialog_yes listener reads the item at the long-clicked position when the button is
     * pressed. It does nothing if the activity is gone or finishing, or if the item is not an
     * OfflineLessonEntity. Returning true consumes the long click.
     */
    private fun initItemLongClick() {
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val dialog = com.ss.android.common.dialog.b.a_2(activity)
            dialog.a(R.string.dialog_delete_title)
            dialog.a(R.string.dialog_yes, DialogInterface.OnClickListener { di, which ->
                val activity1 = activity
                // adapter here is the lambda parameter, which shadows the field.
                val data = adapter?.getItem(position) as? OfflineLessonEntity
                if (activity1 == null || activity1.isFinishing || data == null) {
                    return@OnClickListener
                }
                val json = JSONObject()
                json.put("lesson_id", data.lessonId)
                json.put("delete_type", "single")
                com.ss.android.common.b.a_2.a("delete_download", json)
                val downloadService = com.bytedance.frameworks.a.a.c.a(DownloadService::class.java)
                downloadService.deleteDownload(data.lessonId)
                // Stops the lesson's audio as well, besides deleting its download.
                stopLessonAudio(data.lessonId)
            })
            dialog.b(R.string.dialog_no, null)
            dialog.b()
            return@setOnItemLongClickListener true
        }
    }

    private fun stopLessonAudio(lessonId: String?) {
        AudioController.AudioPlayerManager.stopLesson(lessonId)
    }

    /**
     * Registers with the bus, which onDestroy undoes, then attaches lessonObserver to getEntities.
     * When logged in, showLogin also attaches it through observeEntities.
     */
    override fun b(contentView: View) {
        BusProvider.register(this)
        val downloadViewModel = ViewModelProviders.of(this).get(DownloadViewModel::class.java)
        showLogin()
        observeViewModel(downloadViewModel)
    }

    fun observeLessons() {
        // ViewModelProviders.of(this) gives this fragment's DownloadViewModel instance, the same
        // one that b obtains.
        val downloadViewModel = ViewModelProviders.of(this).get(DownloadViewModel::class.java)
        downloadViewModel.observeEntities(this, lessonObserver)
    }

    private fun observeViewModel(downloadViewModel: DownloadViewModel) {
        // Update the list when the data changes
        downloadViewModel.getEntities().observe(this, lessonObserver)
    }

    /**
     * Ignores updates while logged out. The sync header is reconsidered only when no status-10
     * lessons exist, so the update header takes priority over it.
     */
    private val lessonObserver: Observer<List<OfflineLessonEntity>> = object : Observer<List<OfflineLessonEntity>> {
        override fun onChanged(dataList: List<OfflineLessonEntity>?) {
            if(!LoginManager.getInstance().isLogin())
                return
            dataList?.let { adapter.updateEntities(it) }
            val lessons = filterDownloadedLessons(dataList)
            val count = lessons.size
            showUpdateHint(lessons, count)
            if (count <= 0) {
                updateSyncHeader()
            }
            // When this check on dataList holds, the no-download message is shown; otherwise the
            // exception view is hidden.
            if (com.bytedance.common.utility.collection.a_2.a(dataList)) {
                mExceptionView.showEmpty(resources.getString(R.string.no_download_lesson), "", null)
            } else {
                mExceptionView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Keeps the status-10 entities in their original order; a null list gives an empty list.
     */
    private fun filterDownloadedLessons(dataList: List<OfflineLessonEntity>?): List<OfflineLessonEntity> {
        val lessons = mutableListOf<OfflineLessonEntity>()
        dataList?.let {
            for (entity in it) {
                if (entity.status == 10)
                    lessons.add(entity)
            }
        }
        return lessons
    }

    /**
     * Works only when the count changes. Example: going from 0 to 3 shows "3" and installs a
     * listener holding those three lessons. A later list that again has 3 status-10 lessons keeps
     * the earlier listener and its list.
     */
    private fun showUpdateHint(lessons: List<OfflineLessonEntity>?, count: Int) {
        if (updateCount == count) return
        updateCount = count
        if (count > 0) {
            val formatStr = resources.getString(R.string.all_offline_update_hint)
            mUpdateHint.text = String.format(formatStr, count)
            mUpdateHeader.setVisibility(View.VISIBLE)
            mUpdateBtn.setOnClickListener(UpdateClickListener(count, lessons))
        } else {
            mUpdateHeader.setVisibility(View.GONE)
        }
    }

    /**
     * Hidden while detached or once sync_cancel is set for this user. A positive count from
     * OfflineLessonSync shows the header and wires its buttons. Zero hides it. -1 hides it and
     * also sets sync_cancel, so later calls return at the first check.
     */
    private fun updateSyncHeader() {
        if (context == null || isSyncCancelled()) {
            mSyncHeader.setVisibility(View.GONE)
            return
        }
        val count = OfflineLessonSync.getSyncCount()
        if (count > 0) {
            mSyncHint.text = String.format(resources.getString(R.string.all_offline_sync_hint), count)
            mSyncHeader.setVisibility(View.VISIBLE)
            mSyncBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickAgent.onClick(v)
                    try {
                        val json = JSONObject()
                        json.put("button_type", "offline_synchronization")
                        json.put("position", "review")
                        com.ss.android.common.b.a_2.a("click_button", json)
                    } catch (ignore: JSONException) {
                    }
                    // With no network, the toast is shown and the header stays. A non-Wi-Fi
                    // connection asks for confirmation first, and Wi-Fi sends the request at once.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, resources.getString(R.string.no_network_available))
                        return
                    }
                    if (!NetworkUtils.isWifi(context)) {
                        showSyncDialog()
                    } else {
                        mSyncHeader.setVisibility(View.GONE)
                        ToastUtils.showToast(context, "课程已加入下载任务中")
                        sendSyncRequest()
                    }
                }
            })
            mSyncCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickAgent.onClick(v)
                    // Stores the cancel for this user, so later updateSyncHeader calls keep the
                    // header hidden.
                    setSyncCancelled(true)
                    mSyncHeader.setVisibility(View.GONE)
                    try {
                        val json = JSONObject()
                        json.put("button_type", "close_offline_synchronization")
                        json.put("position", "review")
                        com.ss.android.common.b.a_2.a("click_button", json)
                    } catch (e: JSONException) {

                    }
                }
            })
            // cell_show is sent only while the tab is visible to the user.
            if (userVisible) {
                try {
                    val json = JSONObject()
                    json.put("cell_type", "card")
                    json.put("content", "offline_synchronization")
                    json.put("position", "review")
                    com.ss.android.common.b.a_2.a("cell_show", json)
                } catch (e: JSONException) {
                }
            }
        } else {
            mSyncHeader.setVisibility(View.GONE)
        }
        if (count == -1) {
            setSyncCancelled(true)
        }
    }

    /**
     * Shared by every sync request sent from sendSyncRequest.
     */
    private val syncCallback = object : com.bytedance.retrofit2.Callback<RespOfSyncOfflineLesson> {
        override fun onFailure(call: com.bytedance.retrofit2.Call<RespOfSyncOfflineLesson>?, t: Throwable?) {
            // Offers the header again so the sync can be retried.
            updateSyncHeader()
        }

        override fun onResponse(call: com.bytedance.retrofit2.Call<RespOfSyncOfflineLesson>?,
                                response: com.bytedance.retrofit2.SsResponse<RespOfSyncOfflineLesson>?) {
            // Any response received while attached, even one without a body, marks sync as done.
            // A missing lesson list queues an empty list.
            if (context != null) {
                // setSyncCancelled needs a non-null context, so the flag is set only while
                // attached; the downloads are still queued either way.
                setSyncCancelled(true)
            }
            val dataList = response?.body()?.data?.lessonData
            val lessons = mutableListOf<CellEntity>()
            dataList?.let {
                for (lessonData in it) {
                    lessons.add(CampDataConverter.toCellEntity(lessonData))
                }
            }
            val downloadService = com.bytedance.frameworks.a.a.c.a(DownloadService::class.java)
            downloadService.addDownloads(lessons)
        }
    }

    /**
     * Sends the lessonId of every adapter row, whatever its status. Example: 3 rows give an array
     * of 3 ids. The response goes to syncCallback.
     */
    private fun sendSyncRequest() {
        val req = ReqOfSyncOfflineLesson()
        req.lessonIds = Array(adapter.getData().size) { i -> adapter.getData()[i]!!.lessonId }
        val call = ApiFactory.getEzClientApi().syncOfflineLesson(req)
        ApiRequestHelper.enqueue(call, syncCallback)
    }

    private fun setSyncCancelled(cancelled: Boolean) {
        // The key is scoped to the user id, or to "" when there is none. context!! throws when
        // detached, which is why updateSyncHeader checks context first.
        UserPreferences.setBoolean(context!!, LoginManager.getInstance().getUserId() ?: "", "sync_cancel", cancelled)
    }

    private fun isSyncCancelled(): Boolean {
        return UserPreferences.getBoolean(context!!, LoginManager.getInstance().getUserId() ?: "", "sync_cancel")
    }

    @Subscriber
    private fun onLogin(event: LoginEvent) {
        // Re-reads the sync count and the newly logged-in user's sync_cancel flag.
        updateSyncHeader()
    }

    @Subscriber
    private fun onLogout(event: LogoutEvent) {
        // A count of 0 makes updateSyncHeader hide the header.
        OfflineLessonSync.setSyncCount(0)
        updateSyncHeader()
    }

    /**
     * The positive button does the same as the Wi-Fi path. The negative button only reports the
     * click.
     */
    private fun showSyncDialog() {
        val dialog = CommonDialog(context)
        dialog.setMessage(context!!.resources.getString(R.string.lesson_sync_hint))
        dialog.setPositiveButton(context!!.resources.getString(R.string.lesson_sync_confirm),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ClickAgent.onClick(v)
                        mSyncHeader.setVisibility(View.GONE)
                        ToastUtils.showToast(context, "课程已加入下载任务中")
                        sendSyncRequest()
                    }
                })
        dialog.setNegativeButton(dialog.context.resources.getString(R.string.lesson_sync_cancel), CancelClickListener())
        dialog.hideTitle()
        dialog.show()
    }

    override fun j_() {
    }

    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        for (entity in adapter.getData()) {
            if (entity.lesson?.lessonId != event.lessonId) {
                continue
            }
            entity.lesson?.studyStatus = event.studyStatus
            break
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
