// Stand-in for the maker's privacy-audit SDK: the app's thread pools, as the SDK asks for them.
package com.bytedance.bdauditsdkbase;

import java.util.concurrent.ThreadPoolExecutor;

public interface c {
    ThreadPoolExecutor a();

    ThreadPoolExecutor b();
}
