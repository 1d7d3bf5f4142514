package answer.king.dr.common.helper;

import com.xlhd.basecommon.model.EventMessage;

/**
 * Hands navigation events of the modules to the app, which registers the one listener that knows
 * the screens (LauncherEventBinder).
 */
public class EventBinder {

    public interface OnEventBinder {
        void nav(EventMessage eventMessage);
    }

    private OnEventBinder mOnEventBinder;

    public static EventBinder getInstance() {
        return Holder.INSTANCE;
    }

    public void registerEventBinderListener(OnEventBinder onEventBinder) {
        this.mOnEventBinder = onEventBinder;
    }

    public void navEvent(int code) {
        navEvent(new EventMessage(code));
    }

    /**
     * Dropped while no listener is registered.
     */
    public void navEvent(EventMessage eventMessage) {
        if (mOnEventBinder != null && eventMessage != null) {
            mOnEventBinder.nav(eventMessage);
        }
    }

    private EventBinder() {
    }

    public static class Holder {
        public static EventBinder INSTANCE = new EventBinder();

        private Holder() {
        }
    }
}
