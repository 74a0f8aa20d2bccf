/*
 * Exercises AppCheckPermission and AppRequestPermissions of the permissions context through
 * AirHost, passing permissions as FREArray arguments. A request is answered only when
 * runStartedActivities starts PermissionActivity, granting the listed permissions and denying the
 * rest.
 */
package com.belvidor.HuaWei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.AirHost;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionJobsTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String AUDIO = "android.permission.RECORD_AUDIO";
    private final AirHost host = new AirHost();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    /**
     * names(CAMERA, AUDIO) becomes "[android.permission.CAMERA,android.permission.RECORD_AUDIO]",
     * a two-item array.
     */
    private static FREObject names(String... names) {
        return AirHost.argument("[" + String.join(",", names) + "]");
    }

    @Test
    public void appCheckPermissionNeedsEveryPermissionGranted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertTrue(host.call("AppCheckPermission", names(CAMERA)).getAsBool());
        assertFalse(host.call("AppCheckPermission", names(CAMERA, AUDIO)).getAsBool());
        // A single string in place of an array gives null.
        assertNull(host.call("AppCheckPermission", FREObject.newObject(CAMERA)));
    }

    @Test
    public void appRequestPermissionsReportsEachOutcomeThroughThePermissionsContext() throws Exception {
        assertTrue(host.call("AppRequestPermissions", names(CAMERA, AUDIO)).getAsBool());
        // The call only starts PermissionActivity, so no event exists until that activity is run.
        assertEquals(List.of(), host.events);
        host.runStartedActivities(List.of(CAMERA));
        assertEquals(List.of("onRequestPermissionsResult {\"" + CAMERA + "\":true,\"" + AUDIO + "\":false}"),
                host.events);
        // The grant was recorded on the application, so it persists after the request.
        assertTrue(host.call("AppCheckPermission", names(CAMERA)).getAsBool());
    }
}
