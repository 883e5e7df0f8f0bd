package com.solrolia.orl2019;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	private long lastBackEventTime=0L;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        
        
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The page decides: 'searchView' and 'mySessions' show toolbar item 0, 'home' exits the
        // app, and other views call goBack.
        String javascriptParaHacerBack="javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else   { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') { Ext.getCmp('bottomToolbar').setActiveItem(0) } else     { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') { navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }     }}";

        //llamada una vez por cada BACK Botin

        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Held-key repeats fall through to super.
                if (event.getRepeatCount() == 0) {
                    // ignore back presses closer than 400 ms to the previous one
                    if (event.getEventTime() - lastBackEventTime>400L) {
                        // Only accepted presses move the mark: presses at 1000, 1300 and 1500 ms run
                        // the script at 1000 and 1500.
                        lastBackEventTime=event.getEventTime();
                        super.loadUrl(javascriptParaHacerBack);
                    }

                    // Consumed even when throttled, so default back handling never runs for a
                    // first press.
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
