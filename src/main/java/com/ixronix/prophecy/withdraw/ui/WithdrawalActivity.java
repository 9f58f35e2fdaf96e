package com.ixronix.prophecy.withdraw.ui;

import android.app.Activity;

/**
 * A screen of the app outside this code, opened here by its class name.
 */
public class WithdrawalActivity extends Activity {
}
