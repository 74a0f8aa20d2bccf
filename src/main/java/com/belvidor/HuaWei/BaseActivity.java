package com.belvidor.HuaWei;

import android.app.Activity;

/**
 * Base of the extension's activities.
 */
public class BaseActivity extends Activity {
}
