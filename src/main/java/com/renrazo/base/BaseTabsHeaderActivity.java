/*
 * Declares an abstract activity base for tab-header pages that adds nothing to OlBaseActivity.
 */
package com.renrazo.base;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

public abstract class BaseTabsHeaderActivity<P extends MvpPresenter> extends OlBaseActivity<P> {

  private final String TAG = BaseTabsHeaderActivity.class.getSimpleName();

}
