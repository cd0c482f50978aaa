/*
 * Registers one route, //dubbing/list, by writing its key and the DubbingActivity class name into
 * the caller's map.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public final class SmartrouterMapping$$dubbing implements IMappingInitializer {
  @Override
  public void init(Map<String, String> loaderMap) {
    loaderMap.put("//dubbing/list", "com.renrazo.dubbing.DubbingActivity");
  }
}
