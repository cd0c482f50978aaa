/*
 * Int fold choices for a report; 0 means the report stays unfolded.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestReportFoldType {
    int LTRFoldAndToAddWechat = 2;
    int LTRFoldAndToJoinCamp = 1;
    int LTRNotFold = 0;
}
