package answer.king.dr.wd.model;

import java.util.List;

/**
 * A page of the withdrawal history: the total withdrawn (yuan), the rows and the cursor of the next
 * page (0 when there is none).
 */
public class WdMainRecord {
    private String amount;
    private List<WdRecordInfo> items;
    private int next;

    public String getAmount() {
        return amount;
    }

    public List<WdRecordInfo> getItems() {
        return items;
    }

    public int getNext() {
        return next;
    }
}
