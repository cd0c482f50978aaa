package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$assessment implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    // Registers a single route. The activity is given as a class-name string, so renaming that
    // class will not cause a compile error here.
    loaderMap.put("//assessment/listening_speaking_test", "com.renrazo.assessment.listeningspeaking.ListeningSpeakingTestActivity");
    // The word-correction page names this route in its @RouteUri; no table held it.
    loaderMap.put("//lesson/detail_spoken_vocabulary_playing", "com.renrazo.dravovik.lesson.more.oraltraining.SpokenCorrectActivity");
  }
}
