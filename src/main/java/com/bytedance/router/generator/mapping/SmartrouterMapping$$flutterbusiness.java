/*
 * Points a set of Flutter-backed routes at one Android activity: init writes each route string as
 * a key into the map it is given, with the same fully qualified class name as every value. Nothing
 * is returned and no state is kept, so the entries only matter once something reads that map.
 * Because Map.put replaces an existing value, a key already present from an earlier call is
 * overwritten here.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * The class has no fields, so init can run more than once; a repeated call just rewrites the same
 * entries.
 */
public final class SmartrouterMapping$$flutterbusiness implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    // The value is a class name held as a string, so the compiler does not check it; if the
    // activity is renamed or moved, every one of these strings must change with it.
    loaderMap.put("//eo_course/flt/lesson_profile", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//interview/get_report_info", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/schedule", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//vocabulary/detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/plan_guide", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/extensive", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//quality_testing/exercise", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//brand_activity/talk_speaker_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//quality_testing/cms_lesson", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/lesson_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/node_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/report", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/make_plan", "com.renrazo.flutter.OLFlutterRouteActivity");
    // All keys here share one value, so the class name alone cannot tell which of these routes was
    // requested.
    loaderMap.put("//level_test/test", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/lesson_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//interview/get_schedule", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//interview/get_lesson_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//interview/get_node_detail", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/eo_material_page", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/succinctly", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/finish", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/repository", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/study_partner", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/schedule", "com.renrazo.flutter.OLFlutterRouteActivity");
    // Keys are whole strings: this entry and //vocabulary/review/complete further down are
    // separate, and neither stands in for the other.
    loaderMap.put("//vocabulary/review", "com.renrazo.flutter.OLFlutterRouteActivity");
    // This lesson route lives here while the other //lesson routes map to other activities in the
    // xspace and assessment tables, so a route's prefix does not show which table holds it.
    loaderMap.put("//lesson/oral_training_rank", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/course_list", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//low_price/lesson_repository", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//setting/network_detect", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/exercise", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//brand_activity/introduce", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/eo_upgrade_result", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//learning_data/rank", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//vocabulary/review/complete", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/map", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/all_lesson", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/lesson_module_learn", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//brand_activity/talk_speaker", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/eo_upgrade_test", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//eo_course/flt/upgrade_test_preview", "com.renrazo.flutter.OLFlutterRouteActivity");
    loaderMap.put("//reading_course/report", "com.renrazo.flutter.OLFlutterRouteActivity");
    // Put order matters only for duplicate keys, and none repeats here; a new Flutter page needs
    // one more put with this same class name.
    loaderMap.put("//reading_course/share", "com.renrazo.flutter.OLFlutterRouteActivity");
  }
}
