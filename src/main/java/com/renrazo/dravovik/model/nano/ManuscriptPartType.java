/*
 * Declares int codes for the kinds of part a manuscript holds, using 0 when the part kind is
 * unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ManuscriptPartType {
    public static final int UnknowPartType = 0;
    public static final int AsidePart = 1;
    public static final int DialoguePart = 2;
    public static final int EndingLine = 3;
    public static final int TextPart = 4;
}
