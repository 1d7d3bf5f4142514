/*
 * Launcher task used by InitTask.initFirstRegisterBefore. In the main process it posts a
 * DeviceCallbackRunnable on the app handler with a 100 ms delay, which runs device ID setup and
 * reports TASK_UNIQUE to the stored callback. Other processes do nothing.
 */
package answer.king.dr.app.launcher;

import answer.king.dr.app.App;

import com.effective.android.anchors.task.Task;

import org.jetbrains.annotations.NotNull;

public  class DeviceCallbackTask extends Task {
    public final InitTask initTask;
    public final InitTask.OnDeviceCallBack callback;

    public DeviceCallbackTask(InitTask initTask, String id, boolean isAsyncTask, final InitTask.OnDeviceCallBack callback) {
        super(id, isAsyncTask);
        this.initTask = initTask;
        this.callback = callback;
    }

    @Override
    public void run(@NotNull String s) {
        if (!InitTask.isMainProcess(initTask)) {
            return;
        }

        // uniqueid
        App.getInstance().mHandler.postDelayed(new DeviceCallbackRunnable(DeviceCallbackTask.this), 100);

    }
}
