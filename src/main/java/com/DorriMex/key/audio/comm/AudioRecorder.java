/*
 * Records microphone audio and decodes a reply from it. start opens a 16-bit mono AudioRecord at
 * the first sample rate the device accepts, recognize keeps reading buffers into a decoder until
 * it gets a reply, a retry code or a timeout, and stop releases the recorder. The AudioRecord is
 * static, so every AudioRecorder object shares it, and recognize needs start to have run first.
 */
package com.DorriMex.key.audio.comm;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

public class AudioRecorder{
	public final static int RESULT_CODE_1985 = 537001985;
	public final static int RESULT_CODE_1986 = 537001986;
	public final static int RESULT_CODE_1987 = 537001987;
	public final static int RESULT_CODE_1988 = 537001988;
	public final static int RESULT_CODE_1989 = 537001989;
	public final static int RESULT_CODE_1990 = 537001990;
	public final static int RESULT_CODE_1991 = 537001991;
	int bufferSize;
	boolean recording = false;
	private static AudioRecord recorder = null;
	
	public AudioRecorder(Context context) {
		
	}
	public void start() throws ACException {
		recorder = createRecorder();
		if (recorder == null) {
			throw new ACException(ACException.RECORD_INIT_ERROR);
		}
		if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
			recorder.release();
			recorder = null;
			throw new ACException(ACException.RECORD_INIT_ERROR);
		}
		recording = true;
		recorder.startRecording();
	}
	
	private AudioRecord createRecorder() {
		//依次尝试以下采样率：44100, 22050, 16000, 11025, 8000
		int[] samples = {44100, 22050, 16000, 11025, 8000};
		for(int i = 0; i < samples.length; i++) {
			try {
				int buffSize = AudioRecord.getMinBufferSize(samples[i],
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
				// Sets a floor of 12288 bytes: if the minimum comes back as 3584, 12288 is used
				// instead. bufferSize also sizes recognize's read buffer.
				if (buffSize < 12288) {
					buffSize = 12288;
				}
				bufferSize = buffSize;
				AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, samples[i],
						AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, buffSize);
				if (r.getState() == AudioRecord.STATE_INITIALIZED) {
					return r;
				}
				// An uninitialized recorder is released before the next, lower rate is tried.
				r.release();
			} catch (IllegalArgumentException e) {
				continue;
			}
		}
		// Reached only when no rate works, which start turns into RECORD_INIT_ERROR.
		return null;
	}
	
	public int recognize(byte[] buf, int[] len) {
		int result = -1;
		byte[] data = new byte[bufferSize];
		long start = SystemClock.uptimeMillis();
		int errCode = 0;
		boolean recv = false;
		int[] rlen = new int[1];
		while (recording) {
			long now = SystemClock.uptimeMillis();
			// With no data seen, it gives up after 3000 ms with -2; once data has arrived it waits
			// up to 6000 ms and then returns -3.
			if ((now - start) > 3000 && !recv || (now - start) > 6000) {
				return recv ? -3: -2;
			}
			// Reset to the output capacity before each decode, because the call reports the reply
			// length back through it.
			rlen[0] = buf.length;
			int recBufSize = recorder.read(data, 0, data.length);
			if (com.DorriMex.audio.AudioDevice.enabled) {
				Log.i("Info", "Write The PCM File ....");
				com.DorriMex.util.debug.tools.PcmFileWriter.write(data, 0, recBufSize);
			}
			//判断是否收到数据
			int err = com.DorriMex.audio.AudioDevice.a(data, recBufSize, buf, rlen, 
					350,
					540,
					900
				);
			if (errCode != err) {
				errCode = err;
			}
			//每一条指令，只要返回值不是1988和1989，就判定为收到过数据
			if (err != RESULT_CODE_1988 && err != RESULT_CODE_1989) {
				recv = true;
			}
			
			//如果出现1990或1991，立即停止，报重试错误
			if (err == RESULT_CODE_1991 || err == RESULT_CODE_1990) {
				result = -3;
				break;
			}
			// A reply needs both a zero code and a positive length; len is filled even when the
			// header check below fails.
			if (err == 0 && rlen[0] > 0) {
				result = 0;
				len[0] = rlen[0];
				//返回数据首字节不是0x5F时，直接返回错误
				if (buf[0] != 0x5F) {
					result = -3;
				}
				break;
			}
		}
		return result;
	}
	
	public void stop() {
		if (recorder != null) {
			// Clearing the flag ends the recognize loop.
			recording = false;
			recorder.stop();
			recorder.release();
			recorder = null;
		}
	}
}
