/*
 * Hosts a Flutter route screen: before the engine starts it turns the launching intent's uri_host
 * and uri_path extras into a route, may attach a view token and dill path, and copies the extras
 * into a params map. After super.onCreate it registers plugins, opens the intent's schema once the
 * route channel is ready, tints the status bar for certain routes and installs video player hooks.
 * The schema is opened at most once per instance, whether onCreate or onFlutterReady gets there
 * first.
 */
package com.renrazo.flutter

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bytedance.flutter.dynamicart.a_2
import com.bytedance.routeapp.FlutterRouteActivity
import com.bytedance.flutter.vessel.route.RouteAppPlugin
import com.alvabex.xg_base_video_player.XgBaseVideoPlayerPlugin
import com.alvabex.xg_base_video_player.h
import com.alvabex.xg_base_video_player.m
import com.alvabex.xg_base_video_player.n
import com.renrazo.base.arch.SchemaIntentHandler
import com.renrazo.flutter.video.VideoEngineFactory
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.ttvideoengine.VideoEngineInfos
import io.flutter.plugins.GeneratedPluginRegistrant
import org.json.JSONObject

class OLFlutterRouteActivity : FlutterRouteActivity() {
  private var routeLaunched = false

  override fun onCreate(savedInstanceState: Bundle?) {
    if (intent != null) {
      // For uri_host "course" and uri_path "/detail" the route becomes "/course/detail".
      val uriPath = intent.getStringExtra("uri_host") + intent.getStringExtra("uri_path")
      val route = "/$uriPath"

      // Token and dill path are added only when a_2.b() is non-null and the lookup for the token
      // gives a non-empty path.
      if (a_2.b() != null) {
        val token = buildViewToken(route)
        val dillPath = a_2.b(token)
        if (!TextUtils.isEmpty(dillPath)) {
          intent.putExtra("viewToken", token)
          intent.putExtra("package_dill_path", dillPath)
        }
      }

      // Set before the extras are copied, so params also holds route, viewToken and
      // package_dill_path; null extras are left out.
      intent.putExtra("route", route)
      val params = HashMap<String, Any?>()
      val bundle = intent.extras
      if (bundle != null) {
        val keySet = bundle.keySet()
        if (keySet != null) {
          for (key in keySet) {
            val value = bundle.get(key)
            if (value != null) {
              params[key] = value
            }
          }
        }
      }
      intent.putExtra("params", params)
    }

    super.onCreate(savedInstanceState)

    FlutterPluginRegistrar.register(this)
    GeneratedPluginRegistrant.registerWith(this)

    //路由通道已就绪时直接处理 intent
    val flutterView = flutterView
    val routeAppPlugin = RouteAppPlugin.getRouteAppPluginFromRegistry(flutterView.pluginRegistry)

    // Only a fresh start with a ready route channel opens the schema here; onFlutterReady also
    // calls launchRouteOnce.
    if (savedInstanceState == null && null != routeAppPlugin && routeAppPlugin.isRouteChannelReady()) {
      launchRouteOnce()
    }

    if (isImmersiveRoute) {
      if (StatusBarHelper.isCustomStatusBar()) {
        StatusBarHelper.setLightStatusBar(window, true)
      } else {
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, getStatusBarColor()), true)
      }
    }

    initVideoPlayerHooks()
  }

  private val isImmersiveRoute: Boolean
    get() {
      // A missing route extra becomes "", which contains neither substring; "/eo_course/list"
      // matches.
      val route: String? = intent.getStringExtra("route") ?: ""
      return route!!.contains("/interview") || route.contains("/eo_course")
    }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Takes bits 8 to 15 of the code: 0x0005 gives 0 and is forwarded to PermissionsManager,
    // 0x0105 gives 1 and is not.
    val highBits = requestCode shr 8 and 0xff
    if (highBits == 0) {
      PermissionsManager.getInstance().notifyPermissionsChange(this, permissions, grantResults)
    }
  }

  override fun onFlutterReady() {
    super.onFlutterReady()
    launchRouteOnce()
  }

  private fun launchRouteOnce() {
    if (!routeLaunched) {
      // The flag is set before opening, so later calls from onCreate or onFlutterReady do nothing.
      routeLaunched = true
      SchemaIntentHandler.openSchemaFromIntent(this, intent)
    }
  }

  private fun initVideoPlayerHooks() {
    XgBaseVideoPlayerPlugin.a = VideoEngineFactory()
    XgBaseVideoPlayerPlugin.c = FlutterVideoPreloader()
    // a and c are reassigned on every onCreate, but f is only set while it is still null.
    if (XgBaseVideoPlayerPlugin.f == null) {
      XgBaseVideoPlayerPlugin.f = h { args -> createVideoEngineListener() }
    }
  }

  private fun createVideoEngineListener(): n {
    return object : n() {
      override fun a(args: m) {
      }
      override fun onVideoEngineInfos(videoEngineInfos: VideoEngineInfos?) {
        val key = videoEngineInfos?.key
        // Only the cache-hit info is logged as video_course_hit_cache; null infos give a null key
        // and are ignored, so the !! below cannot fail.
        if ("mdlhitcachesize" == key) {
          val usingKey = videoEngineInfos!!.usingMDLPlayTaskKey
          val hitCacheSize = videoEngineInfos.usingMDLHitCacheSize
          val eventJson = JSONObject()
          eventJson.put("usingKey", usingKey)
          eventJson.put("hitCacheSize", hitCacheSize)
          AppLogNewUtils.onEventV3("video_course_hit_cache", eventJson)
        }
      }
    }
  }

  private fun buildViewToken(route: String?): String {
    return "ol_flutter_module"
  }

  fun getStatusBarColor(): Int {
    return R.color.i
  }

  fun stopBase() {
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStart() {
    super.onStart()
  }


  override fun onStop() {
    FlutterRouteTransitionFix.forceDecorViewPreDraw(this)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {

    super.onWindowFocusChanged(hasFocus)
  }

}
