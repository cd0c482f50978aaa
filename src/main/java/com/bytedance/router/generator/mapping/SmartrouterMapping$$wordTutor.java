/*
 * Adds three word_tutor routes to the caller's map, each keyed by its route string and valued by
 * an activity class name.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$wordTutor implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    // The other word_tutor routes are set in the xspace table.
    loaderMap.put("//word_tutor/study", "com.renrazo.wordtutor.mainprocess.WordTutorMainProcessActivity");
    loaderMap.put("//word_tutor/home", "com.renrazo.wordtutor.home.WordTutorHomeActivity");
    loaderMap.put("//word_tutor/review", "com.renrazo.wordtutor.mainprocess.WordTutorAdvanceReviewActivity");
  }
}
