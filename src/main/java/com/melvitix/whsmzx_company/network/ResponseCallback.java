package com.melvitix.whsmzx_company.network;

import org.json.JSONObject;

/**
 * 网络请求回调（HttpRequestTask 调用）
 */
public interface ResponseCallback {

    /** 业务成功（_RejCode 为空或 000000） */
    void onSuccess(JSONObject json);

    /** 业务失败或网络失败：错误码与错误信息 */
    void onError(String code, String message);
}
