/*
 * Carries the code and message of a callback result. A code of 0 counts as success and any other
 * value as failure, and toString prints both.
 */
package com.bytedance.android.pipopay.api;

/**
 * 该类封装了PipoPay所回调的结果类型和内容
 */

public class PipoResult {
    /**
     * 操作结果码，0表示成功
     */
    public int code;

    /**
     * 结果描述
     */
    public String message;

    public PipoResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 是否成功
     *
     * @return true表示成功
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "PipoResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Both annotation types declare no members and no retention policy.
     */
    public @interface QueryResponse {
    }

    public @interface PayResponse {
    }
}
