package com.renrazo.annotation.router;

import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.masterclass.exercise.MasterClassExerciseLessonFragment;
import com.renrazo.masterclass.schedule.MasterClassScheduleFragment;

import java.util.Map;

/**
 * Master class routes (CommonActivity hosts them, SmartrouterMapping$$xspace): the schedule page
 * and the drill (exercise) lesson.
 */
public class MasterClassRouteRegistry implements RouteRegistrar {
    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        dataMap.put("//master_class/schedule", MasterClassScheduleFragment.class);
        dataMap.put("//master_class/exercise_lesson", MasterClassExerciseLessonFragment.class);
    }
}
