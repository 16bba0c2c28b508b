package com.ralrelix.player.app;

import com.yl.vlibrary.app.LApp;

/**
 * The host Application named in the manifest: it runs the App component with itself.
 */
public class PlayerApplication extends LApp {

    @Override
    public void onCreate() {
        super.onCreate();
        new App().onCreate(this);
    }
}
