/*
 * Int scholarship status codes: 0 unknown, the rest run 1 to 5.
 */
package com.renrazo.dravovik.model.nano;

public interface HighLevelScholarshipStatus {
    int HLSSFailed = 3;
    int HLSSSuccess = 2;
    int HLSSSuccessWithdraw = 5;
    int HLSSUnderway = 1;
    int HLSSUnknown = 0;
    int HLSSWaiting = 4;
}
