/*
 * Declares int codes for the modules of a manuscript, numbered 1 to 4 with 0 for unknown. Nothing
 * here checks the range, so compare by value.
 */
package com.renrazo.dravovik.model.nano;

public interface ManuscriptModuleType {
    // Unknown Module Type
    public static final int UnknownManuscriptModuleType = 0;
    // 热身
    public static final int ManuscriptModuleWarmUp = 1;
    // 对话
    public static final int ManuscriptModuleDialogue = 2;
    // 核心语法点
    public static final int ManuscriptModuleEssential = 3;
    // 复习
    public static final int ManuscriptModuleReview = 4;
}
