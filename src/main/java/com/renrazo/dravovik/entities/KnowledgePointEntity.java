package com.renrazo.dravovik.entities;

/**
 * A knowledge point of a lesson text: the word it explains.
 */
public class KnowledgePointEntity {
    public VocabularyEntity vocabularyInfo;

    public KnowledgePointEntity() {
    }
}
