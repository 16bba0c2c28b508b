/*
 * Keeps one shared instance holding the application context, stored by init, and the play service,
 * stored by setPlayService. Each getter returns null until its setter has run, so init belongs at
 * app start before getContext is used.
 */
package com.ralrelix.player.music.utils;

import android.app.Application;
import android.content.Context;

import com.ralrelix.player.music.service.PlayService;

/**
 * Holds the application context and the running PlayService for the music player.
 */
public class AppCache {
    private static final AppCache instance = new AppCache();
    private Context context;
    private PlayService playService;

    public static AppCache get() {
        return instance;
    }

    private AppCache() {
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public PlayService getPlayService() {
        return playService;
    }

    public void setPlayService(PlayService service) {
        playService = service;
    }
}
