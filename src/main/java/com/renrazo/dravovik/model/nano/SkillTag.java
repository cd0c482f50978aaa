/*
 * Declares int codes for the skills a unit trains: listening, grammar, vocabulary, shadow reading
 * and oral retelling. 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface SkillTag {
    public static final int UnknowSkillTag = 0;
    public static final int TagListening = 1;
    public static final int TagGrammer = 2;
    public static final int TagVocabulary = 3;
    // 影子跟读
    public static final int TagOralFollowing = 4;
    // 口头复述
    public static final int TagOralRetelling = 5;
}
