/*
 * Adapts the platform MeasurementManager's callback-style calls into Kotlin suspend functions.
 * Each working method wraps the caller's intercepted continuation in a ContinuationHandle and
 * initializes it. It then gives the manager an executor and a ContinuationOutcomeReceiver bound to
 * that handle, and reads the handle's result. The manager is supplied once at construction and
 * shared by every call.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import coroutines.ContinuationHandle;
import coroutines.CoroutineBuilders;

import executor.TaskExecutor;

import app.coroutines4.DrawerEffect;

import app.text.TextUtils2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import outcome.ContinuationOutcomeReceiver;

import utils.FilterUtils;

public abstract class AdServicesMeasurementBase extends TextUtils2 {

  /**
   * Shared by every call and never reassigned; the register and status calls dereference it
   * directly.
   */
  public final MeasurementManager measurementManager;

  public AdServicesMeasurementBase(MeasurementManager measurementManager) {
    this.measurementManager = measurementManager;
  }

  public Object deleteRegistrations(AddressBookUiState addressBookUiState, Continuation<? super Unit> continuation) {
    new ContinuationHandle(1, FilterUtils.intercepted(continuation)).initialize();
    MeasurementManager measurementManager = this.measurementManager;
    // Always fails with a NullPointerException.
    throw null;
  }

  @Override
  public Object dispatchUriEvent(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
    ContinuationHandle handle = new ContinuationHandle(1, FilterUtils.intercepted(continuation));
    handle.initialize();
    // registerSource records an attribution source for the uri, together with the input event that
    // triggered it.
    this.measurementManager.registerSource(uri, inputEvent, new TaskExecutor(0), new ContinuationOutcomeReceiver(handle));
    // If the receiver has already completed the handle, the result is not the suspension marker
    // and the method returns Unit. Otherwise it returns COROUTINE_SUSPENDED, and the caller is
    // resumed later.
    Object s = handle.getResult();
    return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : Unit.INSTANCE;
  }

  @Override
  public Object fetchUri(Uri uri, Continuation<? super Unit> continuation) {
    ContinuationHandle handle = new ContinuationHandle(1, FilterUtils.intercepted(continuation));
    handle.initialize();
    // registerTrigger takes no input event, only the trigger uri.
    this.measurementManager.registerTrigger(uri, new TaskExecutor(0), new ContinuationOutcomeReceiver(handle));
    Object s = handle.getResult();
    return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : Unit.INSTANCE;
  }

  @Override
  public Object loadSuspend(Continuation<? super Unit> continuation) {
    ContinuationHandle handle = new ContinuationHandle(1, FilterUtils.intercepted(continuation));
    handle.initialize();
    this.measurementManager.getMeasurementApiStatus(new TaskExecutor(0), new ContinuationOutcomeReceiver(handle));
    // Unlike the register calls, the result is returned as it is, because the status query reports
    // a value the caller needs.
    return handle.getResult();
  }


public Object registerWebSource(ButtonContent buttonContent, Continuation<? super Unit> continuation) {
    new ContinuationHandle(1, FilterUtils.intercepted(continuation)).initialize();
    MeasurementManager measurementManager = this.measurementManager;
    // Always fails with a NullPointerException.
    throw null;
  }

  public Object registerWebTrigger(OrderFilter orderFilter, Continuation<? super Unit> continuation) {
    new ContinuationHandle(1, FilterUtils.intercepted(continuation)).initialize();
    MeasurementManager measurementManager = this.measurementManager;
    // Always fails with a NullPointerException.
    throw null;
  }

  public Object runMeasurementWork(CommunityColors communityColors, Continuation<? super Unit> continuation) {
    // Runs a DrawerEffect built around this instance through CoroutineBuilders.runInScope, and
    // maps any non-suspended outcome to Unit.
    Object m10 = CoroutineBuilders.runInScope(new DrawerEffect(6, this, null), continuation);
    return m10 == CoroutineSingletons.COROUTINE_SUSPENDED ? m10 : Unit.INSTANCE;
  }
}
