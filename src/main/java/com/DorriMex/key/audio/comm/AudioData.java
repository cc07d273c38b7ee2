/*
 * Holds its own copy of len bytes from a source array, plus a receive timeout in milliseconds.
 */
package com.DorriMex.key.audio.comm;

public class AudioData {
	//接收数据超时
	public int timeoutMillis = 3000;
	
	public byte[] data;
	
	public AudioData(byte[] data, int offset, int len) {
		this.data = new byte[len];
		System.arraycopy(data, offset, this.data, 0, len);
	}
	
	public byte[] getData() {
		return data;
	}
}
