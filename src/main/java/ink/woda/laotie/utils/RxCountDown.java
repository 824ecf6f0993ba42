/*
 * Builds countdown Observables whose values are delivered on the Android main thread. The int
 * overload counts whole seconds and the long overload counts milliseconds; which one runs depends
 * only on the argument type, so countDown(5) ticks per second while countDown(5L) ticks per
 * millisecond.
 */
package ink.woda.laotie.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RxCountDown {
    private RxCountDown() {
    }

    public static Observable<Integer> countDown(int time) {
        // A negative input is clamped to 0, which yields a single immediate 0 before completion.
        if (time < 0) time = 0;
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                //设置interval()执行的线程
                .subscribeOn(AndroidSchedulers.mainThread())
                //需要在主线程处理UI，所以指定后续操作的线程为主线程
                .observeOn(AndroidSchedulers.mainThread())
                //将已经过的秒数(long)转换为剩余秒数(int)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // Example for countDown(3): interval emits 0, 1, 2, 3, which this maps to
                        // 3, 2, 1, 0; take(4) then completes the stream after about three seconds.
                        return countTime - aLong.intValue();
                    }
                })
                //从countTime数到0，共countTime + 1次
                .take(countTime + 1);
    }


    /**
     * Millisecond countdown: emits time, time-1, …, 0, one value per millisecond, then completes.
     */
    public static Observable<Long> countDown(long time){
        if(time<0) time = 0;
        final long countTime = time;
        return Observable.interval(0,1,TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Subtraction is done in long, so the remaining count is not truncated;
                        // for countDown(2L) the values are 2, 1, 0.
                        return countTime-aLong;
                    }
                }).take((int) (countTime+1));
    }


}
