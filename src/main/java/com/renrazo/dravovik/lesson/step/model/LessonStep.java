package com.renrazo.dravovik.lesson.step.model;

import com.renrazo.dravovik.entities.KnowledgePointEntity;
import com.renrazo.dravovik.entities.SentenceEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of a lesson manuscript (the refine step's list): type 1 a vocabulary line, 2 a dialogue
 * line (speaker A/B), 3 an aside, 4 a title, 1026 knowledge points, 1027 an explanation. selected
 * marks the row whose audio plays; height and top are written back by the list as it lays out.
 */
public class LessonStep implements MultiItemEntity {
    public int type;
    public SentenceEntity sentence;
    public List<KnowledgePointEntity> knowledgePoints;
    public String title;
    public String explanation;
    public String subtitle;
    public boolean selected;
    public int height;
    public int top;

    public LessonStep() {
    }

    public LessonStep(int type, SentenceEntity sentence) {
        this.type = type;
        this.sentence = sentence;
    }

    public SentenceEntity getSentence() {
        return sentence;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
