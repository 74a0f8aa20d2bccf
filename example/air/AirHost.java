// The README's start command: this plays the AIR app and Android's part for the extension. It reads
// the initializer from extension.xml, creates it and both contexts as the runtime does, attaches an
// Activity that Robolectric builds, calls the functions named in -Dcalls and prints what comes back.
// -Dgrant names the permissions that a runtime request grants; the rest are denied.

package air;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Runs as a JUnit test through run(), while the test classes create it and call start, call,
 * runStartedActivities and stop themselves; start must come first, since the others use what it
 * sets.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost implements FREContext.Host {
    /**
     * Each status event as "code level", in dispatch order; tests compare and clear it.
     */
    public final List<String> events = new ArrayList<>();
    /**
     * A context's index here is the clientID it was attached with: 0 for the SDK context, 1 for
     * "permissions".
     */
    private final List<FREContext> contexts = new ArrayList<>();
    /**
     * Keyed by name alone, so if both contexts register one name, the later one, the permissions
     * context, wins in both maps.
     */
    private final Map<String, FREFunction> functions = new HashMap<>();
    private final Map<String, FREContext> owners = new HashMap<>();
    private FREExtension extension;
    private Activity activity;

    /** Loads the extension named in extension.xml and creates its SDK and permissions contexts. */
    public void start() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes the text of the first initializer element; with no such element item(0) is null
        // and this throws.
        String initializer = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("extension.xml")).getElementsByTagName("initializer").item(0)
                .getTextContent().trim();
        extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
        extension.initialize();
        for (String type : new String[] {"", "permissions"}) {
            FREContext context = extension.createContext(type);
            contexts.add(context);
            // Added before attach because attach registers the functions at once and addFunction
            // looks the owner up with contexts.get(clientID); in the other order that index would
            // be out of range.
            context.attach(this, contexts.size() - 1);
        }
    }

    public FREObject call(String name, FREObject... args) {
        if (!functions.containsKey(name)) {
            throw new IllegalArgumentException("no function " + name);
        }
        // The owning context is passed to the function; with no args the varargs array is empty,
        // and a null result is returned as is.
        return functions.get(name).call(owners.get(name), args);
    }

    public void stop() {
        contexts.forEach(FREContext::dispose);
        extension.dispose();
    }

    /** Starts each activity of this app that was asked for and answers its permission request. */
    public void runStartedActivities(List<String> granted) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Pops intents until the queue is empty; activities started by the ones built here are
        // queued too and handled in this same loop.
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            System.out.println("  started action=" + next.getAction() + " data=" + next.getData()
                    + " type=" + next.getType() + " component=" + next.getComponent());
            // An intent without a component names no class to build, so it is only printed.
            if (next.getComponent() == null) {
                continue;
            }
            Activity started = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Only the activity's last request is answered.
            ShadowActivity.PermissionsRequest request = shadowOf(started).getLastRequestedPermission();
            if (request != null) {
                String[] names = request.requestedPermissions;
                // Entries start at 0, which is PERMISSION_GRANTED, so only denials are written.
                int[] results = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    if (granted.contains(names[i])) {
                        app.grantPermissions(names[i]);
                    } else {
                        app.denyPermissions(names[i]);
                        results[i] = PackageManager.PERMISSION_DENIED;
                    }
                }
                started.onRequestPermissionsResult(request.requestCode, names, results);
            }
        }
    }

    /** true, false, whole and decimal numbers, [a,b] arrays of strings; anything else is a string. */
    public static FREObject argument(String text) {
        // Checked in this order: "12" gives an int, "-1.5" a double, "1." a string; a whole number
        // beyond int range, such as 3000000000, makes parseInt throw.
        if (text.equals("true") || text.equals("false")) {
            return FREObject.newObject(Boolean.parseBoolean(text));
        } else if (text.matches("-?\\d+")) {
            return FREObject.newObject(Integer.parseInt(text));
        } else if (text.matches("-?\\d+\\.\\d+")) {
            return FREObject.newObject(Double.parseDouble(text));
        } else if (text.startsWith("[") && text.endsWith("]")) {
            String inner = text.substring(1, text.length() - 1).trim();
            // Splitting an empty string would give one empty item, so "[]" and "[ ]" become a
            // zero-length array; "[a , b]" gives a and b, and items stay strings even in "[1,2]".
            String[] items = inner.isEmpty() ? new String[0] : inner.split("\\s*,\\s*");
            FREArray array = FREArray.newArray(items.length);
            for (int i = 0; i < items.length; i++) {
                array.setObjectAt(i, FREObject.newObject(items[i]));
            }
            return array;
        }
        return FREObject.newObject(text);
    }

    @Test
    public void run() throws Exception {
        // Split without trimming: with no -Dgrant the list holds only the empty string, which
        // matches no permission.
        List<String> granted = Arrays.asList(System.getProperty("grant", "").split(","));
        start();
        for (String call : System.getProperty("calls", "").split(";")) {
            // Everything after the first run of whitespace is one argument, so "AppVersion com.x"
            // passes the string com.x and no call gets more than one argument.
            String[] parts = call.trim().split("\\s+", 2);
            // Skips empty entries, such as after a trailing semicolon or with no -Dcalls.
            if (parts[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            FREObject ret = parts.length > 1 ? call(parts[0], argument(parts[1])) : call(parts[0]);
            System.out.println("  returned " + ret);
            // Robolectric only records a kill, such as AppInstall's; clearing it lets the next
            // call report only its own.
            if (ShadowProcess.wasKilled(Process.myPid())) {
                ShadowProcess.clearKilledProcesses();
                System.out.println("  process ended");
            }
            runStartedActivities(granted);
        }
        stop();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void addFunction(long clientID, String name, FREFunction function) {
        // clientID is the index that start gave, so each function runs with the context that
        // registered it.
        functions.put(name, function);
        owners.put(name, contexts.get((int) clientID));
    }

    @Override
    public void onStatusEvent(FREContext context, String code, String level) {
        // SdkJobsTest splits on this single space to separate code from level.
        events.add(code + " " + level);
        System.out.println("  event " + code + ": " + level);
    }
}
