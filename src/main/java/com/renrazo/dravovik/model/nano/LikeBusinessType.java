/*
 * Declares int codes for which kind of content a like belongs to, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LikeBusinessType {
    // 未知类型
    public static final int LikeBusinessTypeUnknown = 0;
    // 口语实战
    public static final int LikeBusinessTypeOralPractice = 1;
    // 月度整理
    public static final int LikeBusinessTypeMonthGroup = 2;
}
