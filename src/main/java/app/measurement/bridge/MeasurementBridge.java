/*
 * Implements MeasurementService by forwarding every call to the single MeasurementDelegate fixed
 * at construction. Property reads, the max-count lookup and the session time return the delegate's
 * own value directly. Setting and clearing properties, logging events and setting the user
 * identifier wrap their arguments in a task object and pass it to the delegate's runTask,
 * returning nothing. The four string getters hand a task a fresh BlockingStringResult, submit it
 * through runTask, and then wait on that holder with a bounded timeout before returning its
 * string.
 */
package app.measurement.bridge;

import android.os.Bundle;

import measurement.BlockingStringResult;
import measurement.ClearConditionalTask;
import measurement.GetAppInstanceIdTask;
import measurement.GetCurrentScreenClassTask;
import measurement.GetCurrentScreenNameTask;
import measurement.GetGmpAppIdTask;
import measurement.LogEventTask;
import measurement.LogInternalEventTask;
import measurement.MeasurementDelegate;
import measurement.SetDefaultParamsTask;
import measurement.SetUserIdentifierTask;

import java.util.List;
import java.util.Map;

import service.MeasurementService;

public final class MeasurementBridge implements MeasurementService {
    /**
     * Public and final, so it cannot be swapped after construction, though code outside this class
     * can read it; it is the only state the bridge has.
     */
    public final MeasurementDelegate delegate;

    public MeasurementBridge(MeasurementDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(String first, String second) {
        return this.delegate.getConditionalUserProperties(first, second);
    }

    @Override
    public final Map getUserProperties(String first, String second, boolean flag) {
        return this.delegate.getUserProperties(first, second, flag);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementDelegate measurementDelegate = this.delegate;
        // Calling getClass() throws NullPointerException when the delegate is null, so a null
        // delegate fails here, before any task is built or submitted.
        measurementDelegate.getClass();
        // The task receives the delegate itself along with the bundle, so it can act on the
        // delegate when runTask executes it.
        measurementDelegate.runTask(new SetDefaultParamsTask(measurementDelegate, bundle, 0));
    }

    @Override
    public final void logEvent(String first, Bundle bundle, String second) {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        // The task takes the two strings before the bundle, unlike this method's (first, bundle,
        // second) order, so any reordering of parameters has to be mirrored here.
        measurementDelegate.runTask(new LogEventTask(measurementDelegate, first, second, bundle));
    }

    @Override
    public final void logEventInternal(String first, Bundle bundle, String second) {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        // Same argument order as logEvent, but a different task type with an extra true flag
        // passed through unchanged.
        measurementDelegate.runTask(new LogInternalEventTask(measurementDelegate, first, second, bundle, true));
    }

    @Override
    public final void clearConditionalUserProperties(String value) {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        measurementDelegate.runTask(new ClearConditionalTask(measurementDelegate, value));
    }

    @Override
    public final int getMaxUserProperties(String key) {
        return this.delegate.getMaxUserProperties(key);
    }

    @Override
    public final long getSessionTime() {
        return this.delegate.getSessionTime();
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        // Each call creates its own holder, so the result of one lookup cannot be read by another
        // caller.
        BlockingStringResult blockingStringResult = new BlockingStringResult();
        measurementDelegate.runTask(new GetAppInstanceIdTask(measurementDelegate, blockingStringResult, 0));
        // Waits with a limit of 50, one tenth of the 500 used by the other three string getters.
        // What comes back if the task has not filled the holder in time is decided by
        // BlockingStringResult.
        return blockingStringResult.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        BlockingStringResult blockingStringResult = new BlockingStringResult();
        measurementDelegate.runTask(new GetCurrentScreenNameTask(measurementDelegate, blockingStringResult));
        // Same submit-then-wait pattern as getAppInstanceId, with the longer limit of 500.
        return blockingStringResult.awaitString(500L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        BlockingStringResult blockingStringResult = new BlockingStringResult();
        measurementDelegate.runTask(new GetCurrentScreenClassTask(measurementDelegate, blockingStringResult));
        return blockingStringResult.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        BlockingStringResult blockingStringResult = new BlockingStringResult();
        measurementDelegate.runTask(new GetGmpAppIdTask(measurementDelegate, blockingStringResult));
        // Same pattern again: the task fills the holder, and the caller blocks for up to 500.
        return blockingStringResult.awaitString(500L);
    }

    @Override
    public final void setUserIdentifier(String userId) {
        MeasurementDelegate measurementDelegate = this.delegate;
        measurementDelegate.getClass();
        measurementDelegate.runTask(new SetUserIdentifierTask(measurementDelegate, userId));
    }
}
