/*
 * Int codes for lesson modules: 0 unknown, 1 through 6 the modules.
 */
package com.renrazo.dravovik.model.nano;

public interface LessonModule {
    int DialogueCloze = 2;
    int KnowledgePoint = 3;
    int Oral = 5;
    int SituationExtension = 4;
    int Tips = 6;
    int UnknownModule = 0;
    int VideoDialogue = 1;
}
