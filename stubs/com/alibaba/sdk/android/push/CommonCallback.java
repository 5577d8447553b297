// Stand-in for the push SDK: the reply of a push service call. The cloud push service can't be had here.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
