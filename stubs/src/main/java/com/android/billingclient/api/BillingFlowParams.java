// Stand-in for Play billing's purchase parameters (com.android.billingclient), under the renamed
// names the app's PipoBillingFlowParams overrides: a = sku, b = sku type, c = sku details, d = old sku,
// e = account id, f = VR flow, g = proration mode, h = has extra parameters, i = profile id.
package com.android.billingclient.api;

public abstract class BillingFlowParams {
    public abstract String a();

    public abstract String b();

    public abstract SkuDetails c();

    public abstract String d();

    public abstract String e();

    public abstract boolean f();

    public abstract int g();

    abstract boolean h();

    public abstract String i();
}
