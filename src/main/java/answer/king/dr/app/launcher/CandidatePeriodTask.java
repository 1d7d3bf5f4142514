/*
 * A single instance, created the first time getInstance is called, owns one scheduler thread.
 * start creates that thread and queues the tick, and the tick passes the running counter to
 * AliveStatisticManager. reportRewardClose does not use the scheduler and sends one tracking event
 * right away.
 */
package answer.king.dr.app.launcher;

import a.quick.answer.ad.model.AdData;

import answer.king.dr.alive.AliveStatisticManager;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Once-a-second task of the running app: it counts the active seconds of the day through
 * AliveStatisticManager, which reports them. start runs it once per process.
 */
public class CandidatePeriodTask {
    /**
     * Null until the first start call; once it is set, later start calls return without doing
     * anything.
     */
    private ScheduledExecutorService executor;
    /**
     * Only the scheduler thread touches this counter, so the post-increment needs no lock; the
     * first tick passes 0, the next 1.
     */
    private long seconds = 0;

    private CandidatePeriodTask() {
    }

    public static class Holder {
        public static final CandidatePeriodTask INSTANCE = new CandidatePeriodTask();
    }

    public static CandidatePeriodTask getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        // A daemon thread, so the ticking does not keep the JVM alive on its own.
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "candidate-period");
            thread.setDaemon(true);
            return thread;
        });
        // The first run comes one second after start, then one run per second.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // An exception that escaped here would stop all later runs of a fixed-rate task,
                // so it is caught and printed.
                try {
                    AliveStatisticManager.getInstance().start(seconds++);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * 激励视频关闭上报，adData 可以为空
     */
    public void reportRewardClose(AdData adData) {
        // With a null adData the map stays empty and the event goes out without ad ids.
        Map<String, Object> map = new HashMap<>();
        if (adData != null) {
            map.put("ad_pid", "" + adData.pid);
            map.put("ad_sid", "" + adData.sid);
        }
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "RewardVideoClose", map);
    }
}
