package appcontext;

import com.easy.apps.garbebex.App;

/**
 * Application context module of the app component (AppComponent2): holds the App that every
 * binding is built from. Both field names are read by the component's builders.
 */
public final class CorruptionHandler {
    public final App app;
    public final App application;

    public CorruptionHandler(App app) {
        this.app = app;
        this.application = app;
    }
}
