package com.renrazo.dravovik.purchase.presenter

import android.content.Context
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.SchemaHandler
import com.renrazo.base.network.ApiFactory
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.ProductEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.Product
import com.renrazo.dravovik.model.nano.ReqOfOrderCreate
import com.renrazo.dravovik.model.nano.RespOfOrderCreate
import com.renrazo.dravovik.model.nano.RespOfProductListGet
import com.renrazo.dravovik.purchase.view.PurchaseView
import com.renrazo.payment.CashierPayManager
import com.renrazo.payment.PayResultEvent
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * The VIP purchase page's presenter: the products on sale (backend productListGet), the signed-in
 * user, and a purchase: the backend creates the order and the cashier (CJPay) takes the payment.
 * Only a paid order changes the user: the account is then fetched again, and the backend says
 * whether the user is a VIP now.
 */
class PurchasePresenter(context: Context?) : AbsMvpPresenter<PurchaseView>(context), LoginManager.LoginStateListener {

    /** A VIP privilege shown under the products. */
    class PrivilegeIcon(@JvmField val iconImage: String, @JvmField val title: String, @JvmField val desc: String)

    // The product list answer carries no toolbar action and no privileges: they stay empty and
    // the page hides them.
    private val rightText = ""
    private val rightSchema = ""
    private val privilegeIcons = emptyList<PrivilegeIcon>()

    fun onCreate() {
        BusProvider.register(this)
        LoginManager.getInstance().addLoginStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
        LoginManager.getInstance().removeLoginStateListener(this)
    }

    fun getRightText(): String = rightText

    fun getRightSchema(): String = rightSchema

    fun getPrivilegeIcons(): List<PrivilegeIcon> = privilegeIcons

    /** Shows the signed-in user (fetched again first when refreshAccount); the products follow. */
    fun loadProducts(refreshAccount: Boolean) {
        if (refreshAccount) {
            LoginManager.getInstance().refreshAccount(context, "purchase")
        }
        mvpView?.bindUserInfo(LoginManager.getInstance().currentUser)
    }

    fun requestProducts(type: Int) {
        ApiFactory.getEzClientApi().productListGet(type, PAY_TYPE_CASHIER, false).enqueue(object : Callback<RespOfProductListGet> {
            override fun onResponse(call: Call<RespOfProductListGet>?, response: SsResponse<RespOfProductListGet>?) {
                val body = response?.body()
                if (response?.isSuccessful != true || body == null || body.errNo != 0) {
                    mvpView?.onPurchaseDataLoaded(false, null, null, null, null)
                    return
                }
                val products = body.productList.filterNotNull().map { toEntity(it) }
                mvpView?.onPurchaseDataLoaded(true, products, products.firstOrNull()?.productId, null, null)
            }

            override fun onFailure(call: Call<RespOfProductListGet>?, t: Throwable?) {
                mvpView?.onPurchaseDataLoaded(false, null, null, null, null)
            }
        })
    }

    /** Orders the product (its sku id) and opens the cashier with the order's pay info. */
    fun purchase(skuId: String) {
        if (skuId.isEmpty()) {
            return
        }
        val request = ReqOfOrderCreate()
        request.productId = skuId
        ApiFactory.getEzClientApi().orderCreate(request).enqueue(object : Callback<RespOfOrderCreate> {
            override fun onResponse(call: Call<RespOfOrderCreate>?, response: SsResponse<RespOfOrderCreate>?) {
                val body = response?.body()
                if (response?.isSuccessful != true || body == null || body.errNo != 0 || body.payInfo.isEmpty()) {
                    val tips = body?.errTips
                    if (tips.isNullOrEmpty()) {
                        ToastUtils.showToast(context, R.string.a0e)
                    } else {
                        ToastUtils.showToast(context, tips)
                    }
                    return
                }
                CashierPayManager.startPayment(context, PAY_TYPE_CASHIER, body.payInfo,
                        LoginManager.getInstance().currentUser?.userId ?: "", null)
            }

            override fun onFailure(call: Call<RespOfOrderCreate>?, t: Throwable?) {
                ToastUtils.showToast(context, R.string.a0e)
            }
        })
    }

    /** Buying needs a bound phone number: opens the binding page. */
    fun bindPhone() {
        SchemaHandler.openSchema(context, "//my/bind_phone")
    }

    /** The cashier's answer: a paid order makes the account be fetched again; else nothing changes. */
    @Subscriber
    fun onPayResult(event: PayResultEvent) {
        if (event.success) {
            LoginManager.getInstance().refreshAccount(context, "purchase")
        }
    }

    override fun onUserLogin(entity: UserEntity?) {
    }

    override fun onUserLogout(entity: UserEntity?) {
    }

    override fun onUserUpdate(entity: UserEntity?) {
        mvpView?.bindUserInfo(entity)
    }

    private fun toEntity(product: Product): ProductEntity {
        val entity = ProductEntity()
        entity.productId = product.id
        entity.skuId = product.id
        entity.name = product.name
        entity.price = product.price
        entity.originPrice = product.originalPrice
        entity.hintText = product.discountText
        return entity
    }

    companion object {
        /** The cashier (CJPay) pays. */
        const val PAY_TYPE_CASHIER = 1
    }
}
