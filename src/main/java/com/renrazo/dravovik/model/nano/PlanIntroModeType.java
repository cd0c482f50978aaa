/*
 * Declares int codes for how much of a plan an intro shows: all of it, part of it, or a single
 * unit. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface PlanIntroModeType {
    public static final int PlanIntroModeTypeUnknown = 0;
    // 全部模式
    public static final int PlanIntroModeTypeFull = 1;
    // 部分模式
    public static final int PlanIntroModeTypePart = 2;
    // 单元模式
    public static final int PlanIntroModeTypeSingle = 3;
}
