/*
 * Exception carrying an integer error code; a static table maps each of the five codes to a
 * readable message, which getMessageText looks up by the stored code.
 */
package com.DorriMex.key.audio.comm;

import android.util.SparseArray;

public class ACException extends Exception{
	private static final long serialVersionUID = 1L;
	private static SparseArray<String> messages =new SparseArray<String>();
	public static int RECORD_INIT_ERROR = 1;
	public static int PLAY_INIT_ERROR = 2;
	public static int RETRY_ERROR = 3;
	public static int NO_WAV_ERROR = 4;
	public static int NOT_INITIALIZED_ERROR = 5;
	
	static {
		// Codes are appended in ascending order, which is what SparseArray.append expects for its
		// fast path.
		messages.append(RECORD_INIT_ERROR, "录音初始化失败");
		messages.append(PLAY_INIT_ERROR, "播放初始化失败");
		messages.append(RETRY_ERROR, "需要重发");
		messages.append(NO_WAV_ERROR, "no wav");
		messages.append(NOT_INITIALIZED_ERROR, "没有初始化");
	}
	
	private int err;
	
	public ACException(int err) {
		super();
		this.err = err;
	}
	
	public String getMessageText() {
		// Gives null for a code that has no entry in the table, since SparseArray.get returns null
		// for a missing key.
		return messages.get(err);
	}
	
	public int getErr() {
		return err;
	}
}
