/*
 * Keeps the app's settings, session values and cached objects in one private preferences store
 * named by CONFIGS, through a single shared instance. getInstance must run first: it opens the
 * store and one editor that every setter reuses, and both are held in static fields. Getters read
 * straight from the store and return a fallback default when the key is absent. Setters put one
 * value and then either apply it in the background or commit it at once. Objects and lists are
 * turned into JSON text with Gson on write and parsed back on read, and empty text means that
 * nothing is stored.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nn.niu.module.bean.UserBean;
import com.nn.niu.module.bean.VersionBean;

import java.util.Calendar;
import java.util.List;

public class SharedPreferencesUtil {
    private static final String CONFIGS = "configs";
    private static final String KEY_USER_ID = "user_id";

    private static final String KEY_AWS = "aws";

    private static final String KEY_SESSION = "session";
    /**
     * Opened once by the constructor and shared by every method; being static, they stay set for
     * the whole process.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One editor is reused for all writes; each put is saved by the apply or commit that follows
     * it in the same method.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferencesUtil sharedPreferencesUtil;
    private static final String KEY_FIRST = "first";
    private static final String KEY_TRANSLATE_BEAN = "translate_bean";
    private static final String KEY_QINIU_SOURCE_URL = "qiniu_source_url";
    private static final String KEY_QINIU_TOKEN = "qiniu_token";
    private static final String KEY_UMENG_TOKEN = "umeng_token";
    private static final String KEY_ACCOUNT_FORM = "account_form";
    private static final String KEY_MENU_ITEM = "menu_item";
    private static final String KEY_REMIND_BUY = "remind";
    private static final String KEY_REMIND_BUY_PICTURE = "remind_buy_picture";
    private static final String KEY_REMIND_BUY_VIDEO = "remind_buy_video";
    private static final String KEY_USER_BEAN = "user_bean";
    private static final String TOKEN = "user_token";
    private static final String KEY_TIP_AUDIO = "tip_audio";
    private static final String KEY_TIP_IM = "tip_im";
    private static final String KEY_TIP_VIDEO = "tip_video";
    private static final String KEY_FIRST_CALL = "first_call";
    private static final String KEY_STAR_GUIDE_PICTURE = "guide_picture";
    private static final String KEY_STAR_GUIDE_VIDEO = "guide_video";

    /**
     * Only ever stores false; since getStarGuidePicture defaults to true, the guide reads as
     * pending until this runs once.
     */
    public void setStarGuidePicture() {
        editor.putBoolean(KEY_STAR_GUIDE_PICTURE, false);
        editor.apply();
    }

    public boolean getStarGuidePicture() {
        return sharedPreferences.getBoolean(KEY_STAR_GUIDE_PICTURE, true);
    }

    /**
     * Like the picture flag, this only clears the flag, so its key reads as unset until the first
     * call.
     */
    public void setStarGuideVideo() {
        editor.putBoolean(KEY_STAR_GUIDE_VIDEO, false);
        editor.apply();
    }

    public String getToken() {
        return sharedPreferences.getString(TOKEN,"");
    }

    public void setToken(String token){
        editor.putString(TOKEN,token);
        editor.apply();
    }

    /**
     * Returns true when the key was never written.
     */
    public boolean getRemindBuyPicture() {
        return sharedPreferences.getBoolean(KEY_REMIND_BUY_PICTURE, true);
    }

    /**
     * Only clears the flag; getRemindBuyVideo returns true until this runs once.
     */
    public void setRemindBuyVideo() {
        editor.putBoolean(KEY_REMIND_BUY_VIDEO, false);
        editor.apply();
    }

    public boolean getRemindBuyVideo() {
        return sharedPreferences.getBoolean(KEY_REMIND_BUY_VIDEO, true);
    }

    private SharedPreferencesUtil(Context context){
        sharedPreferences = context.getSharedPreferences(CONFIGS, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Builds the instance on the first call only; later calls return that instance and ignore
     * their context argument.
     */
    public static SharedPreferencesUtil getInstance(Context context){
        if (sharedPreferencesUtil == null){
            sharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return sharedPreferencesUtil;
    }

    /**
     * Removes every key in the store, not just the user's, and writes synchronously. Afterwards
     * all getters fall back to their defaults; for example, isFirst returns true again.
     */
    public void exit(){
        editor.clear();
        editor.commit();
    }

    public void setLastTime(long lastTime){
        editor.putLong("last_time",lastTime);
        editor.commit();
    }

    /**
     * Returns the stored time if it falls on or after today's local midnight, and otherwise that
     * midnight. For example, a time saved yesterday, or no time saved (-1), yields today at
     * 00:00:00.000.
     */
    public long getLastTime(){
        long time = sharedPreferences.getLong("last_time",-1);
        // The calendar starts at the current time in the default zone; zeroing the hour, minute,
        // second and millisecond moves it to the start of today.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long offset = cal.getTimeInMillis();
        if (time >= 0){
            if (time >= offset) {
                return time;
            }else {
                return offset;
            }
        }else {
            return offset;
        }
    }

    //保存app列表
    public void setAppList(List<FlowBean> appList){
        // A null list is written as empty text, which getAppList reads back as null rather than as
        // an empty list.
        if(appList==null){
            editor.putString("app_list","");
        }else {
            Gson gson=new Gson();
            String json=gson.toJson(appList);
            editor.putString("app_list",json);
        }
        editor.apply();
        editor.commit();
    }
    //获取app列表
    public List<FlowBean> getAppList(){
        String json=sharedPreferences.getString("app_list","");
        if(!TextUtils.isEmpty(json)){
            Gson gson=new Gson();
            // The TypeToken keeps the element type, so Gson builds FlowBean items instead of
            // generic maps.
            return gson.fromJson(json,new TypeToken<List<FlowBean>>() {}.getType());
        }
        return null;
    }

    public float getFaceUnity(String key, float defaultTag){
        // setFaceUnity stores text, so the number is read back from it.
        String value = sharedPreferences.getString(key, null);
        return value == null ? defaultTag : Float.parseFloat(value);
    }

    /**
     * Stores the value as text; getFaceUnity(String, float) parses it with Float.parseFloat, which
     * throws NumberFormatException if the text is not a number.
     */
    public void setFaceUnity(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public String getUMengToken(){
        return sharedPreferences.getString(KEY_UMENG_TOKEN,"");
    }

    public void setUMengToken(String token){
        editor.putString(KEY_UMENG_TOKEN,token);
        editor.commit();
    }

    /**
     * Reads the same keys as the float overload but returns the raw text, or the caller's default
     * when the key is absent.
     */
    public String getFaceUnity(String key,String defaultTag){
        return sharedPreferences.getString(key ,defaultTag);
    }

    public void setAccountForm(String value){
        editor.putString(KEY_ACCOUNT_FORM,value);
        editor.commit();
    }

    public String getAccountForm(){
        return sharedPreferences.getString(KEY_ACCOUNT_FORM,"");
    }

    public void setQiniuToken(String token){
        editor.putString(KEY_QINIU_TOKEN,token);
        editor.commit();
    }

    public String getQiniuToken(){
        return sharedPreferences.getString(KEY_QINIU_TOKEN,"");
    }

    public void setQiniuUrl(String url){
        editor.putString(KEY_QINIU_SOURCE_URL,url);
        editor.commit();
    }

    public String getQiniuUrl(){
        return sharedPreferences.getString(KEY_QINIU_SOURCE_URL,"");
    }

    public void setRemind(boolean remind){
        editor.putBoolean(KEY_REMIND_BUY,remind);
        editor.apply();
    }

    public boolean isRemind(){
        return sharedPreferences.getBoolean(KEY_REMIND_BUY,false);
    }

    public void setFirst(boolean first){
        editor.putBoolean(KEY_FIRST,first);
        editor.apply();
    }

    /**
     * True until setFirst(false) is called, and true again after exit clears the store.
     */
    public boolean isFirst(){
        return sharedPreferences.getBoolean(KEY_FIRST,true);
    }

    public void setUserId(int userId){
        editor.putInt(KEY_USER_ID,userId);
        editor.commit();
    }

    public int getUserId(){
        // -1 means that no user id is stored.
        return sharedPreferences.getInt(KEY_USER_ID,-1);
    }

    public void setSession(String session){
        editor.putString(KEY_SESSION,session);
        editor.commit();
    }

    public String getSession(){
        return sharedPreferences.getString(KEY_SESSION,"");
    }

    /**
     * The key is the tag plus "Voice"; for example, tag "a" uses key "aVoice". getNotifyFlag reads
     * it back and defaults to true.
     */
    public void setNotifyFlag(String tag,boolean value){
        editor.putBoolean(tag + "Voice",value);
        editor.commit();
    }

    /**
     * The key is the tag plus "Drive", kept apart from the Voice flag of the same tag; it defaults
     * to true when unset.
     */
    public void setNotifyDriveFlag(String tag,boolean value){
        editor.putBoolean(tag + "Drive",value);
        editor.commit();
    }

    public boolean getNotifyDriveFlag(String tag){
        return sharedPreferences.getBoolean(tag + "Drive",true);
    }

    public boolean getNotifyFlag(String tag){
        return sharedPreferences.getBoolean(tag + "Voice",true);
    }



    /**
     * 保存用户信息
     */
    public void setUserBean(UserBean userBean){
        // Null is stored as empty text, so getUserBean then returns null.
        if(userBean==null){
            editor.putString(KEY_USER_BEAN,"");
        }else {
            String strJson=new Gson().toJson(userBean);
            editor.putString(KEY_USER_BEAN,strJson);
        }
        editor.apply();
    }
    /**
     * 获取用户信息
     */
    public UserBean getUserBean(){
        String strJson=sharedPreferences.getString(KEY_USER_BEAN,"");
        if(!TextUtils.isEmpty(strJson)){
            return new Gson().fromJson(strJson,UserBean.class);
        }
        return null;
    }

    public void setVersionInfo(VersionBean versionBean){
        if(versionBean==null){
            editor.putString("version_info","");
        }else {
            String strJson=new Gson().toJson(versionBean);
            editor.putString("version_info",strJson);
        }
        editor.apply();
    }

    public VersionBean getVersionInfo(){
        String strJson=sharedPreferences.getString("version_info","");
        if(!TextUtils.isEmpty(strJson)){
            return new Gson().fromJson(strJson, VersionBean.class);
        }
        return null;
    }

    public String getTipAudio(){
        return sharedPreferences.getString(KEY_TIP_AUDIO,"");
    }

    public String getTipIm(){
        return sharedPreferences.getString(KEY_TIP_IM,"");
    }

    public String getTipVideo(){
        return sharedPreferences.getString(KEY_TIP_VIDEO,"");
    }

    public void setTipAudio(String audio){
        editor.putString(KEY_TIP_AUDIO,audio);
        editor.apply();
    }

    public void setTipIm(String im){
        editor.putString(KEY_TIP_IM,im);
        editor.apply();
    }

    public void setTipVideo(String video){
        editor.putString(KEY_TIP_VIDEO,video);
        editor.apply();
    }

    /**
     * 重置标志
     */
    public void setResetFlag(int flag){
        editor.putInt("reset",flag);
        editor.commit();
    }
    /**
     * Returns -1 when no flag has been set.
     */
    public int getResetFlag(){
        return sharedPreferences.getInt("reset",-1);
    }

    /**
     * 是否需要重新启动
     */
    public boolean needStart(){
        return sharedPreferences.getBoolean("need_to_start",false);
    }

    /**
     * 设置是否需要重新启动
     */
    public void setNeedStart(boolean flag){
        editor.putBoolean("need_to_start",flag);
        editor.commit();
    }
    /**
     * 保存充值信息
     */
    public void setRechargeConfig(int type, String jsonConfig){
        // The key is the type in decimal; for example, type 3 uses key "3". getRechargeConfig
        // returns null for a type that was never saved.
        editor.putString(String.valueOf(type),jsonConfig);
        editor.commit();
    }

    /**
     * 获取充值信息
     */
    public String getRechargeConfig(int type){
        return sharedPreferences.getString(String.valueOf(type),null);
    }
    public void setInviteCode(String inviteCode) {
        editor.putString("invite_code", inviteCode);
        editor.commit();
    }

    public String getInviteCode() {
        return sharedPreferences.getString("invite_code",null );
    }

    /**
     * 弹窗次数
     */

    public int getSharePopupNumber(String frequency){
        // The caller's string is itself the key; a count that was never saved reads as 0.
        return sharedPreferences.getInt(frequency,0) ;
    }

    public void setSharePopupNumber(String frequency,int number){
        editor.putInt(frequency, number);
        editor.commit();
    }

    /**
     * 首次通话
     */
    public int getFirstCallNumber(){
        // Returns 0 until setCallNumber stores a value.
        return sharedPreferences.getInt(KEY_FIRST_CALL,0);
    }

    public void setCallNumber(int number){
        editor.putInt(KEY_FIRST_CALL,number);
        editor.commit();
    }

    /**
     * 是否显示弹窗
     */
    public void setShowPopup(int number){
        editor.putInt("is_show", number);
        editor.commit();
    }

    public int isShowPopup(){
        // Returns -1 when setShowPopup was never called.
        return sharedPreferences.getInt("is_show",-1);
    }

    public void setIsGuide(boolean isGuide){
        editor.putBoolean("Guide",isGuide);
        editor.commit();
    }

    public boolean getIsGuide(){
        // Defaults to false, so the guide counts as not yet done until setIsGuide(true) runs.
        return sharedPreferences.getBoolean("Guide",false);
    }
}
