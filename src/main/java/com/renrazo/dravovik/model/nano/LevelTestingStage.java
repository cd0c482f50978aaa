/*
 * Int stage codes for level testing: 0 is unknown and 1 through 6 each name one stage.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestingStage {
    int QuestionAnswerStage = 3;
    int ToChooseInitProficiency = 6;
    int ToConfirmEntireFinish = 5;
    int ToConfirmPartialFinish = 4;
    int ToStartMainTesting = 2;
    int ToVocabularyEvalute = 1;
    int UnknownTestingStage = 0;
}
