// Stand-in for the maker's MVP framework: the presenter interface screens create.
package com.bytedance.frameworks.base.mvp;

public interface MvpPresenter<V> extends d<V> {
}
