// Stand-in for the maker's Retrofit fork: a call that hands out its request info.
package com.bytedance.retrofit2;

public interface RequestInfoProvider {
    Object getRequestInfo();
}
