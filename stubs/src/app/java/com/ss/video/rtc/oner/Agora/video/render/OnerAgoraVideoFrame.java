// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.Agora.video.render.OnerAgoraVideoFrame.
package com.ss.video.rtc.oner.Agora.video.render;

import com.ss.video.rtc.oner.video.OnerVideoFrame;

import io.agora.rtc.video.AgoraVideoFrame;

public class OnerAgoraVideoFrame {
    public static AgoraVideoFrame getAgoraVideoFrame(OnerVideoFrame f) {
        AgoraVideoFrame a = new AgoraVideoFrame();
        a.format = f.format;
        a.timeStamp = f.timeStamp;
        a.stride = f.stride;
        a.height = f.height;
        a.buf = f.buf;
        a.textureID = f.textureID;
        a.rotation = f.rotation;
        return a;
    }
}
