package com.bytedance.bdturing.strategy;

import com.bytedance.bdturing.VerifyHandler;
import com.bytedance.bdturing.strategy.type.VerifyType;

/**
 * A way of verifying the user: which answer codes call for it, and how it starts.
 */
public interface Strategy {
    boolean isVerifyCode(int code);

    /** Starts the verification; false when it cannot run here. */
    boolean startVerify(VerifyType verifyType, VerifyHandler handler);
}
