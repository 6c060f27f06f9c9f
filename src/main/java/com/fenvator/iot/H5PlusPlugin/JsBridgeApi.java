/*
 * Exposes app actions to page JavaScript as a DCloud H5+ plugin feature. Each public method gets
 * the calling webview and the script's arguments as a JSONArray, reads them by position, and
 * forwards to the IotApplication singleton, which stores the credentials and binds the push
 * account.
 */
package com.fenvator.iot.H5PlusPlugin;

import android.content.Context;
import android.os.Bundle;

import com.fenvator.iot.globle.IotApplication;
import com.zenvetia.android.log.Logger;
import com.zenvetia.android.log.LoggerFactory;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import org.json.JSONArray;

public class JsBridgeApi extends StandardFeature {
	private static Logger logger = LoggerFactory.getLogger(JsBridgeApi.class);

	@Override
	public void onStart(Context pContext, Bundle pSavedInstanceState,
			String[] pRuntimeArgs) {
	}

	/**
	 * Arguments are user name, then password. optString gives an empty string for a missing
	 * position, so a short array stores empty values rather than failing.
	 */
	public void loginMsgServer(IWebview pWebview, JSONArray array) {
		logger.debug("user will login message server");
		String userName = array.optString(0);
		String pwd = array.optString(1);

		IotApplication.getIotApplication().loginMsgServer(userName, pwd);
	}

	public void logoutMsgServer(IWebview pWebview, JSONArray array) {
		logger.debug("will logout message server");

		IotApplication.getIotApplication().logoutMsgServer();
	}

	/**
	 * Logged at debug level, so the text is dropped whenever the LoggerFactory level is above
	 * DEBUG.
	 */
	public void log(IWebview pWebview, JSONArray array) {
		String msg = array.optString(0);
		logger.debug(msg);
	}

	public String getLoginInfo(IWebview pWebview, JSONArray array) {
		String loginInfo = IotApplication.getIotApplication().getLoginInfo();
		// the login info contains the password, so only its presence is logged
		logger.debug("loginInfo present=" + !loginInfo.isEmpty());

		return loginInfo;

	}

}
