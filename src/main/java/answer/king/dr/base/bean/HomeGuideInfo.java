package answer.king.dr.base.bean;

/**
 * The step of the new-user home guide the user has reached; -1 once the guide is over.
 */
public class HomeGuideInfo {
    private static final String KEY = "local_home_guide_info";

    public int type = 1;

    public HomeGuideInfo getData() {
        return BeanStore.read(KEY, HomeGuideInfo.class);
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFinishNewPersonalGuide() {
        return type == -1;
    }
}
