package answer.king.dr.base.bean;

/**
 * Whether the reward dialog of a watched video is open (status 1) or closed (0).
 */
public class CsjVideoLocalInfo {
    private static final String KEY = "local_csj_video_info";

    public int status;

    public CsjVideoLocalInfo getData() {
        return BeanStore.read(KEY, CsjVideoLocalInfo.class);
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }
}
