/*
 * Shows the guide as full-screen pages in a ViewPager, one ImageView per drawable in
 * guideImageIds. Each image is decoded through readBitMap as RGB_565 to keep memory down. The
 * views go to MyPagerAdapter in array order. Only the last page gets a click listener,
 * GuideLastPageClickListener, which holds this activity. The page-change callbacks are registered
 * but do nothing.
 */
package com.melvitix.whsmzx_company.activity.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.adapter.MyPagerAdapter;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    // 图片
    private final int[] guideImageIds = new int[]{
            R.drawable.welcome0, R.drawable.welcome1
    };
    private MyPagerAdapter pagerAdapter;
    List<ImageView> imageViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.setTransparentStatusBar(this,true);
        setContentView(R.layout.ad_viewpager);
        imageViews = new ArrayList<ImageView>();
        // 初始化引导页的图片
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // A page whose image fails to build is logged and left out, so the list can hold fewer
        // views than there are ids.
        for (int i = 0; i < guideImageIds.length; i++) {
            try {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(mParams);
                imageView.setImageBitmap(readBitMap(this, guideImageIds[i]));
                imageViews.add(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 引导页的view
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new MyPagerAdapter(imageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // The click listener is attached to whichever view ended up last in the list.
        imageViews.get(imageViews.size() - 1).setOnClickListener(new GuideLastPageClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Decodes in RGB_565, 2 bytes per pixel instead of 4 for ARGB_8888. A 1080x1920 image
     * therefore takes about 4,147,200 bytes rather than 8,294,400.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        
        // With this flag set the decode returns no bitmap and only fills in the size fields. It is
        // switched back off so the next decode allocates the pixels.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, opt);
        opt.inJustDecodeBounds = false;

        // 获取资源图片，避免oom的用法
        InputStream is = context.getResources().openRawResource(resId);
        // Decoding the raw stream skips the density scaling that decodeResource applies, so the
        // bitmap keeps the file's own pixel size.
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        try {
            // A failed close is only logged, and the decoded bitmap is still returned.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        return null;
    }
}
