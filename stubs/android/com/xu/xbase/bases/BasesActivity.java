// Stand-in for the com.xu.xbase base library (not published): the activity base of every screen.
package com.xu.xbase.bases;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

public abstract class BasesActivity extends Activity {
    /** Request parameters, shared by every screen and cleared before each request. */
    public static Map<String, Object> mParams = new HashMap<>();
    /** Request headers, filled once at login and sent with every later request. */
    public static Map<String, String> mHeaders = new HashMap<>();
    /** Extras handed to the next screen. */
    public static Bundle mBundle = new Bundle();

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewX());
        ButterKnife.bind(this);
        initView();
    }
}
