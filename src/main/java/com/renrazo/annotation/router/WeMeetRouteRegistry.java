package com.renrazo.annotation.router;

import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.wemeet.mainprocess.page.WeMeetRoomFragment;

import java.util.Map;

/**
 * Live speaking room routes: //wemeet/main opens in CommonActivity (SmartrouterMapping$$xspace)
 * with the room page.
 */
public class WeMeetRouteRegistry implements RouteRegistrar {
    @Override
    public void registerRoutes(Map<String, Class<?>> dataMap) {
        dataMap.put("//wemeet/main", WeMeetRoomFragment.class);
    }
}
