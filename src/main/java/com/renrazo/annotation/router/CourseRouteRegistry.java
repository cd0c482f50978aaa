/*
 * Registers twenty-eight course, lesson, review, comment and exercise routes in the caller's route
 * map. Each key is a "//"-prefixed path, and each value is the fragment class listed for it. Three
 * classes serve two keys each, so the twenty-eight keys resolve to twenty-five distinct classes.
 * The Robust patch proxy is consulted first, and when it reports the call as supported, the method
 * returns without adding anything. The keys are distinct, so no put in this call replaces another
 * put from the same call.
 */
package com.renrazo.annotation.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.dravovik.audiocourse.AudioCourseFragment;
import com.renrazo.dravovik.courses.audioplanlesson.AudioPlanLessonFragment;
import com.renrazo.dravovik.course.categorynew.CourseCategoryFragment;
import com.renrazo.dravovik.courses.comment.detail.CommentDetailFragment;
import com.renrazo.dravovik.courses.comment.list.CommentListFragment;
import com.renrazo.dravovik.courses.detailnew.ExpandLearningFragment;
import com.renrazo.dravovik.courses.highlevellesson.phasetest.PhaseTestExerciseSubPage;
import com.renrazo.dravovik.courses.highlevellesson.phasetest.PhaseTestReportFragment;
import com.renrazo.dravovik.course.lastestdetail.CourseLastestDetailFragment;
import com.renrazo.dravovik.courses.more.culture.CultureFragment;
import com.renrazo.dravovik.courses.more.exercise.ExerciseDialogFragment;
import com.renrazo.dravovik.courses.more.exercise.ExerciseWebFragment;
import com.renrazo.dravovik.courses.more.oraltraining.OralTrainingView;
import com.renrazo.dravovik.courses.more.oraltraining.intervieworal.InterviewPracticeFragment;
import com.renrazo.dravovik.courses.more.oraltraining.report.ui.OralReportFragment;
import com.renrazo.dravovik.courses.normal.CourseNormalDetailFragment;
import com.renrazo.dravovik.recommend.RecommendListFragment;
import com.renrazo.dravovik.review.WeekReviewResultFragment;
import com.renrazo.dravovik.review.WeekReviewListFragment;
import com.renrazo.dravovik.review.WeekReviewFragment;
import com.renrazo.dravovik.courses.step.ExampleSentenceFragment;
import com.renrazo.dravovik.courses.step.GrammarFragment;
import com.renrazo.dravovik.courses.testresult.LevelResultFragment;
import com.renrazo.dravovik.courses.video.focus.LessonFocusFragment;
import com.renrazo.dravovik.course.vip.VipExclusiveFragment;

import java.util.Map;

public class CourseRouteRegistry implements RouteRegistrar {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        // Robust hot-fix redirection
        if (PatchProxy.proxy(new Object[]{dataMap}, this, quickRedirect, false, 23982).isSupported) {
            // Patched path: none of the twenty-eight routes below are put.
            return;
        }
        dataMap.put("//high_level/phase_test_report", PhaseTestReportFragment.class);
        dataMap.put("//exercise/test", ExerciseDialogFragment.class);
        dataMap.put("//review/list", WeekReviewListFragment.class);
        // "//review/words" and, further down, "//review/comprehension" both map to
        // WeekReviewFragment.
        dataMap.put("//review/words", WeekReviewFragment.class);
        dataMap.put("//lesson/detail_culture", CultureFragment.class);
        dataMap.put("//lesson/detail_focus", LessonFocusFragment.class);
        dataMap.put("//lesson/expand_learning", ExpandLearningFragment.class);
        dataMap.put("//course/detail", CourseNormalDetailFragment.class);
        dataMap.put("//exercise/result", ExerciseWebFragment.class);
        dataMap.put("//lesson/detail_spoken_training", OralTrainingView.class);
        // "//course/list" and "//theme_course" both resolve to CourseCategoryFragment. Changing
        // the class for one key does not change the other.
        dataMap.put("//course/list", CourseCategoryFragment.class);
        dataMap.put("//review/result", WeekReviewResultFragment.class);
        dataMap.put("//comment/list", CommentListFragment.class);
        dataMap.put("//theme_course", CourseCategoryFragment.class);
        dataMap.put("//lesson/detail_grammar", GrammarFragment.class);
        // "//course/lastest_detail" and "//course/detail_classify" share
        // CourseLastestDetailFragment. The key is spelled "lastest", and a differently spelled key
        // would be a separate map entry.
        dataMap.put("//course/lastest_detail", CourseLastestDetailFragment.class);
        // This route is paired with "//high_level/phase_test_report" above, which goes to
        // PhaseTestReportFragment instead.
        dataMap.put("//high_level/phase_test", PhaseTestExerciseSubPage.class);
        dataMap.put("//interview/get_practice_node", InterviewPracticeFragment.class);
        dataMap.put("//course/detail_classify", CourseLastestDetailFragment.class);
        dataMap.put("//review/comprehension", WeekReviewFragment.class);
        dataMap.put("//comment/replies", CommentDetailFragment.class);
        dataMap.put("//lesson/detail_example", ExampleSentenceFragment.class);
        dataMap.put("//audio_course", AudioCourseFragment.class);
        dataMap.put("//level/result", LevelResultFragment.class);
        dataMap.put("//course/vip_exclusive", VipExclusiveFragment.class);
        dataMap.put("//recommend_feed", RecommendListFragment.class);
        dataMap.put("//audio_plan_lesson", AudioPlanLessonFragment.class);
        // "//lesson/detail_spoken_training" is a prefix of this key, but the map matches whole
        // keys. The two routes therefore stay separate and open different classes.
        dataMap.put("//lesson/detail_spoken_training_suggest", OralReportFragment.class);
    }
}
