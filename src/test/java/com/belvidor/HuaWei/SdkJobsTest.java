/*
 * Checks the SDK functions against the HMSAgent stub, which answers every handler at once, so
 * events arrive before call returns. Sign-in and payment fail unless a test sets an account or
 * paid result, and @After clears both static values so no test sees another's.
 */
package com.belvidor.HuaWei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.AirHost;
import com.adobe.fre.FREObject;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.pay.PayResultInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    /**
     * sdkChannel holds a numeric string here; the last test swaps it for a word.
     */
    private static final String ORDER = "{\"productName\":\"Coins\",\"amount\":\"1.00\",\"requestId\":\"r1\",\"sdkChannel\":\"3\"}";
    private final AirHost host = new AirHost();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @After
    public void stop() {
        host.stop();
        HMSAgent.Hwid.setAccount(null);
        HMSAgent.Pay.setPaidResult(null);
    }

    /**
     * Asserts there is exactly one event, then splits it at the first space into code and a JSON
     * level.
     */
    private JSONObject onlyEvent(String code) throws Exception {
        assertEquals(1, host.events.size());
        String[] event = host.events.get(0).split(" ", 2);
        assertEquals(code, event[0]);
        return new JSONObject(event[1]);
    }

    @Test
    public void sdkInitReturnsWhatTheAgentInitReturns() throws Exception {
        assertTrue(host.call("SDKInit").getAsBool());
    }

    @Test
    public void agentCallsReturnTrueOnceStarted() throws Exception {
        // Each returns true without sending any status event.
        for (String name : new String[] {"SDKConnect", "SDKCheckUpdate", "SDKProductPay", "SDKGetOrderDetail"}) {
            assertTrue(name, host.call(name).getAsBool());
        }
        assertEquals(List.of(), host.events);
    }

    @Test
    public void signInSendsTheAccountOrTheFailureCode() throws Exception {
        assertTrue(host.call("SDKSignIn", FREObject.newObject(false)).getAsBool());
        // The failure level is the stub's FAILED code, giving "SDKSIGNIN_FAIL -1".
        assertEquals(List.of("SDKSIGNIN_FAIL " + HMSAgent.FAILED), host.events);

        host.events.clear();
        HMSAgent.Hwid.setAccount(new SignInHuaweiId("open1", "union1", "Ann", "http://photo"));
        assertTrue(host.call("SDKSignIn", FREObject.newObject(true)).getAsBool());
        // The success level carries the account's fields as JSON.
        JSONObject account = onlyEvent("SDKSIGNIN_SUCCESS");
        assertEquals("open1", account.getString("openId"));
        assertEquals("union1", account.getString("unionId"));
        assertEquals("Ann", account.getString("displayName"));
        assertEquals("http://photo", account.getString("photoUrl"));
    }

    @Test
    public void signOutSendsOne() throws Exception {
        assertTrue(host.call("SDKSignOut").getAsBool());
        assertEquals(List.of("SDKSIGNOUT 1"), host.events);
    }

    @Test
    public void payIsUnpaidUnlessTheAgentPays() throws Exception {
        assertTrue(host.call("SDKPay", FREObject.newObject(ORDER)).getAsBool());
        assertEquals(List.of("SDKPAY_FAIL " + HMSAgent.FAILED), host.events);

        host.events.clear();
        // A paid result turns the event into SDKPAY_SUCCESS carrying its order and request ids.
        HMSAgent.Pay.setPaidResult(new PayResultInfo("order9", "r1"));
        assertTrue(host.call("SDKPay", FREObject.newObject(ORDER)).getAsBool());
        JSONObject paid = onlyEvent("SDKPAY_SUCCESS");
        assertEquals("order9", paid.getString("orderID"));
        assertEquals("r1", paid.getString("requestId"));
    }

    @Test
    public void payWithoutANumericChannelSendsNothingToPay() throws Exception {
        HMSAgent.Pay.setPaidResult(new PayResultInfo("order9", "r1"));
        // With sdkChannel "web" the call returns null and sends only a DebugMsg; no SDKPAY event
        // follows despite the paid result, so pay is never reached.
        assertNull(host.call("SDKPay", FREObject.newObject(ORDER.replace("\"3\"", "\"web\""))));
        assertEquals(1, host.events.size());
        assertTrue(host.events.get(0).startsWith("DebugMsg "));
    }
}
