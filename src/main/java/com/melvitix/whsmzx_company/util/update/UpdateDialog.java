/*
 * A themed, full-screen-flagged dialog showing a title, version and content with two buttons. Each
 * button forwards to an optional listener and then cancels the dialog. Views are looked up and
 * filled in onCreate from values stored by the constructor. exitMode only relabels the right
 * button. While the dialog has focus, a set of hardware keys including back is swallowed, so it is
 * closed only through its buttons or from code.
 */
package com.melvitix.whsmzx_company.util.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {
	private boolean dismissed = false;
	private String title = null;
	private String content = null;
	private String version = null;

	/**
	 * When true, the right button reads "退出" instead of the layout's own label.
	 */
	private boolean exitMode=false;

	private TextView titleView=null;
	private TextView contentView=null;
	private TextView versionView=null;
	private ImageView errorIcon=null;
	private ImageView alertIcon=null;
	private Button leftButton=null;
	private Button rightButton=null;
	private View.OnClickListener leftListener, rightListener;
	private Context context;

	/**
	 * 构造函数
	 *
	 * @param context
	 * @param title                 标题
	 * @param version               版本号
	 * @param content               显示内容
	 * @param exitMode              右键是否显示为退出
	 * @param leftListener          左键监听器
	 * @param rightListener         右键监听器
	 */
	public UpdateDialog(Context context, String title,String version,
								String content, boolean exitMode,
								View.OnClickListener leftListener,
								View.OnClickListener rightListener) {
		// Uses the app's Theme_Dialog style instead of the default dialog theme.
		super(context, R.style.Theme_Dialog);
		this.context=context;
		this.content = content;
		this.title = title;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
		this.version=version;
		this.exitMode=exitMode;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatedialog);
		Window window = getWindow();
		// Hides the status bar while the dialog's window is shown.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		titleView = findViewById(R.id.dialogtitle);
		contentView = findViewById(R.id.dialogcontent);
		versionView=findViewById(R.id.versioncode);
		leftButton=findViewById(R.id.btnleft);
		rightButton=findViewById(R.id.btnright);
		// Must come after findViewById, since rightButton is null until then.
		if(exitMode){
			rightButton.setText("退出");
		}
		alertIcon = findViewById(R.id.dialog_alert_icon_id);
		errorIcon = findViewById(R.id.dialog_error_icon_id);


		// Both buttons share this dialog as their click listener, and onClick tells them apart by
		// view id.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		titleView.setText(title);
		contentView.setText(content);
		versionView.setText(version);

		/*
		 * 对话框宽度设为屏幕宽度的90%
		 */
		WindowManager windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
		Display display = windowManager.getDefaultDisplay();
		android.view.WindowManager.LayoutParams params = getWindow().getAttributes();

		// Ninety percent of the display width in pixels, truncated: a 1080-pixel-wide display
		// gives 972.
		params.width = (int)(display.getWidth()*0.9);

		getWindow().setAttributes(params);
		// Centres the resized window on screen.
		getWindow().setGravity(Gravity.CENTER);
	}


	/**
	 * 左右按钮监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnleft:
				// A null listener is skipped, but the dialog is still cancelled below.
				if (leftListener != null)
					leftListener.onClick(v);
				break;
			case R.id.btnright:
				if (rightListener != null)
					rightListener.onClick(v);
				break;
		}
		// Cancelled after whichever button's listener runs. Using cancel instead of dismiss means
		// an OnCancelListener set on this dialog also fires.
		this.cancel();
	}

	/**
	 * 屏蔽按键
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot close the dialog and the volume keys
        // do nothing while it is focused.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_STAR
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                ||keyCode == KeyEvent.KEYCODE_SYM) {
            return true;
        }
        // Other keys get the default Dialog handling.
        return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
}
