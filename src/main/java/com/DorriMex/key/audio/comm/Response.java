/*
 * Holds a decoded reply: an error number that defaults to 0, the payload bytes and their valid
 * length. toString passes data with dataLen to a formatter for a multi-line dump.
 */
package com.DorriMex.key.audio.comm;

public class Response {
	public int errno = 0;
	public int dataLen;
	public byte[] data;
	
	public int getDataLen() {
		return this.dataLen;
	}
	
	public byte[] getData() {
		return this.data;
	}
	
	@Override
	public String toString() {
		return String.format(
				"Respond:\n"
				+ "\terrno:%d\n"
				+ "\tdataLen:%d\n"
				+ "\tdata:%s", 
				errno,	dataLen, com.DorriMex.util.debug.tools.ByteFormatter.format(data, dataLen));
	}
	
	public int getErrno() {
		return errno;
	}
}
