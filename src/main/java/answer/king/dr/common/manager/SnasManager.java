/*
 * Singleton holding flags for user-risk and event reporting. Its event methods return early when
 * isSNADS is false.
 */
package answer.king.dr.common.manager;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;

public class SnasManager {
    private static final String TAG = "people_answer_sns";
    private boolean isSNADS = false;
    private boolean isRefreshUserID = false;
    private boolean isRiskUser = false;

    public static class Holder {
        public static SnasManager INSTANCE = new SnasManager();

        private Holder() {
        }
    }

    public static SnasManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The risk check runs only when the user is already flagged, and its flag is returned after
     * the check.
     */
    public boolean isRiskUser() {
        if (isRiskUser) {
            checkRiskUser();
        }
        return isRiskUser;
    }

    public void initSns() {
    }

    public void loginSuccess() {
        if (!isSNADS) {
            return;
        }
    }

    public void refreshUserID() {
    }

    public void checkRiskUser() {
    }

    public void wdSuccess(double amount) {
        if (!isSNADS) {
            return;
        }
    }

    public void adRenderingSuccess(Parameters parameters, AdData adData) {
    }

    public void adClick(Parameters parameters, AdData adData) {
        if (!isSNADS) {
            return;
        }
    }

    public void onTopOnAdShow(AdData adData, ATAdInfo atAdInfo) {
        if (!isSNADS) {
            return;
        }
    }

    /**
     * Permission results are forwarded here from an activity along with the request code and grant
     * results.
     */
    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (isSNADS) {
        }
    }


}
