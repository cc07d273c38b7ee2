/*
 * Holds one user's profile strings plus a bind card list and bind account. Both are loaded lazily
 * from CacheUtil under the keys bind_card_list and bind_account, and are written back or removed
 * there whenever they change.
 */
package com.melvitix.whsmzx_company.session;

import android.content.Context;

import com.melvitix.whsmzx_company.bean.Account;
import com.melvitix.whsmzx_company.bean.BindCardInfo;
import com.melvitix.whsmzx_company.util.CacheUtil;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.List;

public class UserData {
	// 手机号
	private String userPhone;
	// 登陆户名
	private String userName;
	// 用户
	private String userId;

	private List<BindCardInfo> bindCards;
	// 绑定的账户
	private Account bindAccount;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * A null or empty list triggers a reload from the cache, so an empty in-memory list never
	 * blocks reading the stored one.
	 */
	public List<BindCardInfo> getBindCards(Context context) {
		if (CommonUtil.isEmpty(bindCards)) {
			bindCards = (List<BindCardInfo>) CacheUtil.load(context, "bind_card_list");
		}
		return bindCards;
	}

	/**
	 * A null or empty list deletes the cache entry instead of saving it; the in-memory field is
	 * replaced in both cases.
	 */
	public void saveBindCards(Context context, List<BindCardInfo> cards) {
		if (!CommonUtil.isEmpty(cards)) {
			CacheUtil.save(context, cards, "bind_card_list");
		} else {
			CacheUtil.remove(context, "bind_card_list");
		}
		bindCards = cards;
	}

	/**
	 * Removes the entry only when the index is in range: with 2 cards, index 1 is removed and
	 * index 2 changes nothing. A list that is still non-empty is saved again and BindStatus is set
	 * to "1"; an emptied list deletes the cache entry.
	 */
	public void removeBindCard(Context context, int index) {
		if (!CommonUtil.isEmpty(bindCards) && bindCards.size() >= index + 1) {
			bindCards.remove(index);
		}

		if (!CommonUtil.isEmpty(bindCards)) {
			CacheUtil.save(context, bindCards, "bind_card_list");
			PreferenceHelper.saveString(context, "BindStatus", "1");
		}else {
			CacheUtil.remove(context, "bind_card_list");
		}
	}

	public void clearBindCards(Context context) {
		if (!CommonUtil.isEmpty(bindCards)) {
			bindCards.clear();
		}
		bindCards = null;
		CacheUtil.remove(context, "bind_card_list");
	}

	public Account getBindAccount(Context context) {
		if (bindAccount == null) {
			bindAccount = (Account) CacheUtil.load(context, "bind_account");
		}
		return bindAccount;
	}

	/**
	 * A null account clears the field but leaves any cached entry, so the next getBindAccount
	 * reloads the stored account.
	 */
	public void saveBindAccount(Context context, Account account) {
		if (account != null) {
			CacheUtil.save(context, account, "bind_account");
		}
		bindAccount = account;
	}

	/**
	 * Clears both the in-memory field and the cache entry, so a later getBindAccount finds nothing
	 * to load.
	 */
	public void clearBindAccount(Context context) {
		bindAccount = null;
		CacheUtil.remove(context, "bind_account");
	}
}
