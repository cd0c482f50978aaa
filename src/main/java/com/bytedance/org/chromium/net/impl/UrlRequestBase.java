/*
 * Abstract subclass of f whose only member is the element-less, source-retained StatusValues
 * annotation.
 */
package com.bytedance.org.chromium.net.impl;

import com.bytedance.org.chromium.net.f;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class UrlRequestBase extends f {
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusValues {}

}
