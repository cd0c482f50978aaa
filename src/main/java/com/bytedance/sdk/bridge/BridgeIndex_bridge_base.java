/*
 * Registers the native handlers behind six groups of JavaScript bridge calls, covering device,
 * app, network, view, pay and app-info calls, and resolves them by name on demand. A bridge name
 * is first resolved through the name-to-class table, which is built on first use.
 * putSubscriberInfoMap then reflects every handler of that class at once and stores them in a
 * static per-class table. Both tables are static, so all instances share what has been registered,
 * and each lookup hands back the whole per-class table, not only the class just asked for.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeCallContext;
import com.renrazo.bridge_base.AppBridge;
import com.renrazo.bridge_base.AppInfoBridge;
import com.renrazo.bridge_base.device.DeviceBridge;
import com.renrazo.bridge_base.view.ViewBridge;
import com.renrazo.bridge_base.network.NetworkBridge;
import com.renrazo.bridge_base.pay.PayBridge2;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BridgeIndex_bridge_base implements BridgeIndex {
    /**
     * Holds the per-class lists of reflected handlers; a class appears only after one of its
     * bridge names has been looked up, and all of that class's handlers are added together.
     */
    private static Map<Class<?>, SubscriberInfoList> sSubscriberInfoMap = new HashMap<>();
    /**
     * Maps each bridge name to its owning class and is filled by the private
     * getSubscriberClassMap; its keys must equal the bridge names given to putSubscriberInfo
     * below, or a name would resolve to a class with no matching handler.
     */
    private static Map<String, Class<?>> sClassNameMap = new HashMap<>();

    // Parameter kind 1 is the call context, kind 0 a named argument from the JS call.
    public void putSubscriberInfoMap(Class<?> cls) {
        // Classes are tested by exact equality, so a subclass of any of these classes matches no
        // branch and nothing is registered for it.
        if (cls.equals(DeviceBridge.class)) {
            try {
                // The bridge name and the Java method name differ here: device.setClipboardData
                // binds to setClipboardDataBridge. The getDeclaredMethod parameter types and the
                // spec array must stay in the same order: context, then content, then the JSON
                // object.
                Method method0 = DeviceBridge.class.getDeclaredMethod("setClipboardDataBridge", BridgeCallContext.class, String.class, JSONObject.class);
                putSubscriberInfo(DeviceBridge.class, method0, "device.setClipboardData", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "content", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "__all_params__", null, false)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(DeviceBridge.class);
            }
        } else if (cls.equals(AppBridge.class)) {
            try {
                // Each AppBridge handler is reflected in turn inside one try, so one missing
                // method ends the block for the rest of the class.
                Method method0 = AppBridge.class.getDeclaredMethod("login", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method0, "app.login", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method1 = AppBridge.class.getDeclaredMethod("checkLoginStatus", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method1, "app.checkLoginStatus", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method2 = AppBridge.class.getDeclaredMethod("logout", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method2, "app.logout", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method3 = AppBridge.class.getDeclaredMethod("useHuaweiPay", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method3, "app.useHuaweiPay", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method4 = AppBridge.class.getDeclaredMethod("setSwipeEnable", BridgeCallContext.class);
                // The bridge name app.setSwipeEnabled binds to the Java method setSwipeEnable; the
                // bridge name is the one that is stored and looked up.
                putSubscriberInfo(AppBridge.class, method4, "app.setSwipeEnabled", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method5 = AppBridge.class.getDeclaredMethod("setSwipeDisable", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method5, "app.setSwipeDisabled", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                // This entry passes "public" where most pass "protected"; only this one and
                // app.getAppInfo do so. Its text spec is also the only one in the file whose last
                // argument is true.
                Method method6 = AppBridge.class.getDeclaredMethod("toast", BridgeCallContext.class, String.class, String.class, JSONObject.class);
                putSubscriberInfo(AppBridge.class, method6, "app.toast", "public", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "text", "", true),
                            new BridgeParamSpec(0, String.class, "icon_type", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "__all_params__", null, false)
                });
                // Boolean.TYPE is the primitive boolean, so the reflected method must take a
                // boolean, not a Boolean, and its spec uses the same Boolean.TYPE with the value
                // false. The same four-parameter shape repeats for sendAppsFlyerLog and
                // sendFirebaseLog.
                Method method7 = AppBridge.class.getDeclaredMethod("sendLogV3", BridgeCallContext.class, String.class, JSONObject.class, Boolean.TYPE);
                putSubscriberInfo(AppBridge.class, method7, "app.sendLogV3", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "event", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "params", null, false),
                            new BridgeParamSpec(0, Boolean.TYPE, "isDoubleSendingControl", false, false)
                });
                Method method8 = AppBridge.class.getDeclaredMethod("sendAppsFlyerLog", BridgeCallContext.class, String.class, JSONObject.class, Boolean.TYPE);
                putSubscriberInfo(AppBridge.class, method8, "app.sendAppsFlyerLog", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "event", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "params", null, false),
                            new BridgeParamSpec(0, Boolean.TYPE, "isDoubleSendingControl", false, false)
                });
                Method method9 = AppBridge.class.getDeclaredMethod("sendFirebaseLog", BridgeCallContext.class, String.class, JSONObject.class, Boolean.TYPE);
                putSubscriberInfo(AppBridge.class, method9, "app.sendFirebaseLog", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "event", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "params", null, false),
                            new BridgeParamSpec(0, Boolean.TYPE, "isDoubleSendingControl", false, false)
                });
                // Long.TYPE matches a primitive long parameter, and the spec's value 0L is a long,
                // so it fits that type.
                Method method10 = AppBridge.class.getDeclaredMethod("onWebApiLoaded", BridgeCallContext.class, String.class, Long.TYPE);
                putSubscriberInfo(AppBridge.class, method10, "app.onWebApiLoaded", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "pageName", "", false),
                            new BridgeParamSpec(0, Long.TYPE, "cost", 0L, false)
                });
                // This handler takes six parameters: the context, four named strings and the full
                // JSON object under __all_params__, in exactly the order getDeclaredMethod lists
                // them.
                Method method11 = AppBridge.class.getDeclaredMethod("alert", BridgeCallContext.class, String.class, String.class, String.class, String.class, JSONObject.class);
                putSubscriberInfo(AppBridge.class, method11, "app.alert", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "title", "", false),
                            new BridgeParamSpec(0, String.class, "message", "", false),
                            new BridgeParamSpec(0, String.class, "confirm_text", "", false),
                            new BridgeParamSpec(0, String.class, "cancel_text", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "__all_params__", null, false)
                });
                Method method12 = AppBridge.class.getDeclaredMethod("openApp", BridgeCallContext.class, String.class);
                putSubscriberInfo(AppBridge.class, method12, "app.openApp", "protected", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "url", "", false)
                });
                Method method13 = AppBridge.class.getDeclaredMethod("getCommonParams", BridgeCallContext.class);
                putSubscriberInfo(AppBridge.class, method13, "app.getCommonParams", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // One missing method drops the whole class, including the handlers already added
                // in this block. For example, if toast (method6) were not found, login through
                // setSwipeDisabled would already have been added and would be removed with it, so
                // the table handed back would hold no AppBridge handlers.
                sSubscriberInfoMap.remove(AppBridge.class);
            }
        } else if (cls.equals(NetworkBridge.class)) {
            try {
                // This handler takes ten parameters: the context, six strings, a primitive boolean
                // and two primitive longs. Only timeout carries -1L; the other long carries 0L.
                Method method0 = NetworkBridge.class.getDeclaredMethod("fetch", BridgeCallContext.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Long.TYPE, Long.TYPE);
                putSubscriberInfo(NetworkBridge.class, method0, "app.fetch", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "url", "", false),
                            new BridgeParamSpec(0, String.class, "method", "", false),
                            new BridgeParamSpec(0, String.class, "header", "", false),
                            new BridgeParamSpec(0, String.class, "requestType", "", false),
                            new BridgeParamSpec(0, String.class, "params", "", false),
                            new BridgeParamSpec(0, String.class, "data", "", false),
                            new BridgeParamSpec(0, Boolean.TYPE, "needCommonParams", false, false),
                            new BridgeParamSpec(0, Long.TYPE, "recvJsFirstTime", 0L, false),
                            new BridgeParamSpec(0, Long.TYPE, "timeout", -1L, false)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(NetworkBridge.class);
            }
        } else if (cls.equals(ViewBridge.class)) {
            try {
                Method method0 = ViewBridge.class.getDeclaredMethod("onPageVisible", BridgeCallContext.class);
                // The three ViewBridge handlers go in as one list keyed by ViewBridge, each under
                // its own view.* name.
                putSubscriberInfo(ViewBridge.class, method0, "view.onPageVisible", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method1 = ViewBridge.class.getDeclaredMethod("onPageInvisible", BridgeCallContext.class);
                putSubscriberInfo(ViewBridge.class, method1, "view.onPageInvisible", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
                Method method2 = ViewBridge.class.getDeclaredMethod("onPageStateChange", BridgeCallContext.class, JSONObject.class);
                putSubscriberInfo(ViewBridge.class, method2, "view.onPageStateChange", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, JSONObject.class, "__all_params__", null, false)
                });


            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(ViewBridge.class);
            }
        } else if (cls.equals(PayBridge2.class)) {
            try {
                // For app.pay the JSON object arrives under the name data rather than
                // __all_params__.
                Method method0 = PayBridge2.class.getDeclaredMethod("pay", BridgeCallContext.class, String.class, JSONObject.class);
                putSubscriberInfo(PayBridge2.class, method0, "app.pay", "protected", "ASYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1),
                            new BridgeParamSpec(0, String.class, "version", "", false),
                            new BridgeParamSpec(0, JSONObject.class, "data", null, false)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(PayBridge2.class);
            }
        } else if (cls.equals(AppInfoBridge.class)) {
            try {
                Method method0 = AppInfoBridge.class.getDeclaredMethod("getAppInfo", BridgeCallContext.class);
                // This one is synchronous and passes "public", like app.toast; its single handler
                // takes only the call context.
                putSubscriberInfo(AppInfoBridge.class, method0, "app.getAppInfo", "public", "SYNC", new BridgeParamSpec[] {
                            new BridgeParamSpec(1)
                });
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(AppInfoBridge.class);
            }
        }
    }

    /**
     * Every branch above calls this. It makes the reflected method callable even when it is not
     * public, then gives a BridgeMethodInfo to the class's list, creating that list the first time
     * the class is seen.
     */
    private static void putSubscriberInfo(Class<?> cls, Method method, String bridgeName, String namespace, String callThread, BridgeParamSpec[] specs) {
        method.setAccessible(true);
        SubscriberInfoList subscriberInfoList;
        if (sSubscriberInfoMap.containsKey(cls)) {
            subscriberInfoList = sSubscriberInfoMap.get(cls);
        } else {
            subscriberInfoList = new SubscriberInfoList();
            sSubscriberInfoMap.put(cls, subscriberInfoList);
        }
        // Each call hands one new BridgeMethodInfo to the list. Because putSubscriberInfoMap runs
        // on every lookup of a known name, the same bridge name reaches this line again on each
        // such lookup.
        subscriberInfoList.add(bridgeName, new BridgeMethodInfo(method, bridgeName, namespace, callThread, specs));
    }

    @Override
    public void getSubscriberInfoMap(Map<Class<?>, SubscriberInfoList> subscriberInfoMap, String jsBridgeName) {
        // The name table is built lazily; once it is non-empty, it is not rebuilt here.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // An unknown name registers nothing, but the caller still receives every handler
        // registered earlier.
        if (sClassNameMap.containsKey(jsBridgeName)) {
            Class<?> cls = sClassNameMap.get(jsBridgeName);
            // This reflects all handlers of the class, not only the one named. For example, asking
            // for app.toast also registers app.login and the other twelve AppBridge entries.
            putSubscriberInfoMap(cls);
        }
        // putAll copies the mappings, so the caller's map holds the same SubscriberInfoList
        // objects as the static table, not copies of them.
        subscriberInfoMap.putAll(sSubscriberInfoMap);
    }

    private void getSubscriberClassMap() {
        // Each group sits in its own try, so an exception in one group does not stop the later
        // groups from being added.
        try {
            sClassNameMap.put("device.setClipboardData", DeviceBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fourteen names all point at AppBridge; each must match a bridgeName passed to
            // putSubscriberInfo in the AppBridge branch.
            sClassNameMap.put("app.login", AppBridge.class);
            sClassNameMap.put("app.checkLoginStatus", AppBridge.class);
            sClassNameMap.put("app.logout", AppBridge.class);
            sClassNameMap.put("app.useHuaweiPay", AppBridge.class);
            sClassNameMap.put("app.setSwipeEnabled", AppBridge.class);
            sClassNameMap.put("app.setSwipeDisabled", AppBridge.class);
            sClassNameMap.put("app.toast", AppBridge.class);
            sClassNameMap.put("app.sendLogV3", AppBridge.class);
            sClassNameMap.put("app.sendAppsFlyerLog", AppBridge.class);
            sClassNameMap.put("app.sendFirebaseLog", AppBridge.class);
            sClassNameMap.put("app.onWebApiLoaded", AppBridge.class);
            sClassNameMap.put("app.alert", AppBridge.class);
            sClassNameMap.put("app.openApp", AppBridge.class);
            sClassNameMap.put("app.getCommonParams", AppBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.fetch", NetworkBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("view.onPageVisible", ViewBridge.class);
            sClassNameMap.put("view.onPageInvisible", ViewBridge.class);
            sClassNameMap.put("view.onPageStateChange", ViewBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.pay", PayBridge2.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("app.getAppInfo", AppInfoBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap) {
        // Rebuilds the name table on every call. The keys and classes are fixed, so re-putting
        // them overwrites equal entries and the table stays at its 21 names.
        getSubscriberClassMap();
        // Copies only the name-to-class pairs; no handler is reflected until a name is passed to
        // getSubscriberInfoMap.
        subscriberClassMap.putAll(sClassNameMap);
    }
}
