/*
 * Groups integer codes into four fixed lists for follow and unfollow states and actions.
 */
package com.bytedance.article.common.ui.follow_button;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class FollowBtnConstants {
    /**
     * Membership is not exclusive: 100 and 103 each sit in a follow list and an unfollow list.
     * Arrays.asList makes every list fixed-size.
     */
    public static final List<Integer> FOLLOW_ACTION_CODES = Arrays.asList(new Integer[]{101, 100});
    public static final List<Integer> FOLLOW_CODES = Arrays.asList(new Integer[]{1, 2, 101, 2000, 103, 104, 105, 106});
    public static final List<Integer> UNFOLLOW_ACTION_CODES = Arrays.asList(new Integer[]{103, 102});
    public static final List<Integer> UNFOLLOW_CODES = Arrays.asList(new Integer[]{0, 3, 1000, 100, 102});

    /**
     * SOURCE retention keeps these annotations out of class files, so reflection cannot see them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowButtonStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowButtonTemplate {
    }
}
