/*
 * A RelativeLayout audio control that inflates a seekbar, two time labels, play/pause and more
 * buttons, and drives the MediaPlayManager singleton, which it gives itself as listener at
 * construction. setAudioPath passes a path to the manager and shows a spinner until onPrepared
 * enables playing; play() starts the manager and schedules mSeekUpdateTime, which reposts itself
 * every 100 ms to move the seekbar and elapsed label. When access is not allowed, playback is
 * paused once the position passes sALLOWED_FREE_LENGTH and the status listener gets onTimeUp.
 * Paths are matched only by their text before the first ".mp3", and onDestroy must be called to
 * stop the updater and hand the manager a default listener.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.data.lessondata.Lesson;
import com.renrazo.dravovik.services.mediaplay.MediaPlayDefaultListener;
import com.renrazo.dravovik.services.mediaplay.MediaPlayListener;
import com.renrazo.dravovik.services.mediaplay.MediaPlayManager;
import com.renrazo.dravovik.utility.S;

public class OlAudioPlayer extends RelativeLayout implements MediaPlayListener, SeekBar.OnSeekBarChangeListener{

	private final String TAG = "Dravovik-" + getClass().getSimpleName();
	
	public static final String AUDIO_SUFFIX = ".mp3";
	/**
	 * Compared against getMediaCurrentPosition, the same value milliSecondsToTimer formats as
	 * milliseconds, so 90000 would display as 1:30.
	 */
	private static final int sALLOWED_FREE_LENGTH = 90000;
	
	public interface AudioStatusListener{
		void onStartPlay();
		void onTimeUp();
	}
	
  	Handler mSeekHandler = new Handler();
	
	
	/**
	 * canPlay becomes true in onPrepared or updateIfIsPlaying and false in setAudioPath while
	 * loading; error is set by onError and makes play() reload the manager's path instead of
	 * starting.
	 */
	private boolean canPlay, isPlaying, isReady, error;

	
	private SeekBar mProgress;
	private TextView mDuration, mLength;
	private ImageButton mPlayPause, mMore;
	private ProgressBar mPreparedProgress;
	private Context mContext;
	private Context mAppCon;
	private String mAudioPath;
	private Lesson mLessonData;
	private Show mShowData;
	private boolean mAutoPlay;
	/**
	 * Defaults to false, so playback stays limited until setIsFreeUser(false) or
	 * setAccessAllowed(true) is called.
	 */
	private boolean mAccessAllowed;
	private AudioStatusListener mAudioStatusListener;
	
	public OlAudioPlayer(Context context){
		super(context);
		mContext = context;
		mAppCon = context.getApplicationContext();
		capture();
	}
	
	public OlAudioPlayer(Context context, AttributeSet attrs){
		super(context, attrs);
		mContext = context;
		mAppCon = context.getApplicationContext();
		capture();
	}
	
	public OlAudioPlayer(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext = context;
		mAppCon = context.getApplicationContext();
		capture();
	}
	
	/**
	 * Must run before setupMediaPlayer, which dereferences mProgress and mPreparedProgress found
	 * here.
	 */
	private void capture(){
		LayoutInflater inflate = LayoutInflater.from(mContext);
		inflate.inflate(R.layout.audio_player_ol, this);
		
		mProgress = (SeekBar) findViewById(R.id.player_seekbar);
		mDuration = (TextView) findViewById(R.id.player_duration);
		mLength = (TextView) findViewById(R.id.player_remaining);
		mPlayPause = (ImageButton) findViewById(R.id.player_pauseplay);
		mMore = (ImageButton) findViewById(R.id.player_more);
		mPreparedProgress = (ProgressBar) findViewById(R.id.audio_progressBar);
		
		setupMediaPlayer();
	}
	
	private void setupMediaPlayer(){
		mProgress.setOnSeekBarChangeListener(this);
		
		mPreparedProgress.getIndeterminateDrawable()
		.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);

		// From here on, manager callbacks such as onPrepared and onPause arrive at this view until
		// onDestroy replaces the listener.
		MediaPlayManager.getInstance().setListener(this);
	}
	
	public void onDestroy(){
		mSeekHandler.removeCallbacks(mSeekUpdateTime);
		MediaPlayManager.getInstance().setListener(new MediaPlayDefaultListener());
	}
	
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percentComplete) {
		//if this is the loaded audioplayer, update the progress, else
		//leave it.
		String audioPath = MediaPlayManager.getInstance().getAudioPath();
		if(audioPath == null || mAudioPath == null || !mAudioPath.contains(AUDIO_SUFFIX) || !audioPath.contains(AUDIO_SUFFIX)){
			return;
		}
		// Paths are compared only up to the first AUDIO_SUFFIX, and only when both contain it;
		// text after the suffix is ignored.
		String pathCheck1 = mAudioPath.substring(0,mAudioPath.indexOf(AUDIO_SUFFIX));
		String pathCheck2 = audioPath.substring(0, audioPath.indexOf(AUDIO_SUFFIX));
		// Example: "a.mp3?x=1" and "a.mp3" both reduce to "a", so buffering of either updates this
		// seekbar's secondary progress.
		if(pathCheck1.equals( pathCheck2 )){
			mProgress.setSecondaryProgress(percentComplete);
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		// Rewinds the bar and calls play(), which starts the manager again when canPlay is still
		// true, so a finished track plays again subject to the free-length check.
		MediaPlayManager.getInstance().pause();
		mProgress.setProgress(0);
		play();
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		Toast.makeText(mAppCon, "Error loading audio", Toast.LENGTH_LONG).show();
		mPreparedProgress.setVisibility(View.INVISIBLE);
		error = true;
		return false;
	}

	@Override
	public void onPause() {
		mPlayPause.setImageResource(R.drawable.ic_lessonplayer_play);
		isPlaying = false;
		// Stops the 100 ms updater so the seekbar and label freeze at the paused position.
		mSeekHandler.removeCallbacks(mSeekUpdateTime);
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		mPreparedProgress.setVisibility(View.INVISIBLE);
		// Sets the total-length label; the elapsed label is updated separately by mSeekUpdateTime.
		mLength.setText(Utils.milliSecondsToTimer(mediaPlayer.getDuration()));
		isReady = true;
		canPlay = true;
		
		// mAutoPlay is set by setAutoPlayAfterSetAudioPath or by play() when it switches to a
		// different file.
		if(mAutoPlay){
			play();
		}
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Fires for drags and for programmatic setProgress alike, and always shows the manager's
		// position rather than the dragged value, so the label does not follow the thumb during a
		// drag.
		mDuration.setText(Utils.milliSecondsToTimer(MediaPlayManager.getInstance().getMediaCurrentPosition()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		//pause the seek when the user starts pressing down
		if(isReady){
			// Stops the updater so its setProgress calls do not pull the thumb back while the user
			// drags it.
			mSeekHandler.removeCallbacks(mSeekUpdateTime);
		}
	}
	
	//resume the progress on letting go.
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(isReady){
			mSeekHandler.removeCallbacks(mSeekUpdateTime);
        	// Converts the percent thumb position to milliseconds, e.g. progress 50 on a 200000 ms
        	// track seeks to 100000 ms, then restarts the updater even if playback is paused.
        	MediaPlayManager.getInstance().mediaSeekTo(Utils.progressToTimer(seekBar.getProgress(), MediaPlayManager.getInstance().getMediaDuration()));
    		updateTimeLabel();
		}
	}
	
	/**Sets whether playback of this audio player is limited to the free length
	 * 
	 * @param isFreeUser true to limit playback
	 */
	public void setIsFreeUser(boolean isFreeUser){
		// Free users get the inverse of access, so setIsFreeUser(true) and setAccessAllowed(false)
		// have the same effect.
		mAccessAllowed = !isFreeUser;
	}
	
	public void setAccessAllowed(boolean allowed){
		mAccessAllowed = allowed;
	}
	
    /**
     * Schedules the next update of the timer on the seekbar
     * */
    private void updateTimeLabel() {     
        // The runnable reposts itself through this method, so one call keeps updates running every
        // 100 ms until removeCallbacks or the free-length stop.
        mSeekHandler.postDelayed(mSeekUpdateTime, 100);     
    }
    
    /**
     * Periodically refreshes the time label and progress, stopping free users at the allowed length
     * */
   Runnable mSeekUpdateTime = new Runnable() {
       public void run() {
	        long currentDuration = MediaPlayManager.getInstance().getMediaCurrentPosition();
	              
	        // Example: without access, position 90001 exceeds 90000, so the manager is paused,
	        // onTimeUp fires and no repost happens, ending the updates.
	        boolean exceedsMax = (!mAccessAllowed && currentDuration > sALLOWED_FREE_LENGTH);
	        
	        if(exceedsMax){
	        	MediaPlayManager.getInstance().pause();
	        	
	        	if(mAudioStatusListener != null){
	        		mAudioStatusListener.onTimeUp();
	        	}
	        }else{
	  
		        mDuration.setText(Utils.milliSecondsToTimer(MediaPlayManager.getInstance().getMediaCurrentPosition()));
		        // Yields 0 to 100, matching the setMax(100) set in setAudioPath.
		        mProgress.setProgress(Utils.getProgressPercentage(MediaPlayManager.getInstance().getMediaCurrentPosition(), MediaPlayManager.getInstance().getMediaDuration()));
		        updateTimeLabel();
	        }
	      }
    }; 
	
    public void setAudioStatusListener(AudioStatusListener asl){
    	mAudioStatusListener = asl;
    }
	
	public void setAutoPlayAfterSetAudioPath(boolean autoPlay){
		mAutoPlay = autoPlay;
	}
	
	/**
	 * Syncs this view's flags, icon and updater to a manager that is already playing the same file
	 * (matched before ".mp3") and returns true only then; audioPath must be non-null whenever the
	 * manager has a path.
	 */
	public boolean updateIfIsPlaying(String audioPath){
		boolean success = false;
		String playingSong = MediaPlayManager.getInstance().getAudioPath();
		if(playingSong != null){
			if(MediaPlayManager.getInstance().isPlaying() && audioPath.contains(AUDIO_SUFFIX) && playingSong.contains(AUDIO_SUFFIX)){
				String pathCheck1 = audioPath.substring(0,audioPath.indexOf(AUDIO_SUFFIX));
				String pathCheck2 = playingSong.substring(0,playingSong.indexOf(AUDIO_SUFFIX));
				
				if(pathCheck1.equals(pathCheck2)){
					isReady = true;
					canPlay = true;
					isPlaying = true;
					mPlayPause.setImageResource(R.drawable.ic_lessonplayer_pause);
					updateTimeLabel();
					success = true;
				}
			}
		}
		
		return success;
	}
	
	public void setAudioPath(String audioPath, boolean autoplay, Lesson lesson, Show show) {
		mAudioPath = audioPath;
		
		mLessonData = lesson;
		mShowData = show;

		// Only when the manager reports true is the view reset to a loading state, with play
		// disabled until onPrepared.
		boolean goforit = MediaPlayManager.getInstance().setAudioPath(audioPath, autoplay, mLessonData, mShowData);
		if(goforit){
			canPlay = false;
			mPreparedProgress.setVisibility(View.VISIBLE);
			mProgress.setProgress(0);
			mDuration.setText("0:00");
			mLength.setText("0:00");
			mProgress.setMax(100);
			mProgress.setSecondaryProgress(0);
		}
	}
	
	public void play(){
		// The free-length check runs first, so a limited user past the limit is paused and
		// notified instead of resumed.
		if(!mAccessAllowed){
			//see if this has surpassed the allowed free length. 
			if(MediaPlayManager.getInstance().getMediaCurrentPosition() > sALLOWED_FREE_LENGTH){
		        MediaPlayManager.getInstance().pause();
		        	
		        if(mAudioStatusListener != null){
		        	mAudioStatusListener.onTimeUp();
		        }
		         return;
			}
		}
		String playingSong = MediaPlayManager.getInstance().getAudioPath();
		// Nothing further happens unless S.strchk accepts the manager's current path.
		if(S.strchk(playingSong)){
			//check to see if requested to play a different song. if so, load that and replay.
			if(S.strchk(mAudioPath) && mAudioPath.contains(AUDIO_SUFFIX) && playingSong.contains(AUDIO_SUFFIX)){
				String pathCheck1 = mAudioPath.substring(0,mAudioPath.indexOf(AUDIO_SUFFIX));
				String pathCheck2 = playingSong.substring(0,playingSong.indexOf(AUDIO_SUFFIX));
				if(!pathCheck1.equals(pathCheck2)){
					// Loads this view's own file and relies on onPrepared seeing mAutoPlay to
					// start it.
					mAutoPlay = true;
					setAudioPath(mAudioPath, true, mLessonData, mShowData);
					return;
				}
			}
		
			// While preparing, canPlay is false, so the call does nothing unless an earlier error
			// triggers a reload.
			if(canPlay){
				MediaPlayManager.getInstance().start();
				isPlaying = true;
				mPlayPause.setImageResource(R.drawable.ic_lessonplayer_pause);
				updateTimeLabel();
				
				if(mAudioStatusListener != null){
					mAudioStatusListener.onStartPlay();
				}
			}else if(error){
				//reset audiopath if there was an error
				setAudioPath(playingSong, true, mLessonData, mShowData);
			}
		}
	}
	
	public void pause(){
		// The icon and isPlaying flag change only when the manager calls back onPause.
		MediaPlayManager.getInstance().pause();
	}
	
	/**
	 * Reports this view's flag, set by play, onPause and updateIfIsPlaying, not the manager's
	 * state.
	 */
	public boolean isPlaying(){
		return isPlaying;
	}
	
	public void setPlayPauseListener(View.OnClickListener callback){
		mPlayPause.setOnClickListener(callback);
	}
	
	public void setMoreBtnListener(View.OnClickListener callback){
		mMore.setOnClickListener(callback);
	}

    static class Utils{
    	/**
    	 * Function to convert milliseconds time to Timer Format
    	 * Hours:Minutes:Seconds
    	 * */
    	public static String milliSecondsToTimer(long milliseconds){
    		String finalTimerString = "";
    		String secondsString = "";

    		// Convert total duration into time
    		int hours = (int)( milliseconds / (1000*60*60));
    		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
    		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
    		// Add hours if there
    		if(hours > 0){
    			finalTimerString = hours + ":";
    		}

    		// Prepending 0 to seconds if it is one digit
    		if(seconds < 10){ 
    			secondsString = "0" + seconds;
    		}else{
    			secondsString = "" + seconds;
    		}

    		// Example: 3725000 ms gives hours 1, minutes 2, seconds 5, so "1:2:05"; 65000 ms gives
    		// "1:05", and minutes are never zero-padded.
    		finalTimerString = finalTimerString + minutes + ":" + secondsString;

    		// return timer string
    		return finalTimerString;
    	}


    	/**
    	 * Function to get Progress percentage
    	 * @param currentDuration
    	 * @param totalDuration
    	 * */
    	public static int getProgressPercentage(long currentDuration, long totalDuration){
    		Double percentage = (double) 0;

    		// Both values are truncated to whole seconds, e.g. 45500 of 200000 ms gives 45/200, or
    		// 22; a total under 1000 ms makes the divisor 0, yielding NaN (0 after intValue) or
    		// infinity (Integer.MAX_VALUE).
    		long currentSeconds = (int) (currentDuration / 1000);
    		long totalSeconds = (int) (totalDuration / 1000);

    		// calculating percentage
    		percentage =(((double)currentSeconds)/totalSeconds)*100;

    		// return percentage
    		return percentage.intValue();
    	}

    	/**
    	 * Function to change progress to timer
    	 * @param progress progress in percent
    	 * @param totalDuration
    	 * returns current duration in milliseconds
    	 * */
    	public static int progressToTimer(int progress, int totalDuration) {
    		totalDuration = totalDuration / 1000;
    		// Example: progress 50 with 200500 ms gives 200 s, then 100 s, returned as 100000 ms;
    		// the result is always a whole second.
    		int currentDuration = (int) ((((double)progress) / 100) * totalDuration);

    		// return current duration in milliseconds
    		return currentDuration * 1000;
    	}
    }
}
