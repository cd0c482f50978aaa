/*
 * A plain mutable holder in which every field starts non-null: empty strings, zeros and empty
 * lists. Its setters store the given objects as they are, so a caller that later changes a list it
 * passed in also changes the response.
 */
package com.renrazo.oralengine.voicetest2;

import java.util.ArrayList;
import java.util.List;

/**
 * One scored recording as VoiceTestParser fills it from the engine's reply: the scores (0-100),
 * the words with their phones, the recorded file and the raw reply.
 */
public class VoiceTestResponse {
    /**
     * All string fields default to empty rather than null, so a response that was never filled can
     * still be printed and compared without null checks.
     */
    private String engineName = "";
    private String requestId = "";
    private int code = 0;
    private String refText = "";
    private int coreType = 0;
    private long totalTime = 0L;
    private String filePath = "";
    private String audioUrl = "";
    private String rawJsonText = "";
    private int overall = 0;
    private int accuracy = 0;
    private int fluency = 0;
    private int integrity = 0;
    private int surveyScore = 0;
    /**
     * Starts as an empty, mutable list; a response with no words keeps it empty rather than null.
     */
    private List<VoiceTestResponseWord> words = new ArrayList<>();
    private String originalSentenceText = "";
    private List<SentenceCaptResult> sentenceCaptResults = new ArrayList<>();
    /**
     * Kept as its own field rather than taken from words.size(), and nothing here ties the two
     * together, so they can differ.
     */
    private int totalWordCnt = 0;

    public String getEngineName() {
        return engineName;
    }

    public void setEngineName(String engineName) {
        this.engineName = engineName;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public int getCoreType() {
        return coreType;
    }

    public void setCoreType(int coreType) {
        this.coreType = coreType;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getRawJsonText() {
        return rawJsonText;
    }

    /**
     * The reply text is kept whole alongside the parsed fields, so a reader can look up values
     * this class has no field for.
     */
    public void setRawJsonText(String rawJsonText) {
        this.rawJsonText = rawJsonText;
    }

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getSurveyScore() {
        return surveyScore;
    }

    public void setSurveyScore(int surveyScore) {
        this.surveyScore = surveyScore;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this response.
     */
    public List<VoiceTestResponseWord> getWords() {
        return words;
    }

    /**
     * Stores the given reference. Passing null replaces the empty default with null, and later
     * callers of getWords then see null.
     */
    public void setWords(List<VoiceTestResponseWord> words) {
        this.words = words;
    }

    public String getOriginalSentenceText() {
        return originalSentenceText;
    }

    public void setOriginalSentenceText(String originalSentenceText) {
        this.originalSentenceText = originalSentenceText;
    }

    /**
     * Like getWords, this hands out the live list.
     */
    public List<SentenceCaptResult> getSentenceCaptResults() {
        return sentenceCaptResults;
    }

    /**
     * Also stores the reference as given, so passing null here undoes the empty default.
     */
    public void setSentenceCaptResults(List<SentenceCaptResult> sentenceCaptResults) {
        this.sentenceCaptResults = sentenceCaptResults;
    }

    public int getTotalWordCnt() {
        return totalWordCnt;
    }

    public void setTotalWordCnt(int totalWordCnt) {
        this.totalWordCnt = totalWordCnt;
    }
}
