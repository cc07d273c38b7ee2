package com.melvitix.whsmzx_company.helper;

import android.content.Context;

import com.melvitix.whsmzx_company.bean.Account;
import com.melvitix.whsmzx_company.bean.BindCardInfo;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.session.SessionManager;
import com.melvitix.whsmzx_company.session.UserData;
import com.melvitix.whsmzx_company.util.CacheUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号帮助类
 */
public class AccountHelper {
	/**
	 * 保存账户信息
	 */
	public static void saveUserInfo(Context context, JSONObject result) {
		// 电话号码
		PreferenceHelper.saveString(context, "MobilePhone",
				JsonUtils.getString(result, "MobilePhone"));
		// 身份证号码
		PreferenceHelper.saveString(context, "IdNo",
				JsonUtils.getString(result, "IdNo"));
		PreferenceHelper.saveString(context, "CifNo",
				JsonUtils.getString(result, "CifNo"));
		PreferenceHelper.saveString(context, "LoginId",
				JsonUtils.getString(result, "LoginId"));
		SessionManager.setLoginId(JsonUtils.getString(result, "LoginId"));
		PreferenceHelper.saveString(context, "username",
				JsonUtils.getString(result, "UserName"));
		PreferenceHelper.saveString(context, "Seq",
				JsonUtils.getString(result, "CifSeq"));
		PreferenceHelper.saveString(context, "SignMobileStatus",
				JsonUtils.getString(result, "BindStatus"));
		PreferenceHelper.saveString(context, "BindStatus",
				JsonUtils.getString(result, "BindStatus"));
		PreferenceHelper.saveString(context, "NoAcctStatus",
				JsonUtils.getString(result, "NoAcctStatus"));
		PreferenceHelper.saveString(context, "imagename",
				JsonUtils.getString(result, "UserImgName"));
		PreferenceHelper.saveString(context, "IphoneType",
				JsonUtils.getString(result, "IphoneType"));
		PreferenceHelper.saveString(context, "SignPersonNetBankStatus",
				JsonUtils.getString(result, "SignPersonNetBankStatus"));
		AppConstants.lastLoginDevice = JsonUtils.getString(result, "PhoneDeviceName");
		AppConstants.lastLoginTime = JsonUtils.getString(result, "AccessDate");

		// 客户信息
		UserData userData = new UserData();
		CacheUtil.remove(context, "bind_card_list");
		CacheUtil.remove(context, "bind_account");
		userData.setUserId(JsonUtils.getString(result, "IdNo"));
		userData.setUserName(JsonUtils.getString(result, "UserName"));
		userData.saveBindCards(context, parseBindCardList(result));
		userData.setUserPhone(JsonUtils.getString(result, "MobilePhone"));
		userData.saveBindAccount(context, parseAccount(result));
		SessionManager.setUserData(userData);
	}

	/**
	 * 解析账号
	 */
	public static Account parseAccount(JSONObject json) {
		// 解析时每个账号的信息都解析，最后进行缓存的是最后一组数据
		Account account = null;
		try {
			JSONArray array = JsonUtils.getJSONArray(json, "AcList");
			for (int i = 0; i < array.length(); i++) {
				account = parseAccountItem(array.getJSONObject(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return account == null ? new Account() : account;
	}

	/**
	 * 解析账号
	 */
	public static Account parseAccountItem(JSONObject json) {
		Account account = new Account();
		account.setAccountNo(JsonUtils.getString(json, "AcNo"));
		account.setAccountName(JsonUtils.getString(json, "AcName"));
		account.setAlias(JsonUtils.getString(json, "AcAlias"));
		account.setAccountType(JsonUtils.getString(json, "BankAcType"));
		account.setCurrency(JsonUtils.getString(json, "Currency"));
		account.setState(JsonUtils.getString(json, "AcState"));
		account.setCrFlag(JsonUtils.getString(json, "cRFlag"));
		account.setAccountSeq(JsonUtils.getString(json, "AcSeq"));

		account.setBankSeq(JsonUtils.getString(json, "BankSeq"));
		account.setCifSeq(JsonUtils.getString(json, "CifSeq"));
		account.setPermit(JsonUtils.getString(json, "AcPermit"));
		account.setDeptSeq(JsonUtils.getString(json, "DeptSeq"));

		account.setDeptId(JsonUtils.getString(json, "DeptId"));
		account.setPrimaryFlag(JsonUtils.getString(json, "PrimaryFlag"));
		account.setOpenChannel(JsonUtils.getString(json, "OpenChannel"));
		account.setVouType(JsonUtils.getString(json, "VouType"));

		account.setSubAccountNo(JsonUtils.getString(json, "SubAcctNo"));
		return account;
	}

	/**
	 * 解析绑定卡
	 */
	public static List<BindCardInfo> parseBindCardList(JSONObject json) {
		List<BindCardInfo> list = new ArrayList<BindCardInfo>();
		try {
			JSONArray array = JsonUtils.getJSONArray(json, "BindList");
			for (int i = 0; i < array.length(); i++) {
				list.add(parseBindCard(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static BindCardInfo parseBindCard(JSONObject json) {
		BindCardInfo info = new BindCardInfo();
		info.setAcctNo(JsonUtils.getString(json, "AcctNo"));
		info.setAcName(JsonUtils.getString(json, "AcName"));
		info.setAcAlias(JsonUtils.getString(json, "AcAlias"));
		info.setBankDeptId(JsonUtils.getString(json, "BankDeptId"));
		info.setBankName(JsonUtils.getString(json, "BankName"));
		info.setBankAcType(JsonUtils.getString(json, "BankAcType"));
		info.setCurrency(JsonUtils.getString(json, "Currency"));
		info.setAcctFlag(JsonUtils.getString(json, "AcctFlag"));
		info.setInnerFlag(JsonUtils.getString(json, "InnerFlag"));
		info.setAcState(JsonUtils.getString(json, "AcState"));
		return info;
	}
}
