/*
 * Serves as a second bridge index with the same lazy scheme, covering the single name
 * "app.searchWordPopup", which SearchWordCallback handles. A lookup builds the name map if it is
 * empty, registers that class's one reflected method, and copies the class-to-method map into the
 * caller's map. Its static maps belong to this class alone.
 */
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import com.bytedance.sdk.bridge.model.BridgeCallContext;
import com.renrazo.base.web.search.SearchWordCallback;
import org.json.JSONObject;

public class BridgeIndex_commonwebview implements com.bytedance.sdk.bridge.BridgeIndex {
	private static Map<Class<?>, SubscriberInfoList> sSubscriberInfoMap = new HashMap();
	private static Map<String, Class<?>> sClassNameMap = new HashMap();

	// Registers every bridge method of the given class; on a missing method the class is dropped again
	public void putSubscriberInfoMap(Class<?> classname) {
		if (classname.equals(SearchWordCallback.class)) {
			try {
				// The spec array pairs the BridgeCallContext slot with the JSONObject parameter
				// under "__all_params__", null fallback.
				putSubscriberInfo(SearchWordCallback.class, SearchWordCallback.class.getDeclaredMethod("searchWordPopup", BridgeCallContext.class, JSONObject.class), "app.searchWordPopup", "protected", "ASYNC", new BridgeParamSpec[]{new BridgeParamSpec(1), new BridgeParamSpec(0, JSONObject.class, "__all_params__", (Object) null, false)});
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				// If the method is not found, nothing stays registered for the class and only the
				// stack trace is printed.
				sSubscriberInfoMap.remove(SearchWordCallback.class);
			}
		}
	}

	private static void putSubscriberInfo(Class<?> classname, Method method, String bridgeName, String permission, String threadType, BridgeParamSpec[] paramSpecs) {
		// Allows reflective calls on a non-public handler.
		method.setAccessible(true);
		SubscriberInfoList subscriberInfoList;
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
		// Lazy init: only the first lookup builds the name map.
		if (sClassNameMap.isEmpty()) {
			getSubscriberClassMap();
		}
		// Any name other than "app.searchWordPopup" registers nothing here.
		if(sClassNameMap.containsKey(bridgBame)){
			putSubscriberInfoMap(sClassNameMap.get(bridgBame));
		}
		// Shared list objects are handed over, not copies.
		skree.putAll(sSubscriberInfoMap);
	}

	private void getSubscriberClassMap() {
		Map<String, Class<?>> classMap = sClassNameMap;

		try {
			classMap.put("app.searchWordPopup", SearchWordCallback.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void getSubscriberClassMap(Map<String, Class<?>> skree) {
		// Rebuilds the one-entry name map on every call, which has no effect after the first.
		getSubscriberClassMap();
		skree.putAll(sClassNameMap);
	}
}
