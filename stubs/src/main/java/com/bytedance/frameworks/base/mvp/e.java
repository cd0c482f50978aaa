// Stand-in for the maker's MVP framework: the view marker under its renamed name e (MvpView extends it).
package com.bytedance.frameworks.base.mvp;

public interface e {
}
