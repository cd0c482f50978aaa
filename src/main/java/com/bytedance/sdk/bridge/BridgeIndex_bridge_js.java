/*
 * Maps JavaScript bridge call names such as "view.setTitle" to the handler classes that implement
 * them, and registers those classes' handler methods by reflection only when asked. A lookup by
 * bridge name first fills the name-to-class map if it is empty. It then registers every method of
 * the matching class into the class-to-method map. Finally it copies that whole map into the
 * caller's map, including classes registered by earlier lookups. Both maps are static, so all
 * instances of this class share them.
 */
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.bytedance.sdk.bridge.model.BridgeCallContext;
import com.renrazo.bridge_js.media.AudioBridge;
import com.renrazo.bridge_js.media.OralTestingBridge;
import com.renrazo.bridge_js.navbar.NavBarViewBridge;
import com.renrazo.bridge_js.page.PageViewBridge;
import com.renrazo.bridge_js.push.PushBridge;
import com.renrazo.bridge_js.share.ShareBridge;
import com.renrazo.bridge_js.vocabulary.VocabularyCollectBridge;
import org.json.JSONObject;

public class BridgeIndex_bridge_js implements com.bytedance.sdk.bridge.BridgeIndex {
	/**
	 * Class-to-handler-method registry, filled one class at a time by putSubscriberInfoMap; an
	 * entry is only removed when a reflective method lookup for that class fails.
	 */
	private static Map<Class<?>, SubscriberInfoList> sSubscriberInfoMap = new HashMap();
	/**
	 * Bridge name to owning class; several names can share one class, for example five names map
	 * to NavBarViewBridge.
	 */
	private static Map<String, Class<?>> sClassNameMap = new HashMap();

	// Registers every bridge method of the given class; on a missing method the class is dropped again
	public void putSubscriberInfoMap(Class<?> classname) {
		// Each branch compares against one exact class, so any class not listed registers nothing.
		// Each spec array has one entry per declared parameter, in the same order. A
		// BridgeParamSpec(1) stands for the leading BridgeCallContext. Each later entry names an
		// argument key and a fallback of the parameter's own type: "" for String, false for
		// boolean, 0 for int, null for JSONObject.
		if (classname.equals(NavBarViewBridge.class)) {
			try {
				putSubscriberInfo(NavBarViewBridge.class, NavBarViewBridge.class.getDeclaredMethod("setBackButtonStyle", BridgeCallContext.class, String.class), "view.setBackButtonStyle", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "color", "", false)});
				putSubscriberInfo(NavBarViewBridge.class, NavBarViewBridge.class.getDeclaredMethod("setStatusBarStyle", BridgeCallContext.class, String.class), "view.setStatusBarStyle", "protected", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "color", "", false)});
				putSubscriberInfo(NavBarViewBridge.class, NavBarViewBridge.class.getDeclaredMethod("setTitle", BridgeCallContext.class, String.class), "view.setTitle", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "title", "", false)});
				// Boolean.TYPE and Integer.TYPE select primitive boolean and int parameters.
				// getDeclaredMethod matches parameter types exactly and only finds methods
				// declared on this class, not inherited ones.
				putSubscriberInfo(NavBarViewBridge.class, NavBarViewBridge.class.getDeclaredMethod("hideNavigationBar", BridgeCallContext.class, Boolean.TYPE), "view.hideNavigationBar", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, Boolean.TYPE, "hide", false, false)});
				putSubscriberInfo(NavBarViewBridge.class, NavBarViewBridge.class.getDeclaredMethod("changeNavBarByScroll", BridgeCallContext.class, Integer.TYPE), "view.changeNavBarByScroll", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, Integer.TYPE, "height", 0, false)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				// The exception is only printed. If, say, the third of these five lookups fails,
				// the two methods already added are discarded with the class entry, and the caller
				// gets no entry for NavBarViewBridge.
				sSubscriberInfoMap.remove(NavBarViewBridge.class);
			}
		} else if (classname.equals(AudioBridge.class)) {
			try {
				putSubscriberInfo(AudioBridge.class, AudioBridge.class.getDeclaredMethod("audio", BridgeCallContext.class, String.class), "media.audio", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "type", "", false)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(AudioBridge.class);
			}
		} else if (classname.equals(VocabularyCollectBridge.class)) {
			try {
				// JSONObject parameters use the key "__all_params__" with a null fallback, unlike
				// the named string keys used elsewhere.
				putSubscriberInfo(VocabularyCollectBridge.class, VocabularyCollectBridge.class.getDeclaredMethod("vocabularyCollect", BridgeCallContext.class, JSONObject.class), "app.vocabularyCollect", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(VocabularyCollectBridge.class);
			}
		} else if (classname.equals(PageViewBridge.class)) {
			try {
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("open", BridgeCallContext.class, String.class), "view.open", "protected", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "url", "", false)});
				// The permission and thread strings are passed unchanged to BridgeMethodInfo; in
				// PageViewBridge only view.open is "protected", and all six of its methods are
				// "SYNC".
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("close", BridgeCallContext.class), "view.close", "public", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("pageStateChange", BridgeCallContext.class, JSONObject.class), "view.pageStateChange", "public", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("setupBackPress", BridgeCallContext.class), "view.setupBackPress", "public", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("onClickBackEvent", BridgeCallContext.class), "view.onClickBackEvent", "public", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
				putSubscriberInfo(PageViewBridge.class, PageViewBridge.class.getDeclaredMethod("refreshCalendar", BridgeCallContext.class), "view.refreshCalendar", "public", "SYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(PageViewBridge.class);
			}
		} else if (classname.equals(ShareBridge.class)) {
			try {
				// After the context spec, the six specs follow share's parameter order: five
				// strings, then the JSONObject. The spec names and the method signature must stay
				// aligned.
				putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("share", BridgeCallContext.class, String.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.share", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "platform", "", false), new BridgeParamSpec(0, String.class, "title", "", false), new BridgeParamSpec(0, String.class, "image", "", false), new BridgeParamSpec(0, String.class, "desc", "", false), new BridgeParamSpec(0, String.class, "url", "", false), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
				putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("showSharePanel", BridgeCallContext.class, String.class, String.class, String.class, String.class, JSONObject.class), "app.showSharePanel", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, String.class, "title", "", false), new BridgeParamSpec(0, String.class, "image", "", false), new BridgeParamSpec(0, String.class, "desc", "", false), new BridgeParamSpec(0, String.class, "url", "", false), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
				putSubscriberInfo(ShareBridge.class, ShareBridge.class.getDeclaredMethod("onShareFinish", BridgeCallContext.class), "app.onShareFinish", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(ShareBridge.class);
			}
		} else if (classname.equals(OralTestingBridge.class)) {
			try {
				putSubscriberInfo(OralTestingBridge.class, OralTestingBridge.class.getDeclaredMethod("oralTesting", BridgeCallContext.class, JSONObject.class), "media.oralTesting", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(OralTestingBridge.class);
			}
		} else if (classname.equals(PushBridge.class)) {
			try {
				putSubscriberInfo(PushBridge.class, PushBridge.class.getDeclaredMethod("openPush", BridgeCallContext.class), "app.openPush", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
				putSubscriberInfo(PushBridge.class, PushBridge.class.getDeclaredMethod("checkPushStatus", BridgeCallContext.class), "app.checkPushStatus", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				sSubscriberInfoMap.remove(PushBridge.class);
			}
		}
	}

	private static void putSubscriberInfo(Class<?> classname, Method method, String bridgeName, String permission, String threadType, BridgeParamSpec[] paramSpecs) {
		// setAccessible lets the handler be invoked reflectively even when it is not public.
		method.setAccessible(true);
		SubscriberInfoList subscriberInfoList;
		// Get-or-create: the first method of a class creates its SubscriberInfoList, and later
		// methods of that class are added to the same list under their bridge names.
		if (sSubscriberInfoMap.containsKey(classname)) {
			subscriberInfoList = sSubscriberInfoMap.get(classname);
		} else {
			subscriberInfoList = new SubscriberInfoList();
			sSubscriberInfoMap.put(classname, subscriberInfoList);
		}

		subscriberInfoList.addMethodInfo(bridgeName, new BridgeMethodInfo(method, bridgeName, permission, threadType, paramSpecs));
	}

	@Override
	public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfoList> skree, String bridgBame) {
		// The name map is built on the first lookup only; after that it is non-empty and is
		// reused.
		if (sClassNameMap.isEmpty()) {
			getSubscriberClassMap();
		}
		// An unknown name registers nothing, but the putAll below still copies the classes
		// registered by earlier calls.
		if(sClassNameMap.containsKey(bridgBame)){
			// Example: "view.setTitle" resolves to NavBarViewBridge, which registers all five of
			// its methods, not just setTitle. A later lookup of any of those names runs the
			// registration for the class again.
			putSubscriberInfoMap(sClassNameMap.get(bridgBame));
		}
		// putAll copies references, so the caller's map holds the same SubscriberInfoList objects
		// as the static map.
		skree.putAll(sSubscriberInfoMap);
	}

	private void getSubscriberClassMap() {
		// The local alias writes straight into the shared static map.
		Map<String, Class<?>> classMap = sClassNameMap;

		try {
			classMap.put("view.setBackButtonStyle", NavBarViewBridge.class);
			classMap.put("view.setStatusBarStyle", NavBarViewBridge.class);
			classMap.put("view.setTitle", NavBarViewBridge.class);
			classMap.put("view.hideNavigationBar", NavBarViewBridge.class);
			classMap.put("view.changeNavBarByScroll", NavBarViewBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("media.audio", AudioBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("app.vocabularyCollect", VocabularyCollectBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("view.open", PageViewBridge.class);
			classMap.put("view.close", PageViewBridge.class);
			classMap.put("view.pageStateChange", PageViewBridge.class);
			classMap.put("view.setupBackPress", PageViewBridge.class);
			classMap.put("view.onClickBackEvent", PageViewBridge.class);
			classMap.put("view.refreshCalendar", PageViewBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("app.share", ShareBridge.class);
			classMap.put("app.showSharePanel", ShareBridge.class);
			classMap.put("app.onShareFinish", ShareBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("media.oralTesting", OralTestingBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			classMap.put("app.openPush", PushBridge.class);
			classMap.put("app.checkPushStatus", PushBridge.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void getSubscriberClassMap(Map<String, Class<?>> skree) {
		// Unlike getSubscriberInfoMap, this rebuilds the name map on every call. Re-putting the
		// same keys into a HashMap overwrites them, so the contents stay the same.
		getSubscriberClassMap();
		skree.putAll(sClassNameMap);
	}
}
