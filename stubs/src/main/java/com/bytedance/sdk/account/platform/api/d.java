// Stand-in for the maker's carrier one-click sign-in SDK: the one-click login service (renamed d):
// b(task) starts a login, a() releases the service.
package com.bytedance.sdk.account.platform.api;

import com.bytedance.sdk.account.platform.j;

public interface d {
    void b(j task);

    void a();
}
