// Stand-in for the maker's JS bridge SDK: binds a method parameter to a key of the call's params
// (a or value); "__all_params__" binds the whole params object. h: the value is required.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value() default "";

    String a() default "";

    boolean h() default false;
}
