/*
 * Static wrapper that binds or unbinds an account name with the shared cloud push service. Both
 * calls pass a callback that only logs the outcome, so callers get no result and cannot tell
 * whether the operation succeeded.
 */
package com.fenvator.iot.push;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zenvetia.android.log.Logger;
import com.zenvetia.android.log.LoggerFactory;

public class AliPushUtil {
    private static Logger logger = LoggerFactory.getLogger(AliPushUtil.class);
    /**
     * Fetched once, when this class is first used. In the shown code that happens only through
     * IotApplication's login and logout, whose onCreate has already called
     * PushServiceFactory.init.
     */
    private static CloudPushService mPushService = PushServiceFactory.getCloudPushService();

    public static void bindAccount(String account) {
        mPushService.bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            	logger.info("ali push bind account success");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
            	logger.info("bind account failed." + "errorCode: " + errorCode + ", errorMsg:"
                        + errorMsg);
            }
        });
    }

    public static void unBindAccount() {
        mPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            	logger.info("unbind account success" + "\n");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
            	logger.info("unbind account failed." + "errorCode: " + errorCode + ", errorMsg:"
                        + errorMsg + "\n");
            }
        });
    }
}
