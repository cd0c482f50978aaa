// Stand-in for the maker's APM "ensure" service: reports a state the code should never reach.
package com.bytedance.services.apm.api;

public interface IEnsure {
    boolean ensureNotReachHere(String message);

    boolean ensureNotReachHere(Throwable throwable);

    boolean ensureNotReachHere(Throwable throwable, String message);
}
