/*
 * Hands out one shared ThreadPoolExecutorInstance through InstanceHolder. Its executor is taken
 * lazily from ThreadUtils' CPU pool, rebuilt when null or shut down, and given a factory that
 * names new threads "kd.executor". getSchedulers wraps that executor as an RxJava Scheduler and
 * getEmuiDispatcher builds an OkHttp Dispatcher on it, so network calls and Rx work share one
 * pool. PriorityThreadFactory and BoundedTaskQueue are standalone helpers for building other
 * pools.
 */
package answer.king.dr.rg.redgroup.network;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Dispatcher;

import org.jetbrains.annotations.NotNull;

public class ThreadPoolExecutorInstance {

    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private ThreadPoolExecutor executor;
    private Scheduler scheduler;

    public static Dispatcher getEmuiDispatcher() {
        Dispatcher dispatcher = new Dispatcher(getInstance().getExecutor());
        // Each call creates a new Dispatcher and lowers its request cap to two thirds with integer
        // division; with OkHttp's default of 64 that gives 64 * 2 / 3 = 42 concurrent requests.
        dispatcher.setMaxRequests(dispatcher.getMaxRequests() * 2 / 3);
        return dispatcher;
    }
    public static ThreadPoolExecutorInstance getInstance() {
        return InstanceHolder.getInstance();
    }

    public ThreadPoolExecutor getExecutor() {
        if (null == executor || executor.isShutdown()) {
            executor = (ThreadPoolExecutor) ThreadUtils.getCpuPool();
            // The factory only affects threads created after this call, and every such thread gets
            // the same name.
            executor.setThreadFactory(new NamedThreadFactory("kd.executor"));
        }
        return executor;
    }
    public Scheduler getSchedulers() {
        if(scheduler == null){
            // Created once, so it keeps wrapping whatever executor the first getExecutor call
            // returned.
            scheduler = Schedulers.from(getExecutor());
        }
        return scheduler;
    }

    /**
     * Extending AtomicLong lets the factory itself count threads from 0, while POOL_NUMBER counts
     * factories from 1. The first factory made with prefix "io" names its threads
     * "io-pool-1-thread-0", "io-pool-1-thread-1" and so on.
     */
    public static final class PriorityThreadFactory extends AtomicLong implements ThreadFactory {
        private static final long serialVersionUID = -9209200509960368598L;

        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

        private final String namePrefix;

        private final int priority;
        private final boolean isDaemon;

        public PriorityThreadFactory(String namePrefix, int priority) {
            this(namePrefix, priority, false);
        }

        public PriorityThreadFactory(String namePrefix, int priority, boolean isDaemon) {
            this.namePrefix = namePrefix + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-";
            this.priority = priority;
            this.isDaemon = isDaemon;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            final Thread thread = new Thread(r, namePrefix + getAndIncrement()) {
                @Override
                public void run() { //heal thread when throw some exception.
                    try {
                        // Any Throwable from the task is swallowed here, so the thread finishes
                        // normally and a task failure does not reach the uncaught-exception
                        // handler set below.
                        super.run();
                    } catch (Throwable ignored) {
                    }
                }
            };
            thread.setDaemon(isDaemon);
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    System.out.println(e);
                }
            });
            thread.setPriority(priority);
            return thread;
        }
    }

    // 有界线程队列
    public static final class BoundedTaskQueue extends LinkedBlockingQueue<Runnable> {

        /**
         * Stays null until the owner assigns its executor; while null, offer skips the
         * thread-first path and always queues.
         */
        public volatile ThreadPoolExecutor mPool;
        private int mCapacity = Integer.MAX_VALUE;// 默认无界

        // 为 true 时容量为 0，优先新建线程而不是入队
        public BoundedTaskQueue(boolean isAddSubThreadFirstThenAddQueue) {
            if (isAddSubThreadFirstThenAddQueue) {
                mCapacity = 0;
            }
        }

        public BoundedTaskQueue(int capacity) {
            mCapacity = capacity;
        }

        public BoundedTaskQueue() {
        }

        /**
         * 入队时机 1.新增任务时，线程池内活跃线程数<核心线程数时，直接触发新建线程
         * 2.核心线程数<线程池内活跃线程数<最大线程数时，尝试执行入列操作(offer返回布尔值)，如果入队失败则新建线程
         * 3.活动线程数> 最大线程数时，执行拒绝策略
         *
         * @return 返回false,新建线程去执行任务。
         */
        @Override
        public boolean offer(@NonNull Runnable runnable) {
            // 满了就插入子线程直接执行
            if (mCapacity <= size() && mPool != null
                    && mPool.getPoolSize() < mPool.getMaximumPoolSize()) {
                // ThreadPoolExecutor treats a false offer as a request to start a non-core thread.
                // With capacity 0, pool size 3 and maximum 8, size() 0 is already at capacity, so
                // each new task starts a thread until the pool reaches 8. After that super.offer
                // queues the task, because the underlying queue was built with no size limit.
                return false;
            }
            return super.offer(runnable);
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private final String name;

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(@NotNull Runnable r) {
            return new Thread(r, name);
        }
    }

    /**
     * Class initialization runs once, on the first getInstance call, so there is a single INSTANCE
     * without any locking.
     */
    public static class InstanceHolder {
        final static private ThreadPoolExecutorInstance INSTANCE = new ThreadPoolExecutorInstance();

        private InstanceHolder() {
        }

        public static ThreadPoolExecutorInstance getInstance() {
            return INSTANCE;
        }
    }
}
