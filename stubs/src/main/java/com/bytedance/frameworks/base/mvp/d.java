// Stand-in for the maker's MVP framework: the presenter contract (renamed d; MvpPresenter extends
// it). A screen attaches its view, then forwards its lifecycle.
package com.bytedance.frameworks.base.mvp;

import android.os.Bundle;

public interface d<V> {
    void attachView(V view);

    void detachView();

    void onCreate(Bundle extras, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
