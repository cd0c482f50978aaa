/*
 * Routes in-app link strings to screens. A static block runs once when the class loads and lets
 * each route registry fill mSchemaMap, which convertSchema2Fragment later reads to build fragments
 * by exact key. openSchema parses a link and tries, in order, the miniapp dialog, the feedback and
 * customer-service routes, and finally an Intent from IntentFactory. The other helpers rewrite the
 * local scheme, check whether a scheme belongs to this app, open the settings page and split query
 * parameters. Most methods first let PatchProxy hand the call to a patch through
 * changeQuickRedirect.
 */
package com.renrazo.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.annotation.base.RouteRegistrar;
import com.renrazo.annotation.router.CampRouteRegistry;
import com.renrazo.annotation.router.CourseRouteRegistry;
import com.renrazo.annotation.router.DubbingRouteRegistry;
import com.renrazo.annotation.router.ImRouteRegistry;
import com.renrazo.annotation.router.MineRouteRegistry;
import com.renrazo.annotation.router.MyFeedbackRouteRegistry;
import com.renrazo.annotation.router.ReviewRouteRegistry;
import com.renrazo.annotation.router.SearchRouteRegistry;
import com.renrazo.annotation.router.StudyPlanRouteRegistry;
import com.renrazo.annotation.router.WebRouteRegistry;
import com.renrazo.annotation.router.WeMeetRouteRegistry;
import com.renrazo.annotation.router.MasterClassRouteRegistry;
import com.renrazo.annotation.router.WordTutorRouteRegistry;
import com.renrazo.base.miniapp.MiniAppLauncher;
import com.renrazo.base.utility.IntentFactory;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.modulemanager.ModuleManager;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Schema 注册代理类
 */
public class SchemaHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only during class loading, through the registries called from init, and read by
     * convertSchema2Fragment as an exact-string lookup from route to Fragment class.
     */
    private static final HashMap<String, Class<?>> mSchemaMap = new HashMap<>();
    public static final String KEY_OPEN_URL = "open_url";
    public static final String KEY_IS_FROM_SELF = "is_from_self";
    /**
     * Local scheme that tryConvertScheme rewrites to getCustomScheme() and isSelfScheme accepts.
     */
    public static final String SCHEME_LOCAL = "ollocal";
    public static final String SCHEME_SDK = "olschema";


    public static final String ACTION_INTENT = "com.renrazo.android.sdk.";

    static {
        // Static initialisation guarantees every registry has filled mSchemaMap before any static
        // method of this class runs.
        init();
    }

    /**
     * 初始化
     */
    private static void init() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 10296, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 10296, new Class[0], Void.TYPE);
            return;
        }
        register(new CampRouteRegistry());
        register(new CourseRouteRegistry());
        register(new DubbingRouteRegistry());
        register(new ImRouteRegistry());
        register(new MineRouteRegistry());
        register(new MyFeedbackRouteRegistry());
        register(new ReviewRouteRegistry());
        register(new SearchRouteRegistry());
        register(new StudyPlanRouteRegistry());
        register(new WebRouteRegistry());
        register(new WeMeetRouteRegistry());
        register(new MasterClassRouteRegistry());
        register(new WordTutorRouteRegistry());
    }

    private static void register(RouteRegistrar registrar) {
        if (PatchProxy.isSupport(new Object[]{registrar}, null, changeQuickRedirect, true, 10297, new Class[]{RouteRegistrar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{registrar}, null, changeQuickRedirect, true, 10297, new Class[]{RouteRegistrar.class}, Void.TYPE);
            return;
        }
        // The registrar receives the map itself, not a copy, so it writes its routes directly into
        // mSchemaMap.
        registrar.registerRoutes(mSchemaMap);
    }


    public static void openSchema(Context context, String schema) {
        if (PatchProxy.isSupport(new Object[]{context, schema}, null, changeQuickRedirect, true, 10298, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, schema}, null, changeQuickRedirect, true, 10298, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Same as the three-argument overload with no extras.
        openSchema(context, schema, null);
    }

    /**
     * 尝试跳转到反馈和联系我们插件
     */
    public static boolean jumpFeedbackPlugin(Context context, Uri uri, Bundle extra) {
        if (PatchProxy.isSupport(new Object[]{context, uri, extra}, null, changeQuickRedirect, true, 10299, new Class[]{Context.class, Uri.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, uri, extra}, null, changeQuickRedirect, true, 10299, new Class[]{Context.class, Uri.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        }
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return false;
        }
        if ((host + path).equals("my/feedback")) {
            // Until the app reports it has finished loading, the user is asked to retry and false
            // is returned, so openSchema falls through and also hands the same link to
            // IntentFactory.
            if (!AppLoadStateHolder.INSTANCE.isLoaded()) {
                ToastUtils.showToast(context, context.getResources().getString(R.string.loading_and_try));
                return false;
            } else if (ModuleManager.INSTANCE.getIMModule() == null) {
                Logger.w("openCustomerServiceChatRoom", "ModuleManager.INSTANCE.getIMModule() == null");
                return false;
            } else {
                ModuleManager.INSTANCE.getIMModule().openCustomerServiceChatRoom(context, "", "", "", "");
                Logger.w("openCustomerServiceChatRoom", "success");
                return true;
            }
        } else if ((host + path).equals("my/feedback_error")) {
            if (!AppLoadStateHolder.INSTANCE.isLoaded()) {
                ToastUtils.showToast(context, context.getResources().getString(R.string.loading_and_try));
                return false;
            } else if (ModuleManager.INSTANCE.getFeedbackModule() == null) {
                Logger.w("jumpFeedBack", "ModuleManager.INSTANCE.getFeedbackModule() == null");
                return false;
            } else {
                // Only this route passes the caller's extras on to the target module.
                ModuleManager.INSTANCE.getFeedbackModule().jumpFeedBack(context, extra);
                Logger.w("openCustomerServiceChatRoom", "success");
                return true;
            }
        } else {
            return false;
        }
    }

    private static boolean openMiniApp(Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, 10300, new Class[]{Context.class, Uri.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, 10300, new Class[]{Context.class, Uri.class}, Boolean.TYPE)).booleanValue();
        }
        final String host = uri.getHost();
        // Only links whose host is exactly miniapp are handled; a null host does not match.
        if (!TextUtils.equals(host, "miniapp")) {
            return false;
        }
        final String path = uri.getQueryParameter("path");
        final String popText = uri.getQueryParameter("pop_text");
        String miniAppTypeStr = uri.getQueryParameter("miniapp_type");
        final String userName = uri.getQueryParameter("user_name");
        // A missing or non-numeric miniapp_type leaves the type at 0; for example miniapp_type=2
        // gives 2 and miniapp_type=abc gives 0.
        int miniAppTypeExec = 0;
        if (!TextUtils.isEmpty(miniAppTypeStr)) {
            try {
                miniAppTypeExec = Integer.valueOf(miniAppTypeStr).intValue();
            } catch (Exception e) {
            }
        }
        // Copied into a final local because miniAppTypeExec is reassigned and so cannot be
        // captured by the button lambda.
        final int finalAppType = miniAppTypeExec;
        // The confirmation dialog appears only when path, user_name and pop_text are all
        // non-empty, and the launch happens only after the user taps the positive button.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(popText)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(popText);
            builder.setPositiveButton("立即打开", (dialog, which) -> {
                if (PatchProxy.isSupport(new Object[]{context, path, userName, new Integer(finalAppType), dialog, new Integer(which)}, null, changeQuickRedirect, true, 10309, new Class[]{Context.class, String.class, String.class, Integer.TYPE, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, path, userName, new Integer(finalAppType), dialog, new Integer(which)}, null, changeQuickRedirect, true, 10309, new Class[]{Context.class, String.class, String.class, Integer.TYPE, DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    MiniAppLauncher.INSTANCE.launch(context, path, userName, finalAppType);
                }
            });
            builder.setNegativeButton("不允许", (dialog, which) -> {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, 10308, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, 10308, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        // True for every miniapp link, even when a parameter is missing and no dialog is shown, so
        // openSchema treats the link as handled and stops.
        return true;
    }

    /**
     * 打开对应的 scheme uri
     */
    public static void openSchema(Context context, String schema, Bundle extra) {
        if (PatchProxy.isSupport(new Object[]{context, schema, extra}, null, changeQuickRedirect, true, 10301, new Class[]{Context.class, String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, schema, extra}, null, changeQuickRedirect, true, 10301, new Class[]{Context.class, String.class, Bundle.class}, Void.TYPE);
        } else if (context != null) {
            if (StringUtils.isEmpty(schema)) {
                return;
            }
            Uri uri = Uri.parse(schema);
            // Each interceptor returns true once it has taken the link, which ends the call before
            // IntentFactory is reached, so miniapp and feedback links must be checked first.
            if (openMiniApp(context, uri)) {
                return;
            }
            if (jumpFeedbackPlugin(context, uri, extra)) {
                return;
            }
            Intent intent = IntentFactory.INSTANCE.createIntent(context, schema);
            if (intent != null) {
                // Starting an activity from a non-Activity context, such as the Application, needs
                // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (extra != null) {
                    // Keys in extra overwrite any extras of the same name the factory put on the
                    // intent.
                    intent.putExtras(extra);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens the schema as openSchema(context, schema, extra) does, with the given intent flags
     * added (for example CLEAR_TOP | SINGLE_TOP to return to a page already open).
     */
    public static void openSchema(Context context, String schema, Bundle extra, int flags) {
        // Unlike the three-argument overload, this one has no patch check and goes straight to
        // IntentFactory, so miniapp and feedback links are not intercepted here.
        if (context == null || StringUtils.isEmpty(schema)) {
            return;
        }
        Intent intent = IntentFactory.INSTANCE.createIntent(context, schema);
        if (intent != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Caller flags are added on top of NEW_TASK, so both survive for a non-Activity
            // context.
            intent.addFlags(flags);
            if (extra != null) {
                intent.putExtras(extra);
            }
            context.startActivity(intent);
        }
    }

    public static void openSchemaForResult(Fragment fragment, String schemaUrl, int requestCode, Bundle extra) {
        if (PatchProxy.isSupport(new Object[]{fragment, schemaUrl, new Integer(requestCode), extra}, null, changeQuickRedirect, true, 10302, new Class[]{Fragment.class, String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, schemaUrl, new Integer(requestCode), extra}, null, changeQuickRedirect, true, 10302, new Class[]{Fragment.class, String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
        } else if (!StringUtils.isEmpty(schemaUrl)) {
            // Built from the fragment's context and started through the fragment, so the result
            // returns to that fragment's onActivityResult with requestCode; no NEW_TASK flag is
            // added.
            Intent intent = IntentFactory.INSTANCE.createIntent(fragment.getContext(), schemaUrl);
            if (intent != null) {
                if (extra != null) {
                    intent.putExtras(extra);
                }
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    public static String tryConvertScheme(String uriStr) {
        if (PatchProxy.isSupport(new Object[]{uriStr}, null, changeQuickRedirect, true, 10303, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uriStr}, null, changeQuickRedirect, true, 10303, new Class[]{String.class}, String.class);
        } else if (StringUtils.isEmpty(uriStr)) {
            // Null or empty input is returned as given.
            return uriStr;
        } else {
            try {
                String scheme = Uri.parse(uriStr).getScheme();
                if (SCHEME_LOCAL.equals(scheme)) {
                    return getCustomScheme() + uriStr.substring(scheme.length());
                }
                return uriStr;
            } catch (Exception e) {
                return uriStr;
            }
        }
    }

    public static boolean isSelfScheme(String scheme) {
        // Read before the patch check, so getCustomScheme runs even when a patch takes over the
        // method.
        String selfScheme = getCustomScheme();
        if (PatchProxy.isSupport(new Object[]{scheme}, null, changeQuickRedirect, true, 10304, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{scheme}, null, changeQuickRedirect, true, 10304, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (StringUtils.isEmpty(scheme)) {
            return false;
        } else {
            // Accepts exactly two schemes, ollocal and the value of getCustomScheme; the
            // comparison is exact and case-sensitive, so olschema on its own is rejected.
            if (SCHEME_LOCAL.equals(scheme)) {
                return true;
            }
            if (StringUtils.isEmpty(selfScheme) || !selfScheme.equals(scheme)) {
                return false;
            }
            return true;
        }
    }

    /**
     * 把 schema 转化为 fragment
     */
    public static Fragment convertSchema2Fragment(String schema) {
        if (PatchProxy.isSupport(new Object[]{schema}, null, changeQuickRedirect, true, 10305, new Class[]{String.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{schema}, null, changeQuickRedirect, true, 10305, new Class[]{String.class}, Fragment.class);
        }
        Class fragmentClazz;
        Fragment fragment = null;
        // Returns null for an empty schema, a key with no registered class, or a class that cannot
        // be instantiated, so callers must handle null.
        if (!TextUtils.isEmpty(schema) && mSchemaMap != null) {
            fragmentClazz = (Class) mSchemaMap.get(schema);
            if (fragmentClazz != null) {
                try {
                    // newInstance needs an accessible no-argument constructor; the two caught
                    // failures are printed only when Logger.debug() is on and are otherwise
                    // swallowed.
                    fragment = (Fragment) fragmentClazz.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    if (Logger.debug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fragment;
    }


    /**
     * 打开全局h5 dialog
     */
    public static void openGlobalH5Dialog(String h5URL) {
        if (PatchProxy.isSupport(new Object[]{h5URL}, null, changeQuickRedirect, true, 10306, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{h5URL}, null, changeQuickRedirect, true, 10306, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Encoding h5URL keeps its own ? and & characters inside the url parameter instead of
        // splitting the outer query. The application context makes openSchema add
        // FLAG_ACTIVITY_NEW_TASK, and nothing opens if the application has not been created yet.
        openSchema(BaseApplication.getAppContext(), "//webviewdialog" + "?delay_override_activity_trans=true" + "&transparent_bg=1" + "&load_data_with_base_url=1" + "&url=" + URLEncoder.encode(h5URL));
    }


    /**
     * 打开系统的应用详情设置页
     */
    public static void openPushSetting(Context context) {
        Context startContext;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 10307, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 10307, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A null context falls back to the application, which must then already exist, since
        // getPackageName is called on it.
        if (context == null) {
            startContext = BaseApplication.getAppContext();
        } else {
            startContext = context;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from this app's own package name points the settings screen at
        // this app's detail page.
        intent.setData(Uri.fromParts("package", startContext.getPackageName(), null));
        // 非 Activity 的 context 需要新任务栈才能启动页面
        if (!(startContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startContext.startActivity(intent);
    }

    /** The query parameters of a link, by name (empty for none or no link). */
    public static java.util.HashMap<String, String> sliceUriParams(Uri uri) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        // Opaque links, with no // after the scheme, have no hierarchical query and
        // getQueryParameterNames throws for them, so they give an empty map.
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            // For a repeated name getQueryParameter returns the first value, so a=1&a=2 maps a to
            // 1; values come back decoded.
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * The scheme that tryConvertScheme substitutes for ollocal and isSelfScheme accepts; changing
     * it changes both.
     */
    public static String getCustomScheme() {
        return "olschema1335";
    }

}
