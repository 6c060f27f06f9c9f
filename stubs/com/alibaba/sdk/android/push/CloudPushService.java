// Replacement for the Alibaba cloud push SDK, which no registry serves: the push channel's calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
