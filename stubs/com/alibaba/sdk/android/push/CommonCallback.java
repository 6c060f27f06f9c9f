// Replacement for the Alibaba cloud push SDK, which no registry serves: the callback of each push call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
