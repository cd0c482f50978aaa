/*
 * Fills the caller's map with routes for the xspace module, pairing each route string with the
 * fully qualified name of the activity that hosts it. Most routes share one general-purpose host
 * class, a smaller group share an audio host, and a few name their own activity. init only writes:
 * it returns nothing and keeps no state. Map.put overwrites any value already stored under the
 * same key, so if another table's init keys a route found here, whichever call runs last decides
 * its host.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * The class has no fields; init can run repeatedly, each time writing the same entries again.
 */
public final class SmartrouterMapping$$xspace implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    // Values are class names kept as strings, so neither spelling nor the existence of the class
    // is checked at compile time; renaming an activity means editing each string that names it.
    loaderMap.put("//attendance/detail", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/unit_list", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//test/advanced_report", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dictionary/detail", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//review/list", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//camp/apply", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/new_user", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//im/chat_detail", "com.renrazo.base.arch.CommonActivity");
    // Keys differ in depth, and each is a whole string, so //wordbook here and
    // //word_tutor/word_book further down are unrelated entries.
    loaderMap.put("//wordbook", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//purchase", "com.renrazo.base.arch.CommonActivity");
    // The course mall (opened from a lesson's detail page) has its own host.
    loaderMap.put("//course_mall", "com.renrazo.profile.coursemall.CourseMallActivity");
    loaderMap.put("//dubbing/share", "com.renrazo.base.arch.CommonActivity");
    // This route goes to the audio host rather than the general one; the two values are easy to
    // confuse when copying a line, since they differ only in package and an Audio prefix.
    loaderMap.put("//favor", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//dubbing/work_detail", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//search", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dubbing/line_preview", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//course/list", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//account/conflict_first", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//master_class/exercise_lesson", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//camp/miniprogram", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//high_level/phase_test", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//my/activation_code", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//review/comprehension", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//audio_course", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//carsi/login", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//note/list", "com.renrazo.base.arch.CommonActivity");
    // The note list above uses the general host, but a single note has its own activity, so the
    // list and detail routes of one feature need not share a host.
    loaderMap.put("//note/detail", "com.renrazo.dravovik.review.note.detail.NoteDetailActivity");
    loaderMap.put("//learning_data/detail", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//my/mission", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//camp/center", "com.renrazo.base.arch.CommonActivity");
    // The guide routes of the common activity's route list (the welcome page opens //guide/level_test).
    loaderMap.put("//guide/level_test", "com.renrazo.base.arch.CommonActivity");
    // The guide and video_guide routes come in matching pairs, level_test and camp, and all four
    // use the general host.
    loaderMap.put("//guide/camp", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//video_guide/level_test", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//video_guide/camp", "com.renrazo.base.arch.CommonActivity");
    // This word_tutor route, like the others in this table, differs from the study, home and
    // review keys put by the wordTutor table, so neither table overwrites the other.
    loaderMap.put("//word_tutor/detail_pages", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dubbing/work", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//account/conflict_second", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//exercise/result", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//my/bind_phone", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/setting_v2", "com.renrazo.base.arch.CommonActivity");
    // The lesson page, opened by the links "//lesson/detail?lesson_id=" the plans and the server give.
    loaderMap.put("//lesson/detail", "com.renrazo.dravovik.courses.LessonDetailActivity");
    // The spoken-training routes stay on the general host, unlike the plain lesson page just above
    // and the step routes below.
    loaderMap.put("//lesson/detail_spoken_training", "com.renrazo.base.arch.CommonActivity");
    // The lesson's step pages (CourseRouteRegistry) open in the lesson's step host, which keeps the
    // lesson audio and hides the floating player.
    loaderMap.put("//lesson/detail_culture", "com.renrazo.dravovik.courses.more.LessonDetailMoreActivity");
    loaderMap.put("//lesson/detail_example", "com.renrazo.dravovik.courses.more.LessonDetailMoreActivity");
    loaderMap.put("//lesson/detail_grammar", "com.renrazo.dravovik.courses.more.LessonDetailMoreActivity");
    loaderMap.put("//lesson/detail_focus", "com.renrazo.dravovik.courses.more.LessonDetailMoreActivity");
    // //lesson/expand_learning lacks the detail_ prefix of its neighbours yet uses the same step
    // host.
    loaderMap.put("//lesson/expand_learning", "com.renrazo.dravovik.courses.more.LessonDetailMoreActivity");
    loaderMap.put("//challenge/sign_up", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/learn_summary", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//course/detail_classify", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//word_tutor/review_settings", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/setting", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//landing/video_dialogue", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/word_list", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/setting_topic", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/word_book_reminder", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/choose", "com.renrazo.base.arch.CommonActivity");
    // The suggest and result variants of spoken training, here and further down, are separate keys
    // from //lesson/detail_spoken_training and need their own entries.
    loaderMap.put("//lesson/detail_spoken_training_suggest", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dubbing/action", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//challenge/success", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/study_remind", "com.renrazo.base.arch.CommonActivity");
    // //study/remind and //word_tutor/study_remind above are separate routes, both on the general
    // host.
    loaderMap.put("//study/remind", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//level_entry", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/learn_setting", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//my/coupon", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//im/chat", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/lesson_label", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//comment/list", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/intro", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/word_book", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//nickname/setting", "com.renrazo.base.arch.CommonActivity");
    // This interview route is set here while the other interview routes are in the Flutter table,
    // pointing at a different class.
    loaderMap.put("//interview/get_practice_node", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//comment/replies", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//camp/info", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/review_result", "com.renrazo.base.arch.CommonActivity");
    // Audio-host routes are scattered through the table rather than grouped, so search the whole
    // file for a class name before changing it.
    loaderMap.put("//level/result", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//aboutus", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//course/vip_exclusive", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//recommend_feed", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//account_relative", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//lesson/detail_spoken_training_result", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//high_level/phase_test_report", "com.renrazo.base.arch.CommonActivity");
    // The exercise test and result routes share the general host, as do the high_level phase test
    // routes above.
    loaderMap.put("//exercise/test", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/report_error", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//my/i_want_feedback", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//test/advanced_test", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//review/words", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//account/areacode", "com.renrazo.base.arch.CommonActivity");
    // Changing the password opens the login activity, the only //account/ route here that does not
    // use the general host.
    loaderMap.put("//account/modifypwd", "com.renrazo.dravovik.account.ui.LoginActivity");
    loaderMap.put("//master_class/study_history", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dubbing/result", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//course/detail", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//profile/setting", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//master_class/schedule", "com.renrazo.base.arch.CommonActivity");
    // A recorded lesson (a schedule row's link, and the lesson's own next/previous) has its own host.
    loaderMap.put("//master_class/recorded_lesson", "com.renrazo.masterclass.lessondetail.recorded.MasterClassRecordedLessonActivity");
    loaderMap.put("//review/result", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//theme_course", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/my_all_teaching_material", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//course/lastest_detail", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//im/video/preview", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dictionary/detail_second", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//dictionary_explain/order", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//wemeet/main", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//fm_discovery", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//day2review/info", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//desk_common", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//im/notice", "com.renrazo.base.arch.CommonActivity");
    // //webview and //webviewdialog are two separate keys that happen to share a host.
    loaderMap.put("//webview", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//webviewdialog", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//word_tutor/word_detail", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//master_class/exercise_lesson_report", "com.renrazo.base.arch.CommonActivity");
    loaderMap.put("//study_plan/my_teaching_material", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//audio_plan_lesson", "com.renrazo.dravovik.common.AudioCommonActivity");
    loaderMap.put("//my/message", "com.renrazo.base.arch.CommonActivity");
    // Teaching-material routes are split: this one uses the general host, while the study_plan
    // teaching-material routes above use the audio host.
    loaderMap.put("//master_class/teaching_material", "com.renrazo.base.arch.CommonActivity");
  }
}
