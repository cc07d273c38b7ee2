// Stands in for the vendor's com.DorriMex.key.audio.NativeKey, the bridge to the audio-key
// native library. No library is loaded: it keeps the communication state only.
package com.DorriMex.key.audio;

import android.content.Context;

public final class NativeKey {

    private static volatile int commState;

    /** 无本地库可加载: 什么也不做。 */
    public static void initialize(Context context) {
    }

    /** 1 = 设备已连接, 0 = 已断开。 */
    public static void setCommState(int state) {
        commState = state;
    }
}
