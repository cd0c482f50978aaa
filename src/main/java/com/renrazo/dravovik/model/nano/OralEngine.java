/*
 * Declares int codes that choose which oral engine a result or setting refers to, with 0 for
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface OralEngine {
    // 未知引擎
    public static final int OralEngineUnknown = 0;
    // AILab
    public static final int OralEngineAILab = 1;
    // 驰声
    public static final int OralEngineChivox = 2;
}
