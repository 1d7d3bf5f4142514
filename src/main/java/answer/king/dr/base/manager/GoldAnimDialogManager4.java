/*
 * Keeps at most one coin dialog on screen. show dismisses any earlier dialog, then builds a new
 * one, whose constructor starts the animation, and shows it.
 */
package answer.king.dr.base.manager;

import android.content.Context;
import android.view.View;

import answer.king.dr.base.dialog.GoldAnimDialog4;

public class GoldAnimDialogManager4 {
    private GoldAnimDialog4 dialog;

    /**
     * The holder's static field is created the first time getInstance runs.
     */
    public static class InstanceHolder {
        public static GoldAnimDialogManager4 INSTANCE = new GoldAnimDialogManager4();

        private InstanceHolder() {
        }
    }

    public static GoldAnimDialogManager4 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Context context, View view){
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new GoldAnimDialog4(context, view);
        dialog.show();
    }
}
