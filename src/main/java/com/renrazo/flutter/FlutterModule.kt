package com.renrazo.flutter

import android.app.Activity
import com.renrazo.base.SchemaHandler
import com.renrazo.modulemanager.modules.IStartupModule

/**
 * The start-up module of the Flutter pages (IStartupModule, bound by FlutterModuleRegistry).
 * onStart runs once the app is up (boot thread, first remote config), onStop when it goes;
 * onActivityStart opens the existing EO course map page ("app.goToExistEOMap" of the JS bridge).
 */
class FlutterModule : IStartupModule {

    @Volatile
    var isStarted = false
        private set

    /** How many device-config updates arrived since start-up. */
    @Volatile
    var configUpdates = 0
        private set

    override fun onStart() {
        isStarted = true
    }

    override fun onStop() {
        isStarted = false
    }

    override fun onDeviceConfigUpdated() {
        configUpdates++
    }

    override fun onActivityStart(activity: Activity) {
        SchemaHandler.openSchema(activity, EO_MAP_ROUTE)
    }

    companion object {
        const val EO_MAP_ROUTE = "//eo_course/flt/map"
    }
}
