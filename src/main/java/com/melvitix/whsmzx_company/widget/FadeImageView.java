package com.melvitix.whsmzx_company.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * 淡入显示图片的 ImageView（广告图）
 */
public class FadeImageView extends ImageView {

    private static final int FADE_DURATION = 500;

    public FadeImageView(Context context) {
        super(context);
    }

    public FadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置图片并淡入 */
    public void setImageWithFade(Bitmap bitmap) {
        setImageBitmap(bitmap);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(FADE_DURATION);
        startAnimation(fade);
    }

    /** 直接设置图片（无动画） */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
