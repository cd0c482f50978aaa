/*
 * Int validity status for a test report; 0 is unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface LevelTestingReportStatus {
    int EffectiveReport = 1;
    int IneffectiveReport = 2;
    int UnknownTestingReportStatus = 0;
}
