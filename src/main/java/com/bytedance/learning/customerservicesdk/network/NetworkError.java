/*
 * Throwable, not Exception, used for network errors; the four constructors forward to Throwable,
 * and getMessage adds nothing to the inherited one.
 */
package com.bytedance.learning.customerservicesdk.network;

public class NetworkError extends Throwable {

    public NetworkError() {
        super();
    }

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
