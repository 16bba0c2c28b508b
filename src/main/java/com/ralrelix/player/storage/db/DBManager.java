/*
 * Creates one greenDAO session on the database file in init and serves the video and music DAOs
 * from it, so every caller shares that session. init must run before either getter, since
 * daoSession is null until then.
 */
package com.ralrelix.player.storage.db;

import android.content.Context;

import com.ralrelix.player.storage.db.greendao.DaoMaster;
import com.ralrelix.player.storage.db.greendao.DaoSession;
import com.ralrelix.player.storage.db.greendao.MusicDao;
import com.ralrelix.player.storage.db.greendao.VideoDao;

/**
 * Opens the app's database ("player.db") once at start and hands out its DAOs.
 */
public class DBManager {
    private static final String DB_NAME = "player.db";
    private static final DBManager instance = new DBManager();
    private DaoSession daoSession;

    public static DBManager get() {
        return instance;
    }

    private DBManager() {
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // A writable database is opened because the DAOs both read and write through this session.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public VideoDao getVideoDao() {
        return daoSession.getVideoDao();
    }

    public MusicDao getMusicDao() {
        return daoSession.getMusicDao();
    }
}
