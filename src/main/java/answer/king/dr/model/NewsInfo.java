package answer.king.dr.model;

import java.util.List;

/**
 * One page of the message list (user/message/list). offset is the cursor of the next page, 0 when
 * there is none.
 */
public class NewsInfo {
    private List<NewsItem> items;
    private int offset;

    public List<NewsItem> getItems() {
        return items;
    }

    public int getOffset() {
        return offset;
    }
}
