/*
 * Builds one pipe-separated string of device and OS build fields, each written as NAME:value, and
 * returns it to ActionScript. The result is null if building the string throws.
 */
package com.belvidor.HuaWei.funs;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

public class AppDeviceInfo extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject ret = null;
        try {
            String info = "";
            // Every field except MODEL ends with "|", so splitting on it gives eight NAME:value
            // pairs. The values themselves are not escaped.
            info += "BRAND:" + android.os.Build.BRAND + "|";
            info += "DEVICE:" + android.os.Build.DEVICE + "|";
            info += "getRadioVersion:" + android.os.Build.getRadioVersion() + "|";
            info += "PRODUCT:" + android.os.Build.PRODUCT + "|";
            info += "RELEASE:" + android.os.Build.VERSION.RELEASE + "|";
            // BASE_OS exists only from API 23, so older versions leave it empty.
            info += "BASE_OS:" + (Build.VERSION.SDK_INT >= 23 ? android.os.Build.VERSION.BASE_OS : "") + "|";
            // BASE is always the literal 1 and is not read from the device.
            info += "BASE:" + 1 + "|";
            info += "MODEL:" + android.os.Build.MODEL;
            ret = FREObject.newObject(info);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        return ret;
    }
}
