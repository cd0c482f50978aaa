// Stand-in for the Agora RTC SDK: io.agora.rtc.mediaio.IVideoSink (a renderer the engine could draw into).
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
