package com.renrazo.annotation.base;

import java.util.Map;

/**
 * A table of module bindings: puts interface class to implementation class into the map.
 */
public interface ModuleRegistrar {
    void registerModules(Map<Class<?>, Class<?>> dataMap);
}
