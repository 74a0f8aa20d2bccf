package com.belvidor.HuaWei.Permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belvidor.HuaWei.AneExtension;

import org.json.JSONObject;

/**
 * Makes the runtime request for the "permissions" extra and sends the outcome to ActionScript as
 * an onRequestPermissionsResult event, whose level is JSON naming each permission with whether it
 * was granted, for example {"android.permission.CAMERA":true}.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JSONObject result = new JSONObject();
        try {
            for (int i = 0; i < permissions.length; i++) {
                result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AneExtension.mPermissionsContext.dispatchStatusEventAsync(
                PermissionEvent.onRequestPermissionsResult, result.toString());
        finish();
        overridePendingTransition(0, 0);
    }
}
