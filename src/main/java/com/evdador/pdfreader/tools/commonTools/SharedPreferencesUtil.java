/*
 * Stores and reads single typed values in a preferences file named FILE_NAME. Before each access
 * it uses reflection to point the context's preferences directory at a folder of the same name on
 * external storage. saveData and getData choose the typed put or get call from the runtime class
 * of the value passed (Integer, Boolean, String, Float or Long), and getData uses that value as
 * the default. initialData reads a key with its default and writes the default back when the
 * result equals it.
 */
package com.evdador.pdfreader.tools.commonTools;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;

public class SharedPreferencesUtil {
    /** 配置文件名称 */
    private static final String FILE_NAME = "pdfread_001";

    /**
     * 通过反射重定向XML默认保存路径到SD Card根目录下，再保存值
     * @param key XML关键字
     * @param obj XML值
     */
    public static void saveData(Context context, String key, Object obj){
        try {
            // Reads ContextWrapper's mBase, then sets that object's own declared mPreferencesDir
            // field, so that getSharedPreferences resolves FILE_NAME under <external
            // storage>/pdfread_001. If the context is not a ContextWrapper, or the base class does
            // not declare that field itself, the exception is caught and nothing is saved.
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);

            Object object = field.get(context);
            field = object.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            field.set(object, new File(Environment.getExternalStorageDirectory().getPath() + "/" + FILE_NAME));

            // The simple class name chooses the typed put; any other type writes nothing, though
            // commit still runs, and a null obj throws NullPointerException, which is caught and
            // logged.
            String type = obj.getClass().getSimpleName();

            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            if("Integer".equals(type)) {
                editor.putInt(key, (Integer)obj);
            }
            else if("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean)obj);
            }
            else if("String".equals(type)) {
                editor.putString(key, (String)obj);
            }
            else if("Float".equals(type)) {
                editor.putFloat(key, (Float)obj);
            }
            else if("Long".equals(type)) {
                editor.putLong(key, (Long)obj);
            }

            // commit writes synchronously, and its boolean result is ignored.
            editor.commit();
        }
        catch (Exception ex) {
            Log.e("SharedPreferencesUtil", "XML配置文件保存操作异常" + ex.getMessage());
        }
    }

    /**
     * 获取XML配置文件的值
     * @param key XML关键字
     * @param obj 默认值（用来判别XML配置文件返回值类型）
     * @return Object XML对应的值
     */
    public static Object getData(Context context, String key, Object obj){
        try {
            Field field = ContextWrapper.class.getDeclaredField("mBase");
            field.setAccessible(true);

            Object object = field.get(context);
            field = object.getClass().getDeclaredField("mPreferencesDir");
            field.setAccessible(true);
            field.set(object, new File(Environment.getExternalStorageDirectory().getPath() + "/" + FILE_NAME));

            // An unsupported type returns null. Any exception returns obj unchanged, so a failed
            // read cannot be told apart from a stored default; this includes a reflection failure,
            // or the ClassCastException thrown when the stored value has another type.
            String type = obj.getClass().getSimpleName();

            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, context.MODE_PRIVATE);

            if("Integer".equals(type)) {
                return sp.getInt(key, (Integer)obj);
            }
            else if("Boolean".equals(type)) {
                return sp.getBoolean(key, (Boolean)obj);
            }
            else if("String".equals(type)) {
                return sp.getString(key, (String)obj);
            }
            else if("Float".equals(type)) {
                return sp.getFloat(key, (Float)obj);
            }
            else if("Long".equals(type)) {
                return sp.getLong(key, (Long)obj);
            }

            return null;
        }
        catch (Exception ex) {
            return obj;
        }
    }

    /**
     * 配置文件初始化操作
     * @param key 配置文件KEY
     * @param obj defaultValue
     */
    public static void initialData(Context context, String key, Object obj){
        try{
            // Asked with the default's own type: an unset key gives the default back, and saving it
            // then changes nothing that was stored.
            if(getData(context, key, obj).equals(obj)){
                SharedPreferencesUtil.saveData(context, key, obj);
            }
        }
        catch (Exception ex) {
            // When the type is unsupported, getData returns null, so the equals call above throws
            // NullPointerException, which is logged here.
            Log.e("SharedPreferencesUtil", "XML配置文件初始化操作异常" + ex.getMessage());
        }
    }
}
