package com.renrazo.dravovik.entities;

import java.util.List;

/**
 * Where the parts of a lesson audio start (moduleStamp) and where each of its sentences starts and
 * ends (itemStamp, in milliseconds). The player reads it from JSON to seek and to loop one
 * sentence.
 */
public class AudioSegmentEntity {
    public List<AudioModuleStampEntity> moduleStamp;
    public List<ItemStamp> itemStamp;

    public AudioSegmentEntity() {
    }

    /** One sentence of the audio, from start to end in milliseconds. */
    public static class ItemStamp {
        public int start;
        public int end;

        public ItemStamp() {
        }

        public ItemStamp(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
