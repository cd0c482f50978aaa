/*
 * Maps one JavaScript bridge name to the Java method that serves it, building the reflective entry
 * only when that name is asked for. getSubscriberInfoMap fills the name-to-class table once, looks
 * up the requested name, registers that class's method into the shared static table, then copies
 * the whole table, with every class registered so far, into the caller's map.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeCallContext;
import com.renrazo.dravovik.review.WeekReviewFragment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeIndex_app_interval implements BridgeIndex {
    private static Map<Class<?>, SubscriberInfoList> sSubscriberInfoMap = new HashMap<>();
    private static Map<String, Class<?>> sClassNameMap = new HashMap<>();

    // Parameter kind 1 is the call context, kind 0 a named argument from the JS call.
    public void putSubscriberInfoMap(Class<?> cls) {
        // Only this one class is handled; any other class passed in leaves the table unchanged.
        if (cls.equals(WeekReviewFragment.class)) {
            try {
                // These parameter types must be listed in the same order as the spec array below:
                // context first, then the JSON object.
                Method method0 = WeekReviewFragment.class.getDeclaredMethod("showWeekDialog", BridgeCallContext.class, JSONObject.class);
                putSubscriberInfo(WeekReviewFragment.class, method0, "app.showWeekDialog", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, JSONObject.class, "__all_params__", null, false)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Drops the class's entry so that a lookup finds no half-built list for it.
                sSubscriberInfoMap.remove(WeekReviewFragment.class);
            }
        }
    }

    private static void putSubscriberInfo(Class<?> cls, Method method, String bridgeName, String namespace, String callThread, BridgeParamSpec[] specs) {
        method.setAccessible(true);
        SubscriberInfoList subscriberInfoList;
        if (sSubscriberInfoMap.containsKey(cls)) {
            subscriberInfoList = sSubscriberInfoMap.get(cls);
        } else {
            subscriberInfoList = new SubscriberInfoList();
            sSubscriberInfoMap.put(cls, subscriberInfoList);
        }
        subscriberInfoList.add(bridgeName, new BridgeMethodInfo(method, bridgeName, namespace, callThread, specs));
    }

    @Override
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfoList> subscriberInfoMap, String jsBridgeName) {
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        if (sClassNameMap.containsKey(jsBridgeName)) {
            Class<?> cls = sClassNameMap.get(jsBridgeName);
            // This runs on every lookup of a known name, not just the first, so the method is
            // handed to the list again each time.
            putSubscriberInfoMap(cls);
        }
        subscriberInfoMap.putAll(sSubscriberInfoMap);
    }

    private void getSubscriberClassMap() {
        try {
            sClassNameMap.put("app.showWeekDialog", WeekReviewFragment.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap) {
        getSubscriberClassMap();
        subscriberClassMap.putAll(sClassNameMap);
    }
}
