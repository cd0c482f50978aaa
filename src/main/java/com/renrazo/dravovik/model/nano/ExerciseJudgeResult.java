/*
 * Int judge results for an exercise; 0 unknown, 1 through 3 outcomes.
 */
package com.renrazo.dravovik.model.nano;

public interface ExerciseJudgeResult {
    int JudgeResultRightOnce = 1;
    int JudgeResultRightRetry = 2;
    int JudgeResultUnknown = 0;
    int JudgeResultWrong = 3;
}
