/*
 * Declares int codes for what tapping a notice icon does: open a page, place a call, or show a
 * menu. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface NoticeActionType {
    // 未知的指定的通知icon点击行为
    public static final int NoticeActionTypeUnknown = 0;
    // 跳转指定的页面
    public static final int NoticeActionTypeSchema = 1;
    // Call一个指定的电话
    public static final int NoticeActionTypeCall = 2;
    // 弹出菜单，展示用户选择项
    public static final int NoticeActionTypePopUp = 3;
}
