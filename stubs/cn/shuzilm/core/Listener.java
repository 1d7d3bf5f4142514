// Stands in for Shuzilm's callback (cn.shuzilm.core.Listener).
package cn.shuzilm.core;

public interface Listener {
    void handler(String s);
}
