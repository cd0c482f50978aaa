// Stand-in for the maker's deep-link SDK: what the app lends it (application, depend, services).
package com.bytedance.ug.sdk.deeplink;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkDependAbility {
    final Application application;
    final IDeepLinkDepend depend;
    final Map<Class<?>, Object> services;

    DeepLinkDependAbility(Builder builder) {
        application = builder.mApplication;
        depend = builder.mDepend;
        services = new HashMap<>(builder.mServices);
    }

    public static class Builder {
        private Application mApplication;
        private IDeepLinkDepend mDepend;
        private final Map<Class<?>, Object> mServices = new HashMap<>();

        public Builder withApplication(Application application) {
            mApplication = application;
            return this;
        }

        public Builder withDeepLinkDepend(IDeepLinkDepend depend) {
            mDepend = depend;
            return this;
        }

        public <T> Builder withService(Class<T> type, T service) {
            mServices.put(type, service);
            return this;
        }

        public DeepLinkDependAbility build() {
            return new DeepLinkDependAbility(this);
        }
    }
}
