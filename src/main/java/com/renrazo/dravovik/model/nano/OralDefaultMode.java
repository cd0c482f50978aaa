/*
 * Declares int codes for the default oral practice mode. Values 1 to 3 rise with difficulty, and 0
 * means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface OralDefaultMode {
    // 未知的口语练习默认模式
    public static final int OralDefaultModeUnknown = 0;
    // 简单
    public static final int OralDefaultModeEasy = 1;
    // 中级
    public static final int OralDefaultModeMiddle = 2;
    // 高级
    public static final int OralDefaultModeHard = 3;
}
