/*
 * Holds the parameters of one billing flow and serves them through the overridden
 * BillingFlowParams accessors, with a() and b() read from the stored SkuDetails. The nested
 * builder a collects values in private fields and copies them into a fresh instance in its
 * no-argument a(); fields are copied crosswise, so builder e lands in m, f in k and g in l.
 */
package com.android.billingclient.api;

/**
 * Pipo的付费参数
 */
public class PipoBillingFlowParams extends BillingFlowParams {

    public SkuDetails g;
    public String h;
    public String i;
    public boolean j;
    public int k;
    public String l;
    public String m;

    @Override
    public String a() {
        // Delegates to the SkuDetails; a() and b() both return null when no SkuDetails was set.
        return g == null ? null : g.a();
    }

    @Override
    public String b() {
        return g == null ? null : g.b();
    }

    @Override
    public SkuDetails c() {
        return g;
    }

    @Override
    public String d() {
        return h;
    }

    @Override
    public String e() {
        return i;
    }

    @Override
    public boolean f() {
        return j;
    }

    @Override
    public int g() {
        return k;
    }

    @Override
    boolean h() {
        // True when any optional value differs from its default: j set, i or l non-null, or k
        // non-zero. g, h and m are not consulted, so params with only k = 1 return true.
        return j || i != null
                || l != null || k != 0;
    }

    @Override
    public String i() {
        return l;
    }

    public static class a {

        /**
         * 设置SkuDetails信息
         *
         * @param skuDetails SkuDetails信息
         * @return Builder
         */
        public a a(SkuDetails skuDetails) {
            this.a = skuDetails;
            return this;
        }

        /**
         * 设置Obfuscated Account Id
         *
         * @param obfuscatedAccountId Obfuscated Account Id
         * @return Builder
         */
        public a a(String obfuscatedAccountId) {
            this.e = obfuscatedAccountId;
            return this;
        }

        public PipoBillingFlowParams a() {
            PipoBillingFlowParams params = new PipoBillingFlowParams();
            // Only a and e have setters, so a built instance has h, i and l null, j false and k 0,
            // and h() then returns false.
            params.g = a;
            params.h = b;
            params.i = c;
            params.j = d;
            params.k = f;
            params.l = g;
            params.m = e;
            return params;
        }

        private SkuDetails a;
        private String b;
        private String c;
        private boolean d;
        private int f;
        private String g;
        private String e;
    }
}
