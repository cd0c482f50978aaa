// Stand-in for the maker's JS bridge SDK: marks a bridge method; a (or value) is the function name
// the page calls, b its access ("public", "protected", "private"), c its thread mode.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value() default "";

    String a() default "";

    String b() default "protected";

    String c() default "ASYNC";
}
