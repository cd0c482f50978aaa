/*
 * Builds a periodic per-stream statistics report from shared static state. reportStreamStats posts
 * a worker task that runs four steps: it tags each StreamInfoMap entry as up or down, merges in
 * stall figures from OnerStallReport, copies the entries into StreamInfoList, and sends them with
 * stats and deviceOtherInfo. The task then empties both collections. While isReport stays true,
 * the method reschedules itself every 2 seconds.
 */
package com.ss.video.rtc.oner.report;

import android.content.Context;

import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.MonitorUtils;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class OnerStreamStasticsReport {

    private Context mContext;

    /**
     * Checked before each reschedule; after offStatus sets it false, a run that is already
     * scheduled still happens once and then the loop ends.
     */
    public static boolean isReport = true;

    /**
     * Filled elsewhere and keyed by user id; each cycle reads and then clears it, so a stream is
     * reported only if it was refreshed during the last cycle.
     */
    public static ConcurrentHashMap<String, StreamInfo> StreamInfoMap = new ConcurrentHashMap<>();
    public static List<StreamInfo> StreamInfoList = new ArrayList<>();

    public static List<String>  joinSuccessList = new ArrayList<>();
    public static List<String> userList = new ArrayList<>();

    public static String mUserId = "";

    public static int height = 0;
    public static int width = 0;

    public static RtcStats stats = new RtcStats();

    public static DeviceOtherInfo deviceOtherInfo = new DeviceOtherInfo();

    public OnerStreamStasticsReport(Context context){
        mContext = context;
    }

    public void reportStreamStats(){
        OnerThreadpool.postToWorker(() -> {
            // In the background, video stall counts and durations are reported as 0, while
            // statsInterval and the audio stall figures still pass through.
            boolean isBackground = false;
            if (OnerContextManager.instance().isInForeground()){
                OnerReport.setAppStatus("active");
            }else {
                OnerReport.setAppStatus("background");
                isBackground = true;
            }

            Iterator<Map.Entry<String, StreamInfo>> iterator = StreamInfoMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, StreamInfo> next = iterator.next();
                String key = next.getKey();
                StreamInfo value = next.getValue();
                //local user's stream is upstream, all others are downstream
                if (mUserId.equals(key)){
                    value.direction = "up";
                }else {
                    // A user with no entry in the stall map gets zero in every video stall field.
                    StallInfo videoStallInfo = OnerStallReport.userVideoStallMap.get(key);
                    value.statsInterval = videoStallInfo == null ? 0 : (int)videoStallInfo.videoStallInterval;
                    value.videoStallCount = videoStallInfo == null ? 0 : (isBackground ? 0 : (int)videoStallInfo.videoStallCount);
                    value.videoStallDuration = videoStallInfo == null ? 0 : (isBackground ? 0 : (int)videoStallInfo.videoStallDuration);
                    value.videoStallCount200 = videoStallInfo == null ? 0 : (isBackground ? 0 : (int)videoStallInfo.videoStallCount200);
                    value.videoStallDuration200 = videoStallInfo == null ? 0 : (isBackground ? 0 : (int)videoStallInfo.videoStallDuration200);

                    //stall time > 5 seconds
                    if (value.videoStallDuration > 5000){
                        // Both clamps force the interval to 2000; for example, a 7300 ms stall is
                        // reported as 2000 ms, and -40 ms becomes 0.
                        value.statsInterval = 2000;
                        value.videoStallDuration = 2000;
                    }else if (value.videoStallDuration < 0){
                        value.statsInterval = 2000;
                        value.videoStallDuration = 0;
                    }

                    //stall time > 5 seconds
                    if (value.videoStallDuration200 > 5000){
                        value.statsInterval = 2000;
                        value.videoStallDuration200 = 2000;
                    }else if (value.videoStallDuration200 < 0){
                        value.statsInterval = 2000;
                        value.videoStallDuration200 = 0;
                    }

                    StallInfo audioStallInfo = OnerStallReport.userAudioStallMap.get(key);
                    value.audioStallCount = audioStallInfo == null ? 0 : (int)audioStallInfo.audioStallCount;
                    value.audioStallDuration = audioStallInfo == null ? 0 : (int)audioStallInfo.audioStallDuration;
                    value.direction = "down";
                }
                // The copy keeps its values for the report after StreamInfoMap is cleared below.
                StreamInfo streamInfo = new StreamInfo(value);
                StreamInfoList.add(streamInfo);
                // Starts a fresh video stall record for the next cycle; the audio stall map is not
                // reset here.
                OnerStallReport.userVideoStallMap.put(key, new StallInfo());
            }

            // An empty map sends nothing, but the collections are still cleared.
            if (StreamInfoList.size() > 0){
                deviceOtherInfo.memory = MonitorUtils.getPidMemorySize(android.os.Process.myPid(), OnerContextManager.instance().getContext()) / 1024;

                reportStreamStats(StreamInfoList, stats, deviceOtherInfo);
            }
            StreamInfoMap.clear();
            StreamInfoList.clear();
        });

        // The next run is scheduled from the calling thread right after posting, not after the
        // worker task finishes, so runs are spaced 2 seconds apart by start time.
        if (isReport){
            OnerThreadpool.postToWorkDelayed(() -> reportStreamStats(), 2, TimeUnit.SECONDS);
        }
    }

    private void reportStreamStats(List<StreamInfo> streamInfos, RtcStats stats, DeviceOtherInfo deviceOtherInfo) {
        OnerReport.streamStatistics(0, streamInfos, stats, deviceOtherInfo);
    }

    /**
     * Uses the static flags to stop this loop and the stall and CPU reporters, and zeroes the
     * device figures; the collections are left for clear.
     */
    public static void offStatus(){
        OnerStallReport.isReport = false;
        isReport = false;
        CpuCollector.isReport = false;
        CpuCollector.startCollect = true;
        deviceOtherInfo.cpuAppUsage = 0;
        deviceOtherInfo.cpuTotalUsage = 0;
        deviceOtherInfo.totalVolume = 0;
        deviceOtherInfo.memory = 0;
    }

    /**
     * Leaves isReport untouched, so a loop that is running keeps going.
     */
    public static void clear(){
        StreamInfoMap.clear();
        StreamInfoList.clear();
        joinSuccessList.clear();
        userList.clear();
    }

}
