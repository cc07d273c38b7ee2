/*
 * Completes removal of a favourite when it is confirmed in the dialog opened by
 * FavoriteClickListener, then clears the toggle.
 */
package com.melvitix.whsmzx_company.adapter;

import android.view.View;

import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.menu.CustomListActivity;
import com.melvitix.whsmzx_company.menu.MenuConfig;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

class UnfavoriteClickListener implements View.OnClickListener {
    private final int position;
    final FavoriteClickListener owner;
    private final FavoriteMenuAdapter.FavoriteViewHolder holder;

    UnfavoriteClickListener(FavoriteClickListener owner, int position, FavoriteMenuAdapter.FavoriteViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The item is read again from the adapter by position, not taken from the owner.
        MenuItem item = owner.adapter.items.get(position);
        boolean wasChecked = !CommonUtil.isEmpty(PreferenceHelper.loadString(owner.adapter.activity, item.getPrdId(), ""));
        // A non-empty preference value means the choice was saved earlier, so its record and value
        // are deleted and MenuConfig.initialized is set. Otherwise the choice exists only in this
        // session's selectedPositions and is removed from there.
        if (wasChecked) {
            CheckedMenuDao.deleteByPrdId(owner.adapter.activity, item.getPrdId());
            PreferenceHelper.saveString(owner.adapter.activity, item.getPrdId(), "");
            MenuConfig.initialized = true;
        } else {
            ((CustomListActivity) owner.adapter.activity).selectedPositions.remove(position + "");
        }

        holder.addButton.setSelected(false);
    }
}
