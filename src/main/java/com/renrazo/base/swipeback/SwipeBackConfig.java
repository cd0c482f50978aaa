package com.renrazo.base.swipeback;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How a page closes by a swipe: from which edge, and how the page below moves. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SwipeBackConfig {
    Edge edge() default Edge.LEFT;

    Layout layout() default Layout.PARALLAX;

    enum Edge { LEFT, RIGHT }

    enum Layout { PARALLAX, COVER }
}
