/*
 * Toggles a menu's favourite state when its add area in FavoriteMenuAdapter is tapped. An
 * unselected button is selected at once, and its position is recorded in the activity's
 * selectedPositions as a string, e.g. position 4 as "4". A selected button asks for confirmation
 * through UnfavoriteClickListener, unless the item is a fixed menu, which only gets a toast.
 */
package com.melvitix.whsmzx_company.adapter;

import android.view.View;

import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.menu.CustomListActivity;
import com.melvitix.whsmzx_company.menu.MenuConfig;
import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.util.CommonUtil;

class FavoriteClickListener implements View.OnClickListener {
    final FavoriteMenuAdapter adapter;
    private final FavoriteMenuAdapter.FavoriteViewHolder holder;
    private final MenuItem item;
    private final int position;

    FavoriteClickListener(FavoriteMenuAdapter adapter, FavoriteMenuAdapter.FavoriteViewHolder holder, MenuItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.addButton.isSelected()) {
            if (!MenuConfig.UNCHANGED_MENU_KEY.equals(item.getFatherTag())) {
                DialogHelper.showConfirmDialog(adapter.activity, "该菜单已添加，确定取消？",
                        new NoOpClickListener(this),
                        new UnfavoriteClickListener(this, position, holder));
            } else {
                CommonUtil.showToast(adapter.activity, "固定菜单不能删除");
            }
        } else {
            ((CustomListActivity) adapter.activity).selectedPositions.add(position + "");
            holder.addButton.setSelected(true);
        }
    }
}
