/*
 * Binds course cards in a three-column category grid, showing each course's name, its lesson count
 * and a square cover with rounded corners. The column width is computed once in the constructor
 * from the screen width and then applied to every bound cover.
 */
package com.renrazo.dravovik.course.category;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.common.utility.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrazo.base.BaseApplication;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.entities.CourseInfo;
import com.renrazo.dravovik.entities.HomeCell;
import com.renrazo.base.utility.ImageLoader;

/**
 * 课程类别页的adapter
 */
public class CourseCategoryQuickAdapter extends BaseQuickAdapter<HomeCell, BaseViewHolder> {

    private int itemWidth;

    public CourseCategoryQuickAdapter(int layoutResId) {
        super(layoutResId);
        computeItemWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCell item) {
        convertItem(helper, item);
    }

    /**
     * 计算类别页每个item的宽高
     */
    private void computeItemWidth() {
        int spanCount = 3;

        Context context = BaseApplication.getAppContext();
        int windowWidth = UIUtils.getScreenWidth(context);
        int horizontalPadding = context.getResources()
                .getDimensionPixelOffset(R.dimen.base_margin) * 2;
        int horizontalMargin = (int) (UIUtils.dip2Px(context, 15.0F) * (spanCount - 1));
        // Subtracts twice base_margin and two 15dp gaps from the screen width, then splits the
        // rest three ways. For example, a 1080px screen, a 48px margin and 3x density give (1080 -
        // 96 - 90) / 3 = 298.
        itemWidth = (windowWidth - horizontalPadding - horizontalMargin) / spanCount;
    }

    protected void convertItem(BaseViewHolder holder, HomeCell item) {
        CourseInfo courseInfo = item.getCourseCell().course;
        Context context = holder.itemView.getContext();
        holder.setText(R.id.course_name, courseInfo.name);
        holder.setText(R.id.course_lesson_num, context.getResources().getString(R.string.course_lesson_num_format, courseInfo.lessonCount));

        ImageView imageView = holder.getView(R.id.course_img);
        // Setting both layout params to itemWidth keeps every cover square and exactly one column
        // wide.
        imageView.getLayoutParams().width = itemWidth;
        imageView.getLayoutParams().height = itemWidth;

        ImageLoader.loadRoundImage(imageView, courseInfo.coverUrl, 6);
    }
}
