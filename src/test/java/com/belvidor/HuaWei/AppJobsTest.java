/*
 * Drives the app functions of the SDK context through AirHost, each test on a fresh host started
 * in @Before and disposed in @After. Packages are made to exist by installing PackageInfo entries
 * into Robolectric's package manager, and effects are read from Robolectric shadows and from the
 * host's recorded status events.
 */
package com.belvidor.HuaWei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import air.AirHost;
import com.adobe.fre.FREObject;
import com.belvidor.HuaWei.funs.SDKActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private final AirHost host = new AirHost();
    private Context app;

    @Before
    public void start() throws Exception {
        host.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        host.stop();
    }

    private void install(String name, int versionCode, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = versionCode;
        info.versionName = versionName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Always a string FREObject: unlike AirHost.argument, "true" or "12" stay text.
     */
    private static FREObject arg(String text) {
        return FREObject.newObject(text);
    }

    @Test
    public void appIsInstallMatchesAnyCaseFromThreeCharacters() throws Exception {
        install("ab", 1, "1");
        // A name in another letter case still matches, yet the installed two-character "ab" does
        // not.
        assertTrue(host.call("AppIsInstall", arg("COM.BELVIDOR.huawei")).getAsBool());
        assertFalse(host.call("AppIsInstall", arg("com.not.there")).getAsBool());
        assertFalse(host.call("AppIsInstall", arg("ab")).getAsBool());
    }

    @Test
    public void appVersionGivesTheCodeUpTo10000AndTheNameAbove() throws Exception {
        // Version code 10000 comes back as an int; 20100 is above it, so that package's version
        // name comes back as a string instead.
        install("com.small.app", 10000, "1.0");
        install("com.big.app", 20100, "2.1.0");
        assertEquals(10000, host.call("AppVersion", arg("com.small.app")).getAsInt());
        assertEquals("2.1.0", host.call("AppVersion", arg("COM.BIG.APP")).getAsString());
        // A one-item array is accepted in place of a string, and a missing package or no argument
        // gives 0.
        assertEquals(10000, host.call("AppVersion", AirHost.argument("[com.small.app]")).getAsInt());
        assertEquals(0, host.call("AppVersion", arg("com.not.there")).getAsInt());
        assertEquals(0, host.call("AppVersion").getAsInt());
    }

    @Test
    public void appKillAsksTheActivityManager() throws Exception {
        // Returns true, and the shadow activity manager records the package passed to it as the
        // one whose background processes were killed.
        assertTrue(host.call("AppKill", arg("com.other.app")).getAsBool());
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.other.app", shadowOf(manager).getBackgroundPackage());
    }

    @Test
    public void appDeviceInfoJoinsTheBuildProperties() throws Exception {
        String info = host.call("AppDeviceInfo").getAsString();
        // Robolectric has no radio version, so that value is null; the fields keep this order with
        // a bar between each.
        assertEquals("BRAND:" + Build.BRAND + "|DEVICE:" + Build.DEVICE + "|getRadioVersion:null|PRODUCT:"
                + Build.PRODUCT + "|RELEASE:" + Build.VERSION.RELEASE + "|BASE_OS:" + Build.VERSION.BASE_OS
                + "|BASE:1|MODEL:" + Build.MODEL, info);
        // Below API 23, where Build.VERSION.BASE_OS first appeared, BASE_OS is reported empty even
        // though the field now holds "base".
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "BASE_OS", "base");
        assertTrue(host.call("AppDeviceInfo").getAsString().contains("|RELEASE:" + Build.VERSION.RELEASE + "|BASE_OS:|"));
    }

    @Test
    public void appInstallOpensTheInstallerThroughTheFileProvider() throws Exception {
        // A real file is needed, since a missing one takes the DebugMsg path tested below.
        File apk = File.createTempFile("game", ".apk");
        assertNull(host.call("AppInstall", arg(apk.getPath())));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The provider's root path is followed by the canonical path, which can differ from
        // getPath where the temp folder is reached through a link.
        assertEquals("content://com.belvidor.HuaWei.fileprovider/root" + apk.getCanonicalPath(), intent.getData().toString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The function also ends this process after starting the installer; Robolectric only
        // records that.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void appInstallOfAMissingFileOnlySendsDebugMsg() throws Exception {
        assertNull(host.call("AppInstall", arg("/no/such/file.apk")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The level is the message followed by the given path, and the process is left running.
        assertTrue(host.events.contains("DebugMsg 文件不存在！/no/such/file.apk"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void sdkActivityIsDeclaredAndStarts() throws Exception {
        // getActivityInfo throws if SDKActivity is not declared in the manifest, so this line is
        // itself the declaration check.
        app.getPackageManager().getActivityInfo(new ComponentName(app, SDKActivity.class), 0);
        Activity activity = Robolectric.buildActivity(SDKActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
