/*
 * Declares int codes for how a red dot is drawn: plain, or with a number. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface RedDotType {
    // 未知的红点样式
    public static final int UnknownRedDotType = 0;
    // 普通红点
    public static final int NormalRedDot = 1;
    // 数字红点
    public static final int NumberRedDot = 2;
}
