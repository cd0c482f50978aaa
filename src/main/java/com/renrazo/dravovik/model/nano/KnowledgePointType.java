/*
 * Int knowledge point kinds; only vocabulary is set beside unknown 0.
 */
package com.renrazo.dravovik.model.nano;

public interface KnowledgePointType {
    int KnowledgePointTypeUnknown = 0;
    int KnowledgePointTypeVocabulary = 1;
}
