package com.melvitix.whsmzx_company.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.face.util.IMediaPlayer;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.megvii.livenessdetection.Detector;

/**
 * 活体检测：眨眼、张嘴、摇头、点头依次通过后打开目标页
 */
public class RealPersonRecognizeActivity extends BaseActivity implements Detector.DetectionListener, Runnable {

    private static final Detector.DetectionType[] STEPS = {Detector.DetectionType.BLINK,
            Detector.DetectionType.MOUTH, Detector.DetectionType.POS_YAW, Detector.DetectionType.POS_PITCH};
    private static final String[] TIPS = {"请眨眨眼", "请张张嘴", "请左右摇头", "请上下点头"};
    private static final int FRAME_INTERVAL = 1500; // 没有摄像头，定时交给检测器一帧

    private TextView tipText;
    private Detector detector;
    private IMediaPlayer mediaPlayer;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    private int step = 0;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_real_person_recognize);
        setHeader(HEADER_BACK, "人脸识别");
        tipText = findViewById(R.id.face_tip_tv);
        mediaPlayer = new IMediaPlayer(this);
        detector = new Detector();
        detector.setDetectionListener(this);
        detector.changeDetectionType(STEPS[0]);
        showStep();
        frameHandler.postDelayed(this, FRAME_INTERVAL);
    }

    // 显示当前动作的提示，并播放语音
    private void showStep() {
        tipText.setText(TIPS[step]);
        if (step > 0 && mediaPlayer.mMediaPlayer.isPlaying()) {
            mediaPlayer.setOnCompletionListener(STEPS[step]);
        } else {
            mediaPlayer.doPlay(mediaPlayer.getSoundRes(STEPS[step]));
        }
    }

    @Override
    public void run() {
        detector.doDetection(new byte[0], 0, 0, 0);
        if (step < STEPS.length) {
            frameHandler.postDelayed(this, FRAME_INTERVAL);
        }
    }

    @Override
    public Detector.DetectionType onDetectionSuccess(Detector.DetectionType passed) {
        step++;
        if (step < STEPS.length) {
            showStep();
            return STEPS[step];
        }
        onAllPassed();
        return Detector.DetectionType.NONE;
    }

    // 全部动作通过：打开目标页
    private void onAllPassed() {
        tipText.setText("验证通过");
        Intent intent = new Intent();
        intent.setClassName(this, getIntent().getStringExtra("classname"));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if ("finish".equals(getIntent().getStringExtra("action"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        frameHandler.removeCallbacks(this);
        mediaPlayer.close();
        super.onDestroy();
    }
}
