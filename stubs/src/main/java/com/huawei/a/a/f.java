// Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks.Task; its shortened name is not written by any
// caller, f is chosen beside d and e): a finished task; a(e) and a(d) = addOnSuccessListener and
// addOnFailureListener, called at once with the result or the failure.
package com.huawei.a.a;

public final class f<T> {
    private final T result;
    private final Exception exception;

    private f(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> f<T> failed(Exception exception) {
        return new f<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public f<T> a(e listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public f<T> a(d listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
