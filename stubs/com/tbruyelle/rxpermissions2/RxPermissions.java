// Stands in for RxPermissions 2 (com.tbruyelle.rxpermissions2): asks Android for runtime
// permissions through a headless fragment of the activity and emits one Permission per name,
// in the order asked; names already granted are answered without asking.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Permissions revoked by device policy are sent to the system request like any other, unlike
     * RxPermissions, which answers them as denied without asking.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.<Permission>create(emitter -> {
            final Permission[] results = new Permission[permissions.length];
            List<String> toAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    results[i] = new Permission(permissions[i], true, false);
                } else {
                    toAsk.add(permissions[i]);
                }
            }
            if (toAsk.isEmpty()) {
                for (Permission permission : results) {
                    emitter.onNext(permission);
                }
                emitter.onComplete();
                return;
            }
            getFragment().request(toAsk.toArray(new String[0]), (names, grantResults, rationale) -> {
                for (int i = 0; i < names.length; i++) {
                    for (int j = 0; j < permissions.length; j++) {
                        if (results[j] == null && permissions[j].equals(names[i])) {
                            results[j] = new Permission(names[i],
                                    grantResults[i] == PackageManager.PERMISSION_GRANTED, rationale[i]);
                        }
                    }
                }
                for (int j = 0; j < permissions.length; j++) {
                    // A request the user dismissed returns no result: denied.
                    emitter.onNext(results[j] != null ? results[j] : new Permission(permissions[j], false, false));
                }
                emitter.onComplete();
            });
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) fragment;
        }
        RxPermissionsFragment created = new RxPermissionsFragment();
        manager.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults, boolean[] shouldShowRationale);
    }

    /** Headless fragment that makes the system request and receives its result. */
    public static class RxPermissionsFragment extends Fragment {
        /**
         * This stub keeps only one pending callback per fragment, so a second request made before
         * the first result arrives replaces it and the first Observable never emits. RxPermissions
         * instead keeps one subject per permission name, and concurrent requests share it.
         */
        private ResultCallback pending;

        @SuppressWarnings("deprecation")
        void request(String[] permissions, ResultCallback callback) {
            pending = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean[] rationale = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                rationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }
            ResultCallback callback = pending;
            pending = null;
            callback.onResult(permissions, grantResults, rationale);
        }
    }
}
