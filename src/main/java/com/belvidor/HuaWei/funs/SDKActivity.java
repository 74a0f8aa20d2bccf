/*
 * Declares an activity type that adds nothing to BaseActivity and takes all of its behaviour from
 * it.
 */
package com.belvidor.HuaWei.funs;

import com.belvidor.HuaWei.BaseActivity;

public class SDKActivity extends BaseActivity {
}
