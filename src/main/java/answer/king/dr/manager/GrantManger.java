/*
 * Runs runtime permission requests through RxPermissions in two flows: grant, started from the
 * explanation dialog that clickViewByGrant opens, and grantLaucher, which reports to an
 * OnGrantListener. Both zero shared counters, request a channel-dependent list of
 * PermissionsManager.permissions entries, and count each emitted result; only the result that
 * brings the count to the list size triggers the final decision. That decision re-reads the live
 * permission state rather than the emitted flags.
 */
package answer.king.dr.manager;

import a.quick.answer.ad.common.LubanCommonLbAdConfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import answer.king.dr.R;
import answer.king.dr.common.manager.PermissionsManager;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.SystemUtil;
import answer.king.dr.permission.PerGrantDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class GrantManger {

    /**
     * Set when the user taps the settings button in the settings dialog; cleared only by
     * resetGrantSet.
     */
    private boolean grantSet = false;

    public boolean isGrantRunning = false;

    /**
     * Maps a permission name to the label used in the settings dialog; fine and coarse location
     * share one label, and an unmatched name yields an empty string.
     */
    private String getPermissionLabel(String permission) {

        String permissionName = "";

        switch (permission) {

            // 获取位置权限
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                permissionName = "位置信息";
                break;

            // 保存权限
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                permissionName = "存储";
                break;

            case "android.permission.READ_PHONE_STATE":
                permissionName = "设备信息";
                break;
        }

        return permissionName;
    }

    private void dismissDialog() {
        if (grantDialog != null) {
            grantDialog.dismiss();
            grantDialog = null;
        }
    }

    /**
     * False only for channels 10004 and 10005, which skip the location entries and their checks in
     * grantLaucher.
     */
    private boolean isStandardChannel() {
        return (CommonUtils.getChannel() != 10005 && CommonUtils.getChannel() != 10004);
    }
    public static GrantManger getInstance() {
        return GrantHolder.instance;
    }


    /*************************************** 权限处理工具 *************************************************/

    private FragmentActivity activity;
    /**
     * activity and clickView are stored by clickViewByGrant so the dialog's click listener can
     * later start grant with the same targets.
     */
    private View clickView;

    /**
     * 权限回调监听
     */
    public interface OnGrantListener {
        void end(boolean isGrant);
    }

    /**
     * Builds the message text as results arrive: each earlier result appends its label plus "、"
     * and the last appends only its label, so three results give "A、B、C", granted or not. On the
     * last result, if entries 0, 1 and 2 are all currently granted, it posts event 10120 and
     * replays the click on v. Otherwise it shows a retry toast if any result asked for a
     * rationale, or the settings dialog if none did.
     */
    private void handlePermissionResult(FragmentActivity activity, int size, StringBuilder sb, View v, Permission permission) throws Exception {

        countPermission(permission);

        boolean isLocation = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[1]);
        boolean isLocationCoarse = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[2]);
        boolean isWrite = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[0]);

        if (permissionCount == size) {

            sb.append(getPermissionLabel(permission.name));
            if (isLocation && isLocationCoarse && isWrite) {
                EventBusUtils.post(new EventMessage<>(10120));

                if (v != null) {
                    v.performClick();
                }

            } else {
                if (rationaleCount > 0) {
                    CommonToastUtils.showToast("授权失败，请重试");
                } else {
                    // After a denial, a missing rationale flag means the system will not prompt
                    // again, so the user is pointed to app settings instead.
                    showSettingsDialog(activity, sb.toString());
                }
            }
        } else {
            sb.append(getPermissionLabel(permission.name) + "、");
        }
    }

    /**
     * Counts results as handlePermissionResult does but reports through the listener. On
     * non-standard channels the location checks stay true because those entries were never
     * requested. Only the last result clears isGrantRunning and calls end, passing true only when
     * every checked permission is currently granted.
     */
    private void handleLauncherResult(FragmentActivity activity, int size, OnGrantListener onGrantListener, Permission permission) throws Exception {
        countPermission(permission);

        boolean isLocation = true;
        boolean isLocationCoarse = true;

        if (isStandardChannel()) {
            isLocation = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[1]);
            isLocationCoarse = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[2]);
        }

        boolean isWrite = PermissionsManager.checkPermission(activity, PermissionsManager.permissions[0]);

        // On channel 10004 the write check always counts as passed.
        if (CommonUtils.getChannel() == 10004) {
            isWrite = true;
        }

        if (permissionCount == size) {
            isGrantRunning = false;
            if (isLocation && isLocationCoarse && isWrite) {
                CommonTrackingCategory.onSplashEvent("SplashPermissionSuccess ");

                if (onGrantListener != null) {
                    onGrantListener.end(true);
                }
            } else {

                if (onGrantListener != null) {
                    onGrantListener.end(false);
                }
            }
        }
    }

    /**
     * Shared by both request flows; each request zeroes them before subscribing, so counting
     * starts from zero every time.
     */
    private int permissionCount;
    private int grantedCount;
    private int rationaleCount;

    private void countPermission(Permission permission) {
        if (permission.granted) {
            // Granted names are also recorded in the shared ad config list, and the contains check
            // keeps duplicates out.
            if (!LubanCommonLbAdConfig.allow_permissions.contains(permission.name)) {
                LubanCommonLbAdConfig.allow_permissions.add(permission.name);
            }
            grantedCount = grantedCount + 1;
        }

        if (permission.shouldShowRequestPermissionRationale) {
            rationaleCount = rationaleCount + 1;
        }

        // Every result adds 1, so the count reaches size only once each requested permission has answered.
        permissionCount = permissionCount + 1;
    }

    private AlertDialog alertDialog;
    private PerGrantDialog grantDialog;

    /**
     * Returns early while an explanation dialog is still up, so repeated taps cannot stack
     * dialogs.
     */
    private void showGrantDialog(FragmentActivity context, View v) {
        if (grantDialog != null && grantDialog.isShowing()) {
            return;
        }

        grantDialog = new PerGrantDialog(context);
        grantDialog.setOnClickListener(grantClickListener);
        grantDialog.show();

    }

    /**
     * text is the "、"-joined label list. The dialog ignores back presses and outside taps, so one
     * of its two buttons must close it.
     */
    private void showSettingsDialog(Context context, String text) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("系统检测到应用缺少" + text + "权限,\n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Set before opening settings so callers can tell through isGrantSet that
                        // the user was sent to the settings screen.
                        grantSet = true;

                        dialog.dismiss();

                        SystemUtil.appSettingDetail(context);
                    }
                })
                .setNegativeButton("不授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private View.OnClickListener grantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Only the confirm button starts the request, and it does so after the dialog is
            // dismissed.
            if (v.getId() == R.id.tv_sure_grant) {
                dismissDialog();
                grant((FragmentActivity) activity, clickView);
            }

        }
    };

    /*************************************** public *************************************************/

    public void clickViewByGrant(FragmentActivity activity, View v) {
        // The explanation dialog appears only when something is missing; if everything is granted,
        // nothing happens and v is not clicked.
        this.activity = activity;
        this.clickView = v;
        if (!isGrant(activity)) {
            showGrantDialog(activity, v);
        }
    }

    @SuppressLint("CheckResult")
    public void grant(FragmentActivity activity, View v) {

        permissionCount = 0;
        rationaleCount = 0;
        grantedCount = 0;

        RxPermissions rxPermission = new RxPermissions(activity);

        List<String> permissions = new ArrayList<>();

        // Channel 10004 requests only entries 1 and 2, so size is 2 there and 3 on any other
        // channel.
        if (CommonUtils.getChannel() != 10004) {
            permissions.add(PermissionsManager.permissions[0]);
        }

        permissions.add(PermissionsManager.permissions[1]);
        permissions.add(PermissionsManager.permissions[2]);

        int size = permissions.size();

        StringBuilder sb = new StringBuilder();
        // requestEach emits one Permission per requested name, which is what lets permissionCount
        // reach size.
        rxPermission.requestEach(permissions.toArray(new String[size])).subscribe(permission -> {
                    handlePermissionResult(activity, size, sb, v, permission);
                }
        );

    }

    @SuppressLint("CheckResult")
    public void grantLaucher(FragmentActivity activity, OnGrantListener onGrantListener) {

        permissionCount = 0;
        rationaleCount = 0;
        grantedCount = 0;

        // Stays true until the last result arrives or the empty-list shortcut below runs.
        isGrantRunning = true;

        RxPermissions rxPermission = new RxPermissions(activity);

        List<String> permissions = new ArrayList<>();

        // Example: channel 10005 requests only entry 0 (size 1), channel 10004 requests nothing
        // (size 0), and any other channel requests entries 0, 1 and 2 (size 3).
        if (CommonUtils.getChannel() != 10004) {
            permissions.add(PermissionsManager.permissions[0]);
        }

        if (isStandardChannel()) {
            permissions.add(PermissionsManager.permissions[1]);
            permissions.add(PermissionsManager.permissions[2]);
        }

        int size = permissions.size();

        // With nothing to request, no result would ever arrive, so the listener gets success right
        // away instead of never being called.
        if (size == 0) {
            isGrantRunning = false;
            if (onGrantListener != null) {
                onGrantListener.end(true);
            }
            return;
        }

        rxPermission.requestEach(permissions.toArray(new String[size])).subscribe(permission -> {
                    handleLauncherResult(activity, size, onGrantListener, permission);
                }
        );


    }

    public boolean isGrant(FragmentActivity activity) {

        int write = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[0]);
        int location = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[1]);
        int locationCoarse = ContextCompat.checkSelfPermission(activity, PermissionsManager.permissions[2]);

        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
        // each one is granted; one denial gives -1, two give -2.
        boolean isGrant = write + location + locationCoarse == PackageManager.PERMISSION_GRANTED;

        // Entry 0 is left out on this channel, matching what grant requests there.
        if (CommonUtils.getChannel() == 10004) {
            isGrant = location + locationCoarse == PackageManager.PERMISSION_GRANTED;
        }

        return isGrant;
    }

    public boolean isGrantRunning() {
        return isGrantRunning;
    }

    public boolean isGrantSet() {
        return grantSet;
    }

    public boolean isOPPO() {
        return android.os.Build.BRAND.equalsIgnoreCase("OPPO");
    }

    public boolean isPhoneState() {
        // True on OPPO-branded devices or below API 29 (Build.VERSION_CODES.Q).
        return isOPPO() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Also posts event 10120, the same event sent after a successful grant.
     */
    public void resetGrantSet() {
        grantSet = false;
        EventBusUtils.post(new EventMessage<>(10120));
    }

    private GrantManger() {
    }

    public static class GrantHolder {
        public static GrantManger instance = new GrantManger();

        private GrantHolder() {
        }
    }

}
