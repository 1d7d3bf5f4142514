/*
 * Checks single runtime permissions and lists the phone-state and external-storage permissions the
 * app works with.
 */
package answer.king.dr.common.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsManager {

    public static String[] permissions = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * 检查单个权限是否允许
     *
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        // True only when the permission is granted to this context.
        boolean ret = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return ret;
    }
}
