/*
 * Handles a tap on a tile's close badge in EditableMenuAdapter. It removes the tile from the
 * adapter's list, deletes its saved record and clears its preference value. It then leaves edit
 * mode and resizes the grid to the new item count.
 */
package com.melvitix.whsmzx_company.adapter;

import android.view.View;

import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

class DeleteClickListener implements View.OnClickListener {
    final EditableMenuAdapter adapter;

    DeleteClickListener(EditableMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position that EditableMenuAdapter.getView stored on the close
        // view.
        int position = (Integer) view.getTag();
        MenuItem item = adapter.items.remove(position);
        CheckedMenuDao.deleteByPrdId(adapter.context, item.getPrdId());
        PreferenceHelper.saveString(adapter.context, item.getPrdId(), "");
        adapter.editMode = false;
        adapter.notifyDataSetChanged();
        CommonUtil.setGridViewHeight(adapter.context, adapter.gridView, adapter.items.size());

    }
}
