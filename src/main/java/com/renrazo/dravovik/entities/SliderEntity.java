package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The slider cell of the home list and its lessons.
 */
public class SliderEntity {
    public List<LessonCellContent> items;

    public SliderEntity() {
    }

    public List<LessonCellContent> getItems() {
        return items;
    }
}
