/*
 * Coordinates the compliance step before an ad app download: it builds a JSON body describing a
 * ModelBundle, posts it to a compliance endpoint chosen by a request counter, and through
 * startDownload hands the download to the DownloadHandler registered for the bundle's URL. A
 * ComplianceRequestTask runs buildComplianceJson then postCompliance on whatever thread executes
 * it, while toasts are always posted to the main handler. The single instance also holds a soft
 * reference to an Activity that setActivity stores and takeActivity hands out once.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.download.api.config.HttpCallback;
import com.ss.android.download.api.model.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.NativeDownloadModel;
import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadHandler;
import com.ss.android.downloadlib.addownload.model.ModelBundle;
import com.ss.android.downloadlib.addownload.model.ModelManager;
import com.ss.android.downloadlib.applink.AppLinkUtils;
import com.ss.android.downloadlib.exception.ExceptionMonitor;
import com.ss.android.downloadlib.utils.DownloadSettingsUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class DownloadComplianceManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Soft reference so the manager does not keep a finished screen alive; takeActivity clears it
     * after one read.
     */
    private SoftReference<Activity> activityRef;
    private final Map<String, Long> startTimes = new HashMap<>();
    /**
     * Read in getRequestUrl, where a value of 3 or more switches requests to the backup host.
     */
    private final AtomicInteger requestCount = new AtomicInteger(0);

    private DownloadComplianceManager() {
    }

    public static DownloadComplianceManager getInstance() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 70898);
        if (patchResult.isSupported) {
            return (DownloadComplianceManager) patchResult.result;
        }
        // The holder class is initialized on first access, which the JVM makes thread-safe without
        // explicit locking.
        return DownloadComplianceManager.SingletonHolder.INSTANCE;
    }

    public void postCompliance(final ModelBundle model, final String url, byte[] data) {
        if (PatchProxy.proxy(new Object[]{model, url, data}, this, changeQuickRedirect, false, 70893).isSupported) {
            return;
        }
        // The body is declared as UTF-8 JSON; buildComplianceJson encodes with the platform
        // default charset, which is UTF-8 on Android.
        DownloadGlobals.getNetworkClient().post(url, data, "application/json; charset=utf-8", 0, new HttpCallback() {
        });
    }


    public void startDownload(long id) {
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 70878).isSupported) {
            return;
        }
        ModelBundle model = ModelManager.getInstance().getModelBundle(id);
        // The APK MIME type is set on the stored models before any handler starts the download.
        setApkMimeType(model);
        String url = null;
        if (model.downloadModel != null) {
            url = model.downloadModel.getDownloadUrl();
        }
        // Market links are blocked unless the setting stop_download_when_url_is_market_link is
        // changed from its default of 1; e.g. with no setting and a URL that AppLinkUtils treats
        // as a market URI, error 113 is reported, the toast is shown and nothing downloads.
        boolean b = DownloadSettingsUtils.obtain(model).optInt("stop_download_when_url_is_market_link", 1) == 1
                && !TextUtils.isEmpty(url)
                && AppLinkUtils.isMarketUri(Uri.parse(url));
        if (b) {
            DownloadEventReporter.reportError(113, id);
            showNotResponseToast();
            return;
        }
        DownloadHandler downloadHandlerImpl = DownloadDispatcher.getInstance().getDownloadHandler(url);
        // A missing handler for the URL is reported as error 112 plus an exception-monitor error
        // rather than thrown.
        if (downloadHandlerImpl != null) {
            downloadHandlerImpl.startDownload(true, true);
        } else {
            DownloadEventReporter.reportError(112, id);
            ExceptionMonitor.getInstance().reportError("startDownload handler null");
        }
    }

    public void showNotResponseToast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70887).isSupported) {
            return;
        }
        // The setting ad_lp_not_response_toast overrides the built-in fallback message.
        String toastMessage = DownloadGlobals.getSettings().optString("ad_lp_not_response_toast", "获取应用信息不全，暂时无法下载");
        showToast(toastMessage);
    }

    public void showToast(final String toast) {
        if (PatchProxy.proxy(new Object[]{toast}, this, changeQuickRedirect, false, 70896).isSupported) {
            return;
        }
        // Posting to the main handler lets this be called from any thread, since Android toasts
        // must be shown on the main thread.
        DownloadDispatcher.getInstance().mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70873).isSupported) {
                    return;
                }
                DownloadGlobals.getToastHelper().showToast(6, DownloadGlobals.getContext(), null, toast, null, 0);
            }
        });
    }

    public void setActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 70886).isSupported) {
            return;
        }
        this.activityRef = new SoftReference<>(activity);
    }

    public Activity takeActivity() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70900);
        if (patchResult.isSupported) {
            return (Activity) patchResult.result;
        }
        if (activityRef == null) {
            return null;
        }
        // One-shot read: the reference is dropped even if the activity was already collected, so a
        // second call returns null.
        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }

    private byte[] buildComplianceJson(final ModelBundle model) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 70884);
        if (patchResult.isSupported) {
            return (byte[]) patchResult.result;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            String responseUrl = model.getDownloadUrl();
            // Reverse lookup in OriginUrlCache: if the current URL was stored as the new URL for
            // some original, that original is sent as download_url; otherwise the current URL
            // itself is sent.
            String originUrl = OriginUrlCache.getInstance().getOriginUrl(responseUrl);
            if (TextUtils.isEmpty(originUrl)) {
                originUrl = responseUrl;
            }
            jsonObject.put("id", String.valueOf(model.getId()));
            jsonObject.put("download_url", originUrl);
            jsonObject.put("package_name", model.getPackageName());
            jsonObject.put("call_scene", model.getCallScene());
            // A null ad model makes this throw; the exception is caught below and reported as
            // error 101.
            jsonObject.put("compliance_data", model.getAdModel().getComplianceData());
            // A missing deeplink is warned as 201 and a missing web URL as 202, but neither stops
            // the request.
            if (model.getAdModel().getDeepLink() != null) {
                if (TextUtils.isEmpty(model.getAdModel().getDeepLink().webUrl)) {
                    ExceptionMonitor.getInstance().reportWarning("web_url is null");
                    DownloadEventReporter.reportWarning(202, model.getId());
                }
                // org.json's put with a null value removes the key, so a null webUrl leaves
                // web_url out of the body.
                jsonObject.put("web_url", model.getAdModel().getDeepLink().webUrl);
            } else {
                ExceptionMonitor.getInstance().reportWarning("deeplink is null");
                DownloadEventReporter.reportWarning(201, model.getId());
            }
        } catch (Exception e) {
            // Any failure while building yields null, which ComplianceRequestTask treats as a
            // reason to skip the post.
            DownloadEventReporter.reportError(101, model.getId());
            return null;
        }
        return jsonObject.toString().getBytes();
    }

    final String getRequestUrl() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70894);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        StringBuilder builder = new StringBuilder();
        final int count = requestCount.get();
        // Counts 0, 1 and 2 use the primary host; from 3 on the backup host is used, e.g. count 3
        // gives the backup host followed by /customer/api/app/uniform.
        if (count < 3) {
            //主地址
            builder.append("https://apps.compliance-service.example");
        } else {
            //备用地址
            builder.append("https://apps.compliance-service-b.example");
        }
        builder.append("/customer/api/app/uniform");
        return builder.toString();
    }

    private void setApkMimeType(ModelBundle model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 70891).isSupported) {
            return;
        }
        DownloadModel downloadModel = ModelManager.getInstance().getDownloadModel(model.getId());
        NativeDownloadModel adDraftInfo = ModelManager.getInstance().getNativeModel(model.getId());
        // instanceof also filters out a null DownloadModel; only the AdDownloadModel subtype gets
        // its MIME type set through the setter.
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setMimeType("application/vnd.android.package-archive");
        }
        if (adDraftInfo != null) {
            adDraftInfo.mimeType = "application/vnd.android.package-archive";
        }
    }

    private static class SingletonHolder {
        public static DownloadComplianceManager INSTANCE = new DownloadComplianceManager();
    }

    // Sends the compliance request for the given model
    public static class ComplianceRequestTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        ModelBundle model;
        /**
         * Both fields must be set before run, which dereferences manager and passes model on
         * unchecked.
         */
        DownloadComplianceManager manager;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 70870).isSupported) {
                return;
            }
            byte[] data = manager.buildComplianceJson(model);
            if (data == null) {
                return;
            }
            // The URL is chosen at run time, so it reflects the request count when the task
            // executes, not when it was created.
            manager.postCompliance(model, manager.getRequestUrl(), data);
        }
    }

}
