/*
 * Robolectric tests for MainActivity: each test builds it with an intent carrying the
 * cdvStartInBackground flag, then inspects the Cordova WebView through its shadow. They check the
 * start page, backgrounding, throttling of the back-key script, and two declared permissions.
 */
package com.solrolia.orl2019;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(boolean inBackground) {
        Intent intent = new Intent().putExtra("cdvStartInBackground", inBackground);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private WebView webView(MainActivity activity) {
        return activity.findViewById(100); // Cordova's id for it
    }

    @Test
    public void startsOnConfiguredPage() {
        MainActivity activity = start(false);
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // A second activity is built here, started in the background.
        assertTrue(shadowOf(start(true)).isTaskMovedToBack());
    }

    private boolean backRunsScript(MainActivity activity, long time, int repeatCount) {
        // Resetting to about:blank keeps an earlier injected script from making this check pass.
        webView(activity).loadUrl("about:blank");
        // Back is always consumed, even when no script runs.
        assertTrue(activity.onKeyDown(KEYCODE_BACK, new KeyEvent(0, time, ACTION_DOWN, KEYCODE_BACK, repeatCount)));
        return shadowOf(webView(activity)).getLastLoadedUrl().startsWith("javascript:");
    }

    @Test
    public void backKeyRunsScriptAtMostOncePer400Ms() {
        MainActivity activity = start(false);
        assertTrue(backRunsScript(activity, 1000, 0));
        // 1300 is 300 ms after 1000, so it is suppressed.
        assertFalse(backRunsScript(activity, 1300, 0));
        // 1500 is 500 ms after 1000, so suppressed presses don't restart the window.
        assertTrue(backRunsScript(activity, 1500, 0));
        // A repeat count of 1 marks a held key.
        assertFalse(backRunsScript(activity, 2000, 1));
        assertFalse(activity.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
    }

    @Test
    public void permissionNamesAreDeclared() throws Exception {
        PackageManager packageManager = start(false).getPackageManager();
        // An undeclared name throws NameNotFoundException, failing the test without an assert.
        packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        packageManager.getPermissionInfo(Manifest.permission.RECEIVE_ADM_MESSAGE, 0);
    }
}
