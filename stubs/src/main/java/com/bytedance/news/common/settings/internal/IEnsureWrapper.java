// Stand-in for the maker's settings SDK: the ensure service the generated settings classes report to: the registered IEnsure, or EnsureManager.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.apm.api.EnsureManager;
import com.bytedance.services.apm.api.IEnsure;

public final class IEnsureWrapper {
    private static final IEnsure FALLBACK = new IEnsure() {
        @Override public boolean ensureNotReachHere(String message) { return EnsureManager.ensureNotReachHere(message); }
        @Override public boolean ensureNotReachHere(Throwable throwable) { return EnsureManager.ensureNotReachHere(throwable); }
        @Override public boolean ensureNotReachHere(Throwable throwable, String message) { return EnsureManager.ensureNotReachHere(throwable, message); }
    };

    private IEnsureWrapper() {
    }

    public static IEnsure getInstance() {
        IEnsure registered = ServiceManager.getService(IEnsure.class);
        return registered != null ? registered : FALLBACK;
    }
}
