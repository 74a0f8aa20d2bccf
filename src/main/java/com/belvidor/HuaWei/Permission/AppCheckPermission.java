/*
 * Reports to ActionScript whether every permission name in the array passed as the first argument
 * is already granted to the running app. It answers false at the first one that is not granted and
 * true only when all of them pass.
 */
package com.belvidor.HuaWei.Permission;

import android.content.pm.PackageManager;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

public class AppCheckPermission extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            FREArray arr = (FREArray) args[0];
            int length = (int) arr.getLength();
            // An empty array skips the loop, so the result is true.
            for (int i = 0; i < length; i++) {
                String permission = arr.getObjectAt(i).getAsString();
                // The check uses this process's own pid and uid, so the answer covers the running
                // app and no other caller.
                int permissionCheck = context.getActivity().checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    return FREObject.newObject(false);
                }
            }
            return FREObject.newObject(true);
        } catch (Exception e) {
            DebugMsg(context, "出错了呀..." + e.toString());
            e.printStackTrace();
        }
        // Reached only after an exception, such as a missing or non-array first argument; the
        // caller then gets null instead of a boolean.
        return null;
    }
}
