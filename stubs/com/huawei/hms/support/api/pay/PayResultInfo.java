// Stand-in for the HMS SDK (sign-in and billing services are not rebuilt here).
package com.huawei.hms.support.api.pay;

/** The result of a paid order. */
public class PayResultInfo {
    private final String orderID;
    private final String requestId;

    public PayResultInfo(String orderID, String requestId) {
        this.orderID = orderID;
        this.requestId = requestId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getRequestId() {
        return requestId;
    }
}
