// Stand-in for SmartRouter's route annotation (com.bytedance.router.annotation): marks an activity
// as the page of the routes named; the route tables (SmartrouterMapping$$*) hold the mapping.
package com.bytedance.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouteUri {
    String[] value() default {};
}
