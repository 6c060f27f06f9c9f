// Replacement for the Alibaba cloud push SDK and its push server, which no registry serves:
// the one push service, keeping the device's registration and the bound account in memory.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static Context appContext;

    private static final CloudPushService SERVICE = new CloudPushService() {
        private String deviceId;
        private String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (appContext == null) {
                callback.onFailed("NOT_INIT", "PushServiceFactory.init was not called");
                return;
            }
            if (deviceId == null) {
                // The device id here is a random UUID made in process. In the real SDK the id
                // comes from Alibaba's push servers.
                deviceId = UUID.randomUUID().toString();
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public void bindAccount(String newAccount, CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("NOT_REGISTERED", "the device is not registered");
            } else if (newAccount == null || newAccount.isEmpty()) {
                callback.onFailed("EMPTY_ACCOUNT", "the account is empty");
            } else {
                account = newAccount;
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (account == null) {
                callback.onFailed("NO_ACCOUNT", "no account is bound");
            } else {
                callback.onSuccess(account);
                account = null;
            }
        }
    };

    public static void init(Context context) {
        appContext = context;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
