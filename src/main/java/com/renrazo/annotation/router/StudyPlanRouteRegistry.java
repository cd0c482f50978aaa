/*
 * Registers thirteen routes in the caller's route map for attendance, challenges, learning data,
 * day review and study-plan pages. A Robust patch check runs first and returns early when the
 * proxy reports the call as supported. Two classes back two keys each, so the thirteen keys
 * resolve to eleven fragment classes. The keys are distinct, so the order of the puts matters only
 * against entries the map already holds.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.attendance.WillChallengeSignUpFragment;
import com.renrazo.dravovik.attendance.WillChallengeSuccessFragment;
import com.renrazo.dravovik.attendance.AttendanceDetailFragment;
import com.renrazo.dravovik.data.LearningDataFragment;
import com.renrazo.dravovik.dayreview.DayReviewFragment;
import com.renrazo.dravovik.studyplan.StudyPlanFragment;
import com.renrazo.dravovik.studyplan.intro.StudyPlanIntroFragment;
import com.renrazo.dravovik.studyplan.label.LessonLabelFragment;
import com.renrazo.dravovik.studyplan.setting.StudyPlanSettingFragment;
import com.renrazo.dravovik.studyplan.teachingmaterial.MyTeachingMaterialFragment;
import com.renrazo.dravovik.studyplan.setting.StudyPlanTopicFragment;

import java.util.Map;

public class StudyPlanRouteRegistry implements RouteRegistrar {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23990).isSupported) {
            return;
        }
        dataMap.put("//attendance/detail", AttendanceDetailFragment.class);
        dataMap.put("//study_plan/lesson_label", LessonLabelFragment.class);
        dataMap.put("//learning_data/detail", LearningDataFragment.class);
        dataMap.put("//challenge/sign_up", WillChallengeSignUpFragment.class);
        dataMap.put("//challenge/success", WillChallengeSuccessFragment.class);
        // MyTeachingMaterialFragment also backs "//study_plan/my_teaching_material". Changing one
        // key leaves the other route pointing at the same class.
        dataMap.put("//study_plan/my_all_teaching_material", MyTeachingMaterialFragment.class);
        dataMap.put("//study_plan/intro", StudyPlanIntroFragment.class);
        // The key is "//day2review/info", with the digit, and it maps to DayReviewFragment.
        dataMap.put("//day2review/info", DayReviewFragment.class);
        // "//study_plan/setting" and "//study_plan/setting_v2" both map to
        // StudyPlanSettingFragment, so the two setting routes open the same class.
        dataMap.put("//study_plan/setting", StudyPlanSettingFragment.class);
        // "//study_plan/setting_topic" opens StudyPlanTopicFragment, not the settings fragment,
        // even though it shares the "setting" prefix.
        dataMap.put("//study_plan/setting_topic", StudyPlanTopicFragment.class);
        dataMap.put("//study_plan/my_teaching_material", MyTeachingMaterialFragment.class);
        dataMap.put("//study_plan/choose", StudyPlanFragment.class);
        dataMap.put("//study_plan/setting_v2", StudyPlanSettingFragment.class);
    }
}
