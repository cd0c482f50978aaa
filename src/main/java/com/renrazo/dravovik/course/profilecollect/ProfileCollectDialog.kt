/*
 * Shows a dialog anchored to the bottom of the screen where the user picks one career and any
 * number of aims from two three-column grids, then confirms. Callers must call setUp before
 * bindData, because setUp finds the views and installs the adapters that bindData fills; otherwise
 * every safe call in bindData does nothing. Selection state lives only in each option's
 * hasSelected flag. The click handlers change it, and hasAnySelection, updateConfirmButton, the
 * submit callback and reportSelection read it back from the adapters' data. Confirm only proceeds
 * when both grids have a selection, then hands the selected lists to the registered
 * OptionSubmitListener and logs them.
 */
package com.renrazo.dravovik.course.profilecollect

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getActivity
import com.renrazo.doraemon.utility.getNavigationBarHeight
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.getStatusBarHeight
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.course.CourseTabLogger
import com.renrazo.dravovik.course.NewCourseTabViewModel
import com.renrazo.dravovik.model.nano.LevelTestCardGuide

class ProfileCollectDialog(context: Context) : Dialog(context, R.style.f9) {
    companion object

    private var closeView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    /**
     * Holds the career grid; its adapter is installed by setUpRecyclerView and read back through
     * getCareerAdapter.
     */
    var careerRecyclerView: RecyclerView? = null
    var aimRecyclerView: RecyclerView? = null
    private var confirmButton: ShapeButton? = null
    private var guideImage: EZImageView? = null
    private var guideTitle: TextView? = null
    private var optionSubmitListener: OptionSubmitListener? = null
    /**
     * Computed once, on first use in setUpWindow, as 80% of the screen height left after the
     * status and navigation bars, each taken as 0 when no activity is found; e.g. (2000 - 60 -
     * 120) * 0.8 = 1456.0, which toInt turns into 1456 pixels.
     */
    private val dialogHeight: Double by unsafeLazy {
        val activity1 = context.getActivity()
        val navBarHeight = activity1?.getNavigationBarHeight() ?: 0
        val activity = context.getActivity()
        val statusBarHeight = activity?.getStatusBarHeight() ?: 0
        (getScreenHeight() - statusBarHeight - navBarHeight) * 0.8
    }

    init {
        setContentView(R.layout.op)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Order matters because bindListeners looks up the adapters that bindViews installs; listeners
     * bound before that would attach to nothing.
     */
    fun setUp() {
        setUpWindow()
        bindViews()
        bindListeners()
    }

    private fun setUpWindow() {
        val window = window
        if (window != null) {
            // MATCH_PARENT, so the width is full and the height is fixed.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight.toInt())
            window.setGravity(Gravity.BOTTOM)
        }
    }

    private fun bindViews() {
        closeView = findViewById(R.id.abd)
        titleView = findViewById(R.id.abf)
        subtitleView = findViewById(R.id.abe)
        careerRecyclerView = findViewById(R.id.abc)
        aimRecyclerView = findViewById(R.id.abb)
        confirmButton = findViewById(R.id.rw)
        guideImage = findViewById(R.id.ak8)
        guideTitle = findViewById(R.id.ak9)
        setUpRecyclerView(careerRecyclerView, 1)
        setUpRecyclerView(aimRecyclerView, 0)
    }

    private fun setUpRecyclerView(view: RecyclerView?, i: Int) {
        // Both grids show three options per row.
        val layoutManager = GridLayoutManager(context, 3)
        // 1 selects the career options, anything else the aim options
        val adapter: BaseQuickAdapter<*, *> =
            if (i == 1) ProfileCollectCareerOptionAdapter() else ProfileCollectAimOptionAdapter()

        if (view != null) {
            view.isNestedScrollingEnabled = false
            view.layoutManager = layoutManager
            view.adapter = adapter
        }
    }

    private fun bindListeners() {
        closeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@ProfileCollectDialog.dismiss()
            }
        })

        // Career is single-choice: a click marks only the clicked position and clears every other
        // one, so clicking the selected item again keeps it selected. The whole list is refreshed
        // because any row may change.
        getCareerAdapter(careerRecyclerView)?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val careerAdapter = adapter as? ProfileCollectCareerOptionAdapter
                careerAdapter?.data?.forEachIndexed { idx, option ->
                    option?.hasSelected = idx == position
                }
                careerAdapter?.notifyDataSetChanged()
                updateConfirmButton()
            }
        })

        // Aims are multi-choice: a click flips only the clicked item, and getOrNull turns an
        // out-of-range position into a no-op.
        getAimAdapter(aimRecyclerView)?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val aimAdapter = adapter as? ProfileCollectAimOptionAdapter
                val option = aimAdapter?.data?.getOrNull(position)
                toggleOption(aimAdapter, position, option)
            }
        })

        confirmButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Taps are ignored until both grids have a selection, matching the dimmed alpha.
                if (!hasAnySelection()) return
                optionSubmitListener?.onSubmit(
                    getCareerAdapter(careerRecyclerView)
                        ?.data?.filter { it.hasSelected } ?: emptyList(),
                    getAimAdapter(aimRecyclerView)
                        ?.data?.filter { it.hasSelected } ?: emptyList()
                )
                // Logging runs after the listener; this handler does not dismiss the dialog.
                reportSelection()
            }
        })
    }

    private fun reportSelection() {
        val careerText = getCareerAdapter(careerRecyclerView)
            ?.data
            ?.filter { it.hasSelected }
            ?.joinToString(separator = ",") { it.text }
        val aimText = getAimAdapter(aimRecyclerView)
            ?.data
            ?.filter { it.hasSelected }
            ?.joinToString(separator = ",") { it.text }
        // Each side is joined with commas, then the two sides with ", "; e.g. careers [Teacher]
        // and aims [Travel, Work] give "Teacher, Travel,Work". The flag is false here and true in
        // the display paths of bindData and bindGuide.
        CourseTabLogger.logCellEvent("interest", false, "$careerText, $aimText")
    }

    /**
     * Does nothing when the option or adapter is null; otherwise it redraws only that row and
     * recomputes the button alpha.
     */
    private fun toggleOption(adapter: BaseQuickAdapter<*, *>?, i: Int, option: ProfileCollectOption?) {
        if (option != null && adapter != null) {
            option.hasSelected = !option.hasSelected
            adapter.notifyItemChanged(i)
            updateConfirmButton()
        }
    }

    /**
     * Replaces both grids' data. The final updateConfirmButton makes options that arrive already
     * selected count at once.
     */
    fun bindData(entity: NewCourseTabViewModel.ProfileCollectDialogEntity) {
        titleView?.text = entity.title
        subtitleView?.text = entity.subTitle
        getCareerAdapter(careerRecyclerView)?.setNewData(entity.profileList)
        getAimAdapter(aimRecyclerView)?.setNewData(entity.aimList)
        CourseTabLogger.logCellEvent("interest", true)
        bindGuide(entity.levelGuideInfo)
        updateConfirmButton()
    }

    private fun bindGuide(guide: LevelTestCardGuide?) {
        // With no guide, both guide views are hidden and nothing is loaded, bound or logged.
        val hasGuide = guide != null

        guideImage?.visible(hasGuide)
        guideTitle?.visible(hasGuide)
        if (!hasGuide) return

        // The image comes from a bundled drawable, not from the guide. It is sized to the screen
        // width less 40.toPx() and 70.toPx() tall, with corner radius 16f.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(guideImage)
                .imageResId(R.drawable.aey)
                .widthHeightParams(
                    OLImageRequestBuilder.WidthHeightParams(
                        getScreenWidth() - 40.toPx(),
                        70.toPx(),
                    )
                )
                .cornerRadius(16f)
                .build()
        )

        guideTitle?.text = guide?.title
        guideImage?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the guide's schema, then dismisses the dialog and logs the click with
                // false.
                SchemaHandler.openSchema(this@ProfileCollectDialog.context, guide?.schema)
                this@ProfileCollectDialog.dismiss()
                CourseTabLogger.logCellEvent("level_test_guide", false)
            }
        })
        CourseTabLogger.logCellEvent("level_test_guide", true)
    }

    private fun updateConfirmButton() {
        // Dim the confirm button until both groups have a selection
        confirmButton?.alpha = if (hasAnySelection()) 1.0f else 0.4f
    }

    private fun hasAnySelection(): Boolean {
        // Both counts must be positive, so an empty or missing adapter on either side keeps this
        // false.
        val careerCount = getCareerAdapter(careerRecyclerView)?.data?.count { it.hasSelected } ?: 0
        val aimCount = getAimAdapter(aimRecyclerView)?.data?.count { it.hasSelected } ?: 0
        return careerCount > 0 && aimCount > 0
    }

    /**
     * Only one listener is held and a later call replaces it; with none set, confirm still logs.
     */
    fun setOptionSubmitListener(optionSubmitListener: OptionSubmitListener) {
        this.optionSubmitListener = optionSubmitListener
    }

    /**
     * The safe cast returns null when the view is null or holds another adapter type, which
     * callers treat as an empty list or a zero count.
     */
    private fun getCareerAdapter(view: RecyclerView?): ProfileCollectCareerOptionAdapter? {
        return view?.adapter as? ProfileCollectCareerOptionAdapter
    }

    private fun getAimAdapter(view: RecyclerView?): ProfileCollectAimOptionAdapter? {
        return view?.adapter as? ProfileCollectAimOptionAdapter
    }
}
