/*
 * Holds the process-wide application object and a private preferences file used as a key/value
 * store for the logged-in user's name and password. onCreate publishes the instance, opens the
 * preferences and registers the push channel. Login and logout write or clear both keys and bind
 * or unbind the push account under the user name. getLoginInfo renders the stored pair as text for
 * the web layer.
 */
package com.fenvator.iot.globle;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.fenvator.iot.push.AliPushUtil;
import com.zenvetia.android.log.Logger;
import com.zenvetia.android.log.LoggerFactory;

import io.dcloud.application.DCloudApplication;

import org.json.JSONObject;

public class IotApplication extends DCloudApplication {
    /**
     * Set only in onCreate, so both static getters return null until the application has been
     * created.
     */
    private static IotApplication instance;

    private SharedPreferences sp;
    private static final String PREFS_NAME = "UserInfo";
    private static Logger logger = LoggerFactory.getLogger(IotApplication.class);
    /**
     * These are preference keys, not values; the stored entries are whatever loginMsgServer last
     * received.
     */
    public static final String USERNAME = "g65dj1m2";
    public static final String PASSWORD = "l0p9eshb";

    public static Context getInstance() {
        return getIotApplication();
    }

    public static IotApplication getIotApplication() {
        return instance;
    }

    /**
     * Both the instance and sp must be assigned before any property call, because sp is null until
     * this point.
     */
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        initCloudChannel(this);

    }
    public void setProperty(String key,String value){
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.commit();
    }
    public String getProperty(String key){
        return sp.getString(key,null);
    }
    public void removeProperty(String key){
        SharedPreferences.Editor ed = sp.edit();
        ed.remove(key);
        ed.commit();
    }

    public void loginMsgServer(String userName, String pwd) {
        setProperty(USERNAME, userName);
        setProperty(PASSWORD,pwd);
        AliPushUtil.bindAccount(userName);
    }

    public void logoutMsgServer() {
        removeProperty(USERNAME);
        removeProperty(PASSWORD);
        AliPushUtil.unBindAccount();
    }

    /**
     * Returns an empty string when no user name is stored. Otherwise, for user alice with password
     * p1, the result is ({"userName":"alice","pwd":"p1"}), with quote escaping any quotes or
     * backslashes inside the values.
     */
    public String getLoginInfo() {
        String loginInfo = "";
        if (getProperty(USERNAME) != null) {
            loginInfo =
                    "({\"userName\":" + JSONObject.quote(getProperty(USERNAME))
                            + ",\"pwd\":" + JSONObject.quote(getProperty(PASSWORD)) + "})";
        }

        return loginInfo;
    }
    /**
     * 初始化云推送通道
     * @param applicationContext
     */
    private void initCloudChannel(final Context applicationContext) {
        // The SDK is initialised before its service is fetched and registered. The registration
        // outcome is only logged, never reported to the caller.
        PushServiceFactory.init(applicationContext);
        CloudPushService  pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            	logger.info("init cloudchannel success");
            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
            	logger.info("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
}
