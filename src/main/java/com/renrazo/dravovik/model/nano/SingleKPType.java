/*
 * Declares int codes for single knowledge item kinds: vocabulary or text, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface SingleKPType {
    // 未知的单个的知识点类型
    public static final int UnknownSingleKP = 0;
    public static final int VocabularySingleKP = 1;
    public static final int TextKP = 2;
}
