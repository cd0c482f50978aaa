/*
 * Links one model and one view for a screen, and breaks that link on detach, cancelling the
 * model's pending requests.
 */
package com.android.ttcjpaysdk.base.mvp.presenter

open class BasePresenter<M : ApiCallManager, V : MvpView> {

    @JvmField
    var view: V? = null
    @JvmField
    var model: M? = null

    /**
     * A null argument leaves the field as it was; the casts are unchecked.
     */
    open fun attach(model: ApiCallManager?, view: MvpView?) {
        if (model != null) {
            this.model = model as M
        }
        if (view != null) {
            this.view = view as V
        }
    }

    /**
     * Cancels before dropping the model, so no request outlives the detach.
     */
    open fun detach() {
        model?.cancelAll()
        model = null
        view = null
    }
}
