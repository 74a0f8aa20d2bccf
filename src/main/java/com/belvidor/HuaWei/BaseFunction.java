package com.belvidor.HuaWei;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * Base of every function that ActionScript calls.
 */
public abstract class BaseFunction implements FREFunction {
    protected static final String TAG_INFO = "ANE";

    /**
     * Logs the message and sends it to ActionScript as a "DebugMsg" status event.
     */
    protected void DebugMsg(FREContext context, String msg) {
        Log.d(TAG_INFO, msg);
        context.dispatchStatusEventAsync("DebugMsg", msg);
    }
}
