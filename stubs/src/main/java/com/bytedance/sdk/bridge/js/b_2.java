// Stand-in for the maker's JS bridge SDK: the JS bridge manager (b). Modules are objects whose
// methods carry @BridgeMethod; a(module) registers one for every page, a(module, view) for one
// WebView, b(module, view) removes it, c(module, view) registers it afresh. A page's script calls
// window.JS2NativeBridge.call(json) with {"func", "params", "__callback_id"}, or loads
// bytedance://dispatch_message/?msg=<json> (interceptUrl); the call reaches the module method
// (its @BridgeContext / @BridgeParam parameters filled from the call; a method annotated where it is
// declared abstract runs the module's override), and the answer goes back
// to the page as JSBridge._handleMessageFromApp({"__msg_type":"callback", "__callback_id",
// "__params": {code, msg, data}}). Events go the same way with "__msg_type":"event".
// A function no module handles is answered with code -2; one the access rule refuses with
// code 0 and msg "permission denied".
package com.bytedance.sdk.bridge.js;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeContext;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public static final b_2 b = new b_2();
    public static final String JS_INTERFACE = "JS2NativeBridge";
    public static final String SCHEME = "bytedance";
    public static final String HOST = "dispatch_message";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> globalModules = new CopyOnWriteArrayList<>();
    private final Map<WebView, List<Object>> viewModules = new WeakHashMap<>();
    private com.bytedance.sdk.bridge.js.auth.e authConfig = com.bytedance.sdk.bridge.js.auth.e.a();

    public void a(com.bytedance.sdk.bridge.js.auth.e config) {
        if (config != null) {
            authConfig = config;
        }
    }

    public void a(Object module) {
        if (module != null && !globalModules.contains(module)) {
            globalModules.add(module);
        }
    }

    public synchronized void a(Object module, WebView view) {
        if (module == null || view == null) {
            return;
        }
        List<Object> list = viewModules.get(view);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            viewModules.put(view, list);
            view.getSettings().setJavaScriptEnabled(true);
            view.addJavascriptInterface(new JsInterface(view), JS_INTERFACE);
        }
        if (!list.contains(module)) {
            list.add(module);
        }
    }

    public synchronized void b(Object module, WebView view) {
        List<Object> list = viewModules.get(view);
        if (list != null && list.remove(module) && module instanceof com.bytedance.sdk.bridge.a_2) {
            ((com.bytedance.sdk.bridge.a_2) module).i();
        }
    }

    public void c(Object module, WebView view) {
        b(module, view);
        a(module, view);
    }

    /** True (and the call is run) for a bytedance://dispatch_message/ url. */
    public boolean a(WebView view, String url, Lifecycle lifecycle) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme()) || !HOST.equals(uri.getHost())) {
            return false;
        }
        a(view, lifecycle);
        String msg = uri.getQueryParameter("msg");
        if (msg != null) {
            dispatch(view, msg);
        }
        return true;
    }

    /** The view's modules are dropped when the lifecycle ends. */
    public void a(final WebView view, Lifecycle lifecycle) {
        if (view == null || lifecycle == null) {
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (b_2.this) {
                        viewModules.remove(view);
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /** Runs one call message of a page (on the main thread). */
    public void dispatch(final WebView view, final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> dispatch(view, message));
            return;
        }
        String function = "";
        String callbackId = null;
        JSONObject params = new JSONObject();
        try {
            JSONObject json = new JSONObject(message);
            function = json.optString("func");
            callbackId = json.optString("__callback_id", null);
            JSONObject p = json.optJSONObject("params");
            if (p != null) {
                params = p;
            }
        } catch (Exception e) {
            return;
        }
        BridgeContext context = new BridgeContext(view, callbackId, function);
        Object module = null;
        Method method = null;
        for (Object candidate : modulesOf(view)) {
            Method m = find(candidate.getClass(), function);
            if (m != null) {
                module = candidate;
                method = m;
                break;
            }
        }
        if (method == null) {
            context.a(BridgeResult.a.b(function));
            return;
        }
        BridgeMethod annotation = method.getAnnotation(BridgeMethod.class);
        String url = view == null ? null : view.getUrl();
        if (!authConfig.b().a(annotation.b(), url)) {
            context.a(BridgeResult.a.a("permission denied"));
            return;
        }
        try {
            Object result = method.invoke(module, arguments(method, context, params));
            if (result instanceof BridgeResult) {
                context.a((BridgeResult) result);
            }
        } catch (InvocationTargetException e) {
            context.a(BridgeResult.a.a(String.valueOf(e.getCause())));
        } catch (Exception e) {
            context.a(BridgeResult.a.a(String.valueOf(e)));
        }
    }

    private List<Object> modulesOf(WebView view) {
        List<Object> all = new CopyOnWriteArrayList<>();
        synchronized (this) {
            List<Object> own = viewModules.get(view);
            if (own != null) {
                all.addAll(own);
            }
        }
        all.addAll(globalModules);
        return all;
    }

    private static Method find(Class<?> type, String function) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                BridgeMethod annotation = m.getAnnotation(BridgeMethod.class);
                if (annotation == null) {
                    continue;
                }
                String name = annotation.a().isEmpty() ? annotation.value() : annotation.a();
                if (name.equals(function)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    private static Object[] arguments(Method method, IBridgeContext context, JSONObject params) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String key = null;
            boolean isContext = false;
            for (Annotation a : annotations[i]) {
                if (a instanceof com.bytedance.sdk.bridge.annotation.BridgeContext) {
                    isContext = true;
                } else if (a instanceof BridgeParam) {
                    BridgeParam p = (BridgeParam) a;
                    key = p.a().isEmpty() ? p.value() : p.a();
                }
            }
            if (isContext || types[i].isInstance(context)) {
                args[i] = context;
            } else {
                args[i] = value(types[i], key, params);
            }
        }
        return args;
    }

    private static Object value(Class<?> type, String key, JSONObject params) {
        if ("__all_params__".equals(key) && type == JSONObject.class) {
            return params;
        }
        Object raw = key == null ? null : params.opt(key);
        if (type == String.class) {
            return raw == null || raw == JSONObject.NULL ? "" : String.valueOf(raw);
        } else if (type == int.class || type == Integer.class) {
            return params.optInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            return params.optLong(key, 0L);
        } else if (type == boolean.class || type == Boolean.class) {
            return params.optBoolean(key, false);
        } else if (type == double.class || type == Double.class) {
            return params.optDouble(key, 0.0);
        } else if (type == float.class || type == Float.class) {
            return (float) params.optDouble(key, 0.0);
        } else if (type == JSONObject.class) {
            return raw instanceof JSONObject ? raw : null;
        } else if (type == JSONArray.class) {
            return raw instanceof JSONArray ? raw : null;
        }
        return raw == JSONObject.NULL ? null : raw;
    }

    /** Hands a call's answer back to the page. */
    public void answer(WebView view, String callbackId, BridgeResult result) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("__msg_type", "callback");
            msg.put("__callback_id", callbackId == null ? JSONObject.NULL : callbackId);
            msg.put("__params", result.toJSON());
            toPage(view, msg);
        } catch (Exception ignored) {
        }
    }

    /** Sends an event to the page. */
    public void sendEvent(WebView view, String event, JSONObject params) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("__msg_type", "event");
            msg.put("__event_id", event);
            msg.put("__params", params == null ? new JSONObject() : params);
            toPage(view, msg);
        } catch (Exception ignored) {
        }
    }

    private void toPage(final WebView view, JSONObject msg) {
        if (view == null) {
            return;
        }
        final String script = "javascript:window.JSBridge&&JSBridge._handleMessageFromApp(" + msg + ")";
        Runnable run = () -> view.evaluateJavascript(script, null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            main.post(run);
        }
    }

    /** The object a page's script calls. */
    public class JsInterface {
        private final WebView view;

        JsInterface(WebView view) {
            this.view = view;
        }

        @JavascriptInterface
        public void call(String message) {
            dispatch(view, message);
        }
    }
}
