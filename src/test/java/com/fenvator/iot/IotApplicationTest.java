/*
 * Runs under Robolectric and checks that the app starts as IotApplication and registers the push
 * channel. It then drives JsBridgeApi's bridge methods the way a page would. Results are checked
 * through return values and through ShadowLog entries tagged with each class's full name, whose
 * order follows the push stub's in-memory registration and bound account.
 */
package com.fenvator.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.fenvator.iot.H5PlusPlugin.JsBridgeApi;
import com.fenvator.iot.globle.IotApplication;
import com.fenvator.iot.push.AliPushUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IotApplicationTest {
    private final JsBridgeApi api = new JsBridgeApi();

    /**
     * Returns the messages logged under the class's full name as tag, in the order they were
     * logged.
     */
    private static List<String> logged(Class<?> clazz) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(clazz.getName())) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startRegistersPushChannel() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IotApplication);
        assertSame(app, IotApplication.getInstance());
        // Start-up must have logged exactly one entry under IotApplication's tag, the registration
        // success.
        assertEquals(List.of("init cloudchannel success"), logged(IotApplication.class));
    }

    @Test
    public void loginStoresQuotedInfoAndBindsAccount() {
        // The quote in the name checks escaping: the stored info comes back as a JSON object
        // wrapped in parentheses, with the quote written as `\"`.
        api.loginMsgServer(null, new JSONArray().put("al\"ice").put("s3cret"));
        assertEquals("({\"userName\":\"al\\\"ice\",\"pwd\":\"s3cret\"})", api.getLoginInfo(null, new JSONArray()));

        // An empty name makes the push stub fail with EMPTY_ACCOUNT. So entry 0 is the earlier
        // successful bind and entry 1 is this failure.
        api.loginMsgServer(null, new JSONArray().put("").put("s3cret"));
        List<String> push = logged(AliPushUtil.class);
        assertEquals("ali push bind account success", push.get(0));
        assertTrue(push.get(1).startsWith("bind account failed."));
    }

    @Test
    public void logoutClearsInfoAndUnbindsOnce() {
        // Before any login, the info is the empty string.
        assertEquals("", api.getLoginInfo(null, new JSONArray()));
        api.loginMsgServer(null, new JSONArray().put("bob").put("pw"));
        api.logoutMsgServer(null, new JSONArray());
        assertEquals("", api.getLoginInfo(null, new JSONArray()));

        // The first logout unbound the account, so the stub has none left and fails with
        // NO_ACCOUNT. Entry 0 is the login's bind, entry 1 the first unbind, and that success
        // message ends in a newline.
        api.logoutMsgServer(null, new JSONArray());
        List<String> push = logged(AliPushUtil.class);
        assertEquals("unbind account success\n", push.get(1));
        assertTrue(push.get(2).startsWith("unbind account failed."));
    }

    @Test
    public void pageLogIsWrittenAtDebugLevel() {
        api.log(null, new JSONArray().put("page says hi"));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(JsBridgeApi.class.getName()).get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("page says hi", item.msg);
    }
}
