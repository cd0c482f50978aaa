// Stand-in for the router SDK's route-table interface: a generated SmartrouterMapping$$<module>
// puts each route ("//host/path") with its host activity's class name into the map.
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    void init(Map<String, String> loaderMap);
}
