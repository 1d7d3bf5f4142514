// Stands in for the ad SDK's (a.quick.answer.ad) OnLoadActiveEventChangeListener: receives the SDK's log lines.
package a.quick.answer.ad.listener;

public interface OnLoadActiveEventChangeListener {
    void printLog(String log);
}
