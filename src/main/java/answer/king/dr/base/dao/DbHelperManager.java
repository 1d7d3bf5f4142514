/*
 * getDaoSession opens the database file named by DB_NAME on its first call and gives back the same
 * session after that. Because the method is synchronized, two first calls at once cannot open the
 * database twice.
 */
package answer.king.dr.base.dao;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * Opens the app's greenDAO database on first use and hands out its one DaoSession.
 */
public class DbHelperManager {
    private static final String DB_NAME = "answer_king.db";

    public static class Holder {
        public static DbHelperManager INSTANCE = new DbHelperManager();

        private Holder() {
        }
    }

    public static DbHelperManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null until the first getDaoSession call.
     */
    private DaoSession daoSession;

    private DbHelperManager() {
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseCommonUtil.getApp(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
