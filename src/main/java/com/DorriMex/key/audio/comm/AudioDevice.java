/*
 * Runs request/response exchanges over the headset audio path. start turns vibration off and
 * raises the music stream to maximum, capture plays the outgoing bytes while recording and
 * decoding the reply, and stop halts both and puts the saved volume back. The running flag gates
 * capture and keeps start and stop from repeating their work, so calls go start, then capture any
 * number of times, then stop.
 */
package com.DorriMex.key.audio.comm;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.DorriMex.UKeyManager;

public class AudioDevice  {
	PlaybackTrack playback;
	AudioRecorder recorder;
	boolean volumeChanged = false;
	int savedVolume = 0;
	//是否正在进行音频通信
	private boolean running = false;
	private AudioManager audioManager;
	
	public static int timeoutMillis = 3000;
	
	
	public AudioDevice(Context ctx) {
		this.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		playback = new PlaybackTrack(ctx);
		recorder = new AudioRecorder(ctx);
	}
	
	private void prepareAudio(){
		//播放时，不允许震动
		audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
		audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_OFF);
		audioManager.setMode(AudioManager.MODE_NORMAL); 
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		//如果当前音量不是最大，没调音量改为最大
		if (savedVolume != audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
			int progress = 1;
			// Marks that the level was altered, so restoreVolume writes the saved level back only
			// in that case.
			volumeChanged = true;
			// progress is 1, so this is just the maximum; with a maximum of 15 the stream is set
			// to 15.
			int setVolume = (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
		}
	}
	
	
	private void restoreVolume() {
		if (volumeChanged) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_ALLOW_RINGER_MODES);
		}
	}
	
	public void start() throws ACException{
		if (!running) {
			running = true;
			prepareAudio();
		}
	}
	
	public int capture(byte[] send, int len, byte[] output, int[] respLen) {
		int err = -1;
		if (running) {
			if(!UKeyManager.getInstance().isHeadsetPlugged()){
				Log.i("AudioDevice", "耳机已经拔出123132132132132131321");
				stop();
				// An unplugged headset stops the device first, so later captures return -1 until
				// start is called again.
				return -111;
			}
		
			try {
				// Both sides are started before anything is written, so the microphone is already
				// recording when the request plays.
				playback.start(len);
				recorder.start();
			} catch (ACException e) {
				e.printStackTrace();
				return err;
			}
			
			//需要时在播放前等待一段时间
			if (com.DorriMex.key.audio.util.AudioState.needsDelay()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				playback.write(send, len);
			} catch (ACException e) {
				e.printStackTrace();
				return err;
			}
			
			// The result is recognize's: 0 for a reply, -2 when nothing arrives in time, -3 for a
			// retry.
			err = recorder.recognize(output, respLen);
		}
		return err;
	}
	
	public void stop() {
		if (running) {
			playback.stop();
			recorder.stop();
			restoreVolume();
			running = false;
		}
	}
}
