// Stand-in for the Megvii liveness SDK's Detector (com.megvii.livenessdetection); no camera model:
// each frame handed in passes the action currently asked for.
package com.megvii.livenessdetection;

public class Detector {

    public enum DetectionType { NONE, BLINK, MOUTH, POS_YAW, POS_PITCH }

    // 动作通过时回调，返回下一个要检测的动作（NONE 表示结束）
    public interface DetectionListener {
        DetectionType onDetectionSuccess(DetectionType passed);
    }

    private DetectionListener listener;
    private DetectionType current = DetectionType.NONE;

    public void setDetectionListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void changeDetectionType(DetectionType type) {
        current = type;
    }

    // 交给一帧图像（替身不看图像内容，当前动作即通过）
    public void doDetection(byte[] data, int width, int height, int angle) {
        if (current == DetectionType.NONE || listener == null) {
            return;
        }
        DetectionType passed = current;
        current = DetectionType.NONE;
        changeDetectionType(listener.onDetectionSuccess(passed));
    }
}
