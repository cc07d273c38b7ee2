/*
 * Hosts the secure keyboard as a translucent activity. A native session draws the key area and two
 * pop-up surfaces through GL renderers, while touch listeners, the back key and a broadcast
 * receiver decide when to close. onCreate builds the window in a fixed order because later steps
 * read pop_flag, kbdHeight and the native session set by earlier ones. Results leave only through
 * broadcasts: sendUpdateInfo uses an action suffixed with the session handle, and sendCloseInfo
 * sends the keyboard name and touch position. Each close path checks and clears activity_flag, so
 * closing happens once.
 */
package com.sa.isecurity.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class SAKbdActivity extends Activity {
	/**
	 * Handles commands for this session only. The action must carry the handle suffix and the
	 * SAKbdHandle extra must match the native handle. Only "close" is acted on, and it closes
	 * without an update broadcast.
	 */
	public class SAKbdReceiver extends BroadcastReceiver {
		int kbdHandle;
		String command;
		String closeCommand = "close";
		public void onReceive(final Context context, final Intent intent) {
			String action = SAKBD_RECEIVED + "_" + sakbd.kbd_handle;
			
			if(intent.getAction().equals(action)) {
				kbdHandle = intent.getIntExtra("SAKbdHandle", -1);
				if (kbdHandle != sakbd.getNativeHandle()) {
					return;
				}
				
				command = intent.getStringExtra("SAKbdCommand");
				// compareTo equal to 0 is an exact match with "close".
				if(command.compareTo(closeCommand) == 0) {
					if(activity_flag == true)
					{
						sendCloseInfo(0, 0, 0);
						finish();
						activity_flag = false;
					}
				}
			}
		}
	}

	private SAKbdReceiver commandReceiver;
	/**
	 * Action prefixes, completed with "_" and the session handle, so receivers for different
	 * handles filter on different actions.
	 */
	private String SAKBD_RECEIVED = "SAKBD.ACTION_EDIT.HANDLE";
	private String  SAET_RECEIVED = "SAET.ACTION_EDIT.HANDLE";
	/**
	 * State codes for sendUpdateInfo; any other value, including a plain native touch result, is
	 * sent as an update.
	 */
	final short SAKBD_ACTIVITY_CLOSE = 1; // 键盘关闭
	private final short SAKBD_ACTIVITY_OPEN = 2; // 键盘打开
	 
	Vibrator vibrator;
	boolean vibrator_flag;
	/**
	 * True until the first close path runs; every close path checks it and sets it false.
	 */
	boolean activity_flag = true;
	/**
	 * Cleared by compaticityJudge; when false the pop-up row is not added and the native session
	 * is told pop-ups are off.
	 */
	private boolean pop_flag = true;

	/**
	 * Set once in keyboardAttrsInit: 4/10 of screen height in portrait and 4/8 in landscape,
	 * dividing first, e.g. 1920 → 768 and 1080 → 540.
	 */
	int kbdHeight;
	int phoneHeight;
	private int phoneWidth;

	/**
	 * 1 when width < height, else 0, so square screens count as landscape.
	 */
	int vertical;
	private RelativeLayout rootLayout;
	private RelativeLayout topLayout;
	private RelativeLayout btmLayout;
	/**
	 * Fixed view IDs; the top row is placed above the bottom row through LAYOUT_BTM_ID, so that ID
	 * must be set before both are added.
	 */
	private final int LAYOUT_ROOT_ID = 65537;
	private final int LAYOUT_TOP_ID = 65538;
	private final int LAYOUT_BTM_ID = 65539;

	Context sakbdContext;
	private GLSurfaceView kbdView;
	private GLSurfaceView kbdPopView;
	private GLSurfaceView kbdPopTopView;
	
	/**
	 * Created in keyboardLayoutInit; its handle names the broadcast actions, so onStart and both
	 * send methods need it to exist.
	 */
	SAKbdJniLib sakbd;

	private String maskStr;
	private short softkbdType;
	/**
	 * 0 selects the light style, with the pop-up drawn translucent on top; other values dim the
	 * screen more.
	 */
	short softkbdView;

	/**
	 * Order matters here. setContentView needs rootLayout, and keyboardLayoutInit reads
	 * phoneWidth, kbdHeight, vertical and pop_flag. multiFuncLayoutInit reads kbdHeight and the
	 * softkbd values and resets rootLayout's background.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is applied
		// only above Honeycomb.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		
		sakbdContext = getApplicationContext();
		compaticityJudge();
		rootLayoutInit();
		setContentView(rootLayout);
		keyboardAttrsInit();
		keyboardLayoutInit();
		multiFuncLayoutInit();
		
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The key row sticks to the bottom and the pop-up row sits directly above it through the
		// ABOVE rule.
		relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		topParams.addRule(RelativeLayout.ABOVE,LAYOUT_BTM_ID);
		rootLayout.addView(btmLayout, relativeParams);
		if (pop_flag) {
			rootLayout.addView(topLayout,topParams);
		}
		rootLayout.setOnTouchListener(rootLayoutListener);
		kbdView.setOnTouchListener(kbdViewListener);
		setEditTextContent();
	}

	/**
	 * Turns pop-ups off for one specific device model at Froyo or older.
	 */
	private void compaticityJudge() {
		String sysInfo = android.os.Build.MODEL;
		int sysVer = android.os.Build.VERSION.SDK_INT;
		
		if(sysInfo.equals("meizu_m9") && sysVer <= android.os.Build.VERSION_CODES.FROYO)
		{
			pop_flag = false;
		}
	}

	private void rootLayoutInit() {
		rootLayout = new RelativeLayout(this);
		rootLayout.setId(LAYOUT_ROOT_ID);
		rootLayout.setGravity(Gravity.BOTTOM);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * The launching intent must carry extras; absent keys fall back to null, false or 0.
	 */
	private void keyboardAttrsInit() {
		Bundle extras = getIntent().getExtras();
		maskStr = extras.getString("maskStr");
		vibrator_flag = extras.getBoolean("kbdVibrator");
		softkbdView = extras.getShort("softkbdView");
		softkbdType = extras.getShort("softkbdType");

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		phoneWidth = dm.widthPixels;
		phoneHeight  = dm.heightPixels;

		if (phoneWidth < phoneHeight) {
			vertical = 1;
			kbdHeight = phoneHeight/10*4;
		} else {
			vertical = 0;
			kbdHeight = phoneHeight/8*4;
		}
	}

	/**
	 * Builds the pop-up row as a frame a quarter of kbdHeight tall (768 gives 192 px). From bottom
	 * to top it holds an optional thin gray strip, the pop-up GL view and the top pop-up GL view,
	 * both filling the frame.
	 */
	private void multiFuncLayoutInit() {
		topLayout = new RelativeLayout(this);
		topLayout.setId(LAYOUT_TOP_ID);	//设置弹窗控件ID

		if (softkbdView == 0) {
			topLayout.setBackgroundColor(Color.TRANSPARENT);
		}

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				kbdHeight/4);
		//frameLayout的位置在topLayout中刚好显示
		topLayout.addView(frameLayout, frameParams);
		
		// The 10 px gray strip appears only when both view and type are 0, pinned to the frame's
		// bottom edge.
		if (softkbdView == 0 && softkbdType == 0) {
			LinearLayout popLayout = new LinearLayout(this);
			popLayout.setBackgroundColor(Color.rgb(212, 215, 218));
			
			RelativeLayout relativeLayout = new RelativeLayout(this);
			RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,10); 
			relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			relativeLayout.addView(popLayout, relativeParams);
			
			frameLayout.addView(relativeLayout);
		}

		// Dim level behind the keyboard: alpha 0x0A for the default view, 0x78 otherwise.
		if (softkbdView == 0) {
			rootLayout.setBackgroundColor(Color.argb(0x0A, 0,0,0));
		} else {
			rootLayout.setBackgroundColor(Color.argb(0x78, 0, 0, 0));
		}

		kbdPopView = new GLSurfaceView(this);
		
		// Only the default style gets an RGBA8888 surface with a 16-bit depth buffer, translucent
		// and on top, so the pop-up can blend over the window.
		if (softkbdView == 0) {
			kbdPopView.setZOrderOnTop(true);
			kbdPopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
			kbdPopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}
		kbdPopView.setRenderer(kbdPopRenderer);
		FrameLayout.LayoutParams popViewParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		frameLayout.addView(kbdPopView, popViewParams);

		// The top pop-up view is translucent and on top whatever the style.
		kbdPopTopView = new GLSurfaceView(this);
		kbdPopTopView.setZOrderOnTop(true);
		kbdPopTopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		kbdPopTopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		kbdPopTopView.setRenderer(kbdPopTopRenderer);
		kbdPopTopView.bringToFront();
		frameLayout.addView(kbdPopTopView, popViewParams);
	}

	/**
	 * Creates the native session named by the saEditTextName extra, then sizes the GL key view to
	 * phoneWidth by kbdHeight. The receiver is only created here; onStart registers it.
	 */
	private void keyboardLayoutInit() {
		btmLayout = new RelativeLayout(this);
		btmLayout.setId(LAYOUT_BTM_ID);	//设置键盘控件ID
		btmLayout.setBackgroundColor(Color.TRANSPARENT);

		// get key-name passed in the intent extras
		Bundle extras = getIntent().getExtras();
		String key_name = extras.getString("saEditTextName");

		//create native session
		sakbd = new SAKbdJniLib(key_name);
		sakbd.setPopMode(pop_flag);
		
		// In landscape a non-zero keyboard type is forced back to type 0 on the native side.
		if (vertical == 0 && softkbdType != 0) {
			sakbd.setKbdType((short) 0);
		}

		kbdView = new GLSurfaceView(this);
		kbdView.setBackgroundDrawable(null);
		kbdView.setRenderer(kbdRenderer);

		btmLayout.addView(kbdView, phoneWidth, kbdHeight);

		commandReceiver = new SAKbdReceiver();
	}
	
	/**
	 * Recomputes orientation and the key view height with the same 4/10 and 4/8 rules. In
	 * landscape the top row is forced visible and the darker dim is used whatever softkbdView is.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		phoneWidth = dm.widthPixels;
		phoneHeight =dm.heightPixels;
		int height;
		if (phoneWidth < phoneHeight) {
			vertical = 1;
			height = phoneHeight/10*4;
			if (softkbdView == 0) {
				rootLayout.setBackgroundColor(Color.argb(0x0A, 0, 0, 0));
			} else {
				rootLayout.setBackgroundColor(Color.argb(0x78, 0, 0, 0));
			}
		} else {
			vertical = 0;
			// Make the top popup window supports horizontal screen.
			topLayout.setVisibility(View.VISIBLE);	
			rootLayout.setBackgroundColor(Color.argb(0x78, 0, 0, 0));

			height = phoneHeight/8*4;
		}
		// only the keyboard view is resized, kbdHeight keeps its initial value
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				phoneWidth,
				height);

		kbdView.setLayoutParams(layoutParams);
	}

	/**
	 * Registers for this session's commands. From API 33 on, the receiver is marked not exported,
	 * so other apps' broadcasts do not reach it.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// Register command receiver
		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction(SAKBD_RECEIVED + "_" + sakbd.kbd_handle);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(commandReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(commandReceiver, commandFilter);
		}

		//debugger check
		if (android.os.Debug.isDebuggerConnected()) {
			Toast toast = Toast.makeText(this.getApplicationContext(),
					"提醒：检测到测试器，输入可能被监听!",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
		}
	}

	/**
	 * The three GL views pause and resume with the activity, so their render threads stop while it
	 * is hidden.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		kbdView.onPause();
		kbdPopView.onPause();
		kbdPopTopView.onPause();
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(commandReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		kbdView.onResume();
		kbdPopView.onResume();
		kbdPopTopView.onResume();
	}
	
	/**
	 * Back closes with both the close and the update broadcast. Returning true consumes every key,
	 * so other keys have no effect while the keyboard is shown.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if (keycode == KeyEvent.KEYCODE_BACK && activity_flag == true) {
			// broadcast close information
			sendCloseInfo(0, 0, 0);
			sendUpdateInfo(SAKBD_ACTIVITY_CLOSE);
			activity_flag = false;
			finish();
		}
		return true;
	}

	/**
	 * Listeners are built at construction with this activity; they read its fields only when
	 * touches arrive, after onCreate has set them.
	 */
	private OnTouchListener rootLayoutListener = new RootLayoutTouchListener(this);

	private OnTouchListener kbdViewListener = new KbdViewTouchListener(this);
	
	final void setEditTextContent() {
		for (int index = 0; index < sakbd.getPlaitextLen(); index++) {
		}
	}

	/**
	 * @param state
	 * broadcast to SAEditText that the keyboard was updated.
	 */
	final void sendUpdateInfo(int state) {
		// setPackage limits delivery to this app. A native touch result of 1 equals
		// SAKBD_ACTIVITY_CLOSE and 2 equals SAKBD_ACTIVITY_OPEN, so the key listener's close
		// reports CloseInfo here and any other code reports UpdateInfo.
		Intent sakbdIntent = new Intent();
		String action = SAET_RECEIVED + "_" + sakbd.kbd_handle;
		
		sakbdIntent.setAction(action);
		sakbdIntent.setPackage(getPackageName());
		sakbdIntent.putExtra("SAKbdHandle", sakbd.kbd_handle);
		
		if (state == SAKBD_ACTIVITY_CLOSE) {
			sakbdIntent.putExtra("SAKbdInfo", "CloseInfo");
		} else if (state == SAKBD_ACTIVITY_OPEN) {
			sakbdIntent.putExtra("SAKbdInfo", "OpenInfo");
		} else {
			sakbdIntent.putExtra("SAKbdInfo", "UpdateInfo");
		}
		sendBroadcast(sakbdIntent);
	}

	/**
	 * @param flag       : 0 for keyboard closed normally, 1 for keyboard closed because of touched outside
	 * @param position_x : event's Position X at screen
	 * @param position_y : event's Position Y at screen
	 */
	@SuppressLint("DefaultLocale")
	final void sendCloseInfo(int flag, float position_x, float position_y) {
		// Uses a fixed action instead of the handle-suffixed one and identifies the keyboard by
		// name. The flag goes out as a decimal string, while the coordinates stay floats (0, 0 for
		// normal closes).
		Intent sakbdIntent = new Intent();
		
		sakbdIntent.setAction("com.sa.isecurity.plugin.sakbd");
		sakbdIntent.setPackage(getPackageName());
		sakbdIntent.putExtra("SAKbdName", sakbd.kbd_name);
		sakbdIntent.putExtra("SAKbdInfo", "CloseInfo");
		sakbdIntent.putExtra("SAKbdFlag", String.format("%d", flag));
		sakbdIntent.putExtra("SAKbdEventX", position_x);
		sakbdIntent.putExtra("SAKbdEventY", position_y);

		sendBroadcast(sakbdIntent);
	}

	/**
	 * Returns null when the asset cannot be opened.
	 */
	@SuppressWarnings("deprecation")
	private static Drawable getDrawableFromAssets(Context context, String name) {
		AssetManager am = context.getAssets();
		Drawable dw = null;
		try {
			InputStream is = am.open(name);
			dw = Drawable.createFromStream(is, null);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dw;
	}
	
	/**
	 * Finds a resource ID by reflection on the app's R inner class for the given type. For
	 * example, type "drawable" with "key_bg.png" reads field key_bg of R$drawable. The name is cut
	 * at its first dot, and 0 comes back if the class or field is missing.
	 */
	public int getFileId(String type,String filename)
	{
		int resource =0;
	
		Class resClass;
		Field field;
		
		int existPoint = filename.indexOf('.');
		if (existPoint > -1) {
			filename = filename.substring(0, existPoint);
		}
		
		try {
			resClass = Class.forName(sakbdContext.getPackageName()+".R$"+type);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return resource;
		}
		
		try {
			System.out.println("path:"+sakbdContext.getPackageName()+".R$"+type);
			System.out.println("xmlName:"+filename);
			field = resClass.getField(filename);
		} catch (SecurityException e) {
			e.printStackTrace();
			return resource;
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			return resource;
		}
		
		try {
			// R fields are static, so the argument passed to get is ignored and the stored int is
			// read.
			resource =Integer.parseInt(field.get(field.getName()).toString());
		
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return resource;
	}


//==========================interface of render===================================================//
	private Renderer kbdRenderer = new KbdRenderer(this);	//渲染键盘控件
		
	/**
	 * Like kbdRenderer, these renderers are created at construction, so they already exist when
	 * onCreate passes them to setRenderer.
	 */
	private Renderer kbdPopRenderer = new KbdPopRenderer(this);	//渲染弹出的私密字符弹窗
		
	private Renderer kbdPopTopRenderer = new KbdPopTopRenderer(this);// 渲染键盘及屏幕商对弹窗修改的弹窗绘制回调类
	
}
