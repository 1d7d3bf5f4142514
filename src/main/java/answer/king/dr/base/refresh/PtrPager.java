/*
 * Holds paging state for a list: the start page, the current page, the page size and whether more
 * data remains. reset returns the current page to the start page and re-enables loading.
 */
package answer.king.dr.base.refresh;

/**
 * 分页数据保存对象
 */
public class PtrPager {

    private int defaultPage = 1;

    private int currentPage = 1;

    /**
     * Page size defaults to 20 items.
     */
    private int pageCount = 20;

    private boolean hasMoreData = true;

    public PtrPager() {
    }

    /**
     * Only the start page changes here; currentPage stays 1 until reset. For example, new
     * PtrPager(0) reports page 1 until reset() sets it to 0.
     */
    public PtrPager(int start) {
        this.defaultPage = start;
    }

    /**
     * 页码自+1
     */
    public void incCurrentPage() {
        currentPage++;
    }

    /**
     * 重置当前页码
     */
    public void reset() {
        // hasMoreData is set back to true so a fresh load can page forward again.
        currentPage = defaultPage;
        hasMoreData = true;
    }

    public int getDefaultPage() {
        return defaultPage;
    }

    public void setDefaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }
}
