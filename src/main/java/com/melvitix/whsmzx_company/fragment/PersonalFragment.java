/*
 * Builds the personal page: a header with the user's name initial or head image and weather, an
 * advertisement pager, a selectable top background, and an editable grid of menu items read from
 * CheckedMenuDao. onActivityCreated finds and wires the views first, then fires network requests
 * for promotions, advertisement names and weather, each handing its result to a callback that
 * receives this fragment. Advertisement images are taken from local storage or requested one by
 * one, and the pager adapter is attached only when advLoadedCount reaches advTotal.
 * PersonalHandler steps the pager back and forth through advIndex. getInstance caches one instance
 * that is reused across view recreation.
 */
package com.melvitix.whsmzx_company.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.login.LoginActivity;
import com.melvitix.whsmzx_company.activity.personal.MainHomeTopBgActivity;
import com.melvitix.whsmzx_company.activity.personal.PersonInfoActivity;
import com.melvitix.whsmzx_company.adapter.EditableMenuAdapter;
import com.melvitix.whsmzx_company.adapter.MyPagerAdapter;
import com.melvitix.whsmzx_company.base.BaseFragment;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.menu.MenuConstants;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.DensityUtil;
import com.melvitix.whsmzx_company.util.ImageUtils;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.widget.CircleImageView;
import com.melvitix.whsmzx_company.widget.FadeImageView;
import com.melvitix.whsmzx_company.widget.FixedSpeedScroller;
import com.melvitix.whsmzx_company.widget.MyScrollViewPager;
import com.melvitix.whsmzx_company.widget.SelectPicPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

// 个人
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Same value as the scroll-step message PersonalHandler handles.
     */
    static final int SCROLL_MESSAGE = 1;
    /**
     * Used by startTimer as both the first delay and the repeat period, in milliseconds.
     */
    private static final int SCROLL_INTERVAL = 1000;

    final int CAMERA_REQUEST_CODE = 0;
    final int ALBUM_REQUEST_CODE = 1;
    final String IMAGE_MIME_TYPE = "image/*";

    private static final int PICK_REQUEST_CODE = 1111;

    private RelativeLayout headSetLayout;
    private LinearLayout  dotsLayout;
    private RelativeLayout nameLayout;
    TextView weatherView;
    TextView temperatureView;
    TextView pollutionView;
    private TextView nameInitial;

    MyScrollViewPager  advPager;
    private CircleImageView headImage;

    private static PersonalFragment instance;
    private TextView nameView;

    protected ImageView[] dotViews;
    public LinearLayout userInfoLayout;
    public LinearLayout mainHomeTopLayout;
    private ScrollView scrollView;
    private GridView   gridView;
    // 广告页面数量
    static int advTotal;
    int advLoadedCount = 0;
    ArrayList<FadeImageView> advViews;

    /**
     * Message 1 advances the pager one page; message 0 removes pending step messages.
     */
    Handler advHandler = new PersonalHandler(this); // 广告页自动滚动

    // 广告图片滚动相关
    protected boolean scrollReverse;
    protected boolean autoScrolling;
    /**
     * Page the pager was last told to show; changed only in steps of one by PersonalHandler.
     */
    protected int advIndex;

    // 广告页适配器
    MyPagerAdapter advAdapter;

    // 菜单项
    List<MenuItem> menuItems;
    EditableMenuAdapter menuAdapter;
    ArrayList<Map<String, String>> bannerNames;
    List<Map<String, String>> bannerItems;
    SelectPicPopupWindow picPopup;

    public boolean editMode = false;
    Handler uiHandler = new UiHandler(this);
    ArrayList<FadeImageView> advImages;
    Handler timerHandler = new AutoScrollHandler(this);
    private String advName = "";
    private String advFlag = "";

    /**
     * advImages is created once here, and initAdvPager only clears it, so the same list survives
     * every view recreation.
     */
    public PersonalFragment() {
        advImages = new ArrayList<FadeImageView>();
    }

    /**
     * The bundle is applied only on the first call; later calls return the cached instance and
     * ignore their argument.
     */
    public static PersonalFragment getInstance(Bundle bundle) {
        if (instance == null) {
            instance = new PersonalFragment();
            if (bundle != null) {
                instance.setArguments(bundle);
            }
        }
        return instance;
    }

    protected int bgIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal, null);
        }
        // A reused rootView may still be attached to an earlier container, and adding a view that
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initHeader finds mainHomeTopLayout before initBackground colours it, and
        // initGrid sets gridView before initMenu gives it an adapter.
        initView(R.string.main_personal_title);
        initStatusBar();
        initHeader();
        initAdvPager();
        initBackground();

        requestPromotion();

        initGrid();
        initMenu();
        requestWeather();
    }

    private void initStatusBar() {
        // Looks up the platform's status_bar_height dimension by name; if it is not found the id
        // is 0 and the margin stays 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusbarheight = 0;
        if (resId > 0) {
            statusbarheight = getResources().getDimensionPixelSize(resId);
        }

        // The cast requires headLayout's parent to be a LinearLayout; the top margin pushes the
        // header below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        params.setMargins(0, statusbarheight, 0, 0);
        headLayout.setLayoutParams(params);
    }

    /**
     * Rebuilds the indicator row from scratch: old dots are removed, then count 8dp dots with a
     * 7dp left margin are added, and only the first is selected. For count 3, dotViews holds three
     * views with index 0 selected; for count 0 the array and the row are empty.
     */
    void createDots(int count) {
        dotsLayout.removeAllViews();
        dotViews = new ImageView[count];
        // A single LayoutParams object is shared by every dot, so changing it affects all of them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 8),
                DensityUtil.dpToPx(context, 8));
        params.setMargins(DensityUtil.dpToPx(context, 7), 0, 0, 0);
        for (int i = 0; i < count; i++) {  
            ImageView imageView= new ImageView(context);  
            imageView.setBackgroundResource(R.drawable.adv_viewpager_dots);
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            imageView.setLayoutParams(params);
            dotViews[i] = imageView;
            dotsLayout.addView(imageView);
        }
    }

    /**
     * Finds the header views and registers this fragment as click handler for the user info row,
     * head area, head image and top background; onClick tells them apart by id.
     */
    private void initHeader() {
        headSetLayout =  rootView.findViewById(R.id.headSet_rl);
        nameLayout =  rootView.findViewById(R.id.rl_name);
        nameInitial = rootView.findViewById(R.id.tv_name);
        headImage = rootView.findViewById(R.id.user_iv);
        nameView = rootView.findViewById(R.id.name_tv);
        weatherView = rootView.findViewById(R.id.weather_tv);
        temperatureView = rootView.findViewById(R.id.temperature_tv);
        pollutionView = rootView.findViewById(R.id.pollution_tv);

        userInfoLayout = rootView.findViewById(R.id.userInfo_ll);

        mainHomeTopLayout = rootView.findViewById(R.id.main_home_top_ll);
        scrollView = rootView.findViewById(R.id.scrollView);

        userInfoLayout.setOnClickListener(this);
        headSetLayout.setOnClickListener(this);
        headImage.setOnClickListener(this);
        mainHomeTopLayout.setOnClickListener(this);
    }

    private void initBackground(){
        // A stored bg_flag outside 1 to 4 leaves the layout's existing background, because
        // setTopBackground has no default case.
        setTopBackground(PreferenceHelper.loadInt(getActivity(), "bg_flag", 1));
    }

    private void initGrid() {
        gridView = rootView.findViewById(R.id.common_gridView);
        gridView.setOnItemClickListener(new MenuItemClickListener(this));
        gridView.setOnItemLongClickListener(new MenuItemLongClickListener(this));
    }

    private void initMenu() {
        // When the query returns nothing, no adapter is created and menuAdapter stays null, which
        // refreshMenu checks for.
        menuItems = CheckedMenuDao.queryAll(getActivity());
        if (CommonUtil.isNotEmpty(menuItems)) {
            // Appends a null entry after the stored menus, so the grid has one more cell than
            // stored items: 5 stored menus give 6 cells, and setGridViewHeight is sized for 6.
            menuItems.add(null);
            menuAdapter = new EditableMenuAdapter(getActivity(), menuItems, gridView);
            gridView.setAdapter(menuAdapter);
            CommonUtil.setGridViewHeight(getActivity(), gridView, menuItems.size());
            scrollView.smoothScrollTo(0, 20);
        }
    }

    public void refreshMenu() {
        if (menuAdapter == null) { // 首次查询没有菜单时还没有建立表格
            initMenu();
            return;
        }
        // A query that returns nothing leaves the current menu on screen unchanged.
        List<MenuItem> tMenuItems = CheckedMenuDao.queryAll(getActivity());
        if (CommonUtil.isNotEmpty(tMenuItems)) {
            tMenuItems.add(null);
            // The list is refilled in place rather than replaced, so it stays the same object that
            // was handed to EditableMenuAdapter in initMenu.
            menuItems.clear();
            menuItems.addAll(tMenuItems);
            menuAdapter.notifyDataSetChanged();
            CommonUtil.setGridViewHeight(getActivity(), gridView, menuItems.size());
            scrollView.smoothScrollTo(0, 20);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userInfo_ll:
                openPersonInfo();
                break;
            case R.id.rl_name:
            case R.id.headSet_rl:
            case R.id.user_iv:
                // A logged-in user gets the picture chooser popup at the bottom of the main view;
                // anyone else is sent to login.
                if (SessionManager.isLoggedIn()) {
                    picPopup = new SelectPicPopupWindow(getActivity(), popupClickListener);
                    picPopup.showAtLocation((View) rootView.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.main_home_top_ll:
                Intent intent = new Intent(getActivity(), MainHomeTopBgActivity.class);
                // Started through the activity, so the result comes back to the activity's
                // onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, MenuConstants.REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Created when the fragment is constructed and passed to every SelectPicPopupWindow opened
     * from onClick.
     */
    private View.OnClickListener popupClickListener = new PopupClickListener(this);

    // 已登录进入个人信息，否则去登录
    void openPersonInfo() {
        if (SessionManager.isLoggedIn()) {
            ActivityNavigator.startActivity(getActivity(), PersonInfoActivity.class);
        } else {
            ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
        }
    }

    private void requestPromotion() {
        JSONObject params = new JSONObject();
        // Sends an empty JSON body; PromotionCallback receives the result along with this
        // fragment.
        new HttpRequestTask(getActivity(), "IphonePromotionQry.do", params,
                new PromotionCallback(this)).execute();
    }

    /**
     * The Timer is a local variable, so each call starts another independent schedule running
     * AutoScrollTask every SCROLL_INTERVAL milliseconds.
     */
    final void startTimer() {
        Timer timer = new Timer();
        timer.schedule(new AutoScrollTask(this), SCROLL_INTERVAL, SCROLL_INTERVAL);
    }

    /**
     * AdvImageCallback is given the target view so the fetched image can be bound to the right
     * pager page.
     */
    protected void requestAdvImage(FadeImageView view, String name, String welcomeFlag) {
        JSONObject params = new JSONObject();
        JsonUtils.put(params, "AdvName", name);
        JsonUtils.put(params, "WelcomeFlag", welcomeFlag);
        new HttpRequestTask(getActivity(), "WelcomePersonPadvertiseImageQuery.do", params,
                new AdvImageCallback(this, view)).execute();
    }

    /**
     * Takes the image from local storage, keyed by welcomeFlag, when it exists, and otherwise asks
     * the server for it. With advTotal 3, the third successful load makes advLoadedCount 3 and
     * attaches the pager.
     */
    void loadAdvImage(FadeImageView view, String name, String welcomeFlag) {
        Bitmap bitmap = ImageUtils.loadHeadImage(getActivity(), welcomeFlag);
        if (bitmap != null) {
            view.setBitmap(bitmap);
            view.setClickable(true);
            advViews.add(view);
            advLoadedCount++;
            // An exact equality test, so the pager is attached once, at the moment the count
            // reaches the total.
            if (advLoadedCount == advTotal) {
                showAdvPager();
            }
        } else {
            requestAdvImage(view, name, welcomeFlag);
        }
    }

    // 初始化广告显示
    private void initAdvPager() {
        advPager = rootView.findViewById(R.id.vp_govern_adv);
        dotsLayout = rootView.findViewById(R.id.ll_dots);

        advPager.setHandler(advHandler);
        advViews = new ArrayList<FadeImageView>();
        advImages.clear(); // 单例页面再次创建时重新加载广告
        // Reset together with the new advViews list so the count toward advTotal starts again for
        // this view.
        advLoadedCount = 0;
        // The adapter is built over advViews here but attached only in showAdvPager, after every
        // image has loaded.
        advAdapter = new MyPagerAdapter(advViews);
        advPager.setOnPageChangeListener(new PageChangeListener(this));

        setViewPagerScrollSpeed();

        requestAdvNames();  // 首先请求广告图片名称数据
        // The first automatic step is posted after 5000 ms.
        advHandler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection with a FixedSpeedScroller
     * lasting 1000 ms per page change. If the field is missing or cannot be set, the exception is
     * printed and the default scroller stays.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(advPager.getContext(), new AccelerateInterpolator());
            field.set(advPager, scroller);
            scroller.setDuration(1000);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // 请求广告图片数据
    private void requestAdvNames() {
        JSONObject json = new JSONObject();
        // AdvListCallback receives the list of advertisement names along with this fragment.
        new HttpRequestTask(getActivity(), "WelcomePersonPadvertiseNameQuery.do", json, new AdvListCallback(this)).execute();
    }

    final void showAdvPager() {  // 加载完所有首页广告后
        advPager.setAdapter(advAdapter);
    }

    /**
     * An empty stored username clears the name text; either way the header is then redrawn by
     * refreshUserState.
     */
    public void refreshUserName() {
        String name = PreferenceHelper.loadString(getActivity(), "username", "");
        if (CommonUtil.isEmpty(name)) {
            nameView.setText("");
        } else {
            if (nameView != null) {
                nameView.setText(name);
            }
        }
        refreshUserState();
    }

    /**
     * When logged in without an image name, shows the first character of the stored username in
     * blue instead of the head image, e.g. "abc" shows "a". With an image name it uses the stored
     * bitmap, or downloads it when none is stored. When logged out it changes the header only if a
     * username is stored.
     */
    public void refreshUserState(){
        if(SessionManager.isLoggedIn()){
            if (CommonUtil.isEmpty(AppConstants.userImgName)) {
                nameLayout.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.GONE);
                String name = PreferenceHelper.loadString(getActivity(), "username", "");
                if (!TextUtils.isEmpty(name)) {
                    nameInitial.setText(name.substring(0, 1));
                    nameInitial.setTextColor(getResources().getColor(R.color.main_blue));
                }
            } else {
                nameLayout.setVisibility(View.GONE);
                headImage.setVisibility(View.VISIBLE);
                Bitmap bitmap = ImageUtils.loadHeadImage(getActivity(), AppConstants.userImgName);
                if(bitmap==null){
                    ImageUtils.loadUserHead(getActivity(), headImage, AppConstants.userImgName);
                }else {
                    headImage.setImageBitmap(bitmap);
                }
            }
        }else{
            String name = PreferenceHelper.loadString(getActivity(), "username", "");
            if (!TextUtils.isEmpty(name)) {
                nameInitial.setText(name.substring(0, 1));
                nameInitial.setTextColor(getResources().getColor(R.color.main_blue));
                nameLayout.setVisibility(View.VISIBLE);
                headImage.setVisibility(View.GONE);
            }
        }
    }

    public void showUnlogged(){    // 未登录
        nameView.setText(getString(R.string.personal_unLogin));
        nameLayout.setVisibility(View.GONE);
        headImage.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.personinfo_head);
        headImage.setImageBitmap(bitmap);
    }

    public void setHeadImage(Bitmap bitmap){
        nameLayout.setVisibility(View.GONE); // 此前以姓名首字代替头像
        headImage.setVisibility(View.VISIBLE);
        headImage.setImageBitmap(bitmap);
    }

    String weatherText = "";
    String weatherIcon = "";
    private final String defaultFlag = "1";

    /**
     * AreaId is a fixed value, so the weather lookup is always for the same area;
     * WeatherUrlCallback receives the reply.
     */
    public void requestWeather() {    // 获取天气
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "AreaId", "101200101");
        new HttpRequestTask(getActivity(), "GetWeatherUrl.do", json,
                new WeatherUrlCallback(this)).execute();
    }

    /**
     * Posts an empty JSON body to the given url, and WeatherInfoCallback receives the reply.
     */
    public void requestUrl(String url) {
        JSONObject params = new JSONObject();
        new HttpRequestTask(getActivity(), url, params, new WeatherInfoCallback(this)).execute();
    }

    /**
     * Only values 1 to 4 change the background; any other value leaves it as it is.
     */
    public void setTopBackground(int bgNum){
        switch (bgNum){
            case 1:
                mainHomeTopLayout.setBackgroundResource(R.drawable.main_home_top_bg1);
                break;
            case 2:
                mainHomeTopLayout.setBackgroundResource(R.drawable.main_home_top_bg2);
                break;
            case 3:
                mainHomeTopLayout.setBackgroundResource(R.drawable.main_home_top_bg3);
                break;
            case 4:
                mainHomeTopLayout.setBackgroundResource(R.drawable.main_home_top_bg4);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared every time the page comes back to the foreground.
        advDetailOpening = false;
        refreshUserState();
    }

    boolean advDetailOpening = false;
}
