/*
 * Turns a JSON string from ActionScript into a PayReq, starts an HMSAgent payment with it, and
 * returns true once the request is sent. The outcome arrives later in the handler, which reports
 * it as a status event through the shared AneExtension.mAneContext. SDKPAY_SUCCESS carries a JSON
 * object with orderID and requestId, and SDKPAY_FAIL carries the numeric return code as text.
 */
package com.belvidor.HuaWei.funs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.belvidor.HuaWei.AneExtension;
import com.belvidor.HuaWei.BaseFunction;

import java.util.HashMap;

import org.json.JSONObject;

public class SDKPay extends BaseFunction {
    private final String SDKPAY_SUCCESS = "SDKPAY_SUCCESS";
    private final String SDKPAY_FAIL = "SDKPAY_FAIL";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            // Keys are read with optString, which returns an empty string for a missing key, so
            // absent fields become "" rather than causing a failure.
            JSONObject jobj = new JSONObject(args[0].getAsString());
            PayReq payReq = new PayReq();
            payReq.productName = jobj.optString("productName");
            payReq.productDesc = jobj.optString("productDesc");
            payReq.merchantId = jobj.optString("merchantId");
            payReq.applicationID = jobj.optString("applicationID");
            payReq.amount = jobj.optString("amount");
            payReq.requestId = jobj.optString("requestId");
            payReq.country = jobj.optString("country");
            payReq.currency = jobj.optString("currency");
            // sdkChannel is the one field that must be present and numeric. An empty or
            // non-numeric value makes parseInt throw, the payment is never started, and the caller
            // gets null.
            payReq.sdkChannel = Integer.parseInt(jobj.optString("sdkChannel"));
            payReq.url = jobj.optString("url");
            payReq.urlVer = jobj.optString("urlVer");
            payReq.merchantName = jobj.optString("merchantName");
            payReq.serviceCatalog = jobj.optString("serviceCatalog");
            payReq.extReserved = jobj.optString("extReserved");
            payReq.sign = jobj.optString("sign");
            HMSAgent.Pay.pay(payReq, new PayHandler() {
                @Override
                public void onResult(int retCode, PayResultInfo payInfo) {
                    // Success needs both a zero code and a non-null result. A zero code with null
                    // info is reported as SDKPAY_FAIL with "0".
                    if (retCode == 0
                            && payInfo != null) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("orderID", payInfo.getOrderID());
                        map.put("requestId", payInfo.getRequestId());
                        // This produces text such as {"orderID":"A1","requestId":"R9"}; the key
                        // order comes from the HashMap and is not fixed.
                        JSONObject json = new JSONObject(map);

                        // The event goes through the static AneExtension.mAneContext rather than
                        // the context of this call, so that field has to be non-null when the
                        // result arrives.
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKPAY_SUCCESS, json.toString());
                    } else {
                        AneExtension.mAneContext.dispatchStatusEventAsync(SDKPAY_FAIL, String.valueOf(retCode));
                    }
                }
            });
            ret = FREObject.newObject(true);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
