package com.melvitix.whsmzx_company.activity.face.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.melvitix.whsmzx_company.R;
import com.megvii.livenessdetection.Detector;

/**
 * 活体检测的语音提示
 */
public class IMediaPlayer {
    public MediaPlayer mMediaPlayer;
    private Context mContext;

    public IMediaPlayer(Context context) {
        this.mContext = context;
        mMediaPlayer = new MediaPlayer();
    }

    // 播放 raw 资源，准备好后开始
    public void doPlay(int rawId) {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.reset();
        try {
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.setOnPreparedListener(new SoundPreparedListener(this));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 当前提示音播完后再播该动作的提示音
    public void setOnCompletionListener(Detector.DetectionType type) {
        mMediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, type));
    }

    public int getSoundRes(Detector.DetectionType type) {
        switch (type) {
            case BLINK:
                return R.raw.face_blink;
            case MOUTH:
                return R.raw.face_mouth;
            case POS_YAW:
                return R.raw.face_yaw;
            case POS_PITCH:
                return R.raw.face_pitch;
            default:
                return -1;
        }
    }

    public void close() {
        mContext = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
