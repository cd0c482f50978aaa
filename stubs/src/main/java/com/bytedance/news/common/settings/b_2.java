// Stand-in for the maker's settings SDK: the settings config (renamed b_2), made with its builder a_2.
package com.bytedance.news.common.settings;

import android.content.Context;
import com.bytedance.news.common.settings.api.RequestService;
import com.bytedance.news.common.settings.api.StorageFactory;
import com.bytedance.news.common.settings.api.e;
import com.bytedance.news.common.settings.internal.SettingsContext;

public class b_2 {
    public final Context context;
    public final RequestService requestService;
    public final boolean debug;
    public final e abVersionService;
    public final boolean useReportSettings;
    public final StorageFactory storageFactory;
    public final boolean isMainProcess;

    b_2(a_2 builder) {
        context = builder.mContext;
        requestService = builder.mRequestService;
        debug = builder.mDebug;
        abVersionService = builder.mAbVersionService;
        useReportSettings = builder.mUseReportSettings;
        storageFactory = builder.mStorageFactory;
        isMainProcess = builder.mMainProcess;
    }

    public static class a_2 {
        private Context mContext;
        private RequestService mRequestService;
        private boolean mDebug;
        private e mAbVersionService;
        private boolean mUseReportSettings;
        private StorageFactory mStorageFactory;
        private boolean mMainProcess;

        /** context */
        public a_2 a(Context context) {
            mContext = context;
            SettingsContext.setContext(context);
            return this;
        }

        /** request service */
        public a_2 a(RequestService service) { mRequestService = service; return this; }

        /** debug */
        public a_2 a(boolean debug) { mDebug = debug; return this; }

        /** AB version service */
        public a_2 a(e service) { mAbVersionService = service; return this; }

        /** report settings */
        public a_2 b(boolean use) { mUseReportSettings = use; return this; }

        /** storage factory */
        public a_2 a(StorageFactory factory) { mStorageFactory = factory; return this; }

        /** main process */
        public a_2 c(boolean mainProcess) { mMainProcess = mainProcess; return this; }

        /** build */
        public b_2 a() { return new b_2(this); }
    }
}
