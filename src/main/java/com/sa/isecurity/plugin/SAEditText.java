/*
 * An EditText that never takes typed input itself: a tap, or openSAKbd, starts SAKbdActivity with
 * a Bundle of display settings. The field then shows only mask characters, one per character whose
 * count comes from the SAKbdJniLib instance. initialize must run first, because it creates that
 * instance, pushes keyboard settings to it and sets the initial flag that most public methods
 * check before delegating. While the keyboard activity is open, an InfoReceiver registered for an
 * action ending in the keyboard handle refreshes the mask, unregisters itself on close, or raises
 * the system soft keyboard. onDestroy unregisters the receiver and releases the instance.
 */
package com.sa.isecurity.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


public class SAEditText extends EditText {
	/**
	 * Prefix of the action broadcast to the keyboard activity; closeSAKbd appends "_" and the
	 * handle.
	 */
	private String SAKBD_RECEIVED = "SAKBD.ACTION_EDIT.HANDLE";
	/**
	 * Prefix of the action this field listens on; with handle 7 the action becomes
	 * "SAET.ACTION_EDIT.HANDLE_7", so each field's receiver only matches its own keyboard.
	 */
	private String SAET_RECEIVED = "SAET.ACTION_EDIT.HANDLE";

	private SAKbdJniLib sakbd = null;
	private Context saETContext = null;
	private String saEditTextName = null;
	/**
	 * One-character string repeated once per stored character; initialize replaces it from
	 * attr.maskChar.
	 */
	private String maskStr = "*";
	private int textColor = Color.BLACK;
	private boolean vibrator = false;
	/**
	 * Set by initialize and cleared by onDestroy; most public methods return a default value while
	 * it is false.
	 */
	private boolean initial = false;
	private short softkbdView = 0;
	private short softkbdType = 0;
	/**
	 * When true, every tap that opens the keyboard clears the stored entry first.
	 */
	private boolean clearWhenOpenKbd = true;
	private InfoReceiver infoReceiver = null;

	public SAEditText(Context context) {
		super(context);
		saETContext = context;
	}

	public SAEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		saETContext = context;
	}

	public SAEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		saETContext = context;
	}
	
	private void hideSystemInput() {
		this.setOnTouchListener(new EditTextTouchListener(this));		
	}	

	/**
	 * Returns false only for a null attr; a repeat call after success returns true without
	 * rebuilding sakbd, so new attributes are ignored until onDestroy resets initial.
	 */
	public boolean initialize(SAEditTextAttrSet attr) {
		
		if (null == attr) {
			return false;
		}
		
		if(initial) {
			return true;
		}
		sakbd = new SAKbdJniLib(attr.name);	
		
		{
			this.setSingleLine();

			this.setTextColor(attr.textColor);

			sakbd.setKbdType(attr.softkbdType);
			sakbd.setKbdStyle(attr.softkbdStype);
			sakbd.setAccepts(attr.accepts);
			sakbd.setMaxLength(attr.maxLength);
			sakbd.setMinLength(attr.minLength);
			sakbd.setKbdRandom(attr.kbdRandom);
			sakbd.setContentType(attr.contentType);
			sakbd.setKbdMode(attr.softkbdMode);

			this.saEditTextName = attr.name;
			this.textColor = attr.textColor;
			this.vibrator = attr.kbdVibrator;
			this.softkbdView = attr.softkbdView;
			this.softkbdType = attr.softkbdType;
			this.clearWhenOpenKbd = attr.clearWhenOpenKbd;
			// "%c" turns the mask char into a one-character string that onSetContentWithMask can
			// repeat.
			this.maskStr = String.format("%c", attr.maskChar);
			
			// Must follow the creation of sakbd, since the mask length is read from it.
			onSetContentWithMask();
			
			hideSystemInput();			
			initial= true;
			return true;
		}

	}
	
	/**
	 * The context is cast to Activity here, so it must be one; the receiver is unregistered before
	 * sakbd is destroyed, because the receiver calls into sakbd.
	 */
	public void onDestroy() {
		if(infoReceiver != null) {
			this.saETContext.unregisterReceiver(infoReceiver);
		}
		infoReceiver = null;
		
		sakbd.destroy();
		InputMethodManager imm = (InputMethodManager) this.saETContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);		
		if (imm != null && ((Activity)this.saETContext).getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(((Activity)this.saETContext).getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// Lets a later initialize call build a fresh instance.
		initial = false;
	}
	
	/**
	 * Registers at most once: the null check keeps repeated taps from adding duplicate receivers,
	 * and on API 33+ the receiver is registered as not exported.
	 */
	private void onStartActivity() {
		if(infoReceiver == null) {
			String actionToRegister = SAET_RECEIVED + "_"  + sakbd.kbd_handle;
			this.infoReceiver = new InfoReceiver();
			IntentFilter infoFilter = new IntentFilter();
			infoFilter.addAction(actionToRegister);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.saETContext.registerReceiver(infoReceiver, infoFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.saETContext.registerReceiver(infoReceiver, infoFilter);
			}
		}
	}

	/**
	 * Setting the field to null lets onStartActivity register again on the next open.
	 */
	private void onCloseActivity() {
		if(infoReceiver != null) {
			this.saETContext.unregisterReceiver(infoReceiver);
			infoReceiver = null;
		}		
	}
	
	@Override
	public void setHighlightColor(int color) {
		super.setHighlightColor(color);
	}

	/**
	 * An empty body means no context menu, so no copy or paste, is shown for this field.
	 */
	@Override
	protected void onCreateContextMenu(ContextMenu menu) {
	};

	// Back, home, menu and search keys are passed on; all other keys are consumed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return false;
		} else if (KeyEvent.KEYCODE_MENU == keyCode) {
			return false;
		} else if ( KeyEvent.KEYCODE_SEARCH == keyCode) {
			return false;
		}
		return true;
	}

	@Override
	public void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// On gaining focus the system IME is hidden and the cursor shown; on losing focus the
		// cursor is hidden.
		if (focused) {
			InputMethodManager imm = (InputMethodManager) this.saETContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
			this.setCursorVisible(true);

		} else {
			InputMethodManager imm = (InputMethodManager) this.saETContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

			this.setCursorVisible(false);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true for every touch; before initialize, touches are consumed and do nothing
		// else.
		if(initial) {
			switch (event.getAction()) {
			// Only finger release opens the keyboard, so one tap starts one activity, not one per
			// move event.
			case MotionEvent.ACTION_UP:
				{
					Intent intent = new Intent(saETContext, SAKbdActivity.class);
					Bundle bundle = createKbdAttrSet();
					intent.putExtras(bundle);
					saETContext.startActivity(intent);
					// Clearing comes before the mask refresh, so the field shows empty text while
					// the keyboard is open.
					if (clearWhenOpenKbd) {
						sakbd.clearPlaintext();
					}
					onSetContentWithMask();

					onStartActivity();
				}
				break;
			default:
				break;
			}

			// After super handles focus and the cursor, the caret is forced to the end and the
			// system IME hidden in case super raised it.
			super.onTouchEvent(event);

			setSelection(this.length());
			
			InputMethodManager imm = (InputMethodManager) this.saETContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);	
		}
		return true;
	}

	/**
	 * Only display settings travel to the activity; input rules such as accepts and lengths were
	 * already set on sakbd in initialize.
	 */
	private Bundle createKbdAttrSet() {
		Bundle bundle = new Bundle();
		
		bundle.putString("saEditTextName", saEditTextName);
		bundle.putBoolean("kbdVibrator", vibrator);		
		bundle.putString("maskStr", maskStr);
		bundle.putInt("textColor", textColor);
		bundle.putShort("softkbdView", softkbdView);
		bundle.putShort("softkbdType", softkbdType);
		
		return bundle;
	}

	/**
	 * Text is rebuilt from the length alone: with maskStr "*" and length 4 it becomes "****", and
	 * length 0 gives empty text; the caret ends after the last mask char.
	 */
	private void onSetContentWithMask() {
		String masked = "";
		for (int i = 0; i < sakbd.getPlaitextLen(); ++i) {
			masked += maskStr;
		}
		setText(masked);

		setSelection(this.length());
	}
	
	/**
	 * Called when the keyboard activity reports OpenInfo.
	 */
	private void openSystemSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) this.saETContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		requestFocus();
		imm.showSoftInput(this, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Returns null before initialize; iv is passed unchanged to sakbd.getCiphertext.
	 */
	public String getValue(String iv) {
		if(!initial) { return null; }
		return sakbd.getCiphertext(iv);
	}

	public String getPinValue(String panStr) {
		if(!initial) { return null; }
		return sakbd.getPinCiphertext(panStr);
	}

	public boolean publicKeyModulus(String pubkey) {
		if(!initial) return false;
		return sakbd.publicKeyModulus(pubkey);
	}

	public boolean publicKeyDER(String pubkey) {
		if(!initial) return false;		
		return sakbd.publicKeyDER(pubkey);
	}

	public boolean publicKeyBlob(String pubkey) {
		if(!initial) return false;		
		return sakbd.publicKeyBlob(pubkey);
	}

	public boolean publicKeyAppModulus(String pubkey) {
		if(!initial) return false;		
		return sakbd.publicKeyAppModulus(pubkey);
	}

	public boolean publicKeyAppDER(String pubkey) {
		if(!initial) return false;		
		return sakbd.publicKeyAppDER(pubkey);
	}

	public boolean publicKeyAppBlob(String pubkey) {
		if(!initial) return false;		
		return sakbd.publicKeyAppBlob(pubkey);
	}
	
	public boolean publicKeyECC(String x, String y) {
		return sakbd.publicKeyECC(x, y);
	}

	/**
	 * -1 means the field is not initialized.
	 */
	public short verify() {
		if(!initial) return -1;
		return sakbd.verify();
	}

	/**
	 * Clears both the stored entry and the mask text.
	 */
	public void clear() {
		if(!initial) return;
		sakbd.clearPlaintext();
		setText("");
	}

	public short getLength() {
		if(!initial) return 0;
		return sakbd.getPlaitextLen();
	}

	public long getVersion() {
		if(!initial) return 0;
		return sakbd.getVersion();
	}

	public char getComplexDegree() {
		if(!initial) return 0;
		return sakbd.getComplexDegree();
	}

	public String lastError() {
		if(!initial) return null;
		return sakbd.lastError();
	}
	

	/**
	 * Like a tap, but without clearing, so an existing entry is kept and shown masked.
	 */
	public void openSAKbd() {
		if(!initial) {
			return;
		}
		Intent intent = new Intent(saETContext, SAKbdActivity.class);
		Bundle bundle = createKbdAttrSet();
		intent.putExtras(bundle);
		this.saETContext.startActivity(intent);
		onSetContentWithMask();
				
		onStartActivity();
	}
	
	public void closeSAKbd() {
		if(!initial) {
			return;
		}
		
		// The close command carries the handle so the activity can check it; the receiver is then
		// unregistered at once.
		Intent infoIntent = new Intent();
		infoIntent.setAction(SAKBD_RECEIVED + "_"  + sakbd.kbd_handle);       						
		infoIntent.putExtra("SAKbdHandle", sakbd.kbd_handle);
		infoIntent.putExtra("SAKbdCommand", "close");			
		this.saETContext.sendBroadcast(infoIntent);
	
		onCloseActivity();
	}
	
	public void setChallengeCode(byte[] code) {
		if(!initial) return;
		sakbd.setChallengeCode(code);
	}

	public byte[] getEncryptedPinCode() {
		if(!initial) return null;
		return sakbd.getEncryptedPinCode();
	}
	
	public void setCalcFactor(String factor) {
		if(!initial) return;
		sakbd.setCalcFactor(factor);
	};
	
	public void setContentType(int predefinedType) {
		if(!initial) return;
		sakbd.setContentType(predefinedType);
	};


	public void setSoftkbdType(short type) {
		if(!initial) return;
		sakbd.setKbdType(type);
	}
	
	public void setSoftkbdStype(short style) {
		if(!initial) return;
		sakbd.setKbdStyle(style);
	}

	public void setSoftkbdMode(short mode) {
		if(!initial) return;
		sakbd.setKbdMode(mode);
	}
	
	public void setAccepts(String accepts) {
		if(!initial) return;
		sakbd.setAccepts(accepts);
	}

	public void setMaxLength(short len) {
		if(!initial) return;
		sakbd.setMaxLength(len);
	}

	public void setMinLength(short len) { 
		if(!initial) return;
		sakbd.setMinLength(len);
	}

	public void setMode(short mode) {
		if(!initial) return;
		sakbd.setMode(mode);
	}
	
	public void setAlgorithmCode(String algmCode) {
		sakbd.setAlgorithmCode(algmCode);
	}
	
	public void setHashRandom(String hashRandom) {
		sakbd.setHashRandom(hashRandom);		
	}
	
	public void setDictionaryFilter(String dictionary) {
		sakbd.setDictionaryFilter(dictionary);		
	} 
	
	/**
	 * Same action string that InfoReceiver filters on.
	 */
	public String getReceiverAction() {
		return SAET_RECEIVED + "_"  + sakbd.kbd_handle;
	} 
	
	public String getMeasureVaue() {
		return sakbd.getMeasureValue();		
	} 
	
	/**
	 * A message is acted on only if its action matches and its SAKbdHandle extra, -1 when missing,
	 * equals sakbd.getNativeHandle(); the SAKbdInfo values are compared ignoring case.
	 */
	private class InfoReceiver extends BroadcastReceiver {
		String action;
		String updateKey;
		String closeKey;
		String openKey;
		String info;
		int handle;

		public InfoReceiver() {
			action = SAET_RECEIVED + "_"  + sakbd.kbd_handle;
			updateKey = "UpdateInfo";
			closeKey = "CloseInfo";
			openKey = "OpenInfo";
		}

		@Override
		public void onReceive(Context context, Intent intent) {			
			if (intent.getAction().equals(action)) {
				handle = intent.getIntExtra("SAKbdHandle", -1);
				if (handle == sakbd.getNativeHandle()) {
					info = intent.getStringExtra("SAKbdInfo");
					if (info != null) {
						if (info.toLowerCase().compareTo(
								updateKey.toLowerCase()) == 0) {
							onSetContentWithMask();						
						}
						
						if (info.toLowerCase().compareTo(
								closeKey.toLowerCase()) == 0) {
							// Unregisters before refreshing the mask, so the next open registers a
							// fresh receiver.
							onCloseActivity();
							onSetContentWithMask();						
						}
						
						if (info.toLowerCase().compareTo(
								openKey.toLowerCase()) == 0) {
							openSystemSoftKeyboard();						
						}
					}
				}
			}
		}
	}
}
