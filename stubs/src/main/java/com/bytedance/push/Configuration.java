// Stand-in for the maker's push SDK: the push SDK's full configuration, made with its Builder.
package com.bytedance.push;

import android.app.Application;

import com.bytedance.common.push.frontier.FrontierConfiguration;
import com.bytedance.push.interfaze.EventSender;
import com.bytedance.push.interfaze.OnPushClickListener;
import com.ss.android.message.PushLifeAdapter;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    public final Application application;
    public final AppInfo appInfo;
    public final String host;
    public boolean autoStart;
    public boolean autoInit;
    public String process;
    public final List<PushLifeAdapter> pushLifeAdapters = new ArrayList<>();
    public OnPushClickListener onPushClickListener;
    public EventSender eventSender;
    public FrontierConfiguration frontierConfiguration;

    private Configuration(Application application, AppInfo appInfo, String host) {
        this.application = application;
        this.appInfo = appInfo;
        this.host = host;
    }

    public static class Builder {
        private final Configuration configuration;

        public Builder(Application application, AppInfo appInfo, String host) {
            configuration = new Configuration(application, appInfo, host);
        }

        public Builder setAutoStart(boolean autoStart) {
            configuration.autoStart = autoStart;
            return this;
        }

        public Builder setAutoInit(boolean autoInit) {
            configuration.autoInit = autoInit;
            return this;
        }

        public Builder setProcess(String process) {
            configuration.process = process;
            return this;
        }

        public Builder addPushLifeAdapter(PushLifeAdapter adapter) {
            if (adapter != null) {
                configuration.pushLifeAdapters.add(adapter);
            }
            return this;
        }

        public Builder setOnPushClickListener(OnPushClickListener listener) {
            configuration.onPushClickListener = listener;
            return this;
        }

        public Builder setEventSender(EventSender sender) {
            configuration.eventSender = sender;
            return this;
        }

        public Builder setFrontierConfiguration(FrontierConfiguration frontierConfiguration) {
            configuration.frontierConfiguration = frontierConfiguration;
            return this;
        }

        public Configuration build() {
            return configuration;
        }
    }
}
