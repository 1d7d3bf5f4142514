/*
 * Keeps at most one CommonGoldAnimDialog open process-wide, through a holder singleton.
 */
package answer.king.dr.common.manager;

import android.content.Context;
import android.view.View;

import answer.king.dr.common.base.dia.CommonGoldAnimDialog;

public class GoldAnimDialogManager {
    private CommonGoldAnimDialog mGoldAnimDialog;

    public static class Holder {
        public static GoldAnimDialogManager INSTANCE = new GoldAnimDialogManager();

        private Holder() {
        }
    }

    public static GoldAnimDialogManager getInstance() {
        return Holder.INSTANCE;
    }

    public void show(Context context, View view) {
        // Any dialog still held is dismissed and dropped before a new one is built, so repeated
        // calls replace the dialog rather than stack new ones.
        if (mGoldAnimDialog != null) {
            mGoldAnimDialog.dismiss();
            mGoldAnimDialog = null;
        }

        mGoldAnimDialog = new CommonGoldAnimDialog(context, view);
        mGoldAnimDialog.show();
    }


}
