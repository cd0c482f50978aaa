/*
 * Shows a dialog of profile options in a two-column grid and, when one is tapped, reports the
 * choice and moves the landing flow on. The constructor sets the fields and calls computeHeight,
 * which sets the title and then runs setupDialog, configureWindow and performShow in that order,
 * so the adapter exists before the RecyclerView is wired to it. Each tap creates a ClickEntity
 * that the button animation and the report callback share, and whichever of the two finishes
 * second dismisses the dialog and calls viewModel.handleNext. An option whose desc equals
 * otherOptionText is not reported; when its animation ends, a ConfirmCollectState is queued
 * instead. The inherited animated flag blocks further taps until a failed report or a missing desc
 * clears it.
 */
package com.renrazo.dravovik.landing.video.card.collect

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.o
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.common.widget.GridItemOffsetDecoration
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.renrazo.dravovik.landing.video.state.VideoStateList.ConfirmCollectState
import com.renrazo.dravovik.model.nano.CollectProfileOption
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile
import com.renrazo.dravovik.model.nano.UserProfileExercise
import com.renrazo.modulemanager.ModuleManager

/**
 * 用户画像收集卡片：点击选项后上报并切换到下一状态。
 */
class UserProfileCollectCard2(context: Context, cardDate: UserProfileExercise) :
    BaseLandingDialog(context) {
    /**
     * Every method first passes its arguments to PatchProxy.proxy with this field, and when the
     * result isSupported it returns at once without running its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
    @JvmField
    val cardDate: UserProfileExercise
    private var adapter: UserProfileCollectSimpleAdapter? = null
    /**
     * Two spans with vertical orientation lay the options out in rows of two, so five options fill
     * three rows with one cell left empty.
     */
    private val layoutManager: GridLayoutManager
    @JvmField
    val otherOptionText: String

    init {
        // Both fields must be set before computeHeight runs, because setupDialog and the click
        // handler read cardDate and otherOptionText.
        this.cardDate = cardDate
        // Compared by content with each tapped option's desc to detect the option that skips the
        // backend report.
        otherOptionText = getString(R.string.aes)

        layoutManager = GridLayoutManager(context, 2).apply {
            orientation = RecyclerView.VERTICAL
        }

        computeHeight()
    }

    /**
     * 设置Dialog标题、选项列表和老朋友登录入口
     */
    private fun computeHeight() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                42905
            ).isSupported
        ) {
            return
        }
        // Starts with the tap guard cleared so the first click is handled.
        animated = false
        o.a(findViewById<TextView>(R.id.afl), cardDate.title)
        setupDialog()
        configureWindow()
        performShow()
    }

    private fun setupDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42913).isSupported) {
            return
        }
        // 初始化RecyclerView和其Adapter
        val options: List<CollectProfileOption>? = cardDate.options?.toList()
        // A null options array becomes an empty list, so the grid shows no items instead of
        // failing.
        adapter = UserProfileCollectSimpleAdapter(
            options ?: emptyList())
        adapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.afi))
        // 点击选项
        // 1. 选项不为空跟业务选择状态机衔接
        // 2. 上报用户输入数据，错误不处理
        adapter?.setOnItemClickListener { adapter, view, i ->
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        adapter,
                        view,
                        Integer.valueOf(i)
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    42899
                ).isSupported
            ) {
                return@setOnItemClickListener
            }
            // Drops taps while an earlier tap is still animating or waiting on its report.
            if (animated) return@setOnItemClickListener

            // Restyles every button before animateButton applies the confirm style to the tapped
            // one, so only one looks selected.
            styleAllButtons()
            animated = true
            // local click
            var option: CollectProfileOption? = cardDate.options.getOrNull(i)
            if (option?.desc == null) {
                // Clears the guard again, so an unusable option does not lock the dialog.
                animated = false
                return@setOnItemClickListener
            }
            val id = option.id.toString()
            VideoDialogueReporter.reportCardClick(id)
            VideoLandingHelper.setPrimaryMiddleStudent(false)
            val isOtherOption = TextUtils.equals(option.desc, otherOptionText)
            // Both progress flags start false; canNotSubmit is true only for the option matching
            // otherOptionText.
            val entity = ClickEntity(false, false, isOtherOption)
            /**
             * 其他选项点击后不走后端上报
             */
            if (!isOtherOption) {
                // The report starts before the animation, so the network reply may arrive before
                // or after the animation ends.
                reportOption(i, entity)
            }
            (view as? ShapeButton)?.let {
                animateButton(it, entity)
            }
        }
    }

    private fun animateButton(button: ShapeButton, clickEntity: ClickEntity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(button, clickEntity),
                this,
                changeQuickRedirect,
                false,
                42916
            ).isSupported
        ) {
            return
        }
        // UI-选中Item视图Style变化
        styleConfirmButton(button);
        VideoLandingHelper.animateSpringScale(button, onEnd = {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42898).isSupported) {
                return@animateSpringScale
            }
            // 动画结束且网络请求成功后才切换
            clickEntity.isAnimEnd = true
            if (clickEntity.isNetEnd) {
                dismissThen {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            42896
                        ).isSupported
                    ) {
                        return@dismissThen
                    }
                    viewModel?.handleNext()
                }
            }
            // 其他选项不上报，动画结束后直接切换到确认状态
            if (clickEntity.canNotSubmit) {
                dismissThen {
                    if (PatchProxy.proxy(
                            arrayOf<Any>(
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            42897
                        ).isSupported
                    ) {
                        return@dismissThen
                    }
                    // Queues the confirm state rather than calling handleNext.
                    prepareState()
                }
            }
        })
    }


    private fun reportOption(i: Int, entity: ClickEntity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(i, entity),
                this,
                changeQuickRedirect,
                false,
                42918
            ).isSupported
        ) {
            return
        }
        // 通过反射创建请求对象
        val report = ReqOfReportUserProfile::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance().apply {
            collectType = cardDate.collectType
            // copyOfRange(i, i + 1) keeps only the tapped option, so tapping index 2 sends a
            // one-element array holding options[2].
            options = cardDate.options.copyOfRange(i, i + 1)
        }
        // 上传客户端结构
        viewModel?.reportUserProfile(
            report, {
                if (PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        42902
                    ).isSupported
                ) {
                    return@reportUserProfile
                }
                // 不Toast直接重置点击态，不直接切Card
                animated = false
            }, {
                if (PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        42904
                    ).isSupported
                ) {
                    return@reportUserProfile
                }
                // Mirror of the animation callback: whichever side sets its flag last sees the
                // other already true and dismisses.
                entity.isNetEnd = true
                if (entity.isAnimEnd) {
                    dismissThen {
                        if (PatchProxy.proxy(
                                arrayOf<Any>(
                                ),
                                this,
                                changeQuickRedirect,
                                false,
                                42903
                            ).isSupported
                        ) {
                            return@dismissThen
                        }
                        viewModel?.handleNext()
                    }
                }
            }
        )
    }

    private fun configureWindow() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                42910
            ).isSupported
        ) {
            return
        }
        findViewById<RecyclerView>(R.id.afi)?.apply {
            // Qualified this is needed because inside apply the RecyclerView's own layoutManager
            // and adapter would shadow the dialog's fields.
            layoutManager = this@UserProfileCollectCard2.layoutManager
            adapter = this@UserProfileCollectCard2.adapter
            setHasFixedSize(true)
            // Offsets are given in dp-like units and converted to pixels by toPx before being
            // passed to the decoration.
            val margin4 = 5.5.toPx()
            val margin6 = 6.toPx()
            addItemDecoration(GridItemOffsetDecoration(margin4, margin6))
            visible(this, true)
        }

    }

    private fun performShow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42914).isSupported) {
            return
        }
        // 初始化老朋友登录按钮，已绑定时隐藏
        val accountModule = ModuleManager.getAccountModule() ?: return
        val isLogged = accountModule.isBoundPhone()
        VideoDialogueReporter.reportOldFriendLoginShow(isLogged)
        // The login entry is hidden once a phone is bound and shown otherwise.
        findViewById<TextView>(R.id.afg)?.let { visible(it, !isLogged) }
        findViewById<TextView>(R.id.afg)?.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf<Any>(
                        it
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    42901
                ).isSupported
            ) {
                return@setOnClickListener
            }
            // Uses a fixed id so this tap is reported apart from the option ids.
            VideoDialogueReporter.reportCardClick("old_friend")
            accountModule.loginWithCallback(context, "videoLanding", "", Runnable {
                if (PatchProxy.proxy(
                        arrayOf<Any>(
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        42900
                    ).isSupported
                ) {
                    return@Runnable
                }
                // After login, a returning UserEntity leaves for the main schema and clears
                // needContinue; any other result only refreshes the entry's visibility.
                val userInfo = accountModule.userInfo
                if (userInfo is UserEntity && !userInfo.newUser) {
                    SchemaHandler.openSchema(context, "//main")
                    LandingSpCache.needContinue = false
                } else {
                    findViewById<TextView>(R.id.afg)?.let { visible(it, !accountModule.isBoundPhone()) }
                }
            })
        }
    }

    private fun prepareState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 42911).isSupported) {
            return
        }
        // Wraps the card data in a LandingStateEntity and binds it to a new ConfirmCollectState,
        // which the view model adds as the next state.
        val state = LandingStateEntity(userProfileExercise = cardDate)
            .let { ConfirmCollectState().bindData(it) }
        viewModel?.addNextState(state)
    }

    /**
     * Shared by one tap's animation and report callbacks: the two mutable flags record which side
     * has finished, and canNotSubmit is fixed when the tap is handled.
     */
    data class ClickEntity(@JvmField var isAnimEnd: Boolean,
                           @JvmField var isNetEnd: Boolean,
                           @JvmField val canNotSubmit: Boolean)
}
