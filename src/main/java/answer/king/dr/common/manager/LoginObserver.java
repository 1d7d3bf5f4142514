/*
 * Routes login results to listeners registered per source key on a singleton.
 * registerLoginChangeListener stores one listener per key, replacing any earlier one.
 * onLoginStatus forwards only to the listener under that key.
 */
package answer.king.dr.common.manager;

import java.util.HashMap;
import java.util.Map;

public class LoginObserver {
    private Map<String, OnLoginChangeListener> loginObservers;
    /**
     * Values passed as loginStatus: 1 for success, 2 for failure.
     */
    public final static int LOGIN_SUCCESS = 1;
    public final static int LOGIN_FAILED = 2;

    public static class Holder {
        public static LoginObserver INSTANCE = new LoginObserver();

        private Holder() {
        }
    }

    public static LoginObserver getInstance() {
        return Holder.INSTANCE;
    }

    private LoginObserver() {
        loginObservers = new HashMap<>();
    }

    public interface OnLoginChangeListener {
        void onLoginStatus(String from, int loginStatus, String msg);
    }

    public void onLoginStatus(String from, int loginStatus, String msg) {
        // A result for an unregistered key is dropped silently.
        if (loginObservers.containsKey(from)) {
            loginObservers.get(from).onLoginStatus(from, loginStatus, msg);
        }
    }

    public void registerLoginChangeListener(String from, OnLoginChangeListener listener) {
        loginObservers.put(from, listener);
    }
}
