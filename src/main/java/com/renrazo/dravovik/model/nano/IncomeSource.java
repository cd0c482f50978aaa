/*
 * Int codes for where income comes from; 0 is unknown, 1 to 4 name sources.
 */
package com.renrazo.dravovik.model.nano;

public interface IncomeSource {
    int IncomeSourceInviteActivityCashReward = 1;
    int IncomeSourceInviteActivityCashReward2 = 2;
    int IncomeSourceScholarship = 4;
    int IncomeSourceUnknown = 0;
    int IncomeSourceWillPower = 3;
}
