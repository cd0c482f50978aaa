package com.renrazo.dravovik.feed.proto;

/**
 * The scene a lesson study report is asked for (EzClientApi.GetLessonStudyReport). No value
 * is named by the app yet.
 */
public interface CommonSceneType {
}
