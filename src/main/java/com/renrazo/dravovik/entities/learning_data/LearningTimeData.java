package com.renrazo.dravovik.entities.learning_data;

import java.util.ArrayList;
import java.util.List;

/**
 * The study time of a user: the points by day and by week, a summary text and the total time.
 */
public class LearningTimeData {
    public ArrayList<DurationGraphPointEntity> dayItems;
    public ArrayList<DurationGraphPointEntity> weekItems;
    public String timeContent;
    public long totalTime;

    public LearningTimeData() {
    }
}
