// Stands in for the ad SDK's (a.quick.answer.ad) NetAdInfo: the ad server's answer behind a cached ad.
package a.quick.answer.ad.model;

public class NetAdInfo {
    public int position;
    public String sid;
    public String rid;
}
