/*
 * Plays byte buffers as 8-bit stereo PCM at 44100 Hz through a static-mode AudioTrack. start
 * records the requested size and builds the track. Each write then loads one buffer into that
 * track and calls play. stop marks the object stopped and releases the track, and after that write
 * throws until start runs again.
 */
package com.DorriMex.key.audio.comm;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class PlaybackTrack {
	public static final int SAMPLE_RATE = 44100;
    AudioTrack track = null;
    byte[] buffer;
	int minBufferSize;
	int bufferSize;
	
	/**
	 * 标记是否正在写播放缓存
	 */
	boolean writing = false;
	Object lock = new Object();
	
	/**
	 * 标记是否已经stop
	 * 用于后续write返回
	 */
	boolean stopped = false;
	
	public PlaybackTrack(Context context) {
		
	}
	
	public void start(int bufLen) throws ACException {
		stopped = false;
		bufferSize = bufLen;
		initTrack();
	}
	
	private void initTrack() throws ACException {
		minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_8BIT);
		//查询此设备支持的最小音频大小失败
		if (minBufferSize == AudioTrack.ERROR_BAD_VALUE || minBufferSize == AudioTrack.ERROR) {
			throw new ACException(ACException.PLAY_INIT_ERROR);
		}
        // The track buffer is the larger of the requested and device-minimum sizes; for example,
        // 2048 against 1024 gives 2048. In static mode this limits how much one write can hold.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
        		AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_8BIT,
        		bufferSize>minBufferSize?bufferSize:minBufferSize, AudioTrack.MODE_STATIC);
        //检查初始化结果
        if (track.getState() == AudioTrack.STATE_UNINITIALIZED
        		|| track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
        	// A failed track is released at once so its native resources are not held before the
        	// error is thrown.
        	track.release();
        	track = null;
        	throw new ACException(ACException.PLAY_INIT_ERROR);
        }
	}
	
	private void releaseTrack() {
		if (track != null) {
			try {
				if (track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
					track.stop();
				}
			} catch (IllegalStateException e) {
				//Do nothing
				return;
			} finally {
				// This runs even when stop throws and the catch returns early, so the track is
				// always released and cleared.
				track.release();
				track = null;
			}
		}
	}
	
	public int write(byte[] buf, int len) throws ACException {
		buffer = buf;
		bufferSize = len;
    	// buffer and bufferSize are already overwritten when a stopped object rejects the write.
    	if (stopped) {
    		throw new ACException(ACException.NOT_INITIALIZED_ERROR);
    	}
		writing = true;
		if (bufferSize == 0 || !writing) {
			return 0;
		}
		playBuffer();
		writing = false;
    	return 0;
	}
	
	public void stop() {
		stopped = true;
		releaseTrack();
	}
	
	
    private void playBuffer() {
    	track.write(buffer, 0, bufferSize);
		track.play();
    }
}
