/*
 * Renders the home feed as a multi-type list and handles its taps. The constructor maps each
 * numeric item type to a layout, and convert dispatches on the same numbers to one bind method per
 * type; an unregistered type gets the default layout and binds nothing. Lesson rows and their
 * privilege badges share the fixed queue key "190001" and name "推荐课程", so a tapped lesson makes
 * this whole list the play queue. Category, banner and slider rows cache a helper object in the
 * item view's tag, and camp and icon rows report exposure once per cell.
 */
package com.renrazo.dravovik.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.login.LoginManager;
import com.renrazo.base.utility.IntentUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.base.media.MediaQueue;
import com.renrazo.dravovik.common.LessonCellHelper;
import com.renrazo.dravovik.entities.CampEntity;
import com.renrazo.dravovik.entities.CampTeacher;
import com.renrazo.dravovik.entities.HomeCell;
import com.renrazo.dravovik.entities.IconEntity;
import com.renrazo.dravovik.entities.SliderEntity;
import com.renrazo.dravovik.schema.SchemaRouter;
import com.renrazo.dravovik.utility.ImageLoader;
import com.ss.android.common.event.EventManager;

import java.util.ArrayList;
import java.util.List;

public class HomeQuickAdapter extends BaseMultiItemQuickAdapter<HomeCell, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    public HomeQuickAdapter(List data) {
        super(data);
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

        // Each number here must match a case in bindByItemType; a type without a case would
        // inflate its layout but stay unbound.
        addItemType(4, R.layout.home_category_cell_layout);
        addItemType(3, R.layout.home_banner_cell_layout);
        addItemType(5, R.layout.home_slider_cell_layout);
        addItemType(100, R.layout.home_test_cell_layout);
        addItemType(1, R.layout.common_lesson_cell_item_layout);
        addItemType(101, R.layout.home_camp_cell_layout);
        addItemType(6, R.layout.home_icon_cell_layout);

        setDefaultViewTypeLayout(R.layout.defualt_cell_layout);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early on a null list or on a position outside 0..size-1, before get is called.
        if (mData == null || position < 0 || position > mData.size() - 1) {
            return;
        }
        HomeCell homeCell = mData.get(position);
        if (homeCell == null) {
            return;
        }
        if (view.getId() == R.id.lesson_cell_lesson_privilege_free || view.getId() == R.id.lesson_cell_lesson_privilege_status) {
            // Passes the same queue key and name as onItemClick, with "suggest" as the page name.
            LessonCellHelper.onPrivilegeClick(view.getContext(), mData, position, "190001", "推荐课程", "suggest");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mData == null || position < 0 || position > mData.size() - 1) {
            return;
        }
        HomeCell homeCell = mData.get(position);
        if (homeCell == null) {
            return;
        }
        // Only rows that carry a lesson respond; taps on other cell types do nothing.
        if (homeCell.getLesson() != null) {
            // A failed privilege check returns before the queue changes or any screen opens;
            // "new_lesson" is the source label passed along.
            boolean can = LessonCellHelper.checkPrivilege(view.getContext(), homeCell.getLesson().getPrivilegeStatus(), "new_lesson");
            if (!can) {
                return;
            }
            Intent intent = IntentUtils.Companion.buildIntent(view.getContext(), homeCell.getLesson().getSchema());
            intent.putExtra("queue_key", "190001");
            intent.putExtra("queue_name", "推荐课程");
            // The queue is replaced with the whole feed and the tapped position before
            // startActivity, so it is in place when the lesson screen opens. The list passed
            // contains every cell type in the feed, not only lessons.
            MediaQueue.Companion.updateQueue("190001", mData, position);
            view.getContext().startActivity(intent);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCell item) {
        bindByItemType(helper, item);
    }

    protected void bindByItemType(BaseViewHolder holder, HomeCell item) {
        switch (item.getItemType()) {
            case 3:
                bindBanner(holder, item);
                break;
            case 4:
                bindCategory(holder, item);
                break;
            case 1:
                LessonCellHelper.bindLessonCell(holder, item);
                break;
            case 5:
                bindSlider(holder, item);
                break;
            case 6:
                bindIcon(holder, item);
                break;
            case 100:
                bindSectionTitle(holder, item);
                break;
            case 101:
                bindCamp(holder, item);
                break;
            default:
        }
    }

    /**
     * 渲染板块标题
     */
    private void bindSectionTitle(BaseViewHolder holder, HomeCell item){
        TextView title = holder.getView(R.id.home_section_title);
        title.getPaint().setFakeBoldText(true);
        title.setText(item.getSectionTitle().getTitle());
        // setGone(id, true) shows a view and false hides it. An empty level shows the level-test
        // image and hides the more link. A set level does the opposite and makes the more link
        // open the result page.
        if (StringUtils.isEmpty(item.getSectionTitle().getLevel())) {
            holder.setGone(R.id.home_test_level, true);
            // Listeners are set again on every bind because holders are recycled. This one logs
            // click_test, then sends a logged-out user to login with source level_test instead of
            // opening the test.
            holder.getView(R.id.home_test_level).setOnClickListener(v -> {
                EventManager.onEvent("click_test", null);
                if(!LoginManager.getInstance().isLogin()){
                    LoginManager.getInstance().login(v.getContext(), "level_test");
                    return;
                }
                SchemaRouter.openWithExtras(mContext, "//level/test", new Bundle());
            });
            holder.setGone(R.id.home_section_more, false);
            ImageLoader.loadRoundImage((ImageView) holder.getView(R.id.home_test_level), item.getSectionTitle().getTestImageUrl(), 6);
        }else {
            holder.setGone(R.id.home_test_level, false);
            holder.setGone(R.id.home_section_more, true);
            holder.setText(R.id.home_section_more, item.getSectionTitle().getMoreText());
            holder.getView(R.id.home_section_more).setOnClickListener(v -> {
                SchemaRouter.open(mContext, "//level/result");
            });
        }
    }

    private void bindCategory(BaseViewHolder holder, HomeCell item) {
        if (item.getCategoryCell() == null) {
            return;
        }
        // The tag caches a CategoryCellHolder per item view, so initView runs once per inflated
        // view and later binds only push the new categories.
        Object viewHolder = holder.itemView.getTag();
        if (viewHolder instanceof CategoryCellHolder) {
            ((CategoryCellHolder) viewHolder).bindData(item.getCategoryCell().getCategories());
        } else {
            CategoryCellHolder categoryCellHolder = new CategoryCellHolder();
            categoryCellHolder.initView(holder.itemView);
            holder.itemView.setTag(categoryCellHolder);
            categoryCellHolder.bindData(item.getCategoryCell().getCategories());
        }
    }

    private void bindBanner(BaseViewHolder holder, HomeCell item) {
        if (item.getBannerCell() == null) {
            return;
        }
        // Uses the same tag caching as bindCategory, keyed on BannerCellHolder.
        Object viewHolder = holder.itemView.getTag();
        if (viewHolder instanceof BannerCellHolder) {
            ((BannerCellHolder) viewHolder).bindData(item.getBannerCell().getBanners());
        } else {
            BannerCellHolder bannerCellHolder = new BannerCellHolder();
            bannerCellHolder.initView(holder.itemView);
            holder.itemView.setTag(bannerCellHolder);
            bannerCellHolder.bindData(item.getBannerCell().getBanners());
        }
    }

    private void bindSlider(BaseViewHolder holder, HomeCell item) {

        if (item.getSlider() == null) {
            return;
        }
        // Uses the same tag caching as bindCategory; data is pushed only when the slider has a
        // non-null item list.
        Object viewHolder = holder.itemView.getTag();
        if (viewHolder instanceof SliderCellHolder) {
            SliderCellHolder sliderCellHolder = (SliderCellHolder) viewHolder;
            SliderEntity sliderEntity = item.getSlider();
            if (sliderEntity != null && sliderEntity.getItems() != null) {
                sliderCellHolder.bindData(sliderEntity);
            }
        } else {
            SliderCellHolder sliderCellHolder = new SliderCellHolder();
            sliderCellHolder.initView(holder.itemView);
            holder.itemView.setTag(sliderCellHolder);
            SliderEntity sliderEntity = item.getSlider();
            if (sliderEntity != null && sliderEntity.getItems() != null) {
                sliderCellHolder.bindData(sliderEntity);
            }
        }
    }

    /**
     * 渲染体验营cell
     */
    private void bindCamp(BaseViewHolder holder, HomeCell cell) {
        if (cell.getCamp() == null) {
            return;
        }

        CampEntity entity = cell.getCamp();

        ImageLoader.loadCoverImage((ImageView) holder.getView(R.id.camp_image), entity.getImageUrl(), 7);
        holder.setText(R.id.camp_title, entity.getTitle());
        holder.setText(R.id.camp_description, entity.getDescription());
        // Tapping anywhere on the row opens the camp schema; this listener is replaced on each
        // bind.
        holder.itemView.setOnClickListener(v -> {
            SchemaRouter.open(v.getContext(), entity.getSchema());
        });

        CampTeacher campTeacher = entity.getTeacher();
        // When the teacher has a video, tapping the cover opens a one-entry lesson list of that
        // teacher under queue "190008", starting at index 0.
        if (campTeacher != null && campTeacher.getVideo() != null) {
            holder.getView(R.id.camp_image).setOnClickListener(v -> {
                List<CampTeacher> data = new ArrayList<>(1);
                data.add(campTeacher);
                LessonCellHelper.openLessonList(v.getContext(), data, 0, "190008", "体验营中心", "camp");
            });
        } else {
            // Otherwise the cover is made non-clickable, so it no longer consumes taps and the
            // row's own listener handles them.
            holder.getView(R.id.camp_image).setClickable(false);
        }

        // The exposed flag lives on the cell object, so scrolling back and rebinding does not
        // report the same cell again; a new cell object reports afresh.
        if (!cell.isExposed()) {
            ExposureTracker.reportShow(entity.getSchema());
            cell.setExposed(true);
        }
    }

    private void bindIcon(BaseViewHolder holder, HomeCell item) {
        if (item.getIcon() == null) {
            return;
        }
        IconEntity entity = item.getIcon();
        ImageLoader.loadImage((ImageView) holder.getView(R.id.icon_image), entity.getImageUrl());
        holder.setText(R.id.icon_title, entity.getTitle());
        holder.setText(R.id.icon_btn, entity.getButtonText());
        // Only the button opens the icon's schema; this method sets no listener on the rest of the
        // row.
        holder.getView(R.id.icon_btn).setOnClickListener(v -> SchemaRouter.open(v.getContext(), entity.getSchema()));

        // Exposure is reported once per cell, as in bindCamp.
        if (!item.isExposed()) {
            ExposureTracker.reportShow(entity.getSchema());
            item.setExposed(true);
        }
    }
}
