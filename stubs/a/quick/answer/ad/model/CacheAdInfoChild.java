// Stands in for the ad SDK's (a.quick.answer.ad) CacheAdInfoChild: the cached (preloaded) ad of a
// position, which the app sends along with a reward request.
package a.quick.answer.ad.model;

public class CacheAdInfoChild {
    public int position;
    public int type;
    public String sid;
    public int pid;
    public float ecpm;
}
