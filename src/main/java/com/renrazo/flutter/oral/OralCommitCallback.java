package com.renrazo.flutter.oral;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.renrazo.dravovik.model.nano.RespOfOralCommit;
import com.ss.android.agilelogger.ALog;

/**
 * Answer to OralAudioHelper's upload of a scored take (oralCommit): the upload runs in the
 * background and nobody waits for it, so its outcome only goes to the log.
 */
final class OralCommitCallback implements Callback<RespOfOralCommit> {
    private static final String TAG = "OralAudioHelper";

    @Override
    public void onResponse(Call<RespOfOralCommit> call, SsResponse<RespOfOralCommit> response) {
        ALog.d(TAG, "oralCommit done");
    }

    @Override
    public void onFailure(Call<RespOfOralCommit> call, Throwable t) {
        ALog.e(TAG, "oralCommit failed: " + t);
    }
}
