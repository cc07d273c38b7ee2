// Stands in for the vendor's com.DorriMex.key.audio.util.AudioState: no device needs the
// pause before playback.
package com.DorriMex.key.audio.util;

public final class AudioState {

    public static boolean needsDelay() {
        return false;
    }
}
