/*
 * Declares int codes for tabs: lesson, dialogue and more, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface TabType {
    public static final int TabUnkown = 0;
    public static final int TabLesson = 1;
    public static final int TabDialogue = 2;
    public static final int TabMore = 3;
}
