/*
 * A lesson detail page's top bar: a RelativeLayout that inflates its own icons, widens their touch
 * areas and turns each tap into one of the MENU_ID codes below, sent to a single
 * OnToolbarActionListener. The share icon opens a "more" popup: the download status is read on a
 * TaskExecutor thread, then the popup is built once on the main thread and refreshed on every
 * showing. A share tip popup appears at most twice per user, spaced by a cooldown kept in per-user
 * SPUtils storage. The view registers on BusProvider when it is built, so the owner must call
 * release(), and setLessonId must run before the share icon is tapped.
 */
package com.renrazo.dravovik.courses

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.common.service.ServiceLocator
import com.bytedance.frameworks.core.thread.ExecutorTask
import com.bytedance.frameworks.core.thread.TaskExecutor
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.LessonDownloadEvent
import com.renrazo.base.event.LoginSuccessEvent
import com.renrazo.base.event.LogoutEvent
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.PopupWindowUtils
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.ViewHelper
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.DownloadModule
import com.renrazo.uikit.statusbar.StatusBarHelper as StatusBarCompat
import com.renrazo.uikit.statusbar.StatusBarHeight as StatusBarUtils
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.Locale

/**
 * 课程详情页面的Toolbar
 *
 */

class LessonDetailToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * 返回按钮
     */
    private var backButton: ImageView? = null

    /**
     * 标题View
     */
    private var titleView: TextView? = null

    /**
     * 评论View
     */
    private var commentButton: ImageView? = null
    /**
     * Count badge beside the comment icon, filled by setCommentCount and reachable as
     * MENU_ID_COMMENT_COUNT.
     */
    private var commentCountView: TextView? = null
    /**
     * 收藏View
     */
    private var favoriteButton: ImageView? = null

    /**
     * 分享View
     */
    private var shareButton: ImageView? = null
    /**
     * 更多菜单
     */
    private var moreMenu: PopupWindow? = null

    /**
     * 监听各种按钮事件， 具体的事件回调到[OnToolbarActionListener]接口
     */
    private var toolbarActionListener: OnToolbarActionListener? = null

    private var titleHelper: ViewHelper? = null

    /**
     * Content of moreMenu, kept so each showing can update its rows without inflating again.
     */
    private var menuView: View? = null
    /**
     * Download row of the more menu; stays null until the menu is first built, so download events
     * arriving before then change nothing.
     */
    private var downloadItemText: TextView? = null

    /**
     * Read each time the more menu shows, through updateMarkLearnedView.
     */
    private var markedLearned: Boolean = false

    /**
     * Matched against LessonDownloadEvent and passed to the download status query.
     */
    private var lessonId: String? = null

    /**
     * When false, the xg and xh rows are hidden as the more menu shows.
     */
    private var hasLecture: Boolean = false

    /**
     * Replaced by a new popup each time showShareTips gets past all its checks.
     */
    private var shareTipsPopup: PopupWindow? = null

    /**
     * A value of 0 makes showShareTips return before it reads any stored data.
     */
    private var shareSource = 0

    /**
     * Posted 3000 ms after a tip shows and removed again by dismissShareTips.
     */
    private var dismissTipsRunnable: Runnable

    /**
     * initViews runs first, so the runnable exists before any tip can be shown later.
     */
    init {
        initViews()
        dismissTipsRunnable = Runnable {
            // Dismissing a popup whose activity is finishing is skipped.
            if (context is Activity && context.isFinishing) {
                return@Runnable
            }
            shareTipsPopup?.dismiss()
        }
    }

    private fun initViews() {

        // R.layout.fy names the dubbing detail page here too: the toolbar's layout has its own name.
        LayoutInflater.from(context).inflate(R.layout.lesson_detail_toolbar, this, true)
        backButton = findViewById(R.id.dm)
        shareButton = findViewById(R.id.a5c)
        commentButton = findViewById(R.id.j5)
        commentCountView = findViewById(R.id.j9)
        favoriteButton = findViewById(R.id.ph)
        titleView = findViewById(R.id.title)

        backButton?.setOnClickListener(this)
        shareButton?.setOnClickListener(this)
        commentButton?.setOnClickListener(this)
        favoriteButton?.setOnClickListener(this)
        titleView?.setOnClickListener(this)

        // A clickable layout takes touches on the bar's empty space, so they do not reach views
        // drawn beneath it.
        isClickable = true
        titleHelper = ViewHelper(titleView)
        // Registration is paired with BusProvider.unregister in release().
        BusProvider.register(this)

        val smallMargin = toPx(6)
        val bigMargin = toPx(10)

        // Enlarges the hit areas of the small icons beyond their drawn bounds; the back button
        // gets its own uneven amounts, and the other three share the 6 and 10 values.
        TouchDelegateHelper.of(backButton).delegate(toPx(15).toFloat(), 0f, toPx(5).toFloat(), 0f)
        TouchDelegateHelper.of(favoriteButton).expand(smallMargin.toFloat(), bigMargin.toFloat())
        TouchDelegateHelper.of(commentButton).expand(smallMargin.toFloat(), bigMargin.toFloat())
        TouchDelegateHelper.of(shareButton).expand(smallMargin.toFloat(), bigMargin.toFloat())
    }

    /**
     * Gates both the share tip and the share row of the more menu; that row reads the flag only
     * when the menu is first built.
     */
    fun setCanShowShare(canShowShare: Boolean) {
        this.canShowShare = canShowShare
    }

    fun setLessonId(lessonId: String) {
        this.lessonId = lessonId
    }

    /**
     * Stores the source, then tries the tip straight away unless sharing is turned off.
     */
    fun setShareSource(shareSource: Int) {
        this.shareSource = shareSource
        if (canShowShare) {
            showShareTips()
        }

    }
    /**
     * Starts true; setPrivilegeStatus clears it for status 0.
     */
    private var canShowShare = true
    /**
     * Checks run in order: context, finishing activity, login, a nonzero shareSource, the
     * cooldown, then a count below 2. Example: count 1 and last tip four days ago, so the tip
     * shows, the count becomes 2, and every later call stops at the count check.
     */
    private fun showShareTips() {

        if (context == null ){
            return
        }
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }

        val userModule = ModuleManager.getUserModule()

        if (userModule == null || !userModule.isLogin()) {
            return
        }


        val userId = userModule.getUserId()
        if (shareSource == 0) {
            return
        }

        // Storage is keyed by userId, so each account has its own count and time.
        val shareTipsCount = SPUtils.getInstance(context, userId).getInt("lesson_detail_share_tips", 0)

        val currentTimeMillis = System.currentTimeMillis()

        // With no stored time the default 0 makes leastTime the whole current time, so a first tip
        // passes this check.
        val leastTime = currentTimeMillis - SPUtils.getInstance(context, userId).getLong("lesson_detail_share_time", 0L)
        //三天不展示 3 * 24 * 60 * 60 * 1000 = 259200000
        if (leastTime < 259200000) {
            return
        }

        if (shareTipsCount >= 2) {
            return
        }

        // A fresh tip view is inflated each time.
        val contentView = LayoutInflater.from(context).inflate(R.layout.fk, null)
        // Both measure specs of 0 mean UNSPECIFIED, giving the view its natural size.
        contentView.measure(0,0)
        // -2 is WRAP_CONTENT; a non-focusable popup leaves key input with the page.
        shareTipsPopup = PopupWindow(contentView, -2, -2, false)

        // Posting waits until the share icon is laid out, so the anchor has a position; the
        // offsets move the tip left and up from the icon.
        shareButton?.post {
            shareTipsPopup?.showAsDropDown(shareButton, toPx(-160), toPx(-10))
            MainHandler.getInstance().postDelayed(dismissTipsRunnable, 3000)
        }

        // Count and time are written at once, before the posted show runs.
        SPUtils.getInstance(context, userId).put("lesson_detail_share_tips", shareTipsCount + 1)
        SPUtils.getInstance(context, userId).put("lesson_detail_share_time", currentTimeMillis)


    }

    /**
     * Removing the runnable stops a pending auto-dismiss from firing later.
     */
    fun dismissShareTips() {
        shareTipsPopup?.dismiss()
        MainHandler.getInstance().removeCallbacks(dismissTipsRunnable)
    }

    /**
     * The owner calls this when the page goes away; until then the bus holds a reference to this
     * view.
     */
    fun release() {
        dismissShareTips()
        BusProvider.unregister(this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posting waits for the first layout pass before resizing for the status bar.
        post { adjustLayoutForStatusBar() }
    }

    fun setTitle(title: String) {
        setItemText(MENU_ID_TITLE, title, null)
    }

    fun setTitle(resId: Int) {
        val title = resources.getString(resId)
        setItemText(MENU_ID_TITLE, title, null)
    }

    /**
     * Works for any id whose view is a TextView; other ids give null and nothing changes. A null
     * drawable clears the left drawable.
     */
    private fun setItemText(menuId: Int, title: CharSequence, drawable: Drawable?) {
        val titleView = getItemView(menuId) as? TextView

        titleView?.text = title
        titleView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setItemVisibility(menuId: Int, visibility: Int) {
        UIUtils.setViewVisibility(getItemView(menuId), visibility)
    }

    /** The name the normal detail fragment calls it by. */
    fun setIconVisibility(menuId: Int, visibility: Int) = setItemVisibility(menuId, visibility)

    /**
     * Maps only six ids to views; every other code, such as MENU_ID_DOWNLOAD_MORE, returns null.
     */
    fun getItemView(menuId: Int): View? {
        var itemView: View? = null
        when (menuId) {
            MENU_ID_COMMENT -> itemView = commentButton
            MENU_ID_FAVORITE -> itemView = favoriteButton
            MENU_ID_TITLE -> itemView = titleView
            MENU_ID_BACK -> itemView = backButton
            MENU_ID_SHARE -> itemView = shareButton
            MENU_ID_COMMENT_COUNT -> itemView = commentCountView
        }
        return itemView
    }

    fun setOnToolbarActionClickListener(clickListener: OnToolbarActionListener) {
        this.toolbarActionListener = clickListener
    }

    private var isCollopsing: Boolean = false

    val collopsing: Boolean
        get() = isCollopsing

    /**
     * Swaps the whole icon set and the count colour; each branch sets all five so no icon keeps
     * the other state's look.
     */
    fun setCollapsing(collopsing: Boolean) {
        isCollopsing = collopsing
        if (isCollopsing) {
            backButton?.setImageResource(R.drawable.vx)
            shareButton?.setImageResource(R.drawable.xy)
            commentButton?.setImageResource(R.drawable.wa)
            favoriteButton?.setImageResource(R.drawable.g2)
            (getItemView(MENU_ID_COMMENT_COUNT) as? TextView)?.setTextColor(ResourceUtils.getColor(R.color.ap))

        } else {
            backButton?.setImageResource(R.drawable.eg)
            shareButton?.setImageResource(R.drawable.eo)
            commentButton?.setImageResource(R.drawable.ei)
            favoriteButton?.setImageResource(R.drawable.g4)
            (getItemView(MENU_ID_COMMENT_COUNT) as? TextView)?.setTextColor(ResourceUtils.getColor(R.color.pr))
        }
    }

    /** The bar over the scrolled-away header: collapsed icons. */
    fun collapse() {
        setCollapsing(true)
    }

    /** An expanded bar lies over the header (light icons); a collapsed one takes its own. */
    fun setExpanded(expanded: Boolean) {
        // Expanded is the opposite of collapsing.
        setCollapsing(!expanded)
    }

    /**
     * The lesson's action buttons (favourite, comments, share) and its comment count, each
     * VISIBLE, INVISIBLE or GONE: the page hides them until it knows the lesson's state.
     */
    fun setButtonsVisibility(buttonsVisibility: Int, countVisibility: Int) {
        // The three buttons share one visibility and the count takes its own.
        setItemVisibility(MENU_ID_FAVORITE, buttonsVisibility)
        setItemVisibility(MENU_ID_COMMENT, buttonsVisibility)
        setItemVisibility(MENU_ID_SHARE, buttonsVisibility)
        setItemVisibility(MENU_ID_COMMENT_COUNT, countVisibility)
    }

    /**
     * The lesson's state is known: its buttons show; a locked lesson (status 0) has no share.
     */
    fun setPrivilegeStatus(privilegeStatus: Int) {
        setItemVisibility(MENU_ID_FAVORITE, View.VISIBLE)
        setItemVisibility(MENU_ID_COMMENT, View.VISIBLE)
        setItemVisibility(MENU_ID_SHARE, if (privilegeStatus == 0) View.GONE else View.VISIBLE)
        // Also clears the share flag, which stops later tips and hides the share row of a menu
        // built afterwards.
        setCanShowShare(privilegeStatus != 0)
    }

    fun setMarkLearned(isMarkLearned: Boolean) {
        this.markedLearned = isMarkLearned
    }


    fun setHasLecture(hasLecture: Boolean) {
        this.hasLecture = hasLecture
    }

    /**
     * Toolbar icons forward their code directly, menu rows dismiss the menu first, and the share
     * icon opens the menu instead of sending MENU_ID_SHARE.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dm -> toolbarActionListener?.onToolbarAction(MENU_ID_BACK)

            R.id.ny -> {
                moreMenu?.dismiss()
                toolbarActionListener?.onToolbarAction(MENU_ID_DOWNLOAD_MORE)
            }

            R.id.a2o -> {
                moreMenu?.dismiss()
                toolbarActionListener?.onToolbarAction(MENU_ID_MARK_LEARNED)
            }

            R.id.a63 -> {
                moreMenu?.dismiss()
                toolbarActionListener?.onToolbarAction(MENU_ID_REPORT)
            }

            R.id.xg -> {
                moreMenu?.dismiss()
                toolbarActionListener?.onToolbarAction(MENU_ID_WATCH_VIDEO)
            }

            // Besides forwarding, stamps the share time, which restarts the tip cooldown.
            R.id.af1 -> {
                moreMenu?.dismiss()
                toolbarActionListener?.onToolbarAction(MENU_ID_SHARE_MORE)
                val userModule = ModuleManager.getUserModule()
                userModule?.let {
                    val userId = it.getUserId()
                    userId?.let {
                        SPUtils.getInstance(context, it).put("lesson_detail_share_time", System.currentTimeMillis())
                    }
                }
            }

            R.id.j5 -> toolbarActionListener?.onToolbarAction(MENU_ID_COMMENT)
            R.id.ph -> toolbarActionListener?.onToolbarAction(MENU_ID_FAVORITE)
            R.id.title -> toolbarActionListener?.onToolbarAction(MENU_ID_TITLE)
            R.id.a5c -> {
                showShareMenu(v)
            }
        }
    }

    /**
     * Only the lesson shown here is updated, with the same text and icon the menu uses for status
     * -3.
     */
    @Subscriber
    internal fun onLessonDownloadDone(lessonDownloadEvent: LessonDownloadEvent) {
        if (lessonDownloadEvent.lessonId == lessonId) {
            if (downloadItemText != null) {
                downloadItemText?.text = resources.getText(R.string.jj)
                downloadItemText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.x3, 0, 0, 0)
            }
        }
    }

    /**
     * Logging in or refreshing the account retries the share tip, which may now pass the login
     * check.
     */
    @Subscriber
    private fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        onLoginStateChanged(event.user)
    }


    @Subscriber
    private fun onLogoutEvent(event: LogoutEvent) {
        onLogout(event.user)
    }

    @Subscriber
    private fun onAccountRefresh(event: AccountRefreshEvent) {
        onAccountRefreshed(event.user)
    }

    private fun onLoginStateChanged(userEntity: UserEntity?) {
        showShareTips()
    }

    private fun onAccountRefreshed(userEntity: UserEntity?) {
        showShareTips()
    }

    /**
     * Logout changes nothing on the bar.
     */
    private fun onLogout(userEntity: UserEntity?) {
    }

    private fun showShareMenu(anchorView: View) {
        // The download status is read off the main thread; all view work is posted back through
        // anchorView.
        TaskExecutor.getInstance().submit(object : ExecutorTask() {
            override fun run() {
                val userModule = ModuleManager.getUserModule()
                // Without a user module the status is queried with an empty user id.
                val userId = userModule?.getUserId() ?: ""
                val downloadModule = ServiceLocator.getService(DownloadModule::class.java)
                // lessonId must already be set by setLessonId.
                val downloadStatus = downloadModule.getLessonDownloadStatus(lessonId!!, userId)
                anchorView.post {
                    // Built only once; later showings reuse it, so the download text and share row
                    // set here change only through onLessonDownloadDone.
                    if (moreMenu == null) {
                        var inflater = LayoutInflater.from(context)
                        val moreMenuView = inflater.inflate(R.layout.fz, null)
                        downloadItemText = moreMenuView.findViewById(R.id.ny)
                        downloadItemText?.setOnClickListener(this@LessonDetailToolbarLayout)
                        moreMenuView.findViewById<View>(R.id.a2o).setOnClickListener(this@LessonDetailToolbarLayout)
                        moreMenuView.findViewById<View>(R.id.a63).setOnClickListener(this@LessonDetailToolbarLayout)
                        moreMenuView.findViewById<View>(R.id.xg).setOnClickListener(this@LessonDetailToolbarLayout)
                        val shareMoreMenu = moreMenuView.findViewById<View>(R.id.af1)
                        if (canShowShare) {
                            shareMoreMenu.visibility = View.VISIBLE
                        } else {
                            shareMoreMenu.visibility = View.GONE
                        }
                        shareMoreMenu.setOnClickListener(this@LessonDetailToolbarLayout)
                        menuView = moreMenuView
                        moreMenu = PopupWindow(moreMenuView, -2, -2, false)
                        moreMenu?.animationStyle = R.style.oh
                        // A transparent background together with focus lets the popup take key
                        // events and close on touches outside it.
                        moreMenu?.setBackgroundDrawable(ColorDrawable(0))
                        moreMenu?.isFocusable = true
                        // Three labels: -3 gets the same look as a finished download, the module's
                        // downloading status gets a17, and any other value gets jh.
                        if (downloadStatus == -3) {
                            downloadItemText?.text = resources.getText(R.string.jj)
                            downloadItemText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.x3, 0, 0, 0)

                        } else if (downloadStatus == ModuleManager.getDownloadStatus()?.getDownloadingStatus()) {
                            downloadItemText?.text = resources.getText(R.string.a17)
                            downloadItemText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.x2, 0, 0, 0)
                        } else {
                            downloadItemText?.text = resources.getText(R.string.jh)
                            downloadItemText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.x2, 0, 0, 0)
                        }
                    }
                    // Runs on every showing, so the mark-learned row follows the latest
                    // setMarkLearned.
                    menuView?.findViewById<TextView>(R.id.a2o)?.let {
                        updateMarkLearnedView(it, markedLearned)
                    }

                    if (!hasLecture) {
                        UIUtils.setViewVisibility(menuView?.findViewById<View>(R.id.xg), View.GONE)
                        UIUtils.setViewVisibility(menuView?.findViewById<View>(R.id.xh), View.GONE)
                    }

                    // Measuring gives the menu's width before it is shown.
                    menuView?.measure(0, 0)
                    val menuWidth = menuView?.measuredWidth ?: 0
                    moreMenu?.let {
                        // The x offset lines up the menu's right edge with the anchor's; e.g.
                        // anchor 40 px and menu 200 px give -160, so the menu starts 160 px left
                        // of the anchor.
                        it.showAsDropDown(anchorView, anchorView.measuredWidth - menuWidth, toPx(10))
                        PopupWindowUtils.afterShow(it)
                    }
                }
            }
        })

    }

    /**
     * Icon and text are chosen from the field markedLearned.
     */
    fun updateMarkLearnedView(markLearnedView: TextView, readLesson: Boolean) {
        val markLearnedIcon = if (markedLearned) R.drawable.xt else R.drawable.xs
        val markLearnedText = if (markedLearned) R.string.th else R.string.tf
        markLearnedView.setCompoundDrawablesWithIntrinsicBounds(markLearnedIcon, 0, 0, 0)
        markLearnedView.setText(markLearnedText)
    }


    /**
     * With a translucent status bar the bar grows by the status bar's height and pins its content
     * to the bottom, so the icons sit below the status bar; otherwise it keeps the plain hm
     * height.
     */
    fun adjustLayoutForStatusBar() {
        if (StatusBarCompat.isTranslucentEnabled()) {
            val statusBarHeight = StatusBarUtils.getHeight(context)
            UIUtils.updateLayout(this, -3, resources.getDimensionPixelSize(R.dimen.hm) + statusBarHeight)
            this.gravity = Gravity.BOTTOM
            ActivityUtils.updateLayoutMargin(this, -3, 0, -3, -3)
        } else {
            UIUtils.updateLayout(this, -3, resources.getDimensionPixelSize(R.dimen.hm))
        }
    }

    /**
     * 1 to 99 shows the digits, above 99 shows string o_ (150 gives o_), and 0 or less hides the
     * badge with INVISIBLE so the layout keeps its space.
     */
    fun setCommentCount(commentCount: Long) {
        if (commentCountView != null) {
            if (commentCount > 0) {
                commentCountView?.visibility = View.VISIBLE
                if (commentCount <= 99) {
                    // Locale.CHINA fixes the digit format whatever the device locale.
                    commentCountView?.text = String.format(Locale.CHINA, "%d", commentCount)
                } else {
                    commentCountView?.setText(R.string.o_)
                }
            } else {
                commentCountView?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Receives one MENU_ID code per tap.
     */
    interface OnToolbarActionListener {
        fun onToolbarAction(action: Int)
    }

    /**
     * One set of codes serves both as listener actions and as keys for getItemView.
     */
    companion object {
        const val MENU_ID_DOWNLOAD_MORE = 1
        const val MENU_ID_COMMENT = 2
        const val MENU_ID_FAVORITE = 3
        const val MENU_ID_TITLE = 4
        const val MENU_ID_BACK = 5
        const val MENU_ID_SHARE = 6
        const val MENU_ID_MARK_LEARNED = 7
        const val MENU_ID_REPORT = 8
        const val MENU_ID_COMMENT_COUNT = 9
        const val MENU_ID_WATCH_VIDEO = 10
        const val MENU_ID_SHARE_MORE = 11
    }
}
