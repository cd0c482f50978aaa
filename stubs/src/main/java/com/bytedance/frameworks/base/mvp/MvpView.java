// Stand-in for the maker's MVP framework: the view marker interface.
package com.bytedance.frameworks.base.mvp;

public interface MvpView extends e {
}
