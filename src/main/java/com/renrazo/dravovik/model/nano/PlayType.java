package com.renrazo.dravovik.model.nano;

/**
 * Besides unknown 0, only the ranking play type is declared.
 */
public interface PlayType {
    // Unknow Play Type
    public static final int UnknowPlayType = 0;
    // 榜单音频播放类型
    public static final int RankingPlayType = 1;
}
