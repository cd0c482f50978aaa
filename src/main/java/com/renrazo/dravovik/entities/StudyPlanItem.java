package com.renrazo.dravovik.entities;

/**
 * A figure of the study plan banner: its type, text, count, study time in seconds and the
 * schema it opens.
 */
public class StudyPlanItem {
    public int type;
    public String text;
    public int count;
    public long duration;
    public String schema;
    /** The figure's picture (the plan-making card pages). */
    public ImageInfo image;

    public StudyPlanItem() {
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public long getDuration() {
        return duration;
    }

    public String getSchema() {
        return schema;
    }
}
