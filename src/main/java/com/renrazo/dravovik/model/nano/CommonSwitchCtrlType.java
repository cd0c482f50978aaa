/*
 * Int switch kinds for common controls; 0 marks unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface CommonSwitchCtrlType {
    int CommonSwitchCtrlTypeFMLessonNotice = 1;
    int CommonSwitchCtrlTypeUnknown = 0;
}
