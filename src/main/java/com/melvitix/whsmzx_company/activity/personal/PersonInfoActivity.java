/*
 * Shows the user's avatar, name, phone and last login details from saved preferences and
 * AppConstants, along with a menu and a logout button. Changing the avatar runs as a chain.
 * AvatarPickListener starts the camera or a picker. onActivityResult turns that result into JPEG
 * bytes in the shared AppConstants.cropImageBytes and opens CutImageActivity. The clipped bytes it
 * returns are uploaded through ImageUtils.uploadUserHead, with an AvatarUploadCallback holding the
 * decoded bitmap. Share and logout each send one HttpRequestTask, whose reply goes to its own
 * callback.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.setting.SettingSelectActivity;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.ImageUtils;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.util.StringUtils;
import com.melvitix.whsmzx_company.widget.CircleImageView;
import com.melvitix.whsmzx_company.widget.SelectPicPopupWindow;
import com.melvitix.whsmzx_company.widget.UserDefinedDialog;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * Personal info
 */
public class PersonInfoActivity extends BaseActivity {

	private CircleImageView headImage;
	private TextView nameText;
	private TextView phoneText;
	private TextView lastDeviceText;
	private TextView lastLoginTimeText;
	private LinearLayout menuContainer;
	private Button logoutButton;
	private RelativeLayout nameLayout;

	/**
	 * Indexed in step with menuIcons, because addMenuItems reads both at the same position, so
	 * their order must match.
	 */
	private String[] menuTitles = { "设置", "版本说明", "分享", "联系客服" };
	@SuppressWarnings("rawtypes")
	Class[] menuActivities = { SettingSelectActivity.class, SettingSelectActivity.class, SettingSelectActivity.class, SettingSelectActivity.class };
	private int[] menuIcons = { R.drawable.personinfo_setting, R.drawable.personinfo_version, R.drawable.personinfo_share, R.drawable.personinfo_kefu};
	private boolean headImgPending;
	private Bitmap headBitmap;
	UserDefinedDialog updateDialog;
	SelectPicPopupWindow picPopup;
	final int pickImageRequest = 0;
	/**
	 * Request codes that AvatarPickListener passes to startActivityForResult.
	 */
	final int cameraRequest = 1;
	final String imageMimeType = "image/*";

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_personinfo);
		setHeaderRes(HEADER_BACK, R.string.personInfo);
		bindViews();
		loadUserInfo();
	}

	/**
	 * Load head image, name, phone number, last login time
	 */
	private void loadUserInfo() {
		loadHeadImage();
		String userName = PreferenceHelper.loadString(this, "username", "");
		String phoneNumber = PreferenceHelper.loadString(this, "MobilePhone", "");
		nameText.setText(StringUtils.nullToEmpty(userName));
		phoneText.setText(StringUtils.nullToEmpty(phoneNumber));
		lastDeviceText.setText("上次登录设备：" + StringUtils.nullToEmpty(AppConstants.lastLoginDevice));
		lastLoginTimeText.setText("上次登录时间：" + StringUtils.nullToEmpty(AppConstants.lastLoginTime));
	}

	/**
	 * Bind views and initialize listeners
	 */
	private void bindViews() {
		nameLayout = findViewById(R.id.rl_name);
		headImage = findViewById(R.id.userinfo_iv);
		nameText = findViewById(R.id.userinfo_name_tv);
		phoneText = findViewById(R.id.userinfo_phone_tv);
		lastLoginTimeText = findViewById(R.id.userinfo_lasttime_tv);
		lastDeviceText = findViewById(R.id.userinfo_lastdevice_tv);
		menuContainer = findViewById(R.id.userinfo_container);
		logoutButton = findViewById(R.id.logout_btn);

		addMenuItems();
		bindListeners();
	}

	private void bindListeners() {
		// The avatar and the name row share one AvatarPickListener, so either one opens the photo
		// popup.
		headImage.setOnClickListener(avatarClickListener); 
		nameLayout.setOnClickListener(avatarClickListener); 
		logoutButton.setOnClickListener(new LogoutConfirmListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Dynamically add menu items
	 */
	private void addMenuItems() {
		View view = null;
		LayoutInflater inflater = LayoutInflater.from(this);
		RelativeLayout layout = null;
		TextView title = null;
		ImageView navIcon = null;
		for (int i = 0; i < menuTitles.length; ++i) {
			// Stops one short, so with four titles only indices 0, 1 and 2 get a row.
			if (i == menuTitles.length - 1) break;
			view = inflater.inflate(R.layout.select_item, null);
			layout = view.findViewById(R.id.select_item);
			title = view.findViewById(R.id.title);
			// Show menu icon
			navIcon = view.findViewById(R.id.icon);
			navIcon.setVisibility(View.VISIBLE);
			navIcon.setBackgroundDrawable(getResources().getDrawable(menuIcons[i]));
			title.setText(menuTitles[i]);
			layout.setOnClickListener(new MenuItemListener(this, i));
			menuContainer.addView(view);
		}
	}

	/**
	 * Show update dialog
	 */
	final void showUpdateDialog() {
		// The dialog is built once and reused, so "updateInfo" is read from preferences only on
		// the first call. Later changes to it are not shown.
		if (updateDialog == null) {
			String content = PreferenceHelper.loadString(this, "updateInfo", "");
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update_info, null);
			TextView infoText = dialogView.findViewById(R.id.update_info_tv);
			Button okButton = dialogView.findViewById(R.id.confirm_btn);
			okButton.setOnClickListener(new UpdateDialogCloseListener(this));
			infoText.setText(content);
			updateDialog = new UserDefinedDialog(this, dialogView);
		}
		updateDialog.show();
	}

	final void shareApp() {
		JSONObject json = new JSONObject();
		JsonUtils.put(json, "ShareChannel", "A");
		new HttpRequestTask(this, "PshareQuery.do", json, new ShareCallback(this)).setDefaultLoadingMessage().execute();
	}

	/**
	 * Logout
	 */
	final void logout() {
		new HttpRequestTask(this, "logout.do", new JSONObject(), 1, new LogoutCallback(this)).setDefaultLoadingMessage().execute();
	}

	/**
	 * Receive images from gallery, camera and clipping
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == pickImageRequest && RESULT_OK == resultCode) {
			// The picked Uri is resolved to a file path and decoded with the screen width passed
			// to ImageUtils.decodeSampledBitmap. It is then re-encoded as JPEG at quality 100 into
			// the shared bytes that CutImageActivity reads when it starts.
			String imagePath = ImageUtils.getPathFromUri(this, data.getData());
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Bitmap bitmap = ImageUtils.decodeSampledBitmap(imagePath, metrics.widthPixels);
			Intent cutImageIntent = new Intent(this, CutImageActivity.class);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			AppConstants.cropImageBytes = baos.toByteArray();
			startActivityForResult(cutImageIntent, cropRequest);
		} else if (requestCode == cropRequest && resultCode == 2) {
			byte[] bytePic = data.getByteArrayExtra("bitmap");
			// The bytes are decoded only to check that they form an image. The bytes themselves
			// are uploaded, and the bitmap goes to the callback.
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytePic, 0, bytePic.length);
			if (bitmap != null) {
				ImageUtils.uploadUserHead(this, bytePic, new AvatarUploadCallback(this, bitmap));
			}
        } else if (requestCode == cameraRequest && RESULT_OK == resultCode) {
            // Goes on to cropping only when external storage is mounted. Otherwise a toast is
            // shown and the photo is dropped.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // AvatarPickListener sets no output location, so the camera returns a small Bitmap
                // in the "data" extra, which is then cropped the same way as a gallery image.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Intent cutImageIntent = new Intent(this, CutImageActivity.class);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                AppConstants.cropImageBytes = baos.toByteArray();
                startActivityForResult(cutImageIntent, cropRequest);
            } else {
                CommonUtil.showToast(this, "SD卡不能用");
            }
        }
	}

	/**
	 * Avatar handler
	 */

	final void loadHeadImage() {
		headImgInitialized = true;
		// With a saved image name, the avatar view replaces the name layout, which also removes
		// one of the two views that open the photo popup. ImageUtils.loadHeadImage supplies a
		// bitmap when it finds one, and otherwise ImageUtils.loadUserHead fills the view.
		if (!CommonUtil.isEmpty(AppConstants.userImgName)) {
			nameLayout.setVisibility(View.GONE); // the initial stood in for the avatar until now
			headImage.setVisibility(View.VISIBLE);
			headBitmap = ImageUtils.loadHeadImage(this, AppConstants.userImgName);
			if (headBitmap == null) {
				ImageUtils.loadUserHead(this, headImage, AppConstants.userImgName);
			} else {
				setHeadImg(headBitmap);
			}
		} else {
			TextView nameTxt = findViewById(R.id.tv_name);
			// Without an image name, the default head is shown and any earlier bitmap is dropped.
			CommonUtil.showDefaultHead(this, headImage, nameLayout, nameTxt);
			headBitmap = null;
			setHeadImg(null);
		}
	}

	/**
	 * Set head image, or mark it pending if the view is not ready
	 */
	public void setHeadImg(Bitmap bitmap) {
		// If this is called before bindViews has found the view, nothing is drawn and only the
		// pending flag is set.
		if (headImage == null) { // view not ready yet
			headImgPending = true;
		} else {
			if (bitmap != null) {
				headImage.setImageBitmap(bitmap);
			} else {
				headImage.setImageResource(R.drawable.personinfo_head);
			}
		}
	}

	private boolean headImgInitialized = false;

	/**
	 * Avatar choices
	 */
	View.OnClickListener avatarClickListener = new AvatarPickListener(this);

	/**
	 * Used both to start CutImageActivity and to match its result in onActivityResult.
	 */
	private final int cropRequest = 1;

}
