/*
 * Shows a word-book screen with a toolbar, a five-column grid of choose buttons and a vertical
 * list of book groups, both filled from the same WordPackViewModel list. initViews builds the
 * three views, then initActions attaches the LiveData observers and asks the view model for pack
 * data; tapping a button scrolls the list, and scrolling the list moves the button selection back.
 * Choosing a book runs a confirm dialog, then a cover dialog, then after 2000 ms the activity
 * finishes and the home schema opens. Most methods first ask PatchProxy, with their own number,
 * whether changeQuickRedirect takes the call, and skip or replace their body when it does.
 */
package com.renrazo.wordtutor.wordbook

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.frameworks.app.widget.GridSpaceItemDecoration
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.LinearLayoutManagerWithSmoothScroller
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.wordtutor.utils.StatsReporter
import com.openvideo.api.proto.model.VocPackage
import kotlin.LazyThreadSafetyMode

/**
 * Receives its own ChooseListener callbacks: button clicks from the grid, and check events from
 * the list rows.
 */
class WordBookFragment : BaseVmFragment() , ChooseListener {

    companion object {
        /**
         * While this is null, every null-checked PatchProxy guard is skipped and the normal body
         * runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Both adapters receive the same list in observeData, so button index N and list row N refer
     * to the same group.
     */
    var chooseButtonAdapter: WordBookChooseButtonAdapter? = null
    var listAdapter: WordBookListAdapter? = null
    var layoutManager: LinearLayoutManagerWithSmoothScroller? = null
    /**
     * Scroll-listener state: the first visible row seen on the previous onScrolled call.
     */
    var lastFirstVisiblePosition = 0
    /**
     * True once the last row has been fully shown, so the bottom selection is applied only once
     * until the user scrolls up again.
     */
    var bottomReached = false
    var pendingDialog: Dialog? = null
    /**
     * Null until the first tabs list arrives; until then no package id matches it in
     * onItemCheckedValue.
     */
    private var currentPackId: Long? = null
    /**
     * Resolved on first use through getModule. NONE mode adds no locking, so it relies on being
     * read from one thread, which here is the main thread in initActions.
     */
    private val moduleLazy: IMediaPlayerModule? by lazy(LazyThreadSafetyMode.NONE) {
        if (changeQuickRedirect != null) {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 68017)
            if (patchProxyResult.isSupported) {
                return@lazy patchProxyResult.result as IMediaPlayerModule?
            }
        }
        ModuleManager.getMediaPlayerModule()
    }
    /**
     * Posted on the fragment handler by the select dialog's confirm button, and removed again in
     * onDestroy.
     */
    val dismissAndJumpRunnable: Runnable = object : Runnable {
        public override fun run() {
            if (changeQuickRedirect != null) {
                val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 68018)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
            // Closes the cover dialog before the activity goes, so its window is not left attached
            // to a finishing activity.
            pendingDialog?.dismiss()
            activity?.finish()
            // SINGLE_TOP together with CLEAR_TOP brings back an existing home activity and clears
            // the activities above it, rather than stacking a new copy.
            SchemaHandler.openSchema(getContext(), "//word_tutor/home", null, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    /**
     * Supplies a presenter with no behaviour; this screen does its work through the view model
     * instead.
     */
    public override fun createPresenter(context: Context?): CommonEmptyPresenter {
        if (changeQuickRedirect != null) {
            val patchProxyResult: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 68028)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as CommonEmptyPresenter
            }
        }
        return CommonEmptyPresenter(context)
    }

    public override fun getContentViewLayoutId(): Int {
        return R.layout.zc
    }

    public override fun initData() {
    }

    /**
     * Order matters only in that each step looks up views in the already inflated content view;
     * data arrives later, through initActions.
     */
    public override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf(contentView, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                68037
            ).isSupported
        ) {
        } else {
            initToolbar()
            initChooseButtons()
            initBookList()
        }
    }

    /**
     * Scrolls so the matching group sits at the top of the list, with offset 0. The scroll
     * listener then moves the button selection to match.
     */
    override fun onButtonClick(position: Int) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                68035
            ).isSupported
        ) {
        } else {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Rejects a choice in two cases: the package is already the current one, or isEnabled is 0
     * while the list adapter's buttonState is 1. Each case shows its own toast and shows no
     * dialog.
     */
    override fun onItemCheckedValue(vocPackage: VocPackage, isEnabled: Int?) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf(vocPackage, isEnabled),
                this,
                changeQuickRedirect,
                false,
                68032
            ).isSupported
        ) {
        } else if (vocPackage.id == this.currentPackId) {
            ToastUtils.showToast(getContext(), getString(R.string.ahj))
        } else {
            // A null isEnabled skips this check and goes straight to the dialog.
            if (isEnabled != null && isEnabled == 0) {
                val adapter: WordBookListAdapter? = this.listAdapter
                if (adapter != null && adapter.buttonState == 1) {
                    ToastUtils.showToast(getContext(), getString(R.string.ahh))
                    return
                }
            }
            // createSelectDialog returns null when there is no context, and the safe call then
            // shows nothing.
            createSelectDialog(vocPackage)?.show()
        }
    }

    /**
     * Asks for confirmation before deletePackPlan. The row is not removed here; it disappears only
     * when deletedIndexLiveData emits an index in observeData.
     */
    public override fun onItemChecked(vocPackage: VocPackage, position: Int) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf(vocPackage, position),
                this,
                changeQuickRedirect,
                false,
                68033
            ).isSupported
        ) {
        } else {
            val context = getContext()
            // A detached fragment has no context, so the click is ignored.
            if (context != null) {
                val cancelDialog = ImitateIOSDialog(context)
                cancelDialog.setContent(getString(R.string.ai_, vocPackage.title))
                cancelDialog.setPositiveButton(getString(R.string.aib), View.OnClickListener {
                    if (changeQuickRedirect != null && PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            68025
                        ).isSupported
                    ) {
                    } else {
                        (viewModel as WordPackViewModel).deletePackPlan(
                            vocPackage.id.toInt(),
                            position
                        )
                    }
                })
                // A null listener on the negative button leaves dismissal to the dialog itself.
                cancelDialog.setNegativeButton(getString(R.string.ahi), null)
                // Only the two buttons close the dialog; a tap outside it does not.
                cancelDialog.setCanceledOnTouchOutside(false)
                // Called after all setters, before show, so the content and buttons set above are
                // applied to the dialog's views.
                cancelDialog.bindData()
                cancelDialog.show()
            }
        }
    }

    private fun initToolbar() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68042
            ).isSupported
        ) {
        } else {
            // Every call looks the toolbar up again by id and quietly does nothing if the view or
            // toolbar is missing.
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.setTitle(getString(R.string.ahw))
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.getChildTextView(2)?.paint?.setFakeBoldText(true)
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.setChildViewRes(4, "", R.drawable.a76)
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.setChildViewVisibility(1, 0)
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.let {
                    it.setChildViewText(
                        1,
                        getString(R.string.ahg),
                        null
                    )
                }
            // Action codes match the child indices set above: 1 opens the reminder page, 4
            // finishes the activity, and any other code is ignored.
            view?.findViewById<CommonToolbarLayout>(R.id.bxl)
                ?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                    public override fun onToolbarActionClick(action: Int) {
                        if (changeQuickRedirect == null || !PatchProxy.proxy(
                                arrayOf(Integer.valueOf(action)),
                                this,
                                changeQuickRedirect,
                                false,
                                68022
                            ).isSupported
                        ) {
                            if (action == 1) {
                                SchemaHandler.openSchema(getContext(), "//word_tutor/word_book_reminder")
                            } else if (action == 4) {
                                activity?.finish()
                            }
                        }
                    }
                })
        }
    }

    private fun initChooseButtons() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68027
            ).isSupported
        ) {
        } else {
            // The fragment is the adapter's listener, so button taps reach onButtonClick.
            chooseButtonAdapter = WordBookChooseButtonAdapter()
            chooseButtonAdapter?.setListener(this)
            // requireView throws if called before the view exists; initViews runs after inflation,
            // so the view is there.
            var recyclerView = requireView().findViewById<RecyclerView>(R.id.bx2)
            recyclerView.setAdapter(chooseButtonAdapter)
            // Five buttons per row; each button's adapter position is the same as its group's row
            // in the list.
            recyclerView.setLayoutManager(GridLayoutManager(getContext(), 5))
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(8.toPx())
            )
        }
    }

    private fun initBookList() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68043
            ).isSupported
        ) {
        } else {
            // Stored in the field because onButtonClick and the scroll listener both read
            // positions through it.
            layoutManager =
                LinearLayoutManagerWithSmoothScroller(activity as Context?, 1, false)
            listAdapter = WordBookListAdapter()
            listAdapter?.setListener(this)
            var recyclerView = requireView().findViewById<RecyclerView>(R.id.bx5)
            recyclerView.setAdapter(listAdapter)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.addItemDecoration(CommonSpacingItemDecoration(4.toPx()))
            // The listener created here keeps the choose buttons in step with manual scrolling.
            recyclerView.addOnScrollListener(createScrollListener())
        }
    }

    // Keeps the selected choose button in sync with the first visible book, or the last one once the list bottom is reached.
    private fun createScrollListener(): RecyclerView.OnScrollListener {
        if (changeQuickRedirect != null) {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68029
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as RecyclerView.OnScrollListener
            }
        }
        return  object : RecyclerView.OnScrollListener() {

            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (changeQuickRedirect == null || !PatchProxy.proxy(
                        arrayOf(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)),
                        this,
                        changeQuickRedirect,
                        false,
                        68021
                    ).isSupported
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // With no layout manager, first is 0 and last is -1, so neither branch picks a
                    // real row.
                    val currentFirstVisiblePosition: Int = if (layoutManager != null) {
                        layoutManager?.findFirstVisibleItemPosition()!!
                    } else 0


                    val currentLastVisiblePosition: Int = if (layoutManager != null) {
                        layoutManager?.findLastCompletelyVisibleItemPosition()!!
                    } else -1
                    // Example with 6 rows: once row 5 is fully visible the condition holds, button
                    // 5 is selected once, and later scrolls at the bottom only update
                    // lastFirstVisiblePosition.
                    if (currentLastVisiblePosition == (listAdapter?.itemCount ?: -1) - 1) {
                        if (!bottomReached) {
                            chooseButtonAdapter?.setSelectedPosition(currentLastVisiblePosition)
                            bottomReached = true
                        }
                        lastFirstVisiblePosition = currentFirstVisiblePosition
                        return
                    }
                    // Selection changes only when the top row changes, so small scrolls inside one
                    // row do not reselect the same button.
                    if (currentFirstVisiblePosition != lastFirstVisiblePosition) {
                        chooseButtonAdapter?.setSelectedPosition(currentFirstVisiblePosition)
                    }
                    // Reached only when the last row is not fully visible, which re-arms the
                    // one-time bottom selection.
                    bottomReached = false
                    lastFirstVisiblePosition = currentFirstVisiblePosition
                }
            }
        }
    }

    /**
     * Builds but does not show the confirm dialog. It returns null without a context; the caller
     * shows the result.
     */
    private fun createSelectDialog(vocPackage: VocPackage): Dialog? {
        if (changeQuickRedirect != null) {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(vocPackage),
                this,
                changeQuickRedirect,
                false,
                68031
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Dialog?
            }
        }
        val context = getContext()
        return if (context != null) {
            val dialog = ImitateIOSDialog(context)
            // The package title is inserted into the content string resource.
            dialog.setContent(context.getString(R.string.aia, vocPackage.title))
            dialog.setPositiveButton(
                context.getString(R.string.aib),
                View.OnClickListener {
                    if (changeQuickRedirect != null && PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            68019
                        ).isSupported
                    ) {
                    } else {
                        (viewModel as WordPackViewModel).updatePackPlan(vocPackage)
                        // The confirm dialog closes before the cover dialog opens, so only one of
                        // them is on screen.
                        dialog.dismiss()
                        // The cover dialog is built on each confirmation and kept in
                        // pendingDialog, replacing any earlier one.
                        pendingDialog?.dismiss()
                        pendingDialog = createBookCoverDialog(vocPackage)
                        pendingDialog?.show()
                        // Removing first keeps only one pending jump, so repeated confirms restart
                        // the 2000 ms wait instead of queuing several finishes.
                        getHandler().removeCallbacks(dismissAndJumpRunnable)
                        getHandler().postDelayed(dismissAndJumpRunnable, 2000)
                    }
                }
            )
            dialog.setNegativeButton(
                context.getString(R.string.ahi),
                View.OnClickListener {
                    if (changeQuickRedirect != null && PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this,
                            changeQuickRedirect,
                            false,
                            68020
                        ).isSupported
                    ) {
                    } else {
                        // Cancelling only closes the dialog, with no view model call and no jump.
                        dialog.dismiss()
                    }
                }
            )
            // Only the two buttons close it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.bindData()
            dialog
        } else null
    }

    /**
     * Builds, but does not show, a dialog with the package cover image and title. It returns null
     * without a context.
     */
    private fun createBookCoverDialog(vocPackage: VocPackage): Dialog? {
        if (changeQuickRedirect != null) {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(vocPackage),
                this,
                changeQuickRedirect,
                false,
                68034
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Dialog?
            }
        }
        val context = getContext()
        return if (context != null) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(context, R.style.o8).setCancelable(true)
            // If the inflated view is null, the dialog is still returned, just without the cover
            // and title filled in.
            val its: View? = View.inflate(getContext(), R.layout.za, null)
            builder.setView(its)
            val dialog: AlertDialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            its?.let {
                // Loads the image from the package coverUrl into the EZImageView, through the
                // shared image loader.
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(its.findViewById<EZImageView>(R.id.bx3)).imageUrl(
                        vocPackage.coverUrl
                    ).build()
                )
                // Wraps the title in the two escaped bracket characters.
                its.findViewById<TextView>(R.id.bx4).text =
                    "\u300a" + vocPackage.title + "\u300b"
            }
            dialog
        } else null
    }

    override fun onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68044
            ).isSupported
        ) {
        } else {
            // Without this the runnable could still run after destruction, finishing the activity
            // and opening home from a dead fragment.
            getHandler().removeCallbacks(dismissAndJumpRunnable)
            // Dismissed so the dialog window does not outlive the fragment.
            pendingDialog?.dismiss()
            super.onDestroy()
        }
    }

    /**
     * Runs the screen's startup steps once the views exist.
     */
    public override fun initActions(contentView: View?) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf(contentView),
                this,
                changeQuickRedirect,
                false,
                68041
            ).isSupported
        ) {
        } else {
            super.initActions(contentView)

            // Observers are attached before the request, so the first list from the view model
            // fills both adapters.
            observeData()
            // forceRefresh true passes through to getAllPackPlanData together with the fixed first
            // argument 1.
            requestPackList(true)
            // Triggers a sync through StatsReporter each time this screen sets up its actions.
            StatsReporter.WordTutorSync.sync()
            // A playing media module is paused on entering this screen; a module that is not
            // playing, or missing, is left alone.
            if (getModule()?.isPlaying() == true) {
                getModule()?.pause()
            }
        }
    }

    private fun observeData() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68030
            ).isSupported
        ) {
        } else {
            // The fragment is the lifecycle owner, so updates stop when it is destroyed.
            val owner: LifecycleOwner = this
            (viewModel as WordPackViewModel).tabsLiveData.observe(
                owner,
                Observer<List<WordBookGroup>> { list ->
                    if (changeQuickRedirect != null && PatchProxy.proxy(
                            arrayOf<Any?>(list),
                            this,
                            changeQuickRedirect,
                            false,
                            68023
                        ).isSupported
                    ) {
                    } else {
                        chooseButtonAdapter?.setNewData(list)
                        listAdapter?.setNewData(list)
                        // Read after every list update, so later choices are compared with the
                        // view model's current default pack.
                        currentPackId = (viewModel as WordPackViewModel).defaultPackId
                    }
                }
            )
            (viewModel as WordPackViewModel).deletedIndexLiveData.observe(
                owner,
                Observer<Int> { position ->
                    if (changeQuickRedirect != null && PatchProxy.proxy(
                            arrayOf<Any?>(position),
                            this,
                            changeQuickRedirect,
                            false,
                            68024
                        ).isSupported
                    ) {
                    } else {
                        // Removes only the row; the choose buttons keep the data set by the last
                        // tabs update.
                        listAdapter?.removeItem(position)
                        ToastUtils.showToast(getContext(), getString(R.string.ahq))
                    }
                }
            )
        }
    }

    /**
     * Results come back through tabsLiveData rather than as a return value.
     */
    private fun requestPackList(forceRefresh: Boolean) {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOf<Any>(forceRefresh),
                this,
                changeQuickRedirect,
                false,
                68039
            ).isSupported
        ) {
        } else {
            (viewModel as WordPackViewModel).getAllPackPlanData(1, forceRefresh)
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it keeps its data across
     * configuration changes but not after the fragment is gone.
     */
    public override fun createViewModel(): WordPackViewModel {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            68045
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as WordPackViewModel
        } else ViewModelProvider(this).get(WordPackViewModel::class.java)
    }

    /**
     * Falls back to moduleLazy, which resolves the player module from ModuleManager the first time
     * it is read.
     */
    private fun getModule(): IMediaPlayerModule? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            68038
        )
        return (if (patchProxyResult.isSupported) patchProxyResult.result else moduleLazy) as IMediaPlayerModule?
    }

    /**
     * Nothing is added here beyond the PatchProxy guard; dialogs and the pending jump are handled
     * in onDestroy.
     */
    public override fun onDestroyView() {
        if (changeQuickRedirect != null && PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                68046
            ).isSupported
        ) {
        } else {
            super.onDestroyView()
        }
    }
}
