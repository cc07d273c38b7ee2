package com.melvitix.whsmzx_company.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.common.Base64Util;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.network.ResponseCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * 图片工具：选图路径、采样解码、本地图片缓存、头像上传下载
 */
public class ImageUtils {

    /** 头像上传完成回调 */
    public interface UploadCallback {
        void onFinished();
    }

    /** 本地图片缓存文件（CommonUtil.saveBitmap 写，loadHeadImage 读） */
    static File imageFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name.replace(File.separatorChar, '_'));
    }

    /** 读取本地缓存的图片，没有时返回 null */
    public static Bitmap loadHeadImage(Context context, String name) {
        if (CommonUtil.isEmpty(name)) {
            return null;
        }
        File file = imageFile(context, name);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** 从服务器取头像（GetUserImg.do，返回 Content 为 Base64 图片），显示并缓存 */
    public static void loadUserHead(final Context context, final ImageView view, final String name) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "UserImgName", name);
        new HttpRequestTask(context, "GetUserImg.do", json, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                byte[] data = Base64Util.decode(JsonUtils.getString(result, "Content"));
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    CommonUtil.saveBitmap(bitmap, name, context);
                }
            }

            @Override
            public void onError(String code, String message) {
                // 取不到时保留当前头像
            }
        }).execute();
    }

    /** 上传新头像（UploadUserImg.do），成功后记下返回的头像名并回调 */
    public static void uploadUserHead(Context context, byte[] jpeg, final UploadCallback callback) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "UserImg", Base64.encodeToString(jpeg, Base64.NO_WRAP));
        new HttpRequestTask(context, "UploadUserImg.do", json, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String imgName = JsonUtils.getString(result, "UserImgName");
                if (!CommonUtil.isEmpty(imgName)) {
                    AppConstants.userImgName = imgName;
                }
                callback.onFinished();
            }

            @Override
            public void onError(String code, String message) {
                // 错误信息由 HttpRequestTask 提示
            }
        }).setDefaultLoadingMessage().execute();
    }

    /** 按宽度采样解码图片文件 */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (reqWidth > 0 && options.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 选图返回的 Uri 转为可读的文件路径（file、document、content Uri）；
     * 取不到真实路径时复制到缓存目录
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (parts.length == 2 && "com.android.externalstorage.documents".equals(uri.getAuthority())
                    && "primary".equalsIgnoreCase(parts[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + parts[1];
            } else if (parts.length == 2 && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                path = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?",
                        new String[] { parts[1] });
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        }
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = { MediaStore.MediaColumns.DATA };
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "picked_image");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
