package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * The key expressions of a lite lesson.
 */
public class LessonKeyExpressionsEntity {
    public List<KeyExpression> keyExprs;

    public LessonKeyExpressionsEntity() {
    }

    public List<KeyExpression> getKeyExprs() {
        return keyExprs;
    }

    /** A key expression: its title and the text that explains it. */
    public static class KeyExpression {
        public String title = "";
        public String content = "";

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /** The parts of the content the lesson underlines (start and end index in it). */
        public List<SentenceHighlightEntity> highLights;

        public List<SentenceHighlightEntity> getHighLights() {
            return highLights;
        }
    }
}
