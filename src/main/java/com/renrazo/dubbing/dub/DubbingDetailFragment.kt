/*
 * Shows one saved dubbing work, picked by the "work_id" page argument, and lets the user replay,
 * redub, share or delete it. initData reads the id, initViews and initStubViews look up views, and
 * initActions subscribes to three LiveData on one DubbingProcessViewModel before requesting the
 * work detail. When the detail arrives, bindWorkDetail builds currentItem and items, which drive
 * the list, header texts and the video-id checks guarding selection and scrolling. Sharing caches
 * the Share payload in shareInfo and a lazily built ShareDialog. Deleting goes through the view
 * model, and its result posts a DubbingDeleteEvent and leaves the page.
 */
package com.renrazo.dubbing.dub

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ttnet.INetworkApi
import com.meituan.robust.ChangeQuickRedirect
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.common.widget.LinearLayoutManagerWithSmoothScroller
import com.renrazo.common.widget.TouchableRecyclerView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.visible
import com.renrazo.dubbing.model.DubbingItem2
import com.renrazo.dubbing.model.DubbingWorkFactory
import com.renrazo.dubbing.event.DubbingDeleteEvent
import com.renrazo.dubbing.event.DubbingSaveEvent
import com.renrazo.dubbing.util.DubbingLogger
import com.renrazo.dubbing.viewmodel.DubbingProcessViewModel
import com.renrazo.dubbing.widget.c.DubbingDialogHelper
import com.renrazo.dubbing.widget.view.TouchableView
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.RespOfDelDubWork
import com.renrazo.dravovik.model.nano.RespOfGetDubShareInfo
import com.renrazo.dravovik.model.nano.RespOfGetDubWorkDetail
import com.renrazo.dravovik.model.nano.Share
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.share.ShareDialog
import com.renrazo.share.listener.DefaultShareListener
import com.renrazo.share.content.ShareContentFactory
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * Plays back a finished work on top of DubbingPlayFragment, overriding its hooks (video id, page
 * type, selection, scrolling, publish state) so they read from currentItem and the adapter built
 * here. Nearly every method first asks PatchProxy whether changeQuickRedirect supplies a
 * replacement; if so it dispatches to it and returns that result instead of running its own body.
 */
class DubbingDetailFragment : DubbingPlayFragment(), WeakHandler.IHandler {
    private var footerView: View? = null
    /**
     * Tip text shown in the share dialog; written by setShareText from the share-info observer and
     * read by showShareDialog after the dialog is shown.
     */
    private var shareText: String = ""
    /**
     * Replaced with a fresh instance on every bindAdapterViews call and null until the first work
     * detail is bound, which is why the selection and scroll methods check it before use.
     */
    var adapter: DubbingDetailAdapter? = null
    var avatarView: EZImageView? = null
    var backButton: View? = null
    var headerLayout: View? = null
    var loginButton: TextView? = null
    var recyclerView: TouchableRecyclerView? = null
    var scoreView: TextView? = null
    /**
     * Built at most once by ensureShareDialog and then reused for every later share.
     */
    var shareDialog: ShareDialog? = null
    /**
     * Last share payload received. Non-null lets onShow reopen the dialog without another request;
     * null makes a share-item click show a failure toast instead of building content.
     */
    var shareInfo: Share? = null
    var subtitleView: TextView? = null
    var titleView: TextView? = null
    var touchableView: TouchableView? = null
    var userNameView: TextView? = null
    /**
     * Stays 0 until initData reads the argument; the same value is used to load the detail, load
     * share info, delete the work and tag the DubbingDeleteEvent.
     */
    var workId: Long = 0
    /**
     * Fetched once when the fragment is constructed; every use goes through ?. so a missing module
     * just leaves login, avatar and nickname views unchanged or hidden.
     */
    var accountModule: IAccountModule? = ModuleManager.getAccountModule()

    /**
     * Hands the base class the same view model this fragment observes, so both sides talk to one
     * instance.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return getDubbingViewModel()
    }

    fun getDubbingViewModel(): DubbingProcessViewModel {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28642)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28642) as DubbingProcessViewModel
        }
        // ViewModelProvider scoped to this fragment returns the same instance on each call for the
        // fragment's lifetime, so the observers in initActions and the requests in loadWorkDetail,
        // deleteWork and loadShareInfo all meet on one object.
        return ViewModelProvider(this).get(com.renrazo.dubbing.viewmodel.DubbingProcessViewModel::class.java)
    }

    override fun initData() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28659)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28659)
            return
        }
        // A missing argument falls back to 0, which is then passed on unchanged to every request.
        this.workId = pageArguments.getLong("work_id", 0L)
        // trackParams comes from the base class and records entry into this page.
        DubbingLogger.logEnterDetailPage(trackParams)
    }

    override fun initViews(p0: View?, p1: Bundle?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(p0,p1), this, changeQuickRedirect, false, 28666)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(p0,p1), this, changeQuickRedirect, false, 28666)
            return
        }
        // The base class sets up its own views first; the lookups below use requireView, which
        // throws if the fragment has no view yet.
        super.initViews(p0, p1)
        headerLayout = requireView().findViewById(R.id.qr)
        backButton = requireView().findViewById(R.id.fc)
        touchableView = requireView().findViewById(R.id.bur)
        loginButton = requireView().findViewById(R.id.bo6)
        titleView = requireView().findViewById(R.id.bp2)
        subtitleView = requireView().findViewById(R.id.bo0)
        avatarView = requireView().findViewById(R.id.ad2)
        userNameView = requireView().findViewById(R.id.boc)
        scoreView = requireView().findViewById(R.id.bos)
        recyclerView = requireView().findViewById(R.id.ys)
        loginButton?.setOnClickListener(object : SafeClickListener() {
            public override fun onSafeClick(v: View) {
                if (com.meituan.robust.PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 28626)) {
                    com.meituan.robust.PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 28626)
                    return
                }
                // `context ?: return` leaves the click handler without calling the account module
                // when the fragment is detached.
                accountModule?.sendVerifyCode(context ?: return, "")
            }
        })
        backButton?.setOnClickListener(object : SafeClickListener() {
            public override fun onSafeClick(v: View) {
                if (com.meituan.robust.PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 28627)) {
                    com.meituan.robust.PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 28627)
                    return
                }
                activity?.onBackPressed()
            }
        })
    }

    override fun initStubViews() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28669)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28669)
            return
        }
        // These assign fields owned by the base class, so its playback and error handling find the
        // views in this layout.
        this.errorStub = requireView().findViewById(R.id.aol)
        this.videoView = requireView().findViewById(R.id.yz)
        this.coverImage = requireView().findViewById(R.id.yy)
        this.sentenceView = requireView().findViewById(R.id.yu)
    }

    override fun initActions(p0: View?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(p0), this, changeQuickRedirect, false, 28648)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(p0), this, changeQuickRedirect, false, 28648)
            return
        }
        // Observers are registered with this fragment as lifecycle owner, so updates arrive only
        // while it is active and stop after destruction.
        super.initActions(p0)
        getDubbingViewModel().workDetail.observe(this, object : Observer<RespOfGetDubWorkDetail> {
            public override fun onChanged(t: RespOfGetDubWorkDetail?) {
                if (com.meituan.robust.PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 28619)) {
                    com.meituan.robust.PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 28619)
                    return
                }
                // A null response or one without a work is ignored inside bindWorkDetail.
                bindWorkDetail(t)
            }
        })
        getDubbingViewModel().delWorkResult.observe(this, object : Observer<RespOfDelDubWork> {
            public override fun onChanged(t: RespOfDelDubWork?) {
                if (com.meituan.robust.PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 28620)) {
                    com.meituan.robust.PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 28620)
                    return
                }
                // Other bus subscribers learn which work was removed before this page is closed.
                BusProvider.post(DubbingDeleteEvent(workId))
                showLoading()
                activity?.onBackPressed()
            }
        })
        getDubbingViewModel().shareInfo.observe(this, object : Observer<RespOfGetDubShareInfo> {
            public override fun onChanged(t: RespOfGetDubShareInfo?) {
                if (com.meituan.robust.PatchProxy.isSupport(arrayOf(t), this, changeQuickRedirect, false, 28621)) {
                    com.meituan.robust.PatchProxy.accessDispatch(arrayOf(t), this, changeQuickRedirect, false, 28621)
                    return
                }
                // shareInfo is stored before the dialog opens because the dialog's share callback
                // reads it when an item is tapped.
                shareInfo = t?.shareInfo
                // Any workVerifyStatus other than 3 uses verifyTips, with null tips turned into
                // ""; status 3 always gives "". For example status 1 with tips "x" yields "x", and
                // status 3 yields "".
                setShareText(if ((t!!.workVerifyStatus != 3)) {
                    (t.verifyTips ?: "")
                } else {
                    ""
                })
                // Opening the dialog here is what completes the loadShareInfo path that onShow
                // starts when nothing is cached.
                showShareDialog()
            }
        })
        // The request is sent only after the observers above are attached, so the response reaches
        // bindWorkDetail.
        loadWorkDetail(workId)
    }

    private fun showShareDialog() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28645)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28645)
            return
        }
        // When the host is finishing, ensureShareDialog creates nothing and the apply block below
        // is skipped for a still-null dialog.
        ensureShareDialog()
        shareDialog?.apply {
            show()
            // Tips are applied after show() on the same dialog, using the text most recently set
            // by setShareText.
            setTips(this@DubbingDetailFragment.shareText)
        }
    }

    private fun loadWorkDetail(workId: Long) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(workId), this, changeQuickRedirect, false, 28639)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(workId), this, changeQuickRedirect, false, 28639)
            return
        }
        // The result itself is delivered through the workDetail LiveData; these callbacks only
        // hide the loading state on success or call scheduleRetry on failure.
        getDubbingViewModel().loadDubWorkDetail(workId, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28628)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28628)
                return@loadDubWorkDetail
            }
            hideLoading()
        }, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 28629)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 28629)
                return@loadDubWorkDetail
            }
            scheduleRetry()
        })
    }

    /**
     * Repeats the detail request for the same workId that initData stored.
     */
    override fun reloadData() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28656)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28656)
            return
        }
        loadWorkDetail(workId)
    }

    fun bindWorkDetail(work: RespOfGetDubWorkDetail?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(work), this, changeQuickRedirect, false, 28632)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(work), this, changeQuickRedirect, false, 28632)
            return
        }
        // An empty response leaves the previously bound item and list untouched.
        val dubbingWork = work?.work ?: return
        // currentItem and items are both replaced before binding, because bindAdapterViews reads
        // items for the list and currentItem for the title, subtitle and score.
        this.currentItem = DubbingWorkFactory.createItem(dubbingWork, getPageType())
        this.items = DubbingWorkFactory.createItems(dubbingWork, getPageType())
        buildBeginTimes()
        bindAdapterViews()
        showCurrentSentence()
    }

    /**
     * Without a video id the header is shown with a loading state and the base class's progress
     * handling is skipped; once an id exists the header is hidden and progress is passed up.
     */
    public override fun onProgressChanged(progress: Long?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(progress), this, changeQuickRedirect, false, 28635)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(progress), this, changeQuickRedirect, false, 28635)
            return
        }
        if (isVideoIdEmpty()) {
            showLoading()
            headerLayout?.let { visible(it, true) }
        } else {
            headerLayout?.let { visible(it, false) }
            super.onProgressChanged(progress)
        }
    }

    /**
     * True before any detail is bound, since getVideoId then returns "", and also when the bound
     * work has no video or an empty vid.
     */
    fun isVideoIdEmpty(): Boolean {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28637)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28637) as Boolean
        }
        val videoId = getVideoIdOrEmpty()
        return (videoId == null || (videoId.length == 0))
    }

    fun bindAdapterViews() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28646)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28646)
            return
        }
        // A new layout manager is installed on every bind, with blockScrollSpeedRatio set to 10.
        recyclerView?.layoutManager = LinearLayoutManagerWithSmoothScroller(context, LinearLayoutManagerWithSmoothScroller.VERTICAL, false).apply { blockScrollSpeedRatio = 10 }
        // bindToRecyclerView attaches the new adapter to the list, so adapter.recyclerView is
        // available to scrollToItem.
        this.adapter = DubbingDetailAdapter().also { it.bindToRecyclerView(recyclerView) }
        // Runs after the adapter is assigned, because it writes the action listener onto that
        // adapter.
        applyAdapterFlags()
        this.adapter?.setNewData(items)
        // Footer is added after the data so it sits below the last sentence item.
        this.adapter?.addFooterView(createFooterView())
        // scrollListener is provided by the base class.
        recyclerView?.setOnScrollListener(scrollListener)
        updateLoginViews()
        this.titleView?.setText(currentItem?.title)
        this.subtitleView?.setText(currentItem?.subtitle)
        // Avatar is loaded as a circle from the account module's URL; the same load is repeated in
        // onLogin after the user signs in.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(this.avatarView).imageUrl(accountModule?.getAvatarUrl()).asCircle(true).build())
        this.userNameView?.setText(accountModule?.getNickname())
        this.scoreView?.setText(currentItem?.score?.avgScore.toString())
    }

    fun createFooterView(): View {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28660)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28660) as View
        }
        // Returns footerView when it is set; otherwise a footer is inflated from the layout
        // without attaching it, so the adapter can add it.
        var v = footerView
        if (v != null) {
            return v
        }
        v = LayoutInflater.from(context).inflate(R.layout.gl, recyclerView, false)
        // The footer takes half the screen height, e.g. 960 px on a 1920 px screen, leaving room
        // to scroll the last items up.
        v.layoutParams.height = getScreenHeight() / 2
        return v
    }

    private fun updateLoginViews() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28636)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28636)
            return
        }
        // Only an explicit true shows avatar and name; false, or a null module, shows the login
        // button and hides both.
        if (accountModule?.isBoundPhone() == true) {
            loginButton?.let { visible(it, false) }
            avatarView?.let { visible(it, true) }
            userNameView?.let { visible(it, true) }
        } else {
            loginButton?.let { visible(it, true) }
            avatarView?.let { visible(it, false) }
            userNameView?.let { visible(it, false) }
        }
    }

    /**
     * Delegates to getVideoId, so the result here is never null even though the type allows it.
     */
    override fun getVideoIdOrEmpty(): String? {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28665)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28665) as String?
        }
        return getVideoId()
    }

    public override fun getVideoId(): String {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28652)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28652) as String
        }
        // Falls back to "" when no item is bound or the item has no video.
        return currentItem?.video?.vid ?: ""
    }

    public override fun getPageType(): Int {
        return 3
    }

    public override fun applyAdapterFlags() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28662)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28662)
            return
        }
        // Gives the adapter the base class's listener, so item actions in the list are handled by
        // the base.
        adapter?.actionListener = listener
    }

    public override fun onShow() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28653)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28653)
            return
        }
        // After base handling, a cached shareInfo opens the dialog directly; otherwise share info
        // is requested and the shareInfo observer opens it when the response arrives.
        super.onShow()
        if (shareInfo != null) {
            showShareDialog()
        } else {
            loadShareInfo(workId)
        }
    }

    override fun onRedub() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28649)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28649)
            return
        }
        // After the base class's redub handling, the dubbing action page is opened for the same
        // video.
        super.onRedub()
        openDubbingAction()
    }

    public override fun onActionShow() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28633)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28633)
            return
        }
        super.onActionShow()
        // The first callback does nothing; the second deletes the current work, whose outcome
        // arrives through deleteWork's callbacks and the delWorkResult observer.
        DubbingDialogHelper.show(context, {
        }, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28631)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28631)
                return@show
            }
            deleteWork(workId)
        })
    }

    public override fun isPublished(): Boolean {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28667)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28667) as Boolean
        }
        // Treated as unpublished until a work detail has been bound.
        return currentItem?.published ?: false
    }

    public override fun resetItemSelection() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28634)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28634)
            return
        }
        // No-op until a video id exists, which also covers the time before the adapter is created.
        if (this.isVideoIdEmpty()) {
            return
        }
        val dataList = adapter?.data
        if ((dataList == null) || dataList.isEmpty()) {
            return
        }
        // Clears the flag on every non-null item and then redraws the whole list in one notify.
        for (item in dataList) {
            if (item == null) continue
            item.selected = false
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns without effect when no video id is known, no data is bound, or index falls outside 0
     * until data.size.
     */
    public override fun setItemSelected(index: Int, selected: Boolean) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(index,selected), this, changeQuickRedirect, false, 28654)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(index,selected), this, changeQuickRedirect, false, 28654)
            return
        }
        if (this.isVideoIdEmpty()) {
            return
        }
        val data = adapter?.data
        if ((data == null) || data.isEmpty()) {
            return
        } else if ((index < 0) || (index >= data.size)) {
            return
        }
        val item = getItemAt(index)
        if ((item == null) || (item.selected != selected)) {
            item?.selected = selected
            // Positions are shifted by the header count, so with one header index 2 refreshes
            // adapter position 3. The item is redrawn only when its selected flag actually
            // changes.
            adapter?.notifyItemChanged(index + (adapter?.headerLayoutCount ?: 0))
        }
    }

    /**
     * Ignored until a video id and data exist; the index is passed to the RecyclerView as is, with
     * smooth choosing an animated or an immediate scroll.
     */
    public override fun scrollToItem(index: Int, smooth: Boolean) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(index,smooth), this, changeQuickRedirect, false, 28643)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(index,smooth), this, changeQuickRedirect, false, 28643)
            return
        }
        if (this.isVideoIdEmpty()) {
            return
        }
        val data = adapter?.data
        if ((data == null) || data.isEmpty()) {
            return
        }
        if (smooth) {
            adapter?.recyclerView?.smoothScrollToPosition(index)
        } else {
            adapter?.recyclerView?.scrollToPosition(index)
        }
    }

    public override fun isTouchableEnabled(): Boolean {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28658)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28658) as Boolean
        }
        // True only while the user is touching the list; false as well when the list view is
        // absent.
        return recyclerView?.touchingByUser ?: false
    }

    private fun getItemAt(idx: Int): DubbingItem2? {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(idx), this, changeQuickRedirect, false, 28668)) {
            return com.meituan.robust.PatchProxy.accessDispatch(arrayOf(idx), this, changeQuickRedirect, false, 28668) as DubbingItem2?
        }
        // Returns null when no adapter has been created yet.
        return adapter?.getItem(idx)
    }

    private fun openDubbingAction() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28641)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28641)
            return
        }
        if (isFinishing) {
            return
        }
        // The lesson id comes from the bound item's videoId, falling back to 0 when nothing is
        // bound.
        val lessonId = currentItem?.videoId ?: 0L
        val bundle = Bundle()
        bundle.putLong("lesson_id", lessonId)
        bundle.putInt("activity_trans_type", 6)
        // gd_ext_json carries a JSON object whose enter_from is "dubbing_detail".
        bundle.putString("gd_ext_json", JsonUtils.toJson(mapOf(Pair("enter_from", "dubbing_detail"))))
        // Navigation goes through SchemaHandler with the "//dubbing/action" route and the bundle
        // built above.
        SchemaHandler.openSchema(context, "//dubbing/action", bundle)
    }

    private fun deleteWork(workId: Long) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(workId), this, changeQuickRedirect, false, 28650)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(workId), this, changeQuickRedirect, false, 28650)
            return
        }
        // Success only hides loading, because the delWorkResult observer posts the delete event
        // and leaves the page; failure shows a delete-failed toast and hides loading.
        getDubbingViewModel().delDubWork(workId, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28617)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28617)
                return@delDubWork
            }
            hideLoading()
        }, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 28618)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 28618)
                return@delDubWork
            }
            showToast("作品删除失败，请重试")
            hideLoading()
        })
    }

    private fun loadShareInfo(dubbingId: Long) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(dubbingId), this, changeQuickRedirect, false, 28638)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(dubbingId), this, changeQuickRedirect, false, 28638)
            return
        }
        // The success callback is empty because the shareInfo observer opens the dialog; failure
        // only shows a share-failed toast.
        getDubbingViewModel().loadDubShareInfo(dubbingId, {}, {
            if (com.meituan.robust.PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 28630)) {
                com.meituan.robust.PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 28630)
                return@loadDubShareInfo
            }
            showToast("作品分享失败，请重试")
        })
    }

    private fun ensureShareDialog() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28640)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28640)
            return
        }
        // Nothing is built while the host is finishing, and an existing dialog is kept, so the
        // listeners below are attached once.
        if (isFinishing) {
            return
        } else if (shareDialog == null) {
            // The JSON passed to the dialog sets both content_type and page_name to
            // "dubbing_detail".
            shareDialog = ShareDialog(context, JSONObject().apply {
                put("content_type", "dubbing_detail")
                put("page_name", "dubbing_detail")
            }).apply {
                shareCallback = object : ShareDialog.ShareCallback {
                    public override fun onShareItemClick(itemType: Int) {
                        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(itemType), this, changeQuickRedirect, false, 28622)) {
                            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(itemType), this, changeQuickRedirect, false, 28622)
                            return
                        }
                        // Tapping an item before share info has loaded shows a toast and sets no
                        // content.
                        if (shareInfo == null) {
                            showToast("分享失败， 请稍后再试")
                        } else {
                            shareInfo?.let { info ->
                                this@DubbingDetailFragment.shareDialog?.apply {
                                    // The first argument is true only for itemType 1; the image
                                    // URL is formatted to 200 by 200 before use.
                                    shareContent = ShareContentFactory.create(itemType == 1,
                                            info.shareUrl, 
                                            ImageLoaderUtils.formatUrl(info.imageUrl, 200, 200), 
                                            info.shareTitle, 
                                            info.content)
                                }
                            }
                        }
                    }
                }
                setOnDismissListener(object : DialogInterface.OnDismissListener {
                    public override fun onDismiss(dialog: DialogInterface?) {
                        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(dialog), this, changeQuickRedirect, false, 28623)) {
                            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(dialog), this, changeQuickRedirect, false, 28623)
                            return
                        }
                        // On dismiss the view with id xp in this fragment's layout is made visible
                        // again, if the view still exists.
                        this@DubbingDetailFragment.view?.findViewById<ShapeButton>(R.id.xp)?.visibility = View.VISIBLE
                    }
                })
                shareListener = object : DefaultShareListener() {
                    public override fun createNetworkApi(domain: String?): INetworkApi {
                        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(domain), this, changeQuickRedirect, false, 28625)) {
                            return com.meituan.robust.PatchProxy.accessDispatch(arrayOf(domain), this, changeQuickRedirect, false, 28625) as INetworkApi
                        }
                        // A null domain is passed on as "" when creating the network API.
                        return RetrofitCreator.createOkService(domain ?: "", INetworkApi::class.java)
                    }

                    public override fun onShareItemClick(itemType: Int) {
                        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(itemType), this, changeQuickRedirect, false, 28624)) {
                            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(itemType), this, changeQuickRedirect, false, 28624)
                            return
                        }
                        // After the default share handling runs, the dialog is dismissed.
                        super.onShareItemClick(itemType)
                        this@DubbingDetailFragment.shareDialog?.dismiss()
                    }
                }
            }
        }
    }

    public override fun onLogin(user: UserEntity?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(user), this, changeQuickRedirect, false, 28644)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(user), this, changeQuickRedirect, false, 28644)
            return
        }
        // After the base class handles login, the login button, avatar and nickname are refreshed
        // from the account module.
        super.onLogin(user)
        updateLoginViews()
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(this.avatarView).imageUrl(accountModule?.getAvatarUrl()).asCircle(true).build())
        this.userNameView?.text = accountModule?.getNickname()
    }

    public override fun onVideoEvent(videoStateInquirer: com.ss.android.videoshop.api.o?, videoEvent: com.ss.android.videoshop.c.b?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(videoStateInquirer,videoEvent), this, changeQuickRedirect, false, 28661)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(videoStateInquirer,videoEvent), this, changeQuickRedirect, false, 28661)
            return
        }
        super.onVideoEvent(videoStateInquirer, videoEvent)
        // The flag makes this a one-shot report: it is cleared before logging, so later video
        // events do not log again until the flag is set to true once more.
        if (playState.shouldReportDetailPlay == true) {
            playState.shouldReportDetailPlay = false
            // The work id is passed only when an item is bound; otherwise null is logged for it.
            DubbingLogger.logVideoPlay("dubbing_detail", currentItem?.topic, currentItem?.category, currentItem?.videoId.toString(), currentItem?.title ?: "", currentItem?.let { it.workId.toString() })
        }
    }

    /**
     * Message-bus subscriber: when a dubbing is saved, the hosting activity is finished.
     */
    @Subscriber
    private fun onDubbingSuccess(event: DubbingSaveEvent?) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 28651)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 28651)
            return
        }
        activity?.finish()
    }

    public override fun getContentViewLayoutId(): Int {
        return R.layout.fy
    }

    public override fun getPageName(): String {
        return ""
    }

    public override fun getPageTitle(): String {
        return ""
    }

    public override fun getPageKey(): String {
        return ""
    }

    override fun onDestroyView() {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 28670)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 28670)
            return
        }
        super.onDestroyView()
    }

    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Plain setter; the stored text is applied by showShareDialog the next time the dialog is
     * shown.
     */
    fun setShareText(shareText: String) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf<Any>(shareText), this, changeQuickRedirect, false, 28664)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf<Any>(shareText), this, changeQuickRedirect, false, 28664)
            return
        }
        this.shareText = shareText
    }
}
