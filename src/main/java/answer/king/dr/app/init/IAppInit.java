package answer.king.dr.app.init;

import answer.king.dr.app.App;

/**
 * One step of the application's start, run by App.onCreate in the main process.
 */
public interface IAppInit {
    void init(App app);
}
