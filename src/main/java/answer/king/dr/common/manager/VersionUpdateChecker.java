package answer.king.dr.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.model.VersionInfo;
import answer.king.dr.common.net.SysReq;
import answer.king.dr.common.utils.CommonToastUtils;

import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

/**
 * Asks the server whether a newer version exists and offers it in a dialog: "立即更新" opens the
 * download page, "以后再说" goes on (a forced update has no such button and comes back each time
 * the page returns to the front). The listener hears when the caller may go on.
 */
public class VersionUpdateChecker {
    /** Checked by the user from the settings: says so when the version is the latest. */
    public static final int TYPE_MANUAL = 3;

    public interface OnUpdateCheckerListener {
        void OnUpdateChecker();
    }

    private Activity activity;
    private AlertDialog dialog;
    private VersionInfo versionInfo;
    private OnUpdateCheckerListener listener;
    private boolean leftForUpdate = false;

    public void setOnUpdateCheckerListener(OnUpdateCheckerListener listener) {
        this.listener = listener;
    }

    public void checkUpdate(final Activity activity, final int type) {
        this.activity = activity;
        SysReq.getInstance().getVersion(activity, new OnServerResponseListener<VersionInfo>() {
            @Override
            public void success(int what, BaseResponse<VersionInfo> response) {
                if (ResHelper.isQualifedData(response) && response.getData().hasUpdate()
                        && !TextUtils.isEmpty(response.getData().url)) {
                    versionInfo = response.getData();
                    showDialog();
                    return;
                }
                if (type == TYPE_MANUAL) {
                    CommonToastUtils.showToast("当前已是最新版本");
                }
                goOn();
            }

            @Override
            public void error(int what, BaseResponse response) {
                if (type == TYPE_MANUAL) {
                    CommonToastUtils.showToast("检查更新失败，请稍后再试");
                }
                goOn();
            }
        });
    }

    private void showDialog() {
        if (activity == null || activity.isFinishing() || versionInfo == null) {
            goOn();
            return;
        }
        String title = "发现新版本" + (TextUtils.isEmpty(versionInfo.version_name) ? "" : " v" + versionInfo.version_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(versionInfo.desc) ? "新版本已发布，快去更新吧" : versionInfo.desc)
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, which) -> openDownload());
        if (!versionInfo.isForce()) {
            builder.setNegativeButton("以后再说", (d, which) -> goOn());
        }
        dialog = builder.show();
    }

    private void openDownload() {
        leftForUpdate = true;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.url)));
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
            onResume();
        }
    }

    /**
     * Back from the download page: a forced update asks again, any other goes on.
     */
    public void onResume() {
        if (!leftForUpdate || versionInfo == null) {
            return;
        }
        leftForUpdate = false;
        if (versionInfo.isForce()) {
            if (dialog == null || !dialog.isShowing()) {
                showDialog();
            }
        } else {
            goOn();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void goOn() {
        OnUpdateCheckerListener l = listener;
        listener = null;
        if (l != null) {
            l.OnUpdateChecker();
        }
    }
}
