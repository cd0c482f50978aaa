// Stand-in for the maker's MVP framework: the base presenter under its renamed name a, whose
// onCreate is a(extras, savedInstanceState).
package com.bytedance.frameworks.base.mvp;

import android.content.Context;
import android.os.Bundle;

public abstract class a<V> extends AbsMvpPresenter<V> {
    public a(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        a(extras, savedInstanceState);
    }

    public void a(Bundle extras, Bundle savedInstanceState) {
    }
}
