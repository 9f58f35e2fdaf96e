/*
 * Makes setContentView(int) call initViews and then initData, so subclasses find their views
 * before loading data; the other setContentView overloads do not trigger them.
 */
package com.ixronix.prophecy.base;

import android.app.Activity;

/**
 * Once the layout is set, initViews reads its views and initData loads what they show.
 */
public abstract class BaseActivity extends Activity {

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        initData();
    }
}
