/*
 * Lists the menu entries under one parent tag and lets the user pick entries to add. Each list
 * level is its own instance: tapping an entry with a child tag opens another instance for that
 * tag. When a child finishes with RESULT_CODE, the parent also saves and finishes, so the whole
 * stack closes together. Picked positions arrive through CustomListHandler, and saveAndFinish
 * writes each picked item to CheckedMenuDao and preferences.
 */
package com.melvitix.whsmzx_company.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.adapter.FavoriteMenuAdapter;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.database.AllMenuDao;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private String title = "";
	private String fatherTag;
	/**
	 * CustomListHandler fills this with adapter positions as strings, and saveAndFinish parses
	 * them back to ints; duplicates are not filtered.
	 */
	public List<String> selectedPositions;
	private ListView listView;
	private Button finishButton;
	private List<MenuItem> menuItems;
	private FavoriteMenuAdapter adapter = null;
	private Bundle bundle = null;
	/**
	 * Passed to FavoriteMenuAdapter so that picks reach selectedPositions as message 1.
	 */
	private Handler handler = new CustomListHandler(this);

	@Override
	protected void setCurrentView() {
		this.setContentView(R.layout.menu_favorite_listview);
		setHeader(HEADER_BACK, "");
		initView();
		// initView has to run first, because loadMenu sets the adapter on the listView that
		// initView looks up.
		loadMenu(); 
	}

	public void initView() {
		listView = findViewById(R.id.menu_favorite_listview);
		View footer = View.inflate(this, R.layout.item_menu_favorite_notice,
				null);
		finishButton = footer.findViewById(R.id.main_finish2);
		// The footer is added as not selectable, so its finish button gets the taps and
		// onItemClick never sees the footer.
		listView.addFooterView(footer, null, false);
		finishButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}
	
	private void loadMenu() {
		selectedPositions = new ArrayList<String>();
		bundle = this.getIntent().getExtras();
		// Missing extras fall back to the title "菜单" and the tag "app_menu", the top level.
		title = CommonUtil.getBundleString(bundle, "title", "菜单");
		fatherTag = CommonUtil.getBundleString(bundle, "father_tag", "app_menu");
		setTitleText(title);
		menuItems = AllMenuDao.queryByFatherTag(CustomListActivity.this,
				fatherTag);
		// When this tag has no items, no adapter is set.
		if (!CommonUtil.isEmpty(menuItems)) {
			adapter = new FavoriteMenuAdapter(CustomListActivity.this, menuItems,
					handler);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		saveAndFinish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes menuItems directly; the footer cannot reach here because it is not
		// selectable.
		MenuItem item = menuItems.get(position);
		// An entry without a child tag does nothing when tapped here.
		if (!CommonUtil.isEmpty(item.getChildTag())) {
			Intent intent = new Intent(CustomListActivity.this,
					CustomListActivity.class);
			bundle = new Bundle();
			bundle.putString("title", item.getName());
			bundle.putString("father_tag", item.getChildTag());
			intent.putExtras(bundle);
			startActivityForResult(intent, MenuConstants.REQUEST_CODE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When a child level saved and finished, this level finishes too and passes RESULT_CODE
		// further up the chain.
		if (requestCode == MenuConstants.REQUEST_CODE && resultCode == MenuConstants.RESULT_CODE) {
			saveAndFinish();
		}
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
	@Override
	protected void goBack() {
		saveAndFinish();
	}
	
	private void saveAndFinish() {
		ApiClient.showLoading(this,"");
		// MenuConfig.initialized is set only when at least one item was picked.
		if (!CommonUtil.isEmpty(selectedPositions)) {
			for (int i = 0; i < selectedPositions.size(); i++) {
				int pos = Integer.parseInt(selectedPositions.get(i));
				MenuItem item = menuItems.get(pos);
				CheckedMenuDao.insert(this, item);
				// The item's prdId is stored with that same value as its preference key.
				PreferenceHelper.saveString(CustomListActivity.this, item.getPrdId(), item.getPrdId());
			}
			MenuConfig.initialized = true;
		}
		ApiClient.dismissLoading();
		// RESULT_CODE is always set, even with no picks, which makes the parent level finish as
		// well.
		setResult(MenuConstants.RESULT_CODE);
		finish();
	}
}
