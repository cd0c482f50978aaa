/*
 * Lists the signed-in user's downloaded lessons, fed by a LiveData observer on DownloadViewModel,
 * and places two optional headers above the list: one offers to update entries whose status is 10,
 * the other offers to sync by sending the listed lesson ids to the server. Login state from the
 * learn module gates the data; when signed out, the exception view shows a login prompt instead.
 * The sync header's dismissal is stored per user in SettingsStore under "sync_cancel", and login,
 * logout and sync replies all re-evaluate that header. Visibility callbacks and lifecycle hooks
 * together time each visible stay on the tab and log it as analytics events.
 */
package com.renrazo.dravovik.review.download

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.b
import com.bytedance.frameworks.a.a.c
import com.bytedance.frameworks.app.fragment.AbsBaseFragment
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.AppLoadState
import com.renrazo.base.BaseApplication
import com.renrazo.base.SettingsStore
import com.renrazo.base.common.Analytics
import com.renrazo.base.common.DownloadNavigator
import com.renrazo.dravovik.entities.OfflineLessonEntity
import com.renrazo.base.dialog.ConfirmDialog
import com.renrazo.base.event.LessonStudyEvent
import com.renrazo.base.event.LoginSuccessEvent
import com.renrazo.base.event.LogoutEvent
import com.renrazo.base.network.ApiCallHelper
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.widget.DownloadTipDialog
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.toast.ToastUtils
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.dravovik.commonlib.kt.toPx
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.LessonConverter
import com.renrazo.dravovik.entities.LessonItem
import com.renrazo.dravovik.model.nano.ReqOfSyncOfflineLesson
import com.renrazo.dravovik.model.nano.RespOfSyncOfflineLesson
import com.renrazo.dravovik.review.R
import com.renrazo.dravovik.review.store.SyncCountStore
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description 已下载课程列表页面
 */
class DownloadFragment : AbsBaseFragment() {
    /**
     * Start of the current visible stay in milliseconds; 0 means no stay is being timed, and it is
     * set back to 0 after each stay event is logged.
     */
    private var stayStartTime: Long = 0
    /**
     * Last value passed to setUserVisibleHint; the sync header logs its card-show event only while
     * this is true, and onResume restarts timing only when it is.
     */
    private var userVisible = false
    /**
     * Set once the enter-tab event is logged so it fires once per stay; cleared whenever a stay
     * event is logged.
     */
    private var tabEntered = false

    private lateinit var updateHeader: View
    private lateinit var updateHint: TextView
    private lateinit var updateBtn: TextView
    /**
     * Last count handled by showUpdateHeader; an equal count returns early, so a first count of 0
     * changes nothing.
     */
    private var updateCount = 0

    private lateinit var syncHeader: View
    private lateinit var syncHint: TextView
    private lateinit var syncBtn: TextView
    private lateinit var syncCancel: ImageView


    /**
     * On a reply, sets the sync-cancelled flag so the header stays hidden, converts each returned
     * lesson to a CellEntity and calls addLessons with them; a missing body or data yields an
     * empty list.
     */
    private val syncCallback = object : Callback<RespOfSyncOfflineLesson> {
        override fun onResponse(call: Call<RespOfSyncOfflineLesson>?, response: SsResponse<RespOfSyncOfflineLesson>?) {
            setSyncCancelled(true)
            val list = response?.body()?.data?.lessonData
            val cellList = ArrayList<CellEntity>()
            list?.forEach {
                cellList.add(LessonConverter.toCellEntity(it))
            }

            c.a(DownloadModule::class.java).addLessons(cellList)
        }

        override fun onFailure(call: Call<RespOfSyncOfflineLesson>?, t: Throwable?) {
            // Offers the header again so the sync can be retried.
            refreshSyncHeader()
        }

    }

    /**
     * Keeps entries whose status equals 10, in their original order; a null list gives an empty
     * result. These entries are what the update header counts and updates.
     */
    private fun filterOfflineLessons(list: List<OfflineLessonEntity>?): List<OfflineLessonEntity> {
        val filterList = ArrayList<OfflineLessonEntity>()
        list?.forEach { lessonEntity ->
            if (lessonEntity.status == 10) {
                filterList.add(lessonEntity)
            }
        }
        return filterList
    }

    /**
     * Example: counts 3 then 3 make the second call a no-op; 3 then 0 hides the header. A positive
     * count formats it into the hint and rewires the button, whose click logs click_update with
     * position and lesson_count, then calls updateLessons(list) inside a submitted task's run().
     */
    private fun showUpdateHeader(list: List<OfflineLessonEntity>?, count: Int) {
        if (updateCount == count) {
            return
        }
        updateCount = count
        if (count > 0) {
            var hintString = resources.getString(R.string.all_offline_update_hint)
            hintString = String.format(hintString, count)
            updateHint.text = hintString
            updateHeader.visibility = View.VISIBLE
            // The listener captures this call's list and count and is replaced on the next
            // different count.
            updateBtn.setOnClickListener {
                val params = JSONObject()
                params.put("position", "download")
                params.put("lesson_count", count)
                com.ss.android.common.c.a_2.a("click_update", params)

                com.bytedance.frameworks.core.thread.a_2.a().b(object : com.bytedance.frameworks.core.thread.c() {
                    override fun run() {
                        val downloadModule = c.a(DownloadModule::class.java)
                        downloadModule?.updateLessons(list)
                    }

                })
            }
        } else {
            updateHeader.visibility = View.GONE
        }
    }

    /**
     * Runs inside the task posted by the item click listener, on a snapshot of the adapter data.
     * Returns silently unless the clicked id is downloaded or needs an update. Paid lessons
     * (isFree == 0) need a learn module, VIP status and isExpired returning exactly false;
     * otherwise a DownloadTipDialog is posted through runOnUIThread and nothing opens.
     */
    private fun handleItemClick(data: List<OfflineLessonEntity>, position: Int) {
        val downloadModule = c.a(DownloadModule::class.java)
        val itemId = data[position].lessonId
        if (!downloadModule.isDownloaded(itemId) && !downloadModule.needsUpdate(itemId)) {
            return
        }
        if (data[position].lessonEntity?.isFree == 0) {
            val learnModule = ModuleManager.learnModule()
            // The != false test treats a null result, such as a missing module on this second
            // lookup, as expired.
            if (learnModule == null || !learnModule.isVip() || ModuleManager.learnModule()?.isExpired() != false) {
                BaseApplication.runOnUIThread(Runnable {
                    context?.apply {
                        DownloadTipDialog(this, "download").show()
                    }
                })
                return
            }
        }
        val cellList = ArrayList<CellEntity>()
        var clickedCell: CellEntity? = null
        data.forEach {
            // Only entries with status -3 or 10 become part of the list handed to the lesson
            // screen.
            if (it.status == -3 || it.status == 10) {
                val cellEntity = CellEntity()
                val lessonItem = LessonItem()
                lessonItem.lessonId = it.lessonId
                lessonItem.lesson = it.lessonEntity
                lessonItem.extraInfo = it.extraInfo
                cellEntity.lessonItem = lessonItem
                cellList.add(cellEntity)
                // The match compares the nested lessonEntity's id, not the entry's lessonId; if
                // lessonEntity is null, clickedCell stays null and nothing opens.
                if (itemId == cellEntity.lessonItem?.lesson?.lessonId) {
                    clickedCell = cellEntity
                }
            }
        }

        val activity = activity
        if (activity != null && clickedCell != null) {
            // clickedCell is a local var written inside the forEach lambda, so Kotlin cannot
            // smart-cast it and the !! is needed despite the null check.
            DownloadNavigator.openLesson(activity, cellList, clickedCell!!, true)
        }
    }

    /**
     * Example: a stored count of 5 shows the header with 5 in the hint; 0 hides it and leaves the
     * flag alone; -1 hides it and also sets the cancelled flag, so later calls return at the first
     * check. A detached fragment or a cancelled user hides it straight away.
     */
    private fun refreshSyncHeader() {
        if (context == null || isSyncCancelled()) {
            syncHeader.visibility = View.GONE
            return
        }
        val syncCountStore = SyncCountStore
        val count = syncCountStore.loadSyncCount()
        if (count > 0) {
            var hintString = resources.getString(R.string.all_offline_sync_hint)
            hintString = String.format(hintString, count)
            syncHint.text = hintString
            syncHeader.visibility = View.VISIBLE
            // JSON errors while logging are ignored. Without a network it only toasts; off Wi-Fi
            // it asks for confirmation first; on Wi-Fi it hides the header and requests the sync
            // right away.
            syncBtn.setOnClickListener {
                try {
                    val jo = JSONObject()
                    jo.put("button_type", "offline_synchronization")
                    jo.put("position", "review")
                    com.ss.android.common.c.a_2.a("click_button", jo)
                } catch (e: JSONException) {
                }

                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, resources.getString(R.string.no_network_available))
                    return@setOnClickListener
                }

                if (!NetworkUtils.isWifi(context)) {
                    // 显示对话框
                    showSyncDialog()
                } else {
                    syncHeader.visibility = View.GONE
                    ToastUtils.showToast(context, "课程已加入下载任务中")
                    // 调取后台同步接口加入下载接口
                    requestSync()
                }
            }
            // Sets the per-user flag, so later refreshes hide the header while it stays true.
            syncCancel.setOnClickListener {
                setSyncCancelled(true)
                syncHeader.visibility = View.GONE
                Analytics.logCardClose("close_offline_synchronization", "review")
            }

            if (userVisible) {
                Analytics.logCardShow("card", "offline_synchronization", "review")
            }
        } else {
            syncHeader.visibility = View.GONE
        }
        if (count == -1) {
            setSyncCancelled(true)
        }
    }

    /**
     * Sends the lesson id of every entry currently in the adapter, in adapter order; three entries
     * give an array of three ids. The reply goes to syncCallback.
     */
    private fun requestSync() {
        val req = ReqOfSyncOfflineLesson()
        req.lessonIds = Array(adapter.data.size) { index ->
            adapter.data[index].lessonId
        }
        val call = ApiFactory.getEzClientApi().syncOfflineLesson(req)
        ApiCallHelper.enqueue(call, syncCallback)
    }

    /**
     * The user id is the first SettingsStore argument, so each user keeps a separate flag; with no
     * learn module or a null id it falls back to an empty id, which all such cases share.
     */
    private fun setSyncCancelled(isCancelled: Boolean) {
        val learnModule = ModuleManager.learnModule()
        var userId = ""
        if (learnModule != null) {
            userId = learnModule.getUserId() ?: ""
        }
        SettingsStore.putBoolean(userId, "sync_cancel", isCancelled)
    }

    /**
     * Must read the same user id and key that setSyncCancelled writes.
     */
    private fun isSyncCancelled(): Boolean {
        val learnModule = ModuleManager.learnModule()
        var userId = ""
        if (learnModule != null) {
            userId = learnModule.getUserId() ?: ""
        }
        return SettingsStore.getBoolean(userId, "sync_cancel")
    }

    /**
     * Re-evaluates the header against the newly signed-in user's flag and stored count.
     */
    @Subscriber
    private fun onLogin(event: LoginSuccessEvent) {
        refreshSyncHeader()
    }

    /**
     * Zeroing the stored count before refreshing makes the header hide.
     */
    @Subscriber
    private fun onLogout(event: LogoutEvent) {
        SyncCountStore.saveSyncCount(0)
        refreshSyncHeader()
    }

    /**
     * Shown only for syncs started off Wi-Fi; confirming does the same as the Wi-Fi branch: hide
     * the header, toast and request the sync.
     */
    private fun showSyncDialog() {
        val dialog = ConfirmDialog(context)
        dialog.setContentText(context!!.resources.getString(R.string.lesson_sync_hint))
        dialog.setConfirmButton(context!!.resources.getString(R.string.lesson_sync_confirm), View.OnClickListener {
            syncHeader.visibility = View.GONE
            ToastUtils.showToast(context, "课程已加入下载任务中")
            // 调取后台同步接口加入下载接口
            requestSync()
        })
        dialog.setCancelButton(dialog.context.resources.getString(R.string.lesson_sync_cancel), View.OnClickListener {

        })
        dialog.setupViews()
        dialog.show()
    }

    private lateinit var exceptionView: ExceptionView
    override fun b(): Int {
        return R.layout.download_fragment
    }

    override fun c() {

    }

    /**
     * Records visibility and refreshes lessons on every call, then times stays for signed-in
     * users. Example: shown at t=1000 logs review_enter_tab (if not yet logged) and starts the
     * clock; hidden at t=4000 logs review_stay_tab with stay_time 3000 and resets both fields.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        refreshLessons()
        val learnModule = ModuleManager.learnModule()
        if (learnModule == null || !learnModule.isLogin()) {
            return
        }
        if (isVisibleToUser) {
            if (!tabEntered) {
                // 未曾进入过page
                val jo = JSONObject()
                jo.put("tab_name", "download")
                com.ss.android.common.c.a_2.a("review_enter_tab", jo)
                tabEntered = true
            }
            if (stayStartTime == 0L)
                stayStartTime = System.currentTimeMillis()
        } else {
            if (stayStartTime != 0L) {
                val jo = JSONObject()
                jo.put("tab_name", "download")
                jo.put("stay_time", System.currentTimeMillis() - stayStartTime)
                com.ss.android.common.c.a_2.a("review_stay_tab", jo)
                tabEntered = false
                stayStartTime = 0
            }
        }
    }

    /**
     * Does nothing until the adapter exists. Signed in, it observes lessons; otherwise the
     * exception view shows a login prompt whose callback starts login with source "desk", or skips
     * it if the context is gone, and returns false.
     */
    private fun refreshLessons() {
        if (!::adapter.isInitialized) {
            return
        }
        val learnModule = ModuleManager.learnModule() ?: return
        if (learnModule.isLogin()) {
            observeLessons()
        } else {
            exceptionView.showLoginView(Handler.Callback {
                learnModule.login(context ?: return@Callback false, "desk")
                return@Callback false
            })
        }
    }

    /**
     * Restarts the stay clock after onStop cleared it, but only for a signed-in user whose tab is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        AppLoadState.onPageResume(this.javaClass.simpleName)
        val learnModule = ModuleManager.learnModule() ?: return
        if (learnModule.isLogin()) {
            if (stayStartTime == 0L && userVisible) {
                stayStartTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Logs the pending stay and clears tabEntered, so the next visible call logs the enter event
     * again.
     */
    override fun onStop() {
        super.onStop()
        if (stayStartTime != 0L) {
            val jo = JSONObject()
            jo.put("tab_name", "download")
            jo.put("stay_time", System.currentTimeMillis() - stayStartTime)
            com.ss.android.common.c.a_2.a("review_stay_tab", jo)
            tabEntered = false
            stayStartTime = 0
        }
    }

    override fun onPause() {
        super.onPause()
        AppLoadState.onPagePause(this.javaClass.simpleName)
    }


    private lateinit var adapter: DownloadAdapter

    /**
     * A long press asks for confirmation; yes logs delete_download, deletes the lesson and cancels
     * its download task, but only while the activity is alive and the item is an
     * OfflineLessonEntity. The listener returns true, marking the long press as handled.
     */
    private fun initItemLongClick() {
        adapter.setOnItemLongClickListener { baseQuickAdapter, view, position ->
            val builder = com.ss.android.common.dialog.b.a_2(this@DownloadFragment.activity)
            builder.a(R.string.dialog_delete_title)
            builder.a(R.string.dialog_yes, DialogInterface.OnClickListener { dialog, which ->
                val activity: FragmentActivity? = this.activity
                val pojo: OfflineLessonEntity? = baseQuickAdapter?.getItem(position) as? OfflineLessonEntity
                if (activity != null && !activity.isFinishing) {
                    if (pojo != null) {
                        val jo = JSONObject()
                        jo.put("lesson_id", pojo.lessonId)
                        jo.put("delete_type", "single")
                        com.ss.android.common.c.a_2.a("delete_download", jo)

                        c.a(DownloadModule::class.java).deleteLesson(pojo.lessonId)
                        cancelDownloadTask(pojo.lessonId)
                    }
                }
            })
            builder.b(R.string.dialog_no, null)
            builder.b()

            true
        }

    }


    override fun b(contentView: View) {
        // Registered here and unregistered in onDestroy, so the @Subscriber methods receive events
        // for the fragment's whole life.
        BusProvider.register(this)
        val viewModel: DownloadViewModel = ViewModelProviders.of(this).get(DownloadViewModel::class.java)
        refreshLessons()
        observeModel(viewModel)

        val commonSpacingItemDecoration = CommonSpacingItemDecoration(0)
        // Adds a start spacing of 20 converted by toPx above the first item, leaving the other
        // gaps at 0.
        commonSpacingItemDecoration.setStartSpacing(20.toPx())
        commonSpacingItemDecoration.setStartSpacingEnable(true)
        view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.addItemDecoration(commonSpacingItemDecoration)
    }

    /**
     * ViewModelProviders.of(this) yields the same DownloadViewModel instance per fragment, so
     * repeated calls reuse it.
     */
    fun observeLessons() {
        val viewModel = ViewModelProviders.of(this).get(DownloadViewModel::class.java)
        viewModel.observeOfflineLessons(this, lessonObserver)
    }

    /**
     * Ignores updates while signed out. A non-null list replaces the adapter data; the status-10
     * subset drives the update header, and the sync header is refreshed only when that subset is
     * empty. b.a(list) selects between the no_download_lesson empty message and hiding the
     * exception view.
     */
    private val lessonObserver: Observer<List<OfflineLessonEntity>> = object : Observer<List<OfflineLessonEntity>> {
        override fun onChanged(list: List<OfflineLessonEntity>?) {
            val learnModule = ModuleManager.learnModule() ?: return
            if (learnModule.isLogin()) {
                if (list != null) {
                    adapter.updateData(list)
                }

                val offlineList = filterOfflineLessons(list)

                val count = offlineList.size
                showUpdateHeader(offlineList, count)
                if (count <= 0) {
                    refreshSyncHeader()
                }

                if (b.a(list)) {
                    val exceptionString = this@DownloadFragment.resources.getString(R.string.no_download_lesson)
                    exceptionView.showEmpty(exceptionString, "", null)
                } else {
                    exceptionView.visibility = View.GONE
                }
            } else {
                return
            }
        }

    }

    private fun observeModel(model: DownloadViewModel) {
        model.getOfflineLessons().observe(this, lessonObserver)
    }

    /**
     * Updates studyStatus on the first entry whose nested lesson id matches, then redraws the
     * whole list, even when nothing matched.
     */
    @Subscriber
    fun onLessonStudy(event: LessonStudyEvent) {
        for (entity in adapter.data) {
            if (entity.lessonEntity?.lessonId != event.lessonId) {
                continue
            }
            entity.lessonEntity?.studyStatus = event.studyStatus

            break
        }
        adapter.notifyDataSetChanged()
    }


    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Does nothing when no download task module is available.
     */
    private fun cancelDownloadTask(id: String) {
        val module = ModuleManager.downloadTaskModule() ?: return
        module.cancelTask(id)

    }


    /**
     * Binds the header and exception views, sets up a vertical list without item animations, and
     * creates the adapter with its click handlers; refreshLessons stays inert until the adapter is
     * assigned here.
     */
    override fun a(contentView: View, savedInstanceState: Bundle?) {
        updateHeader = contentView.findViewById(R.id.all_update_layout)
        updateHint = updateHeader.findViewById(R.id.update_hint)
        updateBtn = updateHeader.findViewById(R.id.update_btn)

        syncHeader = contentView.findViewById(R.id.all_sync_layout)
        syncHint = syncHeader.findViewById(R.id.sync_hint)
        syncBtn = syncHeader.findViewById(R.id.sync_btn)
        syncCancel = syncHeader.findViewById(R.id.sync_cancel)


        exceptionView = contentView.findViewById(R.id.no_data_view)
        exceptionView.setRetryEnabled(false)
        exceptionView.setTopMargin(com.bytedance.common.utility.m.b(context, 100f).toInt())
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = null
        adapter = DownloadAdapter()
        adapter.bindToRecyclerView(recyclerView)
        initItemLongClick()

        adapter.setOnItemClickListener { adapter, _, position->
            val data = ArrayList(this@DownloadFragment.adapter.data)
            com.bytedance.frameworks.core.thread.a_2.a().b(object : com.bytedance.frameworks.core.thread.c() {
                override fun run() {
                    handleItemClick(data, position)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
