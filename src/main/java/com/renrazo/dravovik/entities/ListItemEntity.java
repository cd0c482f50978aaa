package com.renrazo.dravovik.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the course and audio course lists: itemType says which part is filled (an icon, the
 * free-for-a-while lessons, a recommend group, hot lessons, a recommend card, an FM cell or one of
 * the five course layouts); showReported keeps its show event to once.
 */
public class ListItemEntity implements MultiItemEntity {
    public int itemType;
    public boolean showReported;
    public IconCellEntity iconCell;
    public HotLessonFreeLimitCellEntity freeLimit;
    public DiscoverySectionEntity recommendGroup;
    public CourseEntity hotLesson;
    public CardSection recommendCard;
    public FmCard fmCell;
    public CourseEntity courseTypeOne;
    public CourseEntity courseTypeTwo;
    public CourseEntity courseTypeThree;
    public CourseEntity courseTypeFour;
    public CourseEntity courseTypeFive;

    public ListItemEntity() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
