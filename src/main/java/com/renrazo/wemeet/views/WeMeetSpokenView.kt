/*
 * Records a short microphone clip to an M4A file and reports its length and mean loudness.
 * requestPermissionAndStart wires the start button: if a network is available, it asks for audio
 * and storage permissions, and on grant switches the view into recording mode and calls
 * startRecording. While the recorder is live, sampleAmplitude re-posts itself every 100 ms on the
 * shared handler, adding one decibel value to amplitudeSum per tick. setWaveClick installs the
 * stop path on the wave animation: it stops and releases the recorder, averages the samples, hides
 * both controls and passes the callback the file's duration text and mean level.
 */
package com.renrazo.wemeet.views

import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import java.io.File

class WeMeetSpokenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var startButton: ImageView? = null
    var statusText: TextView? = null
    var waveView: LottieAnimationView? = null
    /**
     * True from permission grant until the wave is tapped or startRecording fails; while true,
     * taps on the start button do nothing.
     */
    var recording = false
    var mediaRecorder: MediaRecorder? = null
    /**
     * Running sum of decibel samples, paired with sampleCount; setWaveClick divides one by the
     * other for the mean and then resets both to zero.
     */
    var amplitudeSum = 0f
    var sampleCount = 0
    private var audioSaveDir: File? = null
    /**
     * Appended directly to the directory path, so it keeps its leading slash.
     */
    private var audioFileName: String = "/wemeet_warm_up_test_audio.m4a"
    /**
     * Full recording path, read by getDurationText and by the cleanup in stopRecording;
     * startRecording rebuilds the same path from audioSaveDir and audioFileName.
     */
    var filePath: String = ""
    /**
     * Handler() binds to the looper of the thread that builds the view, so sampling runs on that
     * thread.
     */
    private val handler = Handler()

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.pf, this, true
        )
        waveView = findViewById(R.id.av4)
        startButton = findViewById(R.id.av2)
        statusText = findViewById(R.id.av3)
        // Starts in idle mode, with the start button shown and the wave hidden.
        updateRecordingViews(false)
        initFilePath()
    }

    private fun initFilePath() {
        audioSaveDir = getAudioSaveDir()
        filePath = audioSaveDir?.absolutePath + audioFileName
    }

    /**
     * Uses the audio folder in the external cache only if it already exists, otherwise the app's
     * internal files directory; the folder is not created here.
     */
    private fun getAudioSaveDir(): File? {
        var file = File(context.externalCacheDir, "audio")
        if (!file.exists()) {
            file = context.filesDir
        }
        return file
    }

    fun requestPermissionAndStart() {

        val action: PermissionsResultAction = object : PermissionsResultAction() {
            override fun onGranted() {
                recording = true
                updateRecordingViews(true)
                waveView?.playAnimation()
                if (context != null && context.resources != null) {
                    statusText?.text = context?.resources?.getString(R.string.a54)
                }
                startRecording()
            }

            override fun onDenied(permission: String?) {
                ToastUtils.showToast(context, context.resources.getString(R.string.a50))
            }
        }
        // The listener reacts only while not recording, and the network check runs before any
        // permission prompt; without a network it shows a toast and returns.
        startButton?.setOnClickListener(View.OnClickListener {
            if (!recording) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(
                        context,
                        R.string.qq
                    )
                    return@OnClickListener
                }
                requestPermissions(action)
            }
        })
    }

    fun requestPermissions(action: PermissionsResultAction) {
        val permissions = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
            ActivityUtils.getActivity(this),
            permissions,
            action
        )
    }

    fun setWaveClick(onWaveClick: (duration: String, amplitude: Float) -> Unit) {
        waveView?.setOnClickListener(OnClickListener {
            try {
                mediaRecorder?.stop()
                // Removing the pending sample ends the 100 ms loop before the recorder is
                // released.
                handler.removeCallbacks(sampleRunnable)
                mediaRecorder?.release()
                mediaRecorder = null
                recording = false
                // Mean of the 100 ms decibel samples; for example, samples 60, 40 and 50 give 150
                // / 3 = 50.
                val resultAmplitude = amplitudeSum / sampleCount
                amplitudeSum = 0f
                sampleCount = 0
                waveView?.cancelAnimation()
                waveView?.visibility = View.GONE
                startButton?.visibility = View.GONE
                // Runs after the recorder is stopped, so getDurationText reads the finished file.
                onWaveClick(getDurationText(), resultAmplitude)
            } catch (e: Exception) {
                // Any failure in the stop sequence is only logged, and the callback is then not
                // called.
                ALog.b(WeMeetSpokenView::class.java.name, e.message)
            }
        })
    }

    fun updateRecordingViews(recording: Boolean) {
        // Returns early when the wave is already in the requested state, leaving the start button
        // as it is; when waveView is null it never returns early.
        if (waveView != null && waveView!!.visibility == View.VISIBLE && recording
            || waveView != null && waveView!!.visibility == View.GONE && !recording
        ) return
        waveView?.visibility =
            if (recording) View.VISIBLE else View.GONE
        startButton?.visibility =
            if (!recording) View.VISIBLE else View.GONE
    }

    fun startRecording() {
        // Reuses a recorder left over from a failed start (reset in the catch below) or creates a
        // new one.
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder()
        }
        try {
            // MediaRecorder needs this order: source, format, output file, encoder, then prepare
            // and start; a call out of order throws and lands in the catch.
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder?.setOutputFile(audioSaveDir?.absolutePath + audioFileName)
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            sampleAmplitude()
        } catch (e: Exception) {
            // reset puts the recorder back in its idle state so the next startRecording can
            // configure it again; the view returns to idle mode.
            mediaRecorder?.reset()
            recording = false
            waveView?.cancelAnimation()
            updateRecordingViews(false)
            ToastUtils.showToast(context, context.resources.getString(R.string.a50))
        }
    }

    fun stopRecording() {
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example right
            // after start; the catch then discards the recorder and deletes the partial file.
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null
            // Clears every pending message, including the sampling runnable.
            handler.removeCallbacksAndMessages(null)
        } catch (e: RuntimeException) {
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaRecorder = null
            handler.removeCallbacksAndMessages(null)
            val f = File(filePath)
            if (f.exists()){
                f.delete()
            }
        }
    }

    private val sampleRunnable = Runnable { sampleAmplitude() }

    fun sampleAmplitude() {
        // The loop ends by itself once mediaRecorder is null.
        if (mediaRecorder != null) {
            // 采样间隔100ms
            val amplitude = (mediaRecorder?.maxAmplitude ?: 0) / 1
            // Converted to decibels as 20 * log10, so a peak of 1000 gives 60; peaks of 0 or 1
            // count as 0.
            val volume = if (amplitude > 1) (20 * Math.log10(amplitude.toDouble())).toFloat() else 0f
            amplitudeSum += volume
            sampleCount++
            handler.postDelayed(sampleRunnable, 100)
        }
    }


    fun getDurationText(): String {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // If the file or its duration cannot be read, the result is 00:01.
        return try {
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(File(filePath)))
            // Splits the milliseconds into whole minutes and leftover seconds and pads each below
            // 10 to two digits: 65000 ms gives 01:05, 754000 ms gives 12:34.
            val durationMs = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
            val durationSec: Long = (durationMs % (1000 * 60)) / 1000
            val durationMin = durationMs / (1000 * 60)
            if (durationMin < 10) {
                if (durationSec < 10) {
                    "0$durationMin:0$durationSec"
                } else {
                    "0$durationMin:$durationSec"
                }
            } else {
                if (durationSec < 10) {
                    "$durationMin:0$durationSec"
                } else {
                    "$durationMin:$durationSec"
                }
            }
        } catch (e: Exception) {
            "00:01"
        } finally {
            // Errors from release are swallowed so they cannot replace the returned text.
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
            }
        }
    }

}
