package com.renrazo.dravovik.review;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.renrazo.dravovik.model.nano.DeskTab;

import java.util.List;

/**
 * The desk page as its presenter and the file module see it: the tab cards loaded, and the jump to
 * the download tab.
 */
public interface DeskView extends MvpView {
    void onTabsLoaded(List<DeskTab> tabs);

    void selectOfflineTab();
}
