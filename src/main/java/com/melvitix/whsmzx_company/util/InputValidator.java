/*
 * Static checks for form fields: login, confirm and general passwords, phone number, verification
 * code, passport number and name. Each method reads its field and tests rules in a fixed order,
 * stopping at the first failure. On a failure it shows a message from string resources and, for
 * most rules, focuses and selects the field. It returns true only when every check passes, so a
 * caller can stop at the first false.
 */
package com.melvitix.whsmzx_company.util;

import android.content.Context;
import android.widget.EditText;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.common.PasswordEditText;

/**
 * 用户输入校验工具类
 * 
 *
 */
public class InputValidator {

	/**
	 * 校验登录密码
	 * @param context
	 * @param p 密码输入框
	 * @return 校验结果
	 */
	public static boolean validateLoginPassword(Context context, PasswordEditText p) {
		// Starts false and is set true only in the final else, so any failing check returns false.
		boolean result = false;
		//校验密码是否为空
		if (CommonUtil.isPasswordEmpty(p)) {
			CommonUtil.showToast(context, context.getString(R.string.login_psw_null_error));
			// Focusing and selecting the field puts the cursor back where the user must correct
			// it.
			p.requestFocus();
			p.setSelected(true);
		} 
		//校验密码长度
		else if (CommonUtil.checkPasswordLength(p)==-2) {
			// Only a return of -2 from checkPasswordLength counts as a length error; any other
			// value falls through to the weak-password check.
			CommonUtil.showToast(context, context.getString(R.string.login_psw_length_error));
			p.requestFocus();
			p.setSelected(true);
		}
		//校验密码是否为弱密码 
		else if (CommonUtil.isSimplePassword(p)) {
			// A weak password gets a message through showMessage with a resource id instead of a
			// toast, and focus is left where it is.
			CommonUtil.showMessage(context, R.string.psw_simple_error);
		}
		else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 校验确认密码
	 * @param context
	 * @param p 确认密码输入框
	 * @return 校验结果
	 */
	public static boolean validateConfirmPassword(Context context, PasswordEditText p) {
		// Same three checks in the same order as validateLoginPassword; only the empty and length
		// messages differ.
		boolean result = false;
		//校验密码是否为空
		if (CommonUtil.isPasswordEmpty(p)) {
			CommonUtil.showToast(context, context.getString(R.string.confirm_psw_null_error));
			p.requestFocus();
			p.setSelected(true);
		} 
		//校验密码长度
		else if (CommonUtil.checkPasswordLength(p)==-2) {
			CommonUtil.showToast(context, context.getString(R.string.confirm_psw_length_error));
			p.requestFocus();
			p.setSelected(true);
		}
		//校验密码是否为弱密码 
		else if (CommonUtil.isSimplePassword(p)) {
			CommonUtil.showMessage(context, R.string.psw_simple_error);
		}
		else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 校验密码
	 * @param context
	 * @param p 密码输入框
	 * @return 校验结果
	 */
	public static boolean validatePassword(Context context, PasswordEditText p) {
		// Same sequence again, with the general password messages for empty and length.
		boolean result = false;
		//校验密码是否为空
		if (CommonUtil.isPasswordEmpty(p)) {
			CommonUtil.showToast(context, context.getString(R.string.psw_null_error));
			p.requestFocus();
			p.setSelected(true);
		} 
		//校验密码长度
		else if (CommonUtil.checkPasswordLength(p)==-2) {
			CommonUtil.showToast(context, context.getString(R.string.psw_length_error));
			p.requestFocus();
			p.setSelected(true);
		}
		//校验密码是否为弱密码 
		else if (CommonUtil.isSimplePassword(p)) {
			CommonUtil.showMessage(context, R.string.psw_simple_error);
		}
		else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 验证手机号码
	 * @param context
	 * @param p 手机输入框
	 * @return 校验结果
	 */
	public static boolean validatePhone(Context context, EditText p){
		boolean result = false;
		// Trimming first means a field of only spaces counts as empty, and surrounding spaces
		// don't count toward the length.
		String s = p.getText().toString().trim();
		//检验手机号码是否为空
		if(CommonUtil.isEmpty(s)){
			CommonUtil.showToast(context, context.getString(R.string.phone_null_error));
			p.requestFocus();
			p.setSelected(true);
		}
		else if(s.length()!=11){
			// Only the count is checked here: exactly 11 characters, with no test that they are
			// digits.
			CommonUtil.showToast(context, context.getResources().getString(R.string.phone_length_error));
			p.requestFocus();
			p.setSelected(true);
		}else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 校验验证码
	 * @param context
	 * @param p 验证码输入框
	 * @return 校验结果
	 */
	public static boolean validateCode(Context context, EditText p) {
		boolean result = false;
		String s = p.getText().toString().trim();
		//检验验证码是否为空
		if (CommonUtil.isEmpty(s)) {
			CommonUtil.showToast(context, context.getString(R.string.code_null_error));
			p.requestFocus();
			p.setSelected(true);
		} 
		else if (s.length() != 6) {
			// Exactly 6 characters after trimming; 5 or 7 both show the length message.
			CommonUtil.showToast(context, context.getString(R.string.code_length_error));
			p.requestFocus();
			p.setSelected(true);
		}
		else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 校验护照号
	 * @param context
	 * @param p 护照号输入框
	 * @return 校验结果
	 */
	public static boolean validatePassport(Context context, EditText p) {
		boolean result = false;
		String s = p.getText().toString().trim();
		// 检验护照号是否为空
		if (CommonUtil.isEmpty(s)) {
			CommonUtil.showToast(context, context.getString(R.string.register_passport_verify_null));
			p.requestFocus();
			p.setSelected(true);
		}
		else if (s.length() != 18) {
			// The length check runs before the format check, so anything not exactly 18 characters
			// never reaches the regex.
			CommonUtil.showToast(context, context.getString(R.string.register_passport_hint));
			p.requestFocus();
			p.setSelected(true);
		}
		// 检验护照号格式是否正确
		else if (!s.matches("^[a-zA-Z0-9][a-zA-Z0-9_@.]{4,30}$")) {
			// The pattern needs a letter or digit first, then 4 to 30 more letters, digits, '_',
			// '@' or '.'. An 18-character value like 'A1234567890123456@' passes, while one
			// starting with '_' fails on its first character.
			CommonUtil.showToast(context, CommonUtil.getString(context,
					R.string.register_passport_verify_format));
			p.requestFocus();
			p.setSelected(true);
		}
		else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 校验姓名
	 * @param context
	 * @param p 姓名输入框
	 * @return 校验结果
	 */
	public static boolean validateName(Context context, EditText p) {
		// Unlike the other methods, the result starts true and is cleared only when the trimmed
		// name is empty; no length or format rule applies.
		boolean result = true;
		String name = p.getText().toString().trim();
		// 验证姓名是否为空
		if (CommonUtil.isEmpty(name)) {
			CommonUtil.showToast(context, context.getString(R.string.hint_name));
			p.requestFocus();
			p.setSelected(true);
			result = false;
		}
		return result;
	}
	
}
