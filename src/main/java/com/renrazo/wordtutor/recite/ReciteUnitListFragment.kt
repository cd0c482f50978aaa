/*
 * Shows the units of the current word pack in a vertical list and lets the user switch plans, open
 * word lists or start studying. A WordPackViewModel scoped to this fragment drives the screen.
 * initActions first registers observers on three LiveData streams and then asks the view model for
 * plan data. Plan data fills the adapter, the daily count picks which bottom buttons are visible,
 * and an update result closes the dialog and, on success, leaves for the home screen. The fragment
 * is set as listener on both the adapter and the unit dialog, so their callbacks come back here as
 * view-model calls or schema navigations.
 */
package com.renrazo.wordtutor.recite

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.protobuf.nano.MessageNano
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.wordtutor.utils.RouteHelper
import com.renrazo.wordtutor.wordbook.PackAndUnitEntity
import com.renrazo.wordtutor.wordbook.WordPackViewModel
import com.openvideo.api.proto.model.PackInfo
import com.ss.android.common.lib.AppLogNewUtils

class ReciteUnitListFragment : BaseVmFragment(), PositionListener, ReciteUnitListener {

  /**
   * Created in setupRecyclerView; nullable, so plan data delivered before then is dropped by the
   * safe call.
   */
  private var unitAdapter: UnitListAdapter? = null
  /**
   * Created lazily on the first presentUnitDialog call that has a context, then reused; every
   * update result dismisses it.
   */
  private var cellDialog: UnitCellDialog? = null
  /**
   * Sent as page_name with each logged event and passed to the routing helpers as the source page.
   */
  private val pageName = "recite_unit_list"

  /**
   * Supplies a WordPackViewModel, the type that every viewModel cast in this class expects.
   */
  override fun createViewModel(): BaseViewModel {
    return obtainViewModel()
  }

  override fun createPresenter(context: Context?): CommonEmptyPresenter {
    return createEmptyPresenter(context)
  }

  override fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
    return CommonEmptyPresenter(context);
  }

  override fun getContentViewLayoutId(): Int {
    return R.layout.z5
  }

  override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
    setupToolbar()
    setupRecyclerView()
  }

  /**
   * Each lookup goes through the nullable view, so every step is skipped if the view does not
   * exist yet; slot 4 gets the icon and slot 1 gets the text.
   */
  private fun setupToolbar() {
    view?.findViewById<CommonToolbarLayout>(R.id.bq2)?.apply {
      setChildViewRes(4, "", R.drawable.a76)
    }
    view?.findViewById<CommonToolbarLayout>(R.id.bq2)?.apply {
      setChildViewVisibility(1, View.VISIBLE)
    }
    view?.findViewById<CommonToolbarLayout>(R.id.bq2)?.apply {
      setChildViewText(1, getString(R.string.ajk), null)
      setChildViewTextColor(1, getColor(R.color.j6))
    }

    view?.findViewById<CommonToolbarLayout>(R.id.bq2)
      ?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
        override fun onToolbarActionClick(actionId: Int) {
          // Ids match the slots configured above: 1 opens the word book schema, 4 hands off to the
          // activity's back handling, and any other id is ignored.
          when (actionId) {
            1 -> {
              SchemaHandler.openSchema(context, "//word_tutor/word_book")
            }
            4 -> {
              activity?.onBackPressed()
            }
          }
        }
      })
  }

  private fun setupRecyclerView() {
    // 14.toPx() goes between items, and 20.toPx() goes before the first and after the last item.
    val spacingItemDecoration = CommonSpacingItemDecoration(14.toPx())
    spacingItemDecoration.setStartSpacingEnable(true)
    spacingItemDecoration.setEndSpacingEnable(true)
    spacingItemDecoration.setStartSpacing(20.toPx())
    spacingItemDecoration.setEndSpacing(20.toPx())

    unitAdapter = UnitListAdapter()
    unitAdapter?.listener = this
    // requireView throws IllegalStateException if the view is not created yet, unlike the
    // null-safe lookups in setupToolbar.
    requireView().findViewById<RecyclerView>(R.id.bq0).apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = unitAdapter
      addItemDecoration(spacingItemDecoration)
    }
  }

  override fun initData() {
    logPageEnter()
  }

  private fun logPageEnter() {
    // extJson is the base for the event payload; page_name is added on top.
    val jsonObject = createJsonObject(extJson)
    jsonObject.put("page_name", pageName)
    AppLogNewUtils.onEventV3("enter_page", jsonObject)
  }

  override fun initActions(contentView: View?) {
    super.initActions(contentView)
    // Observers are attached before getMyPackPlanData starts, so its plan, count and update
    // results reach the screen.
    observeViewModel()
    fetchUnitList()
  }

  private fun observeViewModel() {
    (viewModel as WordPackViewModel).planLiveData.observe(
      this@ReciteUnitListFragment,
      object : Observer<PackAndUnitEntity> {
        override fun onChanged(entity: PackAndUnitEntity) {
          // Each emission hands the whole PackAndUnitEntity to the adapter through setData.
          unitAdapter?.setData(entity)
        }
      })

    (viewModel as WordPackViewModel).dailyCountLiveData.observe(
      this@ReciteUnitListFragment,
      object : Observer<Int> {
        override fun onChanged(count: Int) {
          updateBottomButtons(count)
        }
      })

    (viewModel as WordPackViewModel).updateSuccessLiveData.observe(
      this@ReciteUnitListFragment,
      object : Observer<Boolean> {
        override fun onChanged(success: Boolean) {
          // The dialog closes for both outcomes; only success finishes the host activity and opens
          // the home schema with the flag value 0x24000000.
          cellDialog?.dismiss()
          if (!success) {
            return
          }
          activity?.finish()
          SchemaHandler.openSchema(context, "//word_tutor/home", null, 0x24000000)
        }
      })
  }

  private fun presentUnitDialog() {
    // Nothing is shown until the view model has a currentPlan, and nothing is shown if the host
    // activity is missing or already destroyed.
    if ((viewModel as WordPackViewModel).currentPlan == null) {
      return
    }
    if (cellDialog == null) {
      context?.let {
        cellDialog = UnitCellDialog(it)
      }
    }
    val activity = KYViewUtils.getActivity(context)
    if (activity == null || activity.isDestroyed) {
      return
    }
    // The plan is set on every show, so a reused dialog reflects the latest currentPlan.
    cellDialog?.setPlan((viewModel as WordPackViewModel).currentPlan)
    cellDialog?.onActionListener = this
    cellDialog?.show()

    // cell_show is logged only after the plan and activity checks pass.
    val jsonObject = createJsonObject(extJson)
    jsonObject.put("page_name", pageName)
    AppLogNewUtils.onEventV3("cell_show", jsonObject)
  }

  private fun updateBottomButtons(count: Int) {
    // State 2 swaps the study button for the two book-complete buttons
    if (count != 2) {
      requireView().findViewById<ShapeButton>(R.id.bpq).apply {
        visibility = View.VISIBLE
      }
      requireView().findViewById<ShapeButton>(R.id.bpo).apply {
        visibility = View.GONE
      }
      requireView().findViewById<ShapeButton>(R.id.bpp).apply {
        visibility = View.GONE
      }

      requireView().findViewById<ShapeButton>(R.id.bpq).apply {
        setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View?) {
            // The bundle is built at tap time, so packId and currentPackTitle are read when the
            // button is pressed, not when the count arrived.
            val params = RouteHelper.buildStudyBundle(
              pageName,
              packId = (viewModel as WordPackViewModel).packId,
              packTitle = (viewModel as WordPackViewModel).currentPackTitle
            )
            SchemaHandler.openSchema(this@ReciteUnitListFragment.context, "//word_tutor/study", params)
          }
        })
      }
    } else {
      requireView().findViewById<ShapeButton>(R.id.bpq).apply {
        visibility = View.GONE
      }
      requireView().findViewById<ShapeButton>(R.id.bpo).apply {
        visibility = View.VISIBLE
      }
      requireView().findViewById<ShapeButton>(R.id.bpp).apply {
        visibility = View.VISIBLE
      }

      requireView().findViewById<ShapeButton>(R.id.bpo).apply {
        setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View?) {
            // selectedUnitId is read at tap time; nothing is shown if the fragment has lost its
            // context.
            this@ReciteUnitListFragment.context?.let {
              RouteHelper.createUnitDialog(
                it,
                pageName,
                packId = (viewModel as WordPackViewModel).packId,
                packTitle = (viewModel as WordPackViewModel).currentPackTitle,
                planId = (viewModel as WordPackViewModel).selectedUnitId
              ).show()
            }
          }
        })
      }
      requireView().findViewById<ShapeButton>(R.id.bpp).apply {
        setOnClickListener(object : View.OnClickListener {
          override fun onClick(v: View?) {
            SchemaHandler.openSchema(this@ReciteUnitListFragment.context, "//word_tutor/word_book")
          }
        })
      }
    }
  }

  private fun fetchUnitList() {
    (viewModel as WordPackViewModel).getMyPackPlanData()
  }

  override fun onPositionSelected(position: Int) {
    // Positions 0 to 4 return without effect; for example, position 7 calls updateMyPlan(7), whose
    // result comes back through updateSuccessLiveData.
    if (position < 5) {
      return
    }
    (viewModel as WordPackViewModel).updateMyPlan(position)
  }

  override fun observeLoadingState() {
    // Opens the unit dialog through presentUnitDialog.
    presentUnitDialog()
  }

  override fun openWordList() {
    // Opens the word list for the whole pack; openUnitWordList sends the same keys plus the unit.
    val params = Bundle()
    params.putInt("pack_id", (viewModel as WordPackViewModel).packId)
    params.putString("pack_name", (viewModel as WordPackViewModel).currentPackTitle)
    SchemaHandler.openSchema(context, "//word_tutor/word_list", params)
  }

  override fun openUnitWordList(unitInfo: PackInfo) {
    val params = Bundle()
    params.putInt("pack_id", (viewModel as WordPackViewModel).packId)
    params.putString("pack_name", (viewModel as WordPackViewModel).currentPackTitle)
    // The nano protobuf is serialized to bytes so it fits in the Bundle; the receiver must parse
    // unit_info back into a PackInfo.
    params.putByteArray("unit_info", MessageNano.toByteArray(unitInfo))
    SchemaHandler.openSchema(context, "//word_tutor/word_list", params)
  }

  fun obtainViewModel(): WordPackViewModel {
    // ViewModelProvider(this) scopes the instance to this fragment, so repeated calls return the
    // same view model while the fragment lives.
    return ViewModelProvider(this).get(WordPackViewModel::class.java)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
