package com.melvitix.whsmzx_company.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 人脸识别：活体检测通过后打开 targetClassName
 */
public class FaceUtil {

    // action 为 "finish" 时检测页在打开目标页后关闭
    public static void FaceRecognize(Activity activity, String targetClassName, String action, Bundle bundle) {
        Intent intent = new Intent(activity, RealPersonRecognizeActivity.class);
        intent.putExtra("classname", targetClassName);
        intent.putExtra("action", action);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
