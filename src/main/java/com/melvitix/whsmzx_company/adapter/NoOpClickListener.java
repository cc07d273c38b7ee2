/*
 * A click listener that holds a FavoriteClickListener and ignores every click.
 */
package com.melvitix.whsmzx_company.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final FavoriteClickListener owner;

    NoOpClickListener(FavoriteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
