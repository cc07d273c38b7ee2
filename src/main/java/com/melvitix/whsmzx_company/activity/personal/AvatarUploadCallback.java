/*
 * Runs after an avatar upload finishes: saves the uploaded bitmap locally under the file name from
 * AppConstants, records that name in preferences, then asks PersonInfoActivity to redraw the head
 * image.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.graphics.Bitmap;

import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.ImageUtils;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

/**
 * 头像上传完成回调
 */
class AvatarUploadCallback implements ImageUtils.UploadCallback {
    private final Bitmap avatar;
    final PersonInfoActivity activity;

    AvatarUploadCallback(PersonInfoActivity activity, Bitmap avatar) {
        this.activity = activity;
        this.avatar = avatar;
    }

    @Override
    public void onFinished() {
        // 本地缓存新头像并保存文件名，刷新头像显示
        CommonUtil.saveBitmap(avatar, AppConstants.userImgName, activity.self());
        // The name is stored after the file is written and before loadHeadImage, so both are in
        // place when the refresh runs.
        PreferenceHelper.saveString(activity.self(), "UserImgName", AppConstants.userImgName);
        activity.loadHeadImage();
    }
}
