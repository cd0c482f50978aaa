package com.renrazo.dravovik.entities;

/**
 * A figure of the study plan banner: its type, text and value and the link it opens.
 */
public class StudyPlanEntity {
    public int type;
    public String text;
    public String value;
    public String openUrl;

    public StudyPlanEntity() {
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
