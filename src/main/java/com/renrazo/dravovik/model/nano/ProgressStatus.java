/*
 * Declares int codes for a unit's progress: finished, unfinished, locked, or not open to enter. 0
 * means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ProgressStatus {
    public static final int UnknownLockStatus = 0;
    public static final int HasFinished = 1;
    public static final int UnFinish = 2;
    public static final int Locked = 3;
    // 不可进入
    public static final int NotBegin = 4;
}
