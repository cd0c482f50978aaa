/*
 * Base application that installs MultiDex while the base context is attached, then in onCreate
 * stores itself as the static instance and builds a Handler on the main looper. The static helpers
 * depend on that shared state: getApp and getAppContext return the instance, and runOnUIThread
 * posts through the handler. Both therefore give null or fail before onCreate has run. Most
 * methods first let PatchProxy hand the call to a patch through changeQuickRedirect.
 */
package com.renrazo.base;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.bytedance.common.utility.Logger;
import com.renrazo.imageloader.ImageLoaderUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.db.dao.OfflineLessonDao;
import com.renrazo.base.db.dao.OfflineLessonDetailResponseDao;
import com.renrazo.base.db.dao.UserInfoCacheDao;
import com.renrazo.doraemon.CommonApplication;
import com.ss.android.common.AppContext;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseApplication extends CommonApplication
        implements com.bytedance.article.common.monitor.MonitorContext, AppContext {
    /**
     * Shared by every PatchProxy check in this class to decide whether a patch takes over the
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written in onCreate on the main thread and read by runOnUIThread from any thread; volatile
     * makes the new handler visible to those threads.
     */
    public static volatile Handler sApplicationHandler;

    protected static BaseApplication sAppContext;

    /**
     * Starts false; in this class it is only read, by bootFinish.
     */
    protected AtomicBoolean mBootFinish = new AtomicBoolean(false);

    public boolean bootFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10238, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10238, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mBootFinish.get();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10239, new Class[0], Void.TYPE);
            return;
        }
        // The parent's setup runs before the static instance and handler are stored, so on first
        // creation code reached from super.onCreate still sees them unset.
        super.onCreate();
        sAppContext = this;
        sApplicationHandler = new Handler(getMainLooper());
    }

    @Override
    public void attachBaseContext(Context base) {
        if (PatchProxy.isSupport(new Object[]{base}, this, changeQuickRedirect, false, 10240, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{base}, this, changeQuickRedirect, false, 10240, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.attachBaseContext(base);
        // MultiDex has to be installed here, after the base context is attached and before
        // onCreate, so classes kept in secondary dex files can load.
        MultiDex.install(this);
    }

    @NonNull
    public abstract UserInfoCacheDao getUserInfoCacheDao();

    @NonNull
    public abstract OfflineLessonDao getOfflineLessonDao();

    public abstract OfflineLessonDetailResponseDao getOfflineLessonDetailResponseDao();

    public abstract boolean isDebugChannel();

    public static BaseApplication getApp() {
        return sAppContext;
    }

    public static BaseApplication getAppContext() {
        return sAppContext;
    }

    public static void runOnUIThread(Runnable r) {
        if (PatchProxy.isSupport(new Object[]{r}, null, changeQuickRedirect, true, 10241, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r}, null, changeQuickRedirect, true, 10241, new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // A zero delay still queues r, so it runs on a later main-loop pass even when called
            // from the main thread.
            runOnUIThread(r, 0);
        }
    }

    public static void runOnUIThread(Runnable r, long delayMills) {
        if (PatchProxy.isSupport(new Object[]{r, new Long(delayMills)}, null, changeQuickRedirect, true, 10242, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{r, new Long(delayMills)}, null, changeQuickRedirect, true, 10242, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Throws NullPointerException if called before onCreate has created the handler;
        // delayMills is in milliseconds.
        sApplicationHandler.postDelayed(r, delayMills);
    }

    public boolean isDebugMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10243, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10243, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (Logger.debug() || isDebugChannel()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 10244, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 10244, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onTrimMemory(level);
        // The image loader receives the same trim level after the framework's own handling.
        ImageLoaderUtils.onTrimMemory(level);
    }

    public abstract String getReleaseBuild();
}
