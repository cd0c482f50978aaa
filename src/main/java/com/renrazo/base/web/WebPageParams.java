package com.renrazo.base.web;

import android.content.Context;

/**
 * The params of a CommonWebFragment page, which also serve as its presenter: a page that loads
 * another url or looks otherwise overrides the getters.
 */
public class WebPageParams extends CommonPresenter {

    public WebPageParams(Context context) {
        super(context);
    }
}
