/*
 * Keeps the server-sent global config and turns two of its strings into ordered lists of
 * answer-count thresholds: one list for reward entries and one for interstitial entries.
 * getGlobalInfo loads the config lazily from MMKVUtil. refresh requests a new config; a successful
 * response is persisted and re-parsed by refreshAs into two maps keyed by position. A persisted
 * index per list marks the current entry. doNextIndex and doNextIndexInterstitial advance that
 * index after saving the current entry into last or lastInterstitial. isCanInterstitial and
 * getAsRightGrade(int) move the index forward or back until the entry's total fits the given
 * answer count. Entries are shared objects, so totals those methods rewrite stay until the next
 * parse.
 */
package answer.king.dr.common.manager;

import android.text.TextUtils;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.model.GlobalInfo;
import answer.king.dr.common.net.SysReq;

import com.google.gson.Gson;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局数据管理器
 */
public class GlobalInfoManager {

    /**
     * MMKVUtil keys for the JSON of the last accepted config and for the stored positions in the
     * reward and interstitial lists. The positions survive restarts, while the maps are rebuilt in
     * memory.
     */
    private static final String KEY_GLOBAL_INFO = "key_as_global_info";
    private static final String KEY_AD_INDEX = "key_as_global_info_ad_index";
    private static final String KEY_AD_INTERSTITIAL_INDEX = "key_as_global_info_ad_interstitial";
    /**
     * Cached config; getGlobalInfo fills it from storage and the response listener replaces it.
     */
    private GlobalInfo globalInfo;
    /**
     * Snapshots of the entry that was current just before the last index advance, or the last
     * interstitial cancel; getLast and getLastInterstitial fill them lazily when still null.
     */
    private AsRightGrade last;
    private AsRightGrade lastInterstitial;
    /**
     * Parsed entries keyed by their position in the config string, starting at 0. An empty map is
     * the getters' cue to call refreshAs.
     */
    private Map<Integer, AsRightGrade> mapConfigAdShowAnswer = new HashMap<>();
    private Map<Integer, AsRightGrade> mapConfigAdShowAnswerInterstitial = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is created when Holder is first initialized, which happens on the
     * first getInstance call.
     */
    public static class Holder {
        public static GlobalInfoManager INSTANCE = new GlobalInfoManager();

        private Holder() {
        }
    }

    public static GlobalInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 取消下一步的插屏
     */
    public void cancelNextIndexInterstitial() {
        // Steps the interstitial position back by one, never below 0, so the entry just passed
        // comes due again; lastInterstitial then takes the entry at the new position.
        int index = MMKVUtil.get(KEY_AD_INTERSTITIAL_INDEX, 0);
        index--;
        if (index < 0) {
            index = 0;
        }
        MMKVUtil.set(KEY_AD_INTERSTITIAL_INDEX, index);
        lastInterstitial = getAsRightGradeInterstitial();
    }


    /**
     * 下个
     */
    public void doNextIndex() {
        // Snapshot before incrementing, so getLast keeps returning the entry that was just used.
        // The stored index may grow past the list end; readers clamp it.
        last = getAsRightGrade();

        int index = MMKVUtil.get(KEY_AD_INDEX, 0);
        index++;
        MMKVUtil.set(KEY_AD_INDEX, index);
    }

    /**
     * 下个
     */
    public void doNextIndexInterstitial() {
        // Same order as doNextIndex: the interstitial entry in use is kept in lastInterstitial
        // before its position moves on.
        lastInterstitial = getAsRightGradeInterstitial();

        int index = MMKVUtil.get(KEY_AD_INTERSTITIAL_INDEX, 0);
        index++;
        MMKVUtil.set(KEY_AD_INTERSTITIAL_INDEX, index);
    }

    private synchronized void refreshAs() {
        try {
            GlobalInfo info = getGlobalInfo();
            // Each ';'-separated item is 'total#scenes', so "3#1001;8#1002" yields entry 0 (3,
            // 1001) and entry 1 (8, 1002). Items with fewer than two parts stay in the map with
            // those fields unset. A null string or a non-numeric part throws; the exception is
            // caught below and the rest of the parse is skipped.
            String[] dats = info.ad_show_answer.split(";");
            mapConfigAdShowAnswer.clear();
            for (int i = 0; i < dats.length; i++) {
                AsRightGrade grade = new AsRightGrade();
                grade.level = i;
                String[] d = dats[i].split("#");
                if (d.length >= 2) {
                    grade.total = Integer.parseInt(d[0]);
                    grade.scenes = Integer.parseInt(d[1]);
                }
                mapConfigAdShowAnswer.put(i, grade);
            }

            //插屏广告展示
            String[] datsInterstitial = info.ad_interstitial_show_answer.split(";");
            mapConfigAdShowAnswerInterstitial.clear();

            for (int i = 0; i < datsInterstitial.length; i++) {
                AsRightGrade grade = new AsRightGrade();
                grade.level = i;
                String[] d = datsInterstitial[i].split("#");
                if (d.length >= 2) {
                    grade.total = Integer.parseInt(d[0]);
                    grade.scenes = Integer.parseInt(d[1]);
                }
                // The last interstitial item is kept as finallyAsRightGrade, which
                // isCanInterstitial uses to detect answer counts beyond the whole list.
                if (i == datsInterstitial.length - 1) {
                    finallyAsRightGrade = grade;
                }
                mapConfigAdShowAnswerInterstitial.put(i, grade);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AsRightGrade getAsRightGrade() {
        if (mapConfigAdShowAnswer.size() == 0) {
            refreshAs();
        }

        // A stored index beyond the list is clamped to the last entry. With an empty map the clamp
        // gives -1, and the missing key falls through to the fixed fallback of total 10, scenes
        // 1001.
        int index = MMKVUtil.get(KEY_AD_INDEX, 0);
        if (index > mapConfigAdShowAnswer.size() - 1) {
            index = mapConfigAdShowAnswer.size() - 1;
        }
        if (mapConfigAdShowAnswer.containsKey(index)) {
            return mapConfigAdShowAnswer.get(index);
        }
        AsRightGrade asRightGrade = new AsRightGrade();
        asRightGrade.total = 10;
        asRightGrade.scenes = 1001;
        return asRightGrade;
    }

    /**
     * 取得插屏数据
     */
    public AsRightGrade getAsRightGradeInterstitial() {
        if (mapConfigAdShowAnswerInterstitial.size() == 0) {
            refreshAs();
        }

        // Same clamp as getAsRightGrade, but here the fallback has total 999999 and scenes 3001.
        int index = MMKVUtil.get(KEY_AD_INTERSTITIAL_INDEX, 0);
        if (index > mapConfigAdShowAnswerInterstitial.size() - 1) {
            index = mapConfigAdShowAnswerInterstitial.size() - 1;
        }
        if (mapConfigAdShowAnswerInterstitial.containsKey(index)) {
            return mapConfigAdShowAnswerInterstitial.get(index);
        }
        AsRightGrade asRightGrade = new AsRightGrade();
        asRightGrade.total = 999999;
        asRightGrade.scenes = 3001;
        return asRightGrade;
    }


    public GlobalInfo getGlobalInfo() {
        // Reads the persisted JSON only while nothing is cached. A blank value or a parse failure
        // leaves it null, and a blank GlobalInfo is then used, so callers never receive null.
        if (globalInfo == null) {
            String str = MMKVUtil.get(KEY_GLOBAL_INFO, "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    globalInfo = new Gson().fromJson(str, GlobalInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (globalInfo == null) {
            globalInfo = new GlobalInfo();
        }

        return globalInfo;
    }

    private OnServerResponseListener<GlobalInfo> mOnServerResponseListener = new OnServerResponseListener<GlobalInfo>() {
        @Override
        public void success(int what, BaseResponse<GlobalInfo> response) {
            try {
                // Only data passing ResHelper.isQualifedData replaces the cache. It is persisted
                // and re-parsed at once so the entry maps match the new config. Errors are ignored
                // and the cached config stays in force.
                if (ResHelper.isQualifedData(response)) {
                    globalInfo = response.getData();
                    MMKVUtil.set(KEY_GLOBAL_INFO, new Gson().toJson(globalInfo));
                    refreshAs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void error(int what, BaseResponse response) {

        }
    };

    public void refresh() {

        // No request is made when CommonConfig.isNature() is true, so the stored or blank config
        // stays in use.
        if (CommonConfig.isNature()) {
            return;
        }
        SysReq.getInstance().getGlobalInfo(BaseCommonUtil.getApp(), mOnServerResponseListener);
    }

    /**
     * Before any doNextIndex call, this is simply the current entry.
     */
    public AsRightGrade getLast() {
        if (last == null) {
            last = getAsRightGrade();
        }
        return last;
    }

    public AsRightGrade getLastInterstitial() {
        if (lastInterstitial == null) {
            lastInterstitial = getAsRightGradeInterstitial();
        }
        return lastInterstitial;
    }

    /**
     * 是否可以插屏
     */
    public boolean isCanInterstitial(int answer_count) {
        //这个是取刚才的数据
        lastInterstitial = getLastInterstitial();
        // Returns true only when the current interstitial entry's total equals answer_count. A
        // total below answer_count moves the stored index and checks again recursively, or returns
        // false when the move reaches no other entry. A total above it returns false without moving.
        if (lastInterstitial != null) {
            boolean isEnd = false;
            // isEnd holds only when the answer count is past both the last configured interstitial
            // total and the current entry's total. The current entry's total is then set to the
            // reward entry total for this count plus 2, and getAsRightGrade(int) may move the
            // reward index while computing it. Example: last total 20, current total 20, count 25,
            // reward list at its last entry with a smaller total, which gives 28; the total
            // becomes 30 and the method returns false.
            if (finallyAsRightGrade != null && answer_count > finallyAsRightGrade.total) {
                if (answer_count > lastInterstitial.total) {
                    isEnd = true;
                }
            }

            if (isEnd) {
                lastInterstitial.total = getAsRightGrade(answer_count).total + 2;
            }

            if (lastInterstitial.total < answer_count) {//如果取到的数据比当前小，就往前走
                int index = MMKVUtil.get(KEY_AD_INTERSTITIAL_INDEX, 0);
                String ds = index + "取到的数据小于答对数，current=" + lastInterstitial.total + ",answer_count=" + answer_count;

                // Next position, clamped into the list. beforIdnex is the position before it,
                // which is the current one unless the clamp applied. Example: totals [3, 8, 15],
                // stored 0, count 8. Entry 0 has 3, so the index moves to 1, and the recursive
                // call finds 8 equal to 8 and returns true.
                index = index + 1;
                if (index > mapConfigAdShowAnswerInterstitial.size() - 1) {
                    index = mapConfigAdShowAnswerInterstitial.size() - 1;
                }
                if (index < 0) {
                    index = 0;
                }

                int beforIdnex = index - 1;
                if (beforIdnex < 0) {
                    beforIdnex = 0;
                }
                //前一个
                if (mapConfigAdShowAnswerInterstitial.containsKey(beforIdnex)) {
                    AsRightGrade bef = mapConfigAdShowAnswerInterstitial.get(beforIdnex);
                    //前一个不小于答对数，就用前一个
                    if (bef.total >= answer_count) {
                        // The earlier entry already covers the count, so the index settles there
                        // and the check runs again instead of skipping ahead.
                        MMKVUtil.set(KEY_AD_INTERSTITIAL_INDEX, beforIdnex);
                        lastInterstitial = getAsRightGradeInterstitial();
                        return isCanInterstitial(answer_count);
                    }
                }

                //往前走
                AsRightGrade current = lastInterstitial;
                MMKVUtil.set(KEY_AD_INTERSTITIAL_INDEX, index);
                lastInterstitial = getAsRightGradeInterstitial();
                // The same object means the move reached no other entry, as at the list end, so
                // nothing can match.
                if (lastInterstitial == current) {
                    return false;
                }
                //计算，恢复更新了，重新判断数据
                ds = index + "更新到的，lastInterstitial=" + lastInterstitial.total + ",answer_count=" + answer_count;
                return isCanInterstitial(answer_count);
            }
            //正好达到答对数时可以插屏
            if (lastInterstitial.total == answer_count) {
                return true;
            }
            boolean is = lastInterstitial.total == answer_count;

            return is;
        }
        return false;
    }

    /**
     * Last entry from the most recent interstitial parse; null until refreshAs has parsed one.
     */
    private AsRightGrade finallyAsRightGrade;

    /**
     * 这个是取当前的数据
     */
    public AsRightGrade getAsRightGrade(int answerCount) {
        if (mapConfigAdShowAnswer.size() == 0) {
            refreshAs();
        }

        // Looks for the reward entry whose total is at least answerCount. It walks the stored
        // index forward while the total is smaller and back while the previous entry is still
        // larger, persisting each move before recursing. Example: totals [3, 8, 15], stored 0,
        // count 5: 3 < 5, so the index becomes 1 and 8 is returned. With stored 2 and count 6, it
        // steps back to 1 because 8 > 6.
        int index = MMKVUtil.get(KEY_AD_INDEX, 0);
        boolean isSame = false;
        // A stored index past the end is rewritten to the last position, and isSame records this.
        // With an empty map, -1 is stored and the fallback below is returned.
        if (index > mapConfigAdShowAnswer.size() - 1) {
            MMKVUtil.set(KEY_AD_INDEX, mapConfigAdShowAnswer.size() - 1);
            index = mapConfigAdShowAnswer.size() - 1;
            isSame = true;
        }
        if (mapConfigAdShowAnswer.containsKey(index)) {
            AsRightGrade grade = mapConfigAdShowAnswer.get(index);
            int tempTotal = grade.total - answerCount;
            //这个取到的比当前的小了，那只好往前走
            if (tempTotal < 0) {
                //说明没走到尽头，可以继续走
                if (index < mapConfigAdShowAnswer.size() - 1) {
                    MMKVUtil.set(KEY_AD_INDEX, index + 1);
                    return getAsRightGrade(answerCount);
                } else {
                    // At the last entry with a smaller total, the shared entry is rewritten to
                    // answerCount + 3, so its threshold lies ahead of the count.
                    grade.total = answerCount + 3;
                }

            } else {
                //如果之前一直都是最后一个
                if (isSame) {
                    // This entry was reached by clamping, so its total is likewise reset to
                    // answerCount + 3.
                    grade.total = answerCount + 3;
                }
                //取到的不比当前小，看能否往回走
                int beforIdnex = index - 1;
                if (beforIdnex < 0) {
                    beforIdnex = 0;
                }

                // Stepping back needs beforIdnex above 0, so from index 1 it never returns to
                // entry 0.
                if (beforIdnex > 0 && mapConfigAdShowAnswer.containsKey(beforIdnex)) {
                    AsRightGrade bef = mapConfigAdShowAnswer.get(beforIdnex);
                    //前一个仍大于答对数，就退回前一个
                    if (bef.total > answerCount) {
                        MMKVUtil.set(KEY_AD_INDEX, beforIdnex);
                        return getAsRightGrade(answerCount);
                    }
                }
            }

            return grade;
        }
        AsRightGrade asRightGrade = new AsRightGrade();
        asRightGrade.total = 10;
        asRightGrade.scenes = 1001;
        return asRightGrade;
    }

}
