package com.renrazo.dravovik.entities;

import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings of making a study plan: which steps show (mode, a bit each), the user level, the
 * level intros, the aim and interest to pick, the study modes, the goal text and the confirm text.
 */
public class LearnPlanSettingV3Entity {
    public int mode;
    public int userLevel;
    public ArrayList<PlanLevelIntroEntity> levelIntro;
    public Parcelable studyAim;
    public Parcelable studyInterest;
    public StudyMode studyMode;
    public SetGoals setGoals;
    public String confirmText;
    /** 1: the plan is submitted without the confirm dialog. */
    public int flowType;
    public boolean showConfirmDialog;

    public LearnPlanSettingV3Entity() {
    }

    /** The study modes to choose from. */
    public static class StudyMode {
        public ArrayList<PlanStudyModeEntity> studyMode;
        public String buttonText;
    }

    /** The goal step of the plan: the text that confirms the aim. */
    public static class SetGoals {
        public String aimText = "";
        public String submitButtonText = "";
        public String modifyButtonText = "";
    }
}
