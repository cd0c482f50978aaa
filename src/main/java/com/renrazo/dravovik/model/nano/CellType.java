/*
 * Int codes tagging kinds of cells, 0 for unknown; values 1 through 20 form one unbroken run,
 * while 100 and 101 stand apart from it.
 */
package com.renrazo.dravovik.model.nano;

public interface CellType {
    int CellHotCourse = 18;
    int CellHotLessonFreeLimit = 19;
    int CellTypeBanner = 3;
    int CellTypeCampLesson = 101;
    int CellTypeCategory = 4;
    int CellTypeCombined = 10;
    int CellTypeCourse = 2;
    int CellTypeDayReviewCell = 14;
    int CellTypeFM = 11;
    int CellTypeIcon = 6;
    int CellTypeKnownOpenLanguage = 16;
    int CellTypeLearnLesson = 7;
    int CellTypeLearnPlanCellV2 = 15;
    int CellTypeLesson = 1;
    int CellTypeLessonSeries = 12;
    int CellTypeRecommend = 8;
    int CellTypeRecommendText = 9;
    int CellTypeReviwCell = 13;
    int CellTypeSlider = 5;
    int CellTypeSpecialCourse = 20;
    /**
     * A new code must not reuse a taken value, and since callers inline these compile-time
     * constants, renumbering one needs every user rebuilt.
     */
    int CellTypeTest = 100;
    int CellTypeUnkown = 0;
    int CellTypeVipExclusive = 17;
}
