/*
 * Runnable that runs unique device ID setup for the task's InitTask and reports the result to its
 * callback.
 */
package answer.king.dr.app.launcher;

/**
 * 回调任务
 */
public class DeviceCallbackRunnable implements Runnable {
    public final DeviceCallbackTask task;

    public DeviceCallbackRunnable(DeviceCallbackTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        InitTask.notifyDeviceCallBack(task.initTask, task.callback);
    }
}
