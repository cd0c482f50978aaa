// Stand-in for the maker's Retrofit fork: a request of any method.
package com.bytedance.retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HTTP {
    /** The method; "{NAME}" takes it from the @Method parameter. */
    String a();

    String path() default "";
}
