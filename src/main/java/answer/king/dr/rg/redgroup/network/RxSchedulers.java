/*
 * Provides RxJava transformers that run subscription and disposal on the shared I/O scheduler and
 * choose the thread on which downstream items arrive. io_io keeps delivery on I/O, while io_main
 * and io_main_flowable hand results to the Android main thread, for Observable and Flowable
 * streams respectively.
 */
package answer.king.dr.rg.redgroup.network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

public class RxSchedulers {

    private final static int DEFAULT_POOL_SIZE = 10;

    /**
     * All three transformers fetch their scheduler through this getter, so changing it changes
     * where every stream runs.
     */
    public static Scheduler getIOScheduler() {
        return Schedulers.io();
    }

    public static <T> ObservableTransformer<T, T> io_io() {
        return observable -> observable
                .subscribeOn(RxSchedulers.getIOScheduler())
                .unsubscribeOn(RxSchedulers.getIOScheduler())
                .observeOn(RxSchedulers.getIOScheduler());
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable
                .subscribeOn(RxSchedulers.getIOScheduler())
                .unsubscribeOn(RxSchedulers.getIOScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling as io_main, written as an anonymous class because a Flowable needs a
     * FlowableTransformer.
     */
    public static <T> FlowableTransformer<T,  T> io_main_flowable(){
        return new FlowableTransformer<T, T>() {
            @NotNull
            @Override
            public Publisher<T> apply(@NotNull Flowable<T> tObservable) {
                return tObservable
                        .subscribeOn(RxSchedulers.getIOScheduler())
                        .unsubscribeOn(RxSchedulers.getIOScheduler())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };

    }


}
