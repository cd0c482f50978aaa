// Stand-in for the maker's carrier one-click sign-in SDK: its service locator (renamed c). The
// one-click service needs the SIM's carrier gateway, which no run here has: every login it starts
// fails (code "-1", not a passing failure), delivered on the main thread as the SDK does.
package com.bytedance.sdk.account.platform.a;

import com.bytedance.sdk.account.platform.api.d;
import com.bytedance.sdk.account.platform.j;

import standin.account.Passport;

public final class c {
    private static final d ONE_CLICK = new d() {
        @Override
        public void b(final j task) {
            if (task == null) {
                return;
            }
            Passport.deliver(new Runnable() {
                @Override
                public void run() {
                    if (!task.isCancelled()) {
                        task.a(new b_2("-1", "no carrier network"));
                    }
                }
            });
        }

        @Override
        public void a() {
        }
    };

    private c() {
    }

    /** The service of a type: the one-click login service for d, else null. */
    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> service) {
        if (service == d.class) {
            return (T) ONE_CLICK;
        }
        return null;
    }
}
