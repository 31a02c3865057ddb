/*
 * Packs a selector and three values so that a single Runnable can carry one of five deferred
 * actions and be handed to an executor. run switches on the selector and casts the three values to
 * the types that case expects. The possible actions are a listener notification, an ad view call,
 * resubmitting work to a delegate executor, chaining a Callable's Task into a
 * TaskCompletionSource, and reporting a failure.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.d.e0_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import common.SharedExecutors;
import errors.FailureHandler;
import errors.Reporter;
import executors.DelegatingExecutor;
import executors.Scheduler;
import tasks.CompletionContinuation;

// Runs the deferred action selected by {@code a} with the captured values {@code b}, {@code c} and {@code d}.
public final class t_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The selector comes last in the arguments but is stored in a. first, second and third go to
     * b, c and d in that order.
     */
    public t_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        // A selector paired with values of the wrong types fails with ClassCastException only when
        // run executes.
        switch (this.a) {
            case 0:
                n_2.a_2.i((n_2.a_2) this.b, (v_2) this.c, (com.applovin.exoplayer2.c.h_2) this.d);
                return;
            case 1:
                com.applovin.impl.adview.l_2.d((com.applovin.impl.adview.l_2) this.b, (List) this.c, (results.ResultCallback) this.d);
                return;
            case 2:
                DelegatingExecutor delegatingExecutor = (DelegatingExecutor) this.b;
                Runnable runnable = (Runnable) this.c;
                Scheduler.Handle handle = (Scheduler.Handle) this.d;
                // The runnable and handle are wrapped in an e0_2 with selector 9 and submitted to
                // the delegate's executor, so they do not run on the current thread.
                delegatingExecutor.executor.execute(new e0_2(9, runnable, handle));
                return;
            case 3:
                Callable callable = (Callable) this.b;
                Executor executor = (Executor) this.c;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
                ExecutorService executorService = SharedExecutors.DEFAULT;
                try {
                    ((Task) callable.call()).continueWith(executor, new CompletionContinuation(taskCompletionSource));
                    return;
                } catch (Exception e) {
                    // Any Exception from call, from the cast or from continueWith fails the
                    // source, so anything waiting on its Task still completes.
                    taskCompletionSource.setException(e);
                    return;
                }
            // Every selector other than 0 through 3 lands here.
            default:
                Reporter.Session.Callback reporterCallback = (Reporter.Session.Callback) this.b;
                FailureHandler failureHandler = (FailureHandler) this.c;
                Throwable throwable = (Throwable) this.d;
                // The callback's outer instance is passed to the handler along with the throwable.
                failureHandler.onFailure(reporterCallback.this$0, throwable);
                return;
        }
    }
}
