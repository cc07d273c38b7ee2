// Stands in for the vendor's com.DorriMex.ui.resource.image.AssetImageLoader: puts an image
// from assets/ on a view (the image of an ImageView, else the background).
package com.DorriMex.ui.resource.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class AssetImageLoader {

    public static void applyAssetImage(Context context, View view, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            Drawable d = Drawable.createFromStream(in, assetName);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(d);
            } else {
                view.setBackground(d);
            }
        } catch (IOException e) {
            Log.w("AssetImageLoader", "asset " + assetName + ": " + e);
        }
    }
}
