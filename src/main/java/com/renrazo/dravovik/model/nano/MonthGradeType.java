/*
 * Declares int codes for monthly grade kinds. Here 0 is a real kind, the oral grade, and not an
 * unknown marker.
 */
package com.renrazo.dravovik.model.nano;

public interface MonthGradeType {
    // 口语评分
    public static final int MonthOralGrade = 0;
    // 作业评分
    public static final int MonthAssignmentGrade = 1;
}
