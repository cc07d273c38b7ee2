/*
 * Turns the captcha response into the login screen's captcha image. It reads the Base64 text under
 * Content, decodes it to bytes and then to a bitmap, and shows that bitmap in the activity's
 * captcha view.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvitix.whsmzx_company.common.Base64Util;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import org.json.JSONObject;

class CaptchaResponseHandler implements ResponseCallback {
    final LoginActivity activity;

    CaptchaResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        String content = JsonUtils.getString(response, "Content");
        byte[] blob = Base64Util.decode(content);
        Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        activity.codeImage.setImageBitmap(bitmap);
        // Taps are allowed again only after an image arrives, because loadImgToken made the view
        // unclickable before sending the request.
        activity.codeImage.setClickable(true);
    }

    @Override
    public void onError(String code, String msg) {
        // 加载失败时保持禁用状态
    }
}
