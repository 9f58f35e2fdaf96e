package com.ixronix.prophecy.active.activity;

import android.app.Activity;

/**
 * A screen of the app outside this code, opened here by its class name.
 */
public class DianZhuanTaskActivity extends Activity {
}
