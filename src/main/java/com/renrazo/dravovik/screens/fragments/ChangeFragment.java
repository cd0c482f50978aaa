/*
 * Screen-switching contract that the host activity implements. Fragments name a target screen by
 * one of these int codes and call change with an argument Bundle and a back-stack flag. They also
 * report which screen they are through registerCurrentFragmentName.
 */
package com.renrazo.dravovik.screens.fragments;

import android.os.Bundle;

public interface ChangeFragment {

    /**
     * GO_BACK is negative, so it is kept apart from the screen codes. LessonFragment passes it
     * with null args when it has no arguments to show.
     */
    int GO_BACK = -1;
    int FRAG_HOME = 0;
    int FRAG_LOGIN = 1;
    int FRAG_COURSE = 2;
    int FRAG_VERIFY_CODE = 3;
    int FRAG_CONFIRM_MOBILE = 4;
    int FRAG_REGISTER_PROFILE = 5;
    int FRAG_LESSONS_LIST = 6;
    int FRAG_LESSON = 7;
    int FRAG_DIALOGUE = 8;
    int FRAG_VOCABULARY = 9;
    int FRAG_SAMPLE_SENTENCES = 10;
    int FRAG_GRAMMAR = 11;
    int FRAG_CULTURE = 12;
    int FRAG_WORDS = 13;
    int FRAG_DASHBOARD = 14;
    int FRAG_PROFILE = 15;
    int FRAG_ABOUT = 16;

    int FRAG_SAVED_COURSES = 19;
    int FRAG_LESSON_COMMENTS = 20;
    int FRAG_COMMENT_REPLIES = 21;
    int FRAG_POST_FULLSCREEN = 22;
    int FRAG_LATEST_SHOWS = 23;
    int FRAG_SETTINGS = 24;
    int FRAG_DOWNLOADED_ITEMS = 25;
    int FRAG_SAVED_LESSONS = 26;
    int FRAG_CHANGE_PHONE = 27;
    int FRAG_REDEEM = 28;
    int FRAG_SEARCH = 29;
    int FRAG_ALIPAY_STORE_UPGRADE = 18;

    void change(int change_to, Bundle args, boolean addToBackStack);
    /**
     * Each lesson fragment here calls this from onCreateView with its own code.
     */
    void registerCurrentFragmentName(int frag);
    void killBackstack();

}
