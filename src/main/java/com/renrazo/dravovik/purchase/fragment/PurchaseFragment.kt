/*
 * Drives a VIP purchase screen whose data comes from PurchasePresenter, which answers through the
 * PurchaseView callbacks implemented here. Views are looked up in initViews, then initData and
 * initActions start loading: loadProducts when logged in, otherwise a login entry plus
 * requestProducts(0). A successful onPurchaseDataLoaded builds the product row, the tip texts and
 * the privilege grid, and the chosen product is kept in selectedProductId and vipType for the
 * purchase button and its click payload. Failed loads show a retry view that asks the presenter
 * again, and scrolling changes the title bar alpha using toolbarHeight recorded at load time.
 */
package com.renrazo.dravovik.purchase.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.NetworkUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.common.CommonDialog
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.doraemon.utility.toPx
import com.renrazo.base.pagelist.PageLoadTracker
import com.renrazo.base.monitor.PageMonitor
import com.renrazo.base.utility.DurationFormatter
import com.renrazo.base.utils.ClickableUrlSpan as LinkSpan
import com.renrazo.base.utility.ViewUtils
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.account.utils.AccountUtils
import com.renrazo.dravovik.camp.ObservableScrollView
import com.renrazo.dravovik.entities.ProductEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.purchase.presenter.PurchasePresenter
import com.renrazo.dravovik.purchase.view.PurchaseView
import java.text.DecimalFormat
import org.json.JSONObject

@RouteFragment
class PurchaseFragment : BaseFragment<PurchasePresenter>(), PurchaseView {
    private var avatarView: SimpleDraweeView? = null
    private var bottomDescLayout: GridLayout? = null
    private var descView: TextView? = null
    private var loadingView: ExceptionView? = null
    private var productTitleView: TextView? = null
    private var purchaseButton: TextView? = null
    private var scholarshipView: TextView? = null
    private var scrollView: ObservableScrollView? = null
    /**
     * Holds the skuId, not the productId, of the product last passed to updatePurchaseSelection;
     * it stays empty until a product is rendered, and the purchase button sends it unchanged.
     */
    private var selectedProductId = ""
    private var titleBarLayout: CommonToolbarLayout? = null
    /**
     * Set from the title bar height in onPurchaseDataLoaded; while it is 0, the scroll listener's
     * full-opacity branch covers every scroll position.
     */
    private var toolbarHeight = 0
    private var tipLayout: LinearLayout? = null
    private var userNameView: TextView? = null
    private var vipHorizontalLayout: LinearLayout? = null
    private var vipTitleView: TextView? = null
    /**
     * Name of the selected product, sent as vip_type; it is empty until a selection exists, and
     * trackVipClick sends nothing while it is empty.
     */
    private var vipType = ""

    override fun createPresenter(context: Context?): PurchasePresenter {
        return PurchasePresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is wrapped under the page key "purchase", the same key that onResume and
        // onDestroyView pass to PageMonitor.
        return PageLoadTracker.wrapRootView("purchase", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        super.onResume()
        PageMonitor.instance.onPageResume("purchase")
    }

    override fun getLayoutId(): Int {
        return R.layout.purchase_fragment
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        titleBarLayout = view?.findViewById(R.id.title_bar)
        userNameView = view?.findViewById(R.id.user_name)
        descView = view?.findViewById(R.id.desc)
        avatarView = view?.findViewById(R.id.user_avatar)
        loadingView = view?.findViewById(R.id.loading)
        scrollView = view?.findViewById(R.id.purchase_scroll_view)
        vipHorizontalLayout = view?.findViewById(R.id.vip_horizontal_scrollview)
        purchaseButton = view?.findViewById(R.id.purchase_now)
        tipLayout = view?.findViewById(R.id.purchase_tip_layout)
        scholarshipView = view?.findViewById(R.id.about_300_scholarship)
        productTitleView = view?.findViewById(R.id.vip_product_title_tv)
        bottomDescLayout = view?.findViewById(R.id.bottom_desc_layout)
        vipTitleView = view?.findViewById(R.id.vip_title)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        // Loading stays visible until onPurchaseDataLoaded dismisses it or swaps it for an error
        // view.
        loadingView?.showLoading()
        if (LoginManager.getInstance().isLogin()) {
            val arguments = arguments
            // refresh_account falls back to false when the fragment has no arguments or the key is
            // absent.
            presenter.loadProducts(arguments?.getBoolean("refresh_account", false) ?: false)
        } else {
            showLoginEntry()
        }
    }

    override fun initActions(view: View?) {
        trackEnterPurchase()
        if (!LoginManager.getInstance().isLogin()) {
            // Logged-in users already get products through loadProducts in initData, so only the
            // logged-out page requests them directly here.
            presenter.requestProducts(0)
        }
        titleBarLayout?.setTitle(R.string.vip_actionbar_title)
        // Action 4 finishes the activity unless interceptBackPress consumes it; action 1 opens the
        // presenter's right schema only when that schema is non-empty.
        titleBarLayout?.setOnToolbarActionClickListener(CommonToolbarLayout.OnToolbarActionClickListener { action ->
            if (action == 4) {
                if (!interceptBackPress()) {
                    activity?.finish()
                }
            } else if (action == 1 && !TextUtils.isEmpty(presenter.getRightSchema())) {
                AppRouter.open(context, presenter.getRightSchema())
            }
        })
        // Logged out leads to login, logged in without a bound phone leads to the bind dialog, and
        // only the remaining case purchases; tracking runs after every branch but sends nothing
        // until a product is selected.
        purchaseButton?.setOnClickListener { clicked ->
            ClickAgent.onClick(clicked)
            if (LoginManager.getInstance().isLogin()) {
                // Purchasing requires a bound phone number
                if (!LoginManager.getInstance().isMobileBound()) {
                    showBindPhoneDialog()
                } else {
                    presenter.purchase(selectedProductId)
                }
            } else {
                LoginManager.getInstance().login(activity, "purchase")
            }
            trackVipClick(vipType)
        }
        scrollView?.mScrollListener = object : ObservableScrollView.ScrollListener {
            override fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The title bar fades in while the content scrolls under it
                val alpha = (scrollY.toFloat() / toolbarHeight * 255).toInt()
                // Negative overscroll and scrolls past the bar height use full alpha; "ff" parsed
                // in base 16 is 255, so the color is opaque white, and a toolbarHeight of 0 sends
                // every non-negative scrollY here instead of using the division result.
                if (scrollY < 0 || scrollY >= toolbarHeight) {
                    titleBarLayout?.setBackgroundColor(Color.argb(255, Integer.valueOf("ff", 16), Integer.valueOf("ff", 16), Integer.valueOf("ff", 16)))
                } else {
                    titleBarLayout?.setBackgroundColor(Color.argb(alpha, Integer.valueOf("ff", 16), Integer.valueOf("ff", 16), Integer.valueOf("ff", 16)))
                }
            }
        }
    }

    /**
     * Placeholder name and avatar both start login with source "purchase"; bindUserInfo later
     * removes these listeners.
     */
    private fun showLoginEntry() {
        userNameView?.text = getString(R.string.click_to_login_text)
        avatarView?.setImageResource(R.drawable.icon_avatar_default)
        userNameView?.setOnClickListener { clicked ->
            ClickAgent.onClick(clicked)
            LoginManager.getInstance().login(activity, "purchase")
        }
        avatarView?.setOnClickListener { clicked ->
            ClickAgent.onClick(clicked)
            LoginManager.getInstance().login(activity, "purchase")
        }
    }

    override fun onPurchaseDataLoaded(success: Boolean, products: List<ProductEntity>?, defaultProductId: String?, scholarshipText: String?, scholarshipUrl: String?) {
        // Read on each load result, so the scroll fade uses whatever height the bar has at that
        // moment.
        toolbarHeight = titleBarLayout?.height ?: 0
        // A null product list counts as a failure even when success is true and falls through to
        // the error views.
        if (success && products != null) {
            loadingView?.dismiss()
            // Title action 1 carries the presenter's right text only when that text is non-empty;
            // its click handler in initActions checks the schema separately.
            if (!TextUtils.isEmpty(presenter.getRightText())) {
                titleBarLayout?.setActionVisibility(1, 0)
                titleBarLayout?.getActionView(1)?.text = presenter.getRightText()
            } else {
                titleBarLayout?.setActionVisibility(1, 4)
            }
            // Runs before the empty-list check below, so visibilities it sets can be overridden
            // there; an empty list selects nothing and leaves selectedProductId at its previous
            // value.
            renderProductList(products, defaultProductId)
            // The scholarship line gets text and a click that opens scholarshipUrl only when
            // scholarshipText is non-empty.
            scholarshipView?.visibility = if (!TextUtils.isEmpty(scholarshipText)) {
                scholarshipView?.text = scholarshipText
                scholarshipView?.setOnClickListener { clicked ->
                    ClickAgent.onClick(clicked)
                    AppRouter.open(context, scholarshipUrl)
                }
                0
            } else {
                8
            }
            renderProductInfo()
            // With no products, purchase, scholarship, tip and title views are hidden even if they
            // were just made visible above.
            if (products.isEmpty()) {
                purchaseButton?.visibility = View.GONE
                scholarshipView?.visibility = View.GONE
                tipLayout?.visibility = View.GONE
                productTitleView?.visibility = View.GONE
            }
            // Cleared on every successful load so repeated loads do not append duplicate privilege
            // items.
            bottomDescLayout?.removeAllViews()
            if (presenter.getPrivilegeIcons().isEmpty()) {
                // INVISIBLE keeps the space of the title and grid, unlike GONE.
                vipTitleView?.visibility = View.INVISIBLE
                bottomDescLayout?.visibility = View.INVISIBLE
            } else {
                vipTitleView?.visibility = View.VISIBLE
                bottomDescLayout?.visibility = View.VISIBLE
                for (icon in presenter.getPrivilegeIcons()) {
                    val item = layoutInflater.inflate(R.layout.purchse_bottom_desc_item_layout, bottomDescLayout, false)
                    ImageLoader.load(item.findViewById<SimpleDraweeView>(R.id.vip_icon_lesson), icon.iconImage)
                    item.findViewById<TextView>(R.id.vip_title_lesson).text = icon.title
                    item.findViewById<TextView>(R.id.vip_subtitle_lesson).text = icon.desc
                    val layoutParams = GridLayout.LayoutParams()
                    // Integer.MIN_VALUE is GridLayout.UNDEFINED, so each item goes into the next
                    // free cell, and weight 1.0f shares space evenly across columns and rows.
                    layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, 1.0f)
                    layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, 1, 1.0f)
                    bottomDescLayout?.addView(item, layoutParams)
                }
            }
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            // Retry re-shows loading and calls requestProducts(0); returning true marks the
            // callback handled, and the network check only chooses which error view is shown.
            loadingView?.showError(Handler.Callback {
                loadingView?.showLoading()
                presenter?.requestProducts(0)
                true
            })
        } else {
            loadingView?.showNetworkError(Handler.Callback {
                loadingView?.showLoading()
                presenter?.requestProducts(0)
                true
            })
        }
    }

    override fun bindUserInfo(entity: UserEntity?) {
        // A VIP level above 0 shows the expiry; expireTime is in seconds and is multiplied by 1000
        // for milliseconds before formatting, with a missing value treated as 0.
        if (entity?.vipInfo != null && (entity.vipInfo?.vipLevel ?: 0) > 0) {
            descView?.text = getString(R.string.purchase_validity_period_desc, DurationFormatter.formatTime((entity.vipInfo?.expireTime ?: 0L) * 1000L, "yyyy-MM-dd"))
        } else {
            descView?.text = getString(R.string.open_vip_desc_text)
        }
        ImageLoader.load(avatarView, entity?.avatarUrl, 50.toPx(), 50.toPx())
        userNameView?.text = entity?.nickName
        // Removes the login listeners that showLoginEntry installed.
        userNameView?.setOnClickListener(null)
        avatarView?.setOnClickListener(null)
        // Products are requested again after every bind, so a login through onUserLogin also
        // refreshes the product list.
        presenter.requestProducts(0)
    }

    override fun onLoadFailed() {
        // This retry goes through loadProducts(false), unlike the requestProducts(0) retry in
        // onPurchaseDataLoaded.
        loadingView?.showError(Handler.Callback {
            loadingView?.showLoading()
            presenter?.loadProducts(false)
            true
        })
    }

    override fun onUserLogin(entity: UserEntity?) {
        bindUserInfo(entity)
    }

    override fun onUserLogout(entity: UserEntity?) {
        // Only the name and avatar return to the login entry; the product list and descView keep
        // their current content.
        showLoginEntry()
    }

    fun trackVipClick(vipType: String?) {
        // A null or empty vipType sends nothing; otherwise the payload carries vip_type,
        // enter_from and position "product_list" under the name "click_vip_purchase".
        if (!TextUtils.isEmpty(vipType)) {
            val jsonObject = JSONObject()
            jsonObject.put("vip_type", vipType)
            jsonObject.put("enter_from", enterFrom)
            jsonObject.put("position", "product_list")
            com.ss.android.common.b.a_2.a("click_vip_purchase", jsonObject)
        }
    }

    private fun trackEnterPurchase() {
        // Same call as trackVipClick, but the payload has only enter_from and the name is
        // "enter_vip_purchase"; it runs each time initActions runs.
        val jsonObject = JSONObject()
        jsonObject.put("enter_from", enterFrom)
        com.ss.android.common.b.a_2.a("enter_vip_purchase", jsonObject)
    }

    private fun showBindPhoneDialog() {
        // checkPhoneBinding runs before the dialog is built; cancel has no listener, and only the
        // positive button asks the presenter to bind.
        AccountUtils.checkPhoneBinding()
        val commonDialog = CommonDialog(context)
        commonDialog.setTitle(getString(R.string.vip_purchase_bind_phone))
        commonDialog.setMessage(getString(R.string.vip_purchase_bind_phone_content))
        commonDialog.setNegativeButton(getString(R.string.label_cancel), null)
        commonDialog.setPositiveButton(getString(R.string.bind_mobile), View.OnClickListener { clicked ->
            ClickAgent.onClick(clicked)
            presenter.bindPhone()
        })
        commonDialog.setCancelable()
        commonDialog.show()
    }

    private fun renderProductList(products: List<ProductEntity>, selectedId: String?) {
        // The row is rebuilt from scratch each load; isEnabled on pruchas_item_layout is the only
        // selection marker, so the row holds exactly one enabled item whenever products exist.
        vipHorizontalLayout?.removeAllViews()
        var selected = false
        for (product in products) {
            val horizontalView = LayoutInflater.from(context).inflate(R.layout.vip_product_horizontal_item, vipHorizontalLayout, false)
            horizontalView.findViewById<TextView>(R.id.product_name).text = product.name()
            // Prices are in hundredths: 1999 becomes 19.99 and 3000 becomes 30, since "#.##" drops
            // trailing zeros.
            val priceText = getString(R.string.vip_price_text_blank_space, DecimalFormat("#.##").format(product.price() / 100f))
            val spannableString = SpannableString(priceText)
            // The first two characters get a 16 dip size and the rest is bold, because
            // StyleSpan(1) is Typeface.BOLD.
            spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, 2, 17)
            spannableString.setSpan(StyleSpan(1), 2, priceText.length, 17)
            val priceView = horizontalView.findViewById<TextView>(R.id.product_price)
            if (priceView != null) {
                priceView.text = spannableString
                ViewUtils.boldText(priceView)
            }
            val originPrice = horizontalView.findViewById<TextView>(R.id.product_price_origin)
            val gapPrice = horizontalView.findViewById<TextView>(R.id.product_price_tag)
            // Original price and saving appear only for promotionType 0 with originPrice above
            // price; origin 3000 and price 1999 give a saving of 1001, shown as 10.01.
            if (product.promotionType() == 0 && product.originPrice() > 0 && product.originPrice() > product.price()) {
                originPrice.visibility = View.VISIBLE
                gapPrice.visibility = View.VISIBLE
                originPrice.paintFlags = 17
                originPrice.text = getString(R.string.vip_price_text, DecimalFormat("#.##").format(product.originPrice() / 100f))
                gapPrice.text = getString(R.string.vip_gap_price_text, DecimalFormat("#.##").format((product.originPrice() - product.price()) / 100f))
            } else {
                originPrice.visibility = View.GONE
                gapPrice.visibility = View.GONE
                // Without a shown discount, the hint line appears only when the product has
                // non-empty hint text.
                val hintText = horizontalView.findViewById<TextView>(R.id.product_price_tip)
                if (!TextUtils.isEmpty(product.hintText())) {
                    hintText.visibility = View.VISIBLE
                    hintText.text = product.hintText()
                } else {
                    hintText.visibility = View.GONE
                }
            }
            val tagImage = horizontalView.findViewById<SimpleDraweeView>(R.id.product_tag_image)
            if (!TextUtils.isEmpty(product.tagImageUrl())) {
                tagImage.visibility = View.VISIBLE
                // The tag image loads with autoPlay off, so animated images do not start on their
                // own.
                ImageLoader.load(tagImage, product.tagImageUrl(), autoPlay = false)
            } else {
                tagImage.visibility = View.GONE
            }
            val content = horizontalView.findViewById<View>(R.id.pruchas_item_layout)
            // Only the first product whose productId equals selectedId is selected; later products
            // with the same id stay disabled.
            if (!selected && selectedId == product.productId()) {
                content.isEnabled = true
                updatePurchaseSelection(product)
                selected = true
            } else {
                content.isEnabled = false
            }
            // A click disables every item in the row, enables this one and reselects the product
            // captured for this iteration.
            horizontalView.setOnClickListener {
                ClickAgent.onClick(it)
                val layout = vipHorizontalLayout
                if (layout != null) {
                    for (index in 0 until layout.childCount) {
                        layout.getChildAt(index)?.findViewById<View>(R.id.pruchas_item_layout)?.isEnabled = false
                    }
                }
                it.findViewById<View>(R.id.pruchas_item_layout).isEnabled = true
                updatePurchaseSelection(product)
            }
            vipHorizontalLayout?.addView(horizontalView)
        }
        // Fall back to the first product when no product matches the default id
        if (!selected && products.isNotEmpty()) {
            // Child 0 matches products[0] because children were added in list order after
            // removeAllViews.
            vipHorizontalLayout?.getChildAt(0)?.findViewById<View>(R.id.pruchas_item_layout)?.isEnabled = true
            updatePurchaseSelection(products[0])
        }
    }

    private fun updatePurchaseSelection(product: ProductEntity) {
        // Runs for the initial selection and on every click; type 2 labels the button with the
        // renewal text and any other type with the join text.
        selectedProductId = product.skuId()
        vipType = product.name()
        if (product.type() == 2) {
            purchaseButton?.setText(R.string.renewals_text)
        } else {
            purchaseButton?.setText(R.string.join_text)
        }
        // The tip block shows for promoted products, the reverse of the promotionType 0 test that
        // shows the original price in renderProductList.
        if (product.promotionType() != 0) {
            tipLayout?.visibility = View.VISIBLE
        } else {
            tipLayout?.visibility = View.GONE
        }
    }

    private fun renderProductInfo() {
        // Each of the three tip lines bolds its first boldText.length characters when the text
        // contains boldText; a line whose view is absent is skipped.
        val info2View = tipLayout?.findViewById<TextView>(R.id.product_info2)
        if (info2View != null) {
            val text = getString(R.string.vip_product_info2)
            val boldText = getString(R.string.vip_product_info2_bold)
            val spannableString = SpannableString(text)
            if (text.contains(boldText)) {
                spannableString.setSpan(StyleSpan(1), 0, boldText.length, 17)
            }
            info2View.text = spannableString
        }
        val info3View = tipLayout?.findViewById<TextView>(R.id.product_info3)
        if (info3View != null) {
            val text = getString(R.string.vip_product_info3)
            val boldText = getString(R.string.vip_product_info3_bold)
            val spannableString = SpannableString(text)
            if (text.contains(boldText)) {
                spannableString.setSpan(StyleSpan(1), 0, boldText.length, 17)
            }
            info3View.text = spannableString
        }
        val info4View = tipLayout?.findViewById<TextView>(R.id.product_info4)
        if (info4View != null) {
            // Without LinkMovementMethod the link spans below would not receive taps.
            info4View.movementMethod = LinkMovementMethod.getInstance()
            val text = getString(R.string.vip_product_info4)
            val boldText = getString(R.string.vip_product_info4_bold)
            val spannableString = SpannableString(text)
            if (text.contains(boldText)) {
                spannableString.setSpan(StyleSpan(1), 0, boldText.length, 17)
            }
            val userAgreement = getString(R.string.vip_product_info4_yonghu)
            val privacyPolicy = getString(R.string.vip_product_info4_yinsi)
            val renewRule = getString(R.string.vip_product_info4_xufei)
            // Each of the three phrases links only its first occurrence, found by indexOf; a
            // phrase missing from the text gets no link.
            if (text.contains(userAgreement)) {
                val start = text.indexOf(userAgreement)
                spannableString.setSpan(LinkSpan("https://m.company.example/m/service/", userAgreement, true), start, userAgreement.length + start, 17)
            }
            if (text.contains(privacyPolicy)) {
                val start = text.indexOf(privacyPolicy)
                spannableString.setSpan(LinkSpan("https://m.company.example/m/private/", privacyPolicy, true), start, privacyPolicy.length + start, 17)
            }
            if (text.contains(renewRule)) {
                val start = text.indexOf(renewRule)
                spannableString.setSpan(LinkSpan("https://m.company.example/m/statp/renew_rule/", renewRule, true), start, renewRule.length + start, 17)
            }
            info4View.text = spannableString
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PageMonitor.instance.onPageDestroy("purchase")
    }

    fun onLazyLoad() {
    }
}
