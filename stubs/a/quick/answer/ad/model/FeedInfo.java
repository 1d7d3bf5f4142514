// Stands in for the ad SDK's (a.quick.answer.ad) FeedInfo: the texts and logo a native feed layout
// binds as its variable flowInfo.
package a.quick.answer.ad.model;

public class FeedInfo {
    public String title;
    public String desc;
    public String btnText = "查看详情";
    public String iconUrl;
    public int logoRes = 0;
}
