package com.renrazo.dravovik.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrazo.dravovik.entities.CellEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of lesson rows that its page can batch-download: the tab's adapter, and the lessons it
 * shows now.
 */
public interface CommonLessonView {
    BaseQuickAdapter getAdapter();

    @SuppressWarnings("unchecked")
    default List<CellEntity> getLessons() {
        BaseQuickAdapter adapter = getAdapter();
        return adapter == null ? new ArrayList<>() : new ArrayList<CellEntity>(adapter.getData());
    }
}
