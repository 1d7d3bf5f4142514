// Stands in for the ad SDK's (a.quick.answer.ad) AdData: what one ad fill is, as the listeners see it.
package a.quick.answer.ad.model;

public class AdData {
    /** Ad type: 1 rewarded video, 2 interstitial, 3 splash, 4 native feed. */
    public int type;
    public String sid;
    public int pid;
    public String rid;
    public int render_type;
    public int ad_aggregate_pid;
    public String ad_aggregate_sid;
    public String showId;
    public int networkFirmId;
    public float bid;
}
