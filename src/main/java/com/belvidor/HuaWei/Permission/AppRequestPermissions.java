/*
 * Hands the requested permission names to PermissionActivity, which carries out the runtime
 * request. The call returns true once that activity is launched, false on API 22 and below where
 * nothing is launched, and null if an exception stops it. The return value never says whether any
 * permission was granted.
 */
package com.belvidor.HuaWei.Permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.BaseFunction;

public class AppRequestPermissions extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject object = null;
        try {
            // Runtime permissions exist from API 23, so the activity is started only there.
            if (Build.VERSION.SDK_INT > 22) {
                Activity act = context.getActivity();
                // Zero enter and exit animations before and after startActivity ask the system to
                // show no transition into PermissionActivity.
                act.overridePendingTransition(0,0);
                FREArray array = (FREArray) args[0];
                int length = (int) array.getLength();
                String[] permissions =new String[length];
                for (int i = 0; i < length; i++){
                    String permission = array.getObjectAt(i).getAsString();
                    // A null entry leaves that slot null, because the array keeps the caller's
                    // length.
                    if (permission != null)
                        permissions[i] = permission;
                }
                Intent intent=new Intent(act,PermissionActivity.class);
                intent.putExtra("permissions", permissions);
                act.startActivity(intent);
                act.overridePendingTransition(0,0);
                object = FREObject.newObject(true);
            } else {
                object = FREObject.newObject(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
