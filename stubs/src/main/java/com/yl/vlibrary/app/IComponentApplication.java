// Stand-in for com.yl.vlibrary (not served by the registry): a component that the host Application starts.
package com.yl.vlibrary.app;

import android.app.Application;

public interface IComponentApplication {
    void onCreate(Application app);
}
