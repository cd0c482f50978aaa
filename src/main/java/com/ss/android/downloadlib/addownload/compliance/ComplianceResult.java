package com.ss.android.downloadlib.addownload.compliance;

/** The compliance check's answer for a download: its id (cId) and the app's authorization info. */
public class ComplianceResult {
    public long cId;
    public AuthInfo authInfo;

    /** The app's authorization details the check returned. */
    public static class AuthInfo {
    }
}
