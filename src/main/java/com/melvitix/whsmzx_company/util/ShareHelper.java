package com.melvitix.whsmzx_company.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：系统分享面板（ACTION_SEND 文本）
 */
public class ShareHelper {

    private final Activity activity;
    private Intent shareIntent;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** 准备分享用的 Intent */
    public void initSdk() {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
    }

    /** 分享文字，图片地址附在文字后 */
    public void shareWithImage(String content, String imgUrl) {
        if (shareIntent == null) {
            initSdk();
        }
        String text = StringUtils.nullToEmpty(content);
        if (!CommonUtil.isEmpty(imgUrl)) {
            text = text.length() == 0 ? imgUrl : text + "\n" + imgUrl;
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }
}
