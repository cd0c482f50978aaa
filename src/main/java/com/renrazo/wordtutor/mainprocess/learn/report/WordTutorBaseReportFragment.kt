/*
 * Shows a three-column grid of report reasons above a free-text box, and passes the ticked reason
 * types and the typed text to a subclass on submit. Subclasses supply the reasons through
 * observeLoadingState, which initData appends to reportItems, and do the sending in submitReport.
 * Taps flip a bean's isSelected between 0 and 1 and refresh the submit button, which stays
 * disabled until something is ticked. A lazily built loading dialog and a fragment-scoped
 * ReportErrorViewModel are also owned here.
 */
package com.renrazo.wordtutor.mainprocess.learn.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.frameworks.app.decoration.SpaceItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.common.dialog.LoadingDialog

abstract class WordTutorBaseReportFragment : BaseVmFragment() {

    private var toolbar : CommonToolbarLayout? = null
    private var recyclerView : RecyclerView? = null
    var inputEdit : EditText? = null
    var countText : TextView? = null
    private var adapter : WordTutorReportAdapter? = null
    private var submitButton : ShapeButton? = null
    private var inputContainer : ShapeConstraintLayout? = null

    /**
     * Rebuilt on every submit click from the beans whose isSelected is 1; it holds their type
     * values, not their grid positions.
     */
    var selectedIds : List<Int> = emptyList()
    /**
     * The item click handler indexes this list by adapter position, so its order must match the
     * adapter's rows.
     */
    var reportItems : MutableList<WordTutorReportBean> = mutableListOf()

    private var exceptionView2: ExceptionView? = null

    private var progressDialog: LoadingDialog? = null

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        toolbar = contentView?.findViewById(R.id.bi5)
        recyclerView = contentView?.findViewById(R.id.b2j)
        submitButton = contentView?.findViewById(R.id.b1k)
        inputEdit = contentView?.findViewById(R.id.zn)
        countText = contentView?.findViewById(R.id.zg)
        inputContainer = contentView?.findViewById(R.id.zh)
        exceptionView2 = contentView?.findViewById(R.id.am8)
        countText?.text = getString(R.string.vc,"0")
        // Starts dimmed and disabled because nothing is selected yet; updateSubmitButton enables
        // it once an item is ticked.
        submitButton?.alpha = 0.4f
        submitButton?.isEnabled = false
        initToolbar()
        initRecyclerView()
        bindListeners()
    }

    private fun initRecyclerView() {
        adapter = WordTutorReportAdapter()
        adapter?.setNewData(reportItems)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = GridLayoutManager(context,3)
        recyclerView?.addItemDecoration(SpaceItemDecoration(12.toPx()))
    }

    override fun initData() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // addAll appends, so the subclass's reasons are added after any items the list already
        // holds.
        reportItems.addAll(observeLoadingState())
    }

    private fun bindListeners() {
        submitButton?.setOnClickListener {
            // For example, if the ticked beans have types 2 and 5, [2, 5] is sent. A null text is
            // sent as an empty string.
            selectedIds = reportItems.filter { address -> address.isSelected == 1  }.map { it.type }
            submitReport(selectedIds,inputEdit?.text?.toString() ?: "")
        }
        adapter?.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                // Toggle the selection state of the tapped item
                val bean = reportItems[i]
                // Any value other than 0 counts as selected and flips back to 0.
                if (bean.isSelected == 0) {
                    bean.isSelected = 1
                } else {
                    bean.isSelected = 0
                }
                // Only the tapped cell is redrawn, and then the button state is checked again.
                adapter?.notifyItemChanged(i)
                updateSubmitButton()
            }
        })

        inputEdit?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Shows the current character count through the vc format string; typing "abc"
                // shows it with "3".
                countText?.text = getString(R.string.vc,length.toString())
            }
        })

        // Makes the whole container act as the input target by focusing the field and opening the
        // keyboard.
        inputContainer?.setOnClickListener {
            inputEdit?.requestFocus()
            KeyboardUtils.showKeyboard(context)
        }
    }

    private fun updateSubmitButton() {
        // With one or more items selected, the button is enabled at full opacity. With none, it
        // goes back to the disabled 0.4 state set in initViews.
        val selectReported = reportItems.filter { it.isSelected == 1 }
        submitButton?.isEnabled = selectReported.isNotEmpty()
        submitButton?.alpha = if (selectReported.isNotEmpty()) 1f else 0.4f
    }

    private fun initToolbar() {
        toolbar?.setChildViewRes(4, "", R.drawable.a76)
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener{
            override fun onToolbarActionClick(actionType: Int) {
                // Action 4 is the icon set above; it navigates back
                when (actionType) {
                    4 -> {
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }

    /**
     * Supplies the report reasons. It is called from initData, and its result is appended to
     * reportItems.
     */
    abstract fun observeLoadingState(): List<WordTutorReportBean>

    override fun showLoading() {
        // The dialog is built once, on the first call, and only while an activity is attached.
        // Otherwise it stays null and nothing is shown.
        if (progressDialog == null) {
            progressDialog = activity?.let { LoadingDialog(it) }
        }
        // Repeated loading requests do not show the same dialog twice.
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog?.show()
    }

    override fun hideLoading() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The ViewModel is scoped to this fragment, so repeated calls, including the one from
     * createViewModel, return the same instance for the fragment's lifetime.
     */
    fun getReportViewModel(): ReportErrorViewModel {
        return ViewModelProvider(this).get(ReportErrorViewModel::class.java)
    }

    private var viewCache46: HashMap<Int, View?>? = null

    /**
     * Checks the cache first, then the current view. It returns null when there is no view, and an
     * id stored as null is searched again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache46 == null) viewCache46 = HashMap()
        var v = viewCache46!![id]
        if (v == null) {
            val vv = view
            if (vv == null) return null
            v = vv.findViewById<View>(id)
            viewCache46!![id] = v
        }
        return v
    }

    /**
     * Receives the selected types and the field's text, which is empty when nothing was typed.
     */
    abstract fun submitReport(ids: List<Int>, content: String)

    override fun getContentViewLayoutId(): Int {
        return R.layout.l4
    }

    fun clearViewCache() {
        viewCache46?.clear()
    }

    override fun createViewModel(): BaseViewModel {
        return getReportViewModel()
    }

    /**
     * Empties the cache so later lookups cannot return views from the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
