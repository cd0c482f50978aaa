/*
 * Keeps one process-wide runtime Resources that merges the host's asset paths with those of each
 * added APK, and writes it into the framework objects that hold Resources. init must run first to
 * capture the application's Resources. Each addResources call either appends the APK path to the
 * current AssetManager or builds a new one holding the old paths plus the new one. It wraps the
 * result in a new Resources and writes it reflectively into the host and resource-sharing plugin
 * Applications, the non-standalone package records, and the Resources tracked by the activity
 * thread. injectActivity then points an Activity's base context at a DelegateContext and clears
 * its cached resources and theme so they are rebuilt from the merged set.
 */
package com.bytedance.frameworks.plugin.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.helper.ActivityThreadHelper;
import com.bytedance.frameworks.plugin.pm.PluginPackageManager;
import com.bytedance.frameworks.plugin.reflect.FieldUtils;
import com.bytedance.frameworks.plugin.reflect.MethodUtils;
import com.bytedance.frameworks.plugin.util.MiraLogger;
import com.bytedance.frameworks.plugin.util.ResUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResourceManager {
    private Application mApplication;
    /**
     * Current merged Resources; starts as the application's own and is replaced on each
     * addResources call, so every new APK is layered on top of all earlier ones.
     */
    private Resources mRuntimeResources;
    /**
     * Set by the first supportExpandAssetManager call below API 24, which forces that first
     * addition to build a fresh AssetManager; later calls may append in place instead.
     */
    private boolean mHasCreatedAssetsManager = false;

    private ResourceManager() {

    }

    public static ResourceManager getInstance() {
        return SINGLE.sInstance;
    }

    /**
     * Must run before addResources or injectActivity, since both dereference the mRuntimeResources
     * captured here.
     */
    public void init(Application application) {
        mApplication = application;
        mRuntimeResources = application.getResources();
    }

    public Resources getRuntimeResources() {
        return mRuntimeResources;
    }

    /**
     * add assets and resources with apk
     *
     * @param apkPath path of apk
     */
    public synchronized void addResources(String apkPath) {

        // Starts from the current merged assets rather than the host's original set, so paths
        // added by earlier calls are carried forward.
        AssetManager assetMgr = mRuntimeResources.getAssets();
        assetMgr = updateAssetManager(assetMgr, apkPath);
        // A new Resources is built even when the AssetManager was expanded in place, copying
        // display metrics and configuration from the previous Resources.
        mRuntimeResources = createNewResources(assetMgr);

        try {
            // Injection failures are only logged; mRuntimeResources has already been replaced,
            // even if no framework object received it.
            injectResource(mRuntimeResources);
        } catch (Throwable e) {
            MiraLogger.e("inject resource failed: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 创建新的Resources，对不同的系统需要根据情况适配
     */
    private Resources createNewResources(AssetManager assetsManager) {
        Resources resources = null;

        // A vendor Resources subclass on API 20 and below is recreated through its own
        // three-argument constructor, so the replacement keeps the same class as the original.
        if (mRuntimeResources.getClass().getName().equals("android.content.res.MiuiResources")
                && Build.VERSION.SDK_INT <= 20) {
            MiraLogger.d("create Miui Resources.");
            try {
                Class resCls = Class.forName("android.content.res.MiuiResources");
                Constructor creator = resCls.getDeclaredConstructor(AssetManager.class, DisplayMetrics.class, Configuration.class);
                creator.setAccessible(true);
                resources = (Resources) creator.newInstance(assetsManager,
                        mRuntimeResources.getDisplayMetrics(), mRuntimeResources.getConfiguration());

            } catch (Exception e) {
                MiraLogger.e("create MiuiResources error: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            resources = new Resources(assetsManager,
                    mRuntimeResources.getDisplayMetrics(), mRuntimeResources.getConfiguration());
        }

        // Falls back to the previous Resources when reflective construction failed, so the caller
        // never gets null; the new path is then visible only if the AssetManager was expanded in
        // place.
        return (resources != null) ? resources : mRuntimeResources;
    }

    /**
     * Applications and package records receive the new Resources object itself. The activity
     * thread's existing Resources keep their identity and only get their AssetManager swapped, so
     * objects already holding them see the new paths.
     */
    private void injectResource(Resources resources) throws Exception {

        for (Application application : getApplicationsWithoutStandalone()) {
            MiraLogger.d("update application " + application.getPackageName() + " resources.");
            FieldUtils.writeField(application.getBaseContext(), "mResources", resources);
            // The cached theme is cleared so the context rebuilds it from the new Resources
            // instead of returning the one tied to the previous Resources.
            FieldUtils.writeField(application.getBaseContext(), "mTheme", null);
        }

        for (Object loadedAPK : getLoadedApkWithoutStandalone()) {
            // The package name is read only for the debug log; a failure to read it does not stop
            // the update.
            if (MiraLogger.isDebug()) {
                String packageName = "";
                try {
                    packageName = (String) FieldUtils.readField(loadedAPK, "mPackageName");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MiraLogger.d("update loadedApk " + packageName + " resources.");
            }
            // Null entries come from package records whose weak reference was already cleared when
            // getLoadedApkWithoutStandalone collected them.
            if (loadedAPK != null) {
                FieldUtils.writeField(loadedAPK, "mResources", resources);
            }
        }

        for (Resources weakResource : getActivityThreadResources()) {
            if (weakResource != null) {
                MiraLogger.d("update activityThread resource: " + weakResource.toString());
                updateResourcesAsset(weakResource, resources.getAssets());
            }
        }

    }

    /**
     * From API 24 the AssetManager is held by the ResourcesImpl inside Resources, so the field is
     * written there instead of on Resources itself.
     */
    private void updateResourcesAsset(Resources resources, AssetManager assetManager) {
        try {
            if (Build.VERSION.SDK_INT < 24) {
                FieldUtils.writeField(resources, "mAssets", assetManager);
            } else {
                Object mResourcesImpl = FieldUtils.readField(resources, "mResourcesImpl");
                FieldUtils.writeField(mResourcesImpl, "mAssets", assetManager);
            }

            // updateConfiguration is called with the object's own configuration and metrics, so it
            // recomputes state over the swapped AssetManager without changing any setting.
            clearPreloadTypedArrayIssue(resources);
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
            MiraLogger.d("updateResourcesAsset success.");
        } catch (Exception e) {
            MiraLogger.e("updateResourcesAsset failed!!!");
            e.printStackTrace();
        }
    }

    /**
     * update assets manager
     *
     * @param originAssets source assets manager
     * @param newAssetPath new assets path
     * @return new assets manager
     */
    private AssetManager updateAssetManager(AssetManager originAssets, String newAssetPath) {

        String originAssetManagerStr = "";
        if (MiraLogger.isDebug()) {
            originAssetManagerStr = ResUtil.getAssetPathsStr(originAssets);
        }

        AssetManager newAssetsManager = null;
        // Chooses between appending in place and building a fresh AssetManager; the per-call rule
        // is in supportExpandAssetManager.
        if (supportExpandAssetManager()) {
            MiraLogger.d("Expand AssetsManager");
            newAssetsManager = appendAssetPath(originAssets, newAssetPath);
        } else {
            MiraLogger.d("Create new AssetsManager");
            newAssetsManager = createNewAssetsManager(originAssets, newAssetPath);
        }

        if (MiraLogger.isDebug()) {
            MiraLogger.d("Origin AssetManager: " + originAssetManagerStr);
            MiraLogger.d("New    AssetManager: " + ResUtil.getAssetPathsStr(newAssetsManager));
        }
        return newAssetsManager;
    }

    /**
     * Returns the same AssetManager it was given in every case, so the caller cannot tell success
     * from failure except through the logs.
     */
    private AssetManager appendAssetPath(AssetManager assetsManager, String newAssetPath) {
        Method addAssetPathMethod = MethodUtils.getAccessibleMethod(AssetManager.class, "addAssetPath", String.class);

        if (addAssetPathMethod != null) {
            // With retry starting at 3, retry-- >= 0 passes for 3, 2, 1 and 0, giving up to four
            // attempts; a non-zero cookie returns at once.
            int retry = 3;
            while (retry-- >= 0) {
                try {
                    int cookie = (Integer) addAssetPathMethod.invoke(assetsManager, newAssetPath);
                    // addAssetPath returns 0 when the path could not be added; a non-zero cookie
                    // identifies the added package.
                    if (cookie != 0) {
                        // ensureStringBlocks is invoked only after a successful add, so the string
                        // blocks cover the new path before any Resources reads through this
                        // manager.
                        MethodUtils.invokeMethod(assetsManager, "ensureStringBlocks");
                        MiraLogger.d(String.format("appendAssetPath success[cookie:%d]:%s: ", cookie, newAssetPath));
                        return assetsManager;
                    } else {
                        MiraLogger.e("appendAssetPath failed: cookie is " + cookie);
                    }
                } catch (Exception e) {
                    MiraLogger.e("appendAssetPath failed: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            MiraLogger.e("appendAssetPath failed: addAssetPathMethod is null!!!");
        }
        return assetsManager;
    }

    /**
     * inject DelegateContext to Activity
     */
    public void injectActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        // Below API 21, the base context's Resources is overwritten with the merged one when it
        // differs; from API 21 on, this step is skipped.
        if (activity.getBaseContext().getResources() != mRuntimeResources
                && Build.VERSION.SDK_INT < 21) {
            try {
                FieldUtils.writeField(activity.getBaseContext(), "mResources", mRuntimeResources);
                MiraLogger.d("Inject RuntimeResources to activity'baseContext success.");
            } catch (Exception e) {
                MiraLogger.e("Inject RuntimeResources to activity'baseContext Failed: " + e.getMessage());
                e.printStackTrace();
            }
        }

        // The delegate wraps the Activity's current base context and uses the class loader that
        // loaded the Activity's class.
        DelegateContext delegateContext = new DelegateContext(activity.getBaseContext(), activity.getClass().getClassLoader());

        if (Build.VERSION.SDK_INT < 21) {
            try {
                Field mBase = FieldUtils.getField(ContextThemeWrapper.class, "mBase");
                mBase.set(activity, delegateContext);
                MiraLogger.e("Inject DelegateContext to activity ContextThemeWrapper mBase success.");
            } catch (Exception e) {
                MiraLogger.e("Inject DelegateContext to activity ContextThemeWrapper mBase Failed: " + e.getMessage());
                e.printStackTrace();
            }
        }

        try {
            // Replacing ContextWrapper.mBase makes the context calls that the Activity forwards to
            // its base go through the delegate.
            FieldUtils.getField(ContextWrapper.class, "mBase").set(activity, delegateContext);
            MiraLogger.d("Inject DelegateContext to activity ContextWrapper mBase success");
        } catch (Exception e) {
            MiraLogger.e("Inject DelegateContext to activity ContextWrapper mBase Failed: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            // Clearing the Activity's cached Resources makes it resolve Resources again through
            // the replaced base context instead of keeping the old object.
            FieldUtils.writeField(activity, "mResources", null);
            MiraLogger.d("Inject activity mResources null success.");
        } catch (Exception e) {
            MiraLogger.d("Inject activity mResources null failed: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            FieldUtils.getField(ContextThemeWrapper.class, "mBase").set(activity, delegateContext);
            MiraLogger.e("Inject DelegateContext to activity ContextThemeWrapper mBase success.");
        } catch (Exception e) {
            MiraLogger.e("Inject DelegateContext to activity ContextThemeWrapper mBase Failed: " + e.getMessage());
            e.printStackTrace();
        }

        try {
            // The theme is cleared last, after the base context and Resources are replaced, so a
            // rebuilt theme uses the merged assets; a failure here is silently ignored.
            Field mTheme = FieldUtils.getField(ContextThemeWrapper.class, "mTheme");
            mTheme.set(activity, null);
        } catch (Exception e) {

        }
    }

    /**
     * Copies every path from the original manager into a fresh one and then adds the new path, so
     * the result holds the old set plus one. If construction fails, it appends to the original
     * manager instead.
     */
    private AssetManager createNewAssetsManager(AssetManager originAssetsManager, String newAssetPath) {
        AssetManager assetsManager = null;
        try {
            assetsManager = AssetManager.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (assetsManager == null) {
            MiraLogger.e("create NewAssetsManager failed.");
            assetsManager = originAssetsManager;
        } else {
            for (String path : ResUtil.getAssetPaths(originAssetsManager)) {
                appendAssetPath(assetsManager, path);
            }
        }
        appendAssetPath(assetsManager, newAssetPath);
        return assetsManager;
    }

    /**
     * Example: on API 22 with an unlisted brand, the first call sets the flag and returns false,
     * so a fresh manager is built, and every later call returns true, so paths are appended. On
     * API 20 and below, or on the two listed brands, every call below API 24 returns false. API 24
     * and up always returns true and leaves the flag untouched.
     */
    private boolean supportExpandAssetManager() {
        if (Build.VERSION.SDK_INT >= 24) {
            return true;
        } else {
            if (mHasCreatedAssetsManager) {
                if (Build.VERSION.SDK_INT > 20) {
                    if (!Build.BRAND.equalsIgnoreCase("sony") && !Build.BRAND.equalsIgnoreCase("semc")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                mHasCreatedAssetsManager = true;
                return false;
            }
        }
    }

    /**
     * Cookies are 1-based, so with a string block count of 3 the names for cookies 1, 2 and 3 are
     * read; empty names are dropped. Any reflective failure returns the paths collected up to that
     * point.
     */
    public List<String> getAssetPaths(AssetManager assetManager) {
        List<String> list = new ArrayList<>();
        try {
            Method getStringBlockCountMethod = MethodUtils.getAccessibleMethod(AssetManager.class, "getStringBlockCount");
            int count = (Integer) getStringBlockCountMethod.invoke(assetManager);
            for (int i = 0; i < count; i++) {
                Method getCookieNameMethod = MethodUtils.getAccessibleMethod(AssetManager.class, "getCookieName", int.class);
                String name = (String) getCookieNameMethod.invoke(assetManager, i + 1);

                if (!TextUtils.isEmpty(name)) {
                    list.add(name);
                }
            }
        } catch (Throwable e) {
            MiraLogger.e("getAssetsPaths failed: " + e.getMessage());
            e.printStackTrace();
        }
        if (MiraLogger.isDebug()) {
            StringBuilder stringBuilder = new StringBuilder("GetAssetsPaths: ");
            for (String str : list) {
                stringBuilder.append(str).append(" , ");
            }
            MiraLogger.d(stringBuilder.toString());
        }
        return list;
    }

    private static void clearPreloadTypedArrayIssue(Resources resources) {
        // Replace the TypedArray pool with a fresh one of the same size
        MiraLogger.d("try to clear typedArray cache");
        // Example: if the old pool's mPool array has length 5, the new pool is constructed with
        // capacity 5 and holds none of the cached TypedArrays. Any failure, such as a field
        // missing on the running platform, is logged and ignored, so the asset swap still
        // proceeds.
        try {
            Field typedArrayPoolField = FieldUtils.getField(Resources.class, "mTypedArrayPool");
            Object origTypedArrayPool = typedArrayPoolField.get(resources);
            Field origPoolField = FieldUtils.getField(origTypedArrayPool.getClass(), "mPool");
            Constructor constructor = origTypedArrayPool.getClass().getConstructor(int.class);
            constructor.setAccessible(true);
            Object newTypedArrayPool = constructor.newInstance(((Object[]) origPoolField.get(origTypedArrayPool)).length);
            typedArrayPoolField.set(resources, newTypedArrayPool);
        } catch (Throwable ignored) {
            Log.e("ContentValues", "clearPreloadTypedArrayIssue failed, ignore error: " + ignored);
        }
    }

    /**
     * Returns the host Application plus plugin Applications that are not standalone and share
     * resources. Null entries and entries without ApplicationInfo are skipped, and any reflective
     * failure yields the list gathered so far.
     */
    @SuppressWarnings({"unchecked"})
    public List<Application> getApplicationsWithoutStandalone() {
        List<Application> applications = new ArrayList<>();
        try {
            //获取全局的ActivityThread
            Object activityThread = ActivityThreadHelper.currentActivityThread();

            //获取ActivityThread里面原始的 mAllApplications
            Field mAllApplicationsField = FieldUtils.getField(activityThread.getClass(), "mAllApplications");
            List<Application> allApplications = (List<Application>) mAllApplicationsField.get(activityThread);

            if (allApplications != null && allApplications.size() > 0) {
                for (Application application : allApplications) {

                    if (application == null) {
                        continue;
                    }

                    ApplicationInfo applicationInfo = application.getApplicationInfo();
                    if (applicationInfo != null) {
                        // 是否是 hostApp
                        if (TextUtils.equals(applicationInfo.packageName, PluginApplication.getAppContext().getPackageName())) {
                            // The host is added without the plugin checks, and continue skips them
                            // for this entry.
                            applications.add(application);
                            continue;
                        }
                        // 非 standalone 插件
                        if (!PluginPackageManager.isStandalone(applicationInfo.packageName)
                                && PluginPackageManager.shareResources(applicationInfo.packageName)) {
                            applications.add(application);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            MiraLogger.e("getApplicationsWithoutStandalone failed: " + ignored.getMessage());
            ignored.printStackTrace();
        }
        return applications;
    }

    /**
     * Collects the package record of every package that is not standalone. A cleared weak
     * reference adds a null, which injectResource skips; any failure returns what was gathered so
     * far.
     */
    @SuppressWarnings({"unchecked"})
    public List<Object> getLoadedApkWithoutStandalone() {
        List<Object> loadApks = new ArrayList<>();
        try {
            //获取ActivityThread
            Object activityThread = ActivityThreadHelper.currentActivityThread();
            //从ActivityThread中得到mPackages
            Map<String, Reference<?>> mPackages = (Map) FieldUtils.readField(activityThread, "mPackages");
            for (String packageName : mPackages.keySet()) {
                // standalone 插件
                if (PluginPackageManager.isStandalone(packageName)) {
                    continue;
                }
                final Reference<?> loadedApkReference = mPackages.get(packageName);
                Object loadedApk = loadedApkReference.get();
                loadApks.add(loadedApk);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return loadApks;
    }

    /**
     * Live Resources sit in different places by API level: ActivityThread.mActiveResources up to
     * 18, ResourcesManager.mActiveResources from 19 to 23, and
     * ResourcesManager.mResourceReferences from 24. All are weak references, and cleared ones
     * yield null entries.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private List<Resources> getActivityThreadResources() {
        List<Resources> resources = new ArrayList<>();
        final Object activityThread = ActivityThreadHelper.currentActivityThread();
        try {
            Collection references = null;
            if (Build.VERSION.SDK_INT <= 18) {
                HashMap<?, WeakReference<Resources>> map = (HashMap) FieldUtils.readField(activityThread, "mActiveResources");
                if (map != null) {
                    references = map.values();
                }
            } else {
                final String RESOURCES_MANAGER_CLASS = "android.app.ResourcesManager";
                Class resClass = Class.forName(RESOURCES_MANAGER_CLASS);
                MethodUtils.invokeStaticMethod(resClass, "getInstance");
                // getInstance is static on ResourcesManager; the returned object holds the
                // collections read below.
                Object resourcesManager = MethodUtils.invokeStaticMethod(resClass, "getInstance");
                if (Build.VERSION.SDK_INT < 24) {
                    ArrayMap<?, WeakReference<Resources>> map = (ArrayMap) FieldUtils.readField(resourcesManager, "mActiveResources");
                    if (map != null) {
                        references = map.values();
                    }
                } else {
                    references = (Collection) FieldUtils.readField(resourcesManager, "mResourceReferences");
                }
            }
            if (references != null && references.size() > 0) {
                for (WeakReference<Resources> ref : (Collection<WeakReference<Resources>>) references) {
                    resources.add(ref.get());
                }
            }
        } catch (Throwable e) {
            MiraLogger.e("getActivityThreadResources failed: " + e.getMessage());
            e.printStackTrace();
        }

        if (MiraLogger.isDebug()) {
            MiraLogger.d("ActivityThread / ResourcesManger get resources size: " + resources.size());
            for (Resources res : resources) {
                if (res != null) {
                    StringBuilder sb = new StringBuilder("Weak Resources: ");
                    sb.append(ResUtil.getAssetPathsStr(res.getAssets()));
                    MiraLogger.d(sb.toString());
                }
            }
        }
        return resources;
    }

    /**
     * Holder class: the JVM initializes it on first access to sInstance, so the single instance is
     * created lazily and exactly once.
     */
    private static class SINGLE {
        public static ResourceManager sInstance = new ResourceManager();
    }
}
