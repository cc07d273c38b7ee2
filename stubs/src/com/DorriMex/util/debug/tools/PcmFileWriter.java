// Stands in for the vendor's com.DorriMex.util.debug.tools.PcmFileWriter: appends recorded
// PCM to a debug file (AudioRecorder calls it when audio.AudioDevice.enabled is set).
package com.DorriMex.util.debug.tools;

import android.os.Environment;

import com.DorriMex.crypto.FileUtils;

import java.io.File;
import java.util.Arrays;

public final class PcmFileWriter {

    /** 调试文件路径; 为null时用外部存储根目录下的 ukey_record.pcm。 */
    public static String path;

    public static void write(byte[] data, int off, int len) {
        if (data == null || off < 0 || len <= 0 || off >= data.length) return;
        if (path == null) {
            path = new File(Environment.getExternalStorageDirectory(), "ukey_record.pcm").getPath();
        }
        FileUtils.appendBytes(path, Arrays.copyOfRange(data, off, Math.min(data.length, off + len)));
    }
}
