/*
 * Supplies the SDK context's functions: thirteen FREFunction objects from the funs package, built
 * anew on every getFunctions call and registered by the host under these keys when the context is
 * attached. AneExtension creates this context for every context type except "permissions", whose
 * functions come from PermissionsContext.
 */
package com.belvidor.HuaWei;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.belvidor.HuaWei.funs.AppDeviceInfo;
import com.belvidor.HuaWei.funs.AppInstall;
import com.belvidor.HuaWei.funs.AppIsInstall;
import com.belvidor.HuaWei.funs.AppKill;
import com.belvidor.HuaWei.funs.AppVersion;
import com.belvidor.HuaWei.funs.SDKCheckUpdate;
import com.belvidor.HuaWei.funs.SDKConnect;
import com.belvidor.HuaWei.funs.SDKGetOrderDetail;
import com.belvidor.HuaWei.funs.SDKInit;
import com.belvidor.HuaWei.funs.SDKPay;
import com.belvidor.HuaWei.funs.SDKProductPay;
import com.belvidor.HuaWei.funs.SDKSignIn;
import com.belvidor.HuaWei.funs.SDKSignOut;

import java.util.HashMap;
import java.util.Map;

/**
 * Extension context that exposes the SDK and app functions.
 */
public class AneContext extends FREContext {

    /**
     * Read once per attach through VisitFunctions; a name shared with the permissions context
     * would be taken over by that context in AirHost, which attaches it second.
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        // The keys are the names ActionScript uses to call each function.
        Map<String, FREFunction> funs = new HashMap<String, FREFunction>();
        funs.put("SDKInit", new SDKInit());
        funs.put("SDKConnect", new SDKConnect());
        funs.put("SDKCheckUpdate", new SDKCheckUpdate());
        funs.put("SDKProductPay", new SDKProductPay());
        funs.put("SDKGetOrderDetail", new SDKGetOrderDetail());
        funs.put("SDKSignIn", new SDKSignIn());
        funs.put("SDKSignOut", new SDKSignOut());
        funs.put("SDKPay", new SDKPay());
        funs.put("AppIsInstall", new AppIsInstall());
        funs.put("AppVersion", new AppVersion());
        funs.put("AppKill", new AppKill());
        funs.put("AppDeviceInfo", new AppDeviceInfo());
        funs.put("AppInstall", new AppInstall());
        return funs;
    }

    /**
     * dispose does nothing, so AneExtension.mAneContext still refers to this context after
     * AirHost.stop.
     */
    @Override
    public void dispose() {
    }
}
