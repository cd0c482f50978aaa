/*
 * Shows a list of word packages and, once the user confirms one, hands it to the view model and
 * then moves on to the home screen. A LiveData holding the selected id is shared with the adapter.
 * Its observer turns the confirm button on or off and rewires its click to post the id under a
 * loading dialog. The view model's packageSelected event schedules openHomeRunnable one second
 * later, and onDestroy cancels that pending call.
 */
package com.renrazo.wordtutor.newlanding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.dialog.safeShow
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.renrazo.common.dialog.LoadingDialog
import com.renrazo.wordtutor.utils.WordTutorTracker
import com.ss.android.common.lib.AppLogNewUtils
import kotlin.LazyThreadSafetyMode

class BookChooseFragment : BaseVmFragment() {
    var adapter: BookChoosePackageAdapter? = null

    private val vm get() = viewModel as BookChooseViewModel

    private var loadingDialog: LoadingDialog? = null

    /**
     * Passes CLEAR_TOP and SINGLE_TOP to SchemaHandler together with enter_from "guide". It then
     * records the finish_landing step and finishes the host activity.
     */
    val openHomeRunnable = Runnable {
        dismissDialog()
        val args = Bundle()
        args.putString("enter_from", "guide")
        SchemaHandler.openSchema(context, "//word_tutor/home", args,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        logFinishLanding()
        activity?.finish()
    }

    /**
     * Only a positive id counts as a selection. The initial -1, or any id of zero or less, leaves
     * the button disabled.
     */
    inner class SelectionObserver : Observer<Long?> {
        override fun onChanged(t: Long?) {
            onSelectedIdChanged(t)
        }

        fun onSelectedIdChanged(selectedId: Long?) {
            if (selectedId!! > 0) {
                // The listener is replaced on every change, so a click posts the id from the most
                // recent change. The callback given to postPackageId closes the dialog that is
                // shown right after the post.
                requireView().findViewById<ShapeButton>(R.id.i4).setOnClickListener {
                    vm.postPackageId(selectedId) {
                        dismissDialog()
                    }
                    showDialog()
                }
                val button = requireView().findViewById<ShapeButton>(R.id.i4)
                button.isEnabled = true
                applyButtonStyle(button, true)
            } else {
                val button = requireView().findViewById<ShapeButton>(R.id.i4)
                button.isEnabled = false
                applyButtonStyle(button, false)
            }
        }
    }

    /**
     * Starts at -1 so the confirm button begins disabled. The adapter receives this same instance.
     */
    private val selectedId = MutableLiveData<Long>(-1L)
    /**
     * NONE skips synchronization, and the module is only looked up the first time getModule is
     * called.
     */
    private val moduleLazy = lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }

    override fun createPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // Because the LiveData already holds -1, the observer runs as soon as the fragment is
        // started and styles the button as disabled.
        selectedId.observe(this, SelectionObserver())
        val adapter = BookChoosePackageAdapter(selectedId, null)
        this.adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.ib).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(CommonSpacingItemDecoration(8.toPx()))
            it.adapter = adapter
        }
        // Toolbar action 4 gets an icon and no text. The listener below finishes the activity when
        // that same id is clicked.
        requireView().findViewById<CommonToolbarLayout>(R.id.id)?.setChildViewRes(
            4,
            "",
            R.drawable.a76
        )
        requireView().findViewById<CommonToolbarLayout>(R.id.id)?.setOnToolbarActionClickListener { viewId ->
            if (viewId == 4) {
                activity?.finish()
            }
        }
    }
    /**
     * Enabled picks one gradient color pair and disabled picks another. A null button or null flag
     * leaves the button untouched.
     */
    private fun applyButtonStyle(button: ShapeButton?, enabled: Boolean?) {
        if (button != null && enabled != null) {
            if (enabled) {
                button.updateAppearance(startColor = getColor(R.color.m), endColor = getColor(R.color.n))
            } else if (!enabled) {
                button.updateAppearance(startColor = getColor(R.color.gm), endColor = getColor(R.color.gl))
            }
        }
    }


    override fun initData() {
        reportEnterPage()
    }

    private fun reportEnterPage() {
        // Builds the event from the base class extJson. enter_from is added only when the argument
        // is non-empty, while page_name is always "guide".
        val extJson = this.extJson.createJsonObject()
        val enterFrom = arguments?.getString("enter_from")
        if (! enterFrom.isNullOrEmpty()) {
            extJson.put("enter_from", enterFrom)
        }
        extJson.put("page_name", "guide")
        AppLogNewUtils.onEventV3("enter_page", extJson)
    }
    override fun initActions(contentView: View?) {
        super.initActions(contentView)
        observeViewModel()
        // Pauses any media still playing when this page opens.
        getModule()?.let {
            if (it.isPlaying()) {
                it.pause()
            }
        }
        // Runs after the observers are registered, so the loaded packages reach the adapter.
        vm.getWordPackages()
    }

    private fun observeViewModel() {
        vm.run {
            wordPackages.observe(this@BookChooseFragment) {
                adapter?.setNewData(it)
            }
            packageSelected.observe(this@BookChooseFragment) {
                // Navigation waits 1000 ms after the selection event. If handler is null, nothing
                // is posted.
                handler?.postDelayed(openHomeRunnable, 1000L)
            }
        }
    }

    private fun showDialog() {
        context?.let {
            // The dialog is built once and reused on later clicks. It is not cancelable, so it
            // closes only through dismissDialog.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(it).apply {
                    setCancelable(false)
                }
            }
            loadingDialog?.safeShow(it)
        }
    }

    private fun dismissDialog() {
        loadingDialog?.dismiss()
    }

    override fun getContentViewLayoutId(): Int = R.layout.ox
    override fun onDestroy() {
        // Drops any pending openHomeRunnable so navigation cannot run after the fragment is
        // destroyed.
        handler?.removeCallbacks(openHomeRunnable)
        super.onDestroy()
    }


    private fun logFinishLanding() {
        WordTutorTracker.recordStep("finish_landing")
        WordTutorTracker.report()
    }

    override fun createViewModel(): BookChooseViewModel {
        // Built through the factory and scoped to this fragment.
        return ViewModelProvider(this, BookChooseViewModel.BookChooseViewModelFactory()).get(BookChooseViewModel::class.java)
    }

    private fun getModule(): IMediaPlayerModule? {
        return moduleLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
