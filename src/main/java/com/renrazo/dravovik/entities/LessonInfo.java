package com.renrazo.dravovik.entities;

/**
 * A lesson or course as a list shows it: the lesson, the schema it opens, title, summary and
 * images, its counts, the label and type icons, why it is recommended, its dislike info and the
 * loading state of a dislike, and its download state.
 */
public class LessonInfo {
    public String id;
    public String lessonId;
    public LessonEntity lesson;
    public String schema;
    public String title;
    public String summary;
    public String imageUrl;
    public String coverUrl;
    public int lessonCount;
    public int lessonNum;
    public String labelIcon;
    public String typeIcon;
    public String recommendReason;
    public DislikeEntity dislikeInfo;
    public boolean isDislikeLoading;
    public int downloadFlag;
    public String localPath;
    public boolean isFavorite;
    public String freeText;
    public String logExtra;
    public boolean isSelected;

    public LessonInfo() {
    }

    public String getLessonId() {
        return lessonId;
    }

    public LessonEntity getLesson() {
        return lesson;
    }

    public String getSchema() {
        return schema;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public DislikeEntity getDislikeInfo() {
        return dislikeInfo;
    }

    public int getPrivilegeStatus() {
        return lesson == null ? 0 : lesson.privilegeStatus;
    }

    public boolean isDislikeLoading() {
        return isDislikeLoading;
    }

    public void setDislikeLoading(boolean dislikeLoading) {
        this.isDislikeLoading = dislikeLoading;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /** The label a free lesson shows (freeText). */
    public String getFreeLabel() {
        return freeText;
    }

    /** The key the impression logs know the lesson by: its id. */
    public String getLessonKey() {
        return lesson != null && lesson.lessonId != null ? lesson.lessonId : lessonId;
    }
}
