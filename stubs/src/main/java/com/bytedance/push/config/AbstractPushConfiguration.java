// Stand-in for the maker's push SDK: the app's push configuration, which the app subclasses; the
// default getConfiguration builds the full configuration from the other answers.
package com.bytedance.push.config;

import android.app.Application;

import com.bytedance.push.Configuration;
import com.bytedance.push.frontier.FrontierStrategy;
import com.bytedance.push.frontier.service.FrontierService;
import com.bytedance.push.interfaze.EventSender;
import com.bytedance.push.interfaze.OnPushClickListener;
import com.ss.android.message.PushLifeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPushConfiguration {
    protected final Application mApplication;

    public AbstractPushConfiguration(Application application) {
        mApplication = application;
    }

    public FrontierStrategy getFrontierMode() {
        return FrontierStrategy.STRATEGY_NOT_USE;
    }

    public FrontierService getFrontierService() {
        return null;
    }

    public boolean enableAutoInit() {
        return true;
    }

    public boolean enableAutoStart() {
        return true;
    }

    public abstract BDPushBaseConfiguration getBDPushBaseConfiguration();

    public String getProcess() {
        return mApplication.getPackageName();
    }

    public List<PushLifeAdapter> getPushLifeAdapters() {
        return new ArrayList<>();
    }

    public EventSender getEventSender() {
        return null;
    }

    public OnPushClickListener getOnPushClickListener() {
        return null;
    }

    public boolean disableAutoStartChildProcess() {
        return false;
    }

    public Configuration getConfiguration() {
        BDPushBaseConfiguration base = getBDPushBaseConfiguration();
        Configuration.Builder builder = new Configuration.Builder(mApplication, base.appInfo, base.host)
                .setAutoStart(enableAutoStart())
                .setAutoInit(enableAutoInit())
                .setProcess(getProcess())
                .setOnPushClickListener(getOnPushClickListener())
                .setEventSender(getEventSender());
        for (PushLifeAdapter adapter : getPushLifeAdapters()) {
            builder.addPushLifeAdapter(adapter);
        }
        return builder.build();
    }
}
