// Stands in for the account SDK's callback of an API job (com.bytedance.sdk.account.j): success
// arrives at d/e, failure at a with the error code.
package com.bytedance.sdk.account;

public abstract class j {
    public abstract void a(com.bytedance.sdk.account.api.a.b_2 response, int error);

    public abstract void a(com.bytedance.sdk.account.api.a.d response, int error);

    public abstract void d(com.bytedance.sdk.account.api.a.d response);

    public abstract void e(com.bytedance.sdk.account.api.a.b_2 response);
}
