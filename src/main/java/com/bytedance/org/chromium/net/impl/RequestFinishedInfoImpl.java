/*
 * Subclasses RequestFinishedInfo without adding behaviour, and nests FinishedReason, a
 * source-retained annotation that declares no elements.
 */
package com.bytedance.org.chromium.net.impl;

import com.bytedance.org.chromium.net.RequestFinishedInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestFinishedInfoImpl extends RequestFinishedInfo {
    @Retention(RetentionPolicy.SOURCE)
    public @interface FinishedReason {
    }
}
