/*
 * When a clip finishes, plays the sound the shared player picks for the stored detection type,
 * then removes the completion listener from that player's MediaPlayer so this callback runs once.
 */
package com.melvitix.whsmzx_company.activity.face.util;

import android.media.MediaPlayer;

import com.megvii.livenessdetection.Detector;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final IMediaPlayer player;
    private final Detector.DetectionType type;

    SoundCompletionListener(IMediaPlayer player, Detector.DetectionType detectionType) {
        this.player = player;
        this.type = detectionType;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.doPlay(player.getSoundRes(type));
        player.mMediaPlayer.setOnCompletionListener(null);
    }
}
