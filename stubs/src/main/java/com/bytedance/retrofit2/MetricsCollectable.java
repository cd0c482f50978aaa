// Stand-in for the maker's Retrofit fork: a call whose request metrics can be collected.
package com.bytedance.retrofit2;

public interface MetricsCollectable {
    void doCollect();
}
