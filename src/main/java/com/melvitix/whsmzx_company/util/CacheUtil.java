package com.melvitix.whsmzx_company.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存：Java 序列化到 getFilesDir() 下以 key 命名的文件
 */
public class CacheUtil {

    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), "cache_" + key);
    }

    /** 保存对象（须可序列化） */
    public static void save(Context context, Object object, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 读取对象，没有或读取失败时返回 null */
    public static Object load(Context context, String key) {
        File f = file(context, key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(Context context, String key) {
        file(context, key).delete();
    }
}
