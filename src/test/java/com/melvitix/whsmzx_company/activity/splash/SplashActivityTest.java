package com.melvitix.whsmzx_company.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startsWithItsLayout() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_bg)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_loading)).getAnimation());
        TextView loading = (TextView) activity.findViewById(R.id.tv_loading);
        assertEquals(activity.getString(R.string.app_name), activity.getPackageManager()
                .getApplicationLabel(activity.getApplicationInfo()).toString());
        assertNotNull(loading);
    }
}
