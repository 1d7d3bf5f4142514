package answer.king.dr.wd.model;

/**
 * One history row: money is signed text, "+0.30" for income and "-0.30" for a withdrawal.
 */
public class WdRecordInfo {
    private String title;
    private String time;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }
}
