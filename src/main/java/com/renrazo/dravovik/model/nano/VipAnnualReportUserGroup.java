/*
 * Declares int codes that rank users into tiers for a VIP annual report, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface VipAnnualReportUserGroup {
    public static final int VGUnknown = 0;
    public static final int VGTop = 1;
    public static final int VGExcellent = 2;
    public static final int VGGreat = 3;
    public static final int VGGood = 4;
}
