// Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks.OnFailureListener, under the shortened name
// com.huawei.a.a.d the callers use).
package com.huawei.a.a;

public interface d {
    void onFailure(Exception e);
}
