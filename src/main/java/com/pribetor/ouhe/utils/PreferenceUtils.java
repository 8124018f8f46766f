/*
 * Reads and writes single values in one private SharedPreferences file, named by the
 * preference_file_name string resource. Each method opens the file through the given Context. The
 * save methods skip null values and commit each write on its own. The getters return 0, false or
 * an empty string when a key is absent, and clear blanks seven fixed string keys.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribetor.ouhe.R;

public class PreferenceUtils {

    //保存String类型
    public static void saveString(Context context,String key,String value){
        // A null value returns early, so the key keeps whatever it held; it is neither written nor
        // removed.
        if(value==null){
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        // commit writes synchronously, so the value is stored by the time this method returns.
        editor.commit();
    }

    //保存int类型
    public static void saveInt(Context context,String key,Integer value){
        if(value==null){
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key,value);
        editor.commit();
    }

    //保存boolean类型
    public static void saveBoolean(Context context,String key,Boolean value){
        if(value==null){
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    //保存Long类型
    public static void saveLong(Context context,String key,Long value){
        if(value==null){
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key,value);
        editor.commit();
    }

    //清空指定key中的字符串
    public static void clear(Context context) {
        // The keys are overwritten with an empty string rather than removed, so getString returns
        // the same empty string as for a key never set. Other keys in the file are left untouched.
        saveString(context,"token","");
        saveString(context,"username","");
        saveString(context,"password","");
        saveString(context,"login_type","");
        saveString(context,"refresh_token","");
        saveString(context,"expire_time","");
        saveString(context,"imei","");
    }

    //读取key值对应的字符串
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        // A missing key yields an empty string, never null.
        return sp.getString(key,"");
    }

    //读取key值对应的int
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        return sp.getInt(key,0);
    }

    //读取key值对应的Long
    public static Long getLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        // Returns a boxed Long; a missing key yields 0.
        return sp.getLong(key,0L);
    }

    /**
     * 读取key值对应的Boolean,默认返回的是false
     * */
    public static Boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),Context.MODE_PRIVATE);
        return sp.getBoolean(key,false);
    }
}
