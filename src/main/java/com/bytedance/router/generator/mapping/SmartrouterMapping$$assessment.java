package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$assessment implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    // Registers a single route. The activity is given as a class-name string, so renaming that
    // class will not cause a compile error here.
    loaderMap.put("//assessment/listening_speaking_test", "com.renrazo.assessment.listeningspeaking.ListeningSpeakingTestActivity");
  }
}
