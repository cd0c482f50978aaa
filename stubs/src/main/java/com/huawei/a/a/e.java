// Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks.OnSuccessListener, under the shortened name
// com.huawei.a.a.e the callers use).
package com.huawei.a.a;

public interface e {
    void onSuccess(Object result);
}
