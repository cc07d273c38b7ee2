/*
 * Starts the shared player's MediaPlayer once it reports prepared; the MediaPlayer passed to the
 * callback is not used.
 */
package com.melvitix.whsmzx_company.activity.face.util;

import android.media.MediaPlayer;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
    final IMediaPlayer player;

    SoundPreparedListener(IMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.mMediaPlayer.start();
    }
}
