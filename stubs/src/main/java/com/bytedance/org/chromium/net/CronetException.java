// Stand-in for the maker's Cronet fork: a failure reported by the engine.
package com.bytedance.org.chromium.net;

import java.io.IOException;

public abstract class CronetException extends IOException {
    protected CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
