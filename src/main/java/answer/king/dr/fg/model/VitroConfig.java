/*
 * Holds per-position display settings; the constructor sets only position, the other fields keep
 * Java defaults.
 */
package answer.king.dr.fg.model;

public class VitroConfig {
    public String position;
    public long use_interval;
    public long show_interval;
    public int show_max;
    public long protect_duration;

    public VitroConfig(String position) {
        this.position = position;
    }
}
