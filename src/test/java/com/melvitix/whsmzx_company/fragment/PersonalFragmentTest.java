package com.melvitix.whsmzx_company.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.AppTestCase;
import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.main.ImageDetailActivity;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.activity.personal.MainHomeTopBgActivity;
import com.melvitix.whsmzx_company.activity.splash.SplashActivity;
import com.melvitix.whsmzx_company.util.CodeDictionaries;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class PersonalFragmentTest extends AppTestCase {

    private MainActivity main;
    private PersonalFragment home;

    private void openHome() {
        PreferenceHelper.saveBoolean(app, "guide_statue", false);
        start(SplashActivity.class, null);
        main = (MainActivity) next();
        main.findViewById(R.id.tab_personal).performClick();
        home = PersonalFragment.getInstance(null);
    }

    @Test
    public void bannerPromotionsAndWeatherComeFromTheServer() throws Exception {
        openHome();
        assertTrue(waitFor(() -> home.advViews.size() == 3 && home.bannerNames != null
                && home.temperatureView.length() > 0));
        assertEquals(3, home.advPager.getAdapter().getCount());
        LinearLayout dots = home.getView().findViewById(R.id.ll_dots);
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // auto scroll
        assertEquals(1, home.advPager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());

        ImageView page = home.advViews.get(1);
        JSONObject ad = new JSONObject((String) page.getTag());
        page.performClick();
        ImageDetailActivity detail = (ImageDetailActivity) next();
        assertEquals(ad.getString("AdvTitle"), ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
        assertEquals(ad.getString("AdvContent"), ((TextView) detail.findViewById(R.id.detail_tv)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.detail_iv)).getDrawable());

        assertEquals(3, home.bannerNames.size());
        assertEquals("公积金业务办理时间调整", home.bannerNames.get(0).get("PromotionTitle"));

        JSONObject today = new JSONObject(server.weatherJson("101200101")).getJSONObject("f").getJSONArray("f1")
                .getJSONObject(0);
        assertEquals(CodeDictionaries.weatherCodes.get(today.getString("fb")), home.weatherView.getText().toString());
        assertEquals(today.getString("fd") + "°C", home.temperatureView.getText().toString());
        assertEquals(CodeDictionaries.weatherCodes.get(today.getString("fh")), home.pollutionView.getText().toString());
    }

    @Test
    public void theBannerIsWholeAgainWhenMainOpensAnewInTheSameProcess() {
        openHome();
        assertTrue(waitFor(() -> home.advPager.getChildCount() > 0));
        main.onBackPressed();
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(main); // Android ends the finished activity; the process and its statics stay
        host.callActivityOnStop(main);
        host.callActivityOnDestroy(main);
        openHome();
        assertTrue(waitFor(() -> home.advPager.getChildCount() > 0 && home.advViews.size() == 3));
        assertEquals(3, home.advPager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) home.getView().findViewById(R.id.ll_dots)).getChildCount());
    }

    @Test
    public void theAvatarAreaLeadsToTheLoginPageWhenLoggedOut() {
        openHome();
        home.getView().findViewById(R.id.headSet_rl).performClick();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void thePickedTopBackgroundShowsAtOnceAndAfterARestart() throws Exception {
        openHome();
        home.mainHomeTopLayout.performClick();
        MainHomeTopBgActivity picker = (MainHomeTopBgActivity) next();
        picker.findViewById(R.id.bg3_iv).performClick();
        returnResult(picker, main);
        assertEquals(R.drawable.main_home_top_bg3, shadowOf(home.mainHomeTopLayout.getBackground()).getCreatedFromResId());
        newProcess();
        openHome();
        assertEquals(R.drawable.main_home_top_bg3, shadowOf(home.mainHomeTopLayout.getBackground()).getCreatedFromResId());
    }
}
