// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.RtcPhoneStateListener.
package com.ss.video.rtc.oner.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ss.video.rtc.oner.OnerEngine;

/**
 * Mutes the local audio while a phone call is on, and gives back the audio and the route once the
 * call is over (only then: the idle state a listener is told of when it registers changes nothing).
 * A PhoneStateListener must be made on a looper thread, so register runs the maker on the main one.
 */
public class RtcPhoneStateListener extends PhoneStateListener {
    private final OnerEngine mEngine;
    private boolean mDefaultRouter2Speaker;
    private boolean mSpeakerphoneOn;
    private boolean mInCall;

    public RtcPhoneStateListener(Context context, OnerEngine engine) {
        mEngine = engine;
    }

    public static void register(Runnable maker) {
        new Handler(Looper.getMainLooper()).post(maker);
    }

    public void setDefaultRouter2Speaker(boolean speaker) {
        mDefaultRouter2Speaker = speaker;
    }

    public void setSpeakerphoneOn(boolean on) {
        mSpeakerphoneOn = on;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (mEngine == null) return;
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (!mInCall) return;
            mInCall = false;
            mEngine.muteLocalAudioStream(false);
            mEngine.setEnableSpeakerphone(mSpeakerphoneOn || mDefaultRouter2Speaker);
        } else {
            mInCall = true;
            mEngine.muteLocalAudioStream(true);
        }
    }
}
