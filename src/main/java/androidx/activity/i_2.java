package androidx.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import ads.AdCallback;
import ads.InterstitialLoader;
import ads.NativeLoader;
import ads.RewardedLoader;
import app.launcher.ui.AllAppsController;
import app.clock.Refreshable;
import collection.MapIterator;
import concurrent.FutureResult;
import constraints.ConstraintChecker;
import db.ObserverWrapper;
import db.TableTracker;
import drag.DragHelper;
import drawable.ProgressDrawable;
import impl.WorkEngine;
import app.memory.widget.InfographicItem;
import logging.AdLog;
import app.grid.MusicPlayer;
import model.WorkRecord;
import offline.OfflineStore;
import offline.OfflineWorker;
import pager.PagerView;
import refresh.RefreshState;
import runner.AdRunner;
import scroll.FlingScroller;
import scroll.ScrollerState;
import sheet.PageState;
import sqlite.XDatabaseWrapper;
import support.FutureListener;
import support.QueryStatement;
import text.TextHelper;
import ram.widget.TypefaceListener;
import app.gesture.LauncherUtils;
import view.ViewStates;
import app.battery.BatteryBarView;
import app.battery.BatteryBarView2;
import app.battery.BatteryDetailView;
import app.battery.BatteryGaugeView;
import app.battery.BatteryIconView3;
import app.battery.BatteryInfoView;
import app.battery.BatteryInfoView2;
import app.battery.BatteryLevelView;
import app.battery.BatteryStatusView;
import app.battery.TypefaceRefreshable;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Several small tasks in one Runnable: {@code f} selects the task and {@code g} is the object it works on.
 */
public final class i_2 implements Runnable {
    public final int f;
    public final Object g;

    public i_2(Object target, int type) {
        this.f = type;
        this.g = target;
    }

    /** Reads the ids of the tables marked as invalidated and clears the marks. */
    public final HashSet a() {
        Object obj = this.g;
        HashSet hashSet = new HashSet();
        Cursor query = ((TableTracker) obj).database.query(new QueryStatement("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                // Column 0 of each row is taken as the table id. The set drops duplicates.
                hashSet.add(query.getInt(0));
            }
        } finally {
            // The cursor is closed even when getInt throws partway through the rows.
            query.close();
        }
        // The cleanup update runs only when at least one row was found, so a refresh with no
        // changes performs no write.
        if (!hashSet.isEmpty()) {
            ((TableTracker) this.g).cleanupStatement.executeUpdateDelete();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.f) {
            case 0:
                try {
                    m_2.i((m_2) this.g);
                    return;
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed. Any other IllegalStateException is
                    // rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    // Only the null-handler failure with this exact message is swallowed. Other
                    // null pointer failures are rethrown.
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.g;
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            case 2:
                FlingScroller flingScroller = (FlingScroller) this.g;
                if (flingScroller.running) {
                    if (flingScroller.needsStart) {
                        flingScroller.needsStart = false;
                        ScrollerState scrollerState = flingScroller.scroller;
                        scrollerState.getClass();
                        // This resets the ramp to start now. endTime -1 marks it as not yet
                        // ending, which the stop check below relies on.
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = currentAnimationTimeMillis;
                        scrollerState.endTime = -1L;
                        scrollerState.lastTime = currentAnimationTimeMillis;
                        scrollerState.ratio = 0.5f;
                    }
                    ScrollerState scrollerState2 = flingScroller.scroller;
                    // Scrolling stops once the end time is set and a further duration has passed
                    // beyond it, or as soon as shouldAnimate() returns false. Clearing running
                    // ends the reposting loop.
                    if ((scrollerState2.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollerState2.endTime + scrollerState2.duration) || !flingScroller.shouldAnimate()) {
                        flingScroller.running = false;
                        return;
                    }
                    // A single cancel event (action 3) is sent so the touch view abandons its
                    // current gesture. needsCancel is cleared first so this happens only once, and
                    // the event is recycled after use.
                    if (flingScroller.needsCancel) {
                        flingScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        flingScroller.touchView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A lastTime of 0 means the ramp was never started, so no time delta can be
                    // computed.
                    if (scrollerState2.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    // Scroll by the ramped value for the time since the last frame, then run again on the next frame.
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float interpolate = scrollerState2.interpolate(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - scrollerState2.lastTime;
                    scrollerState2.lastTime = currentAnimationTimeMillis2;
                    // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5, so
                    // the scroll speeds up and then slows down. For example, 16 ms elapsed, v =
                    // 0.5 and scale 2 give 16 * 1 * 2 = 32 pixels. The cast to int truncates, so
                    // steps under one pixel are dropped.
                    flingScroller.listView.scrollListBy((int) (elapsed * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * scrollerState2.scale));
                    View view = flingScroller.touchView;
                    WeakHashMap weakHashMap = ViewStates.viewMap;
                    // The runnable reposts itself every animation frame until one of the stop
                    // conditions above is met.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 3:
                ((DragHelper) this.g).setDragState(0);
                return;
            case 4:
                LiveData liveData = (LiveData) this.g;
                Object pendingValue;
                // The pending value is taken and reset to NOT_SET under the lock, so a post made
                // after this point is delivered by a later run. setValue runs outside the lock.
                synchronized (liveData.mDataLock) {
                    pendingValue = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                liveData.setValue(pendingValue);
                return;
            case 5:
                // Collects the invalidated tables under the database's close lock; observers are handled after unlocking.
                TableTracker tracker = (TableTracker) this.g;
                Lock readLock = tracker.database.closeLock.readLock();
                Set invalidatedTables = null;
                try {
                    readLock.lock();
                    // compareAndSet clears the pending flag, so only one run handles a given
                    // request. A run that returns here still unlocks in the finally block. No work
                    // is done while the writable database is inside a transaction.
                    if (!tracker.isInitialized() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || ((XDatabaseWrapper) tracker.database.openHelper.getWritableDatabase()).db.inTransaction()) {
                        return;
                    }
                    // In write-ahead-logging mode, a() runs inside its own transaction, so the
                    // read of invalidated rows and the clearing update commit together.
                    if (tracker.database.writeAheadLogging) {
                        XDatabaseWrapper xDatabaseWrapper = (XDatabaseWrapper) tracker.database.openHelper.getWritableDatabase();
                        xDatabaseWrapper.beginTransaction();
                        try {
                            invalidatedTables = a();
                            xDatabaseWrapper.setTransactionSuccessful();
                        } finally {
                            xDatabaseWrapper.endTransaction();
                        }
                    } else {
                        invalidatedTables = a();
                    }
                } catch (IllegalStateException | SQLiteException e3) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e3);
                } finally {
                    readLock.unlock();
                }
                if (invalidatedTables != null && !invalidatedTables.isEmpty()) {
                    synchronized (tracker.observerMap) {
                        MapIterator iterator = (MapIterator) tracker.observerMap.iterator();
                        if (iterator.hasNext()) {
                            ((ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 6:
                PagerView pagerView = (PagerView) this.g;
                pagerView.setScrollState(0);
                pagerView.populate();
                return;
            case 7:
                Worker worker = (Worker) this.g;
                try {
                    // Any Throwable from doWork, including errors, is stored in the future as an
                    // exception. A waiting caller therefore sees a failure instead of the
                    // exception escaping run().
                    WorkResult doWork = worker.doWork();
                    worker.k.set(doWork);
                    return;
                } catch (Throwable th) {
                    worker.k.setException(th);
                    return;
                }
            case 8:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.g;
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A null or empty class name ends the work as a failure.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.p, "No worker to delegate to.");
                    FailureResult failure = new FailureResult();
                    constraintTrackingWorker.n.set(failure);
                    return;
                }
                constraintTrackingWorker.o = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.k);
                // A factory that returns no delegate also ends the work as a failure.
                if (constraintTrackingWorker.o == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.p, "No worker to delegate to.");
                    FailureResult failure2 = new FailureResult();
                    constraintTrackingWorker.n.set(failure2);
                    return;
                }
                WorkRecord workSpec = WorkEngine.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                // Without a stored work spec the constraints cannot be checked, so the work fails.
                if (workSpec == null) {
                    FailureResult failure3 = new FailureResult();
                    constraintTrackingWorker.n.set(failure3);
                    return;
                }
                ConstraintChecker constraintChecker = new ConstraintChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // Only this work's own spec is tracked, and its id is checked below. Unmet
                // constraints request a retry instead of failing.
                constraintChecker.replace((Collection) Collections.singletonList(workSpec));
                if (!constraintChecker.allConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.p, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                    RetryResult retry = new RetryResult();
                    constraintTrackingWorker.n.set(retry);
                    return;
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.p, String.format("Constraints met for delegate %s", className));
                try {
                    FutureResult startWork = constraintTrackingWorker.o.startWork();
                    // The delegate's result is handled by a listener that runs on the background
                    // executor, not on this thread.
                    startWork.addListener(new FutureListener(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th2) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.p, String.format("Delegated worker %s threw exception in startWork.", className), th2);
                    // Under lock l, a set m turns the delegate's exception into a retry. Otherwise
                    // the work fails.
                    synchronized (constraintTrackingWorker.l) {
                        if (constraintTrackingWorker.m) {
                            WorkLogger.get().debug(ConstraintTrackingWorker.p, "Constraints were unmet, Retrying.");
                            RetryResult retry2 = new RetryResult();
                            constraintTrackingWorker.n.set(retry2);
                            return;
                        }
                        FailureResult failure4 = new FailureResult();
                        constraintTrackingWorker.n.set(failure4);
                        return;
                    }
                }
            case 9:
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.g;
                AdCallback adCallback = interstitialLoader.holder.listener;
                if (adCallback != null) {
                    try {
                        adCallback.zze(1);
                        return;
                    } catch (RemoteException e4) {
                        // A failed remote notification is logged and not rethrown, so run() still
                        // returns normally.
                        AdLog.logError("Could not notify onAdFailedToLoad event.", e4);
                        return;
                    }
                }
                return;
            case 10:
                RewardedLoader rewardedLoader = (RewardedLoader) this.g;
                AdCallback adCallback2 = rewardedLoader.listener;
                if (adCallback2 != null) {
                    try {
                        adCallback2.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        AdLog.logError("Could not notify onAdFailedToLoad event.", e5);
                        return;
                    }
                }
                return;
            case 11:
                NativeLoader nativeLoader = (NativeLoader) this.g;
                zzbnu completeCallback = nativeLoader.callback;
                if (completeCallback != null) {
                    try {
                        // The completion callback receives an empty list.
                        completeCallback.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e6) {
                        AdLog.logError("Could not notify onComplete event.", e6);
                        return;
                    }
                }
                return;
            case 12:
                zzbzh adListener = (zzbzh) this.g;
                if (adListener != null) {
                    try {
                        adListener.zze(1);
                        return;
                    } catch (RemoteException e7) {
                        AdLog.logWarning("#007 Could not call remote method.", e7);
                        return;
                    }
                }
                return;
            case 13:
                ((AdRunner) this.g).zzc();
                return;
            case 14:
                OfflineWorker offlineWorker = (OfflineWorker) this.g;
                // The current thread is passed to zzc before zza runs.
                OfflineWorker.zzc(offlineWorker, Thread.currentThread());
                offlineWorker.zza();
                return;
            case 15:
                ((OfflineStore) this.g).flush();
                return;
            case 16:
                PageState pageState = (PageState) this.g;
                // pending is cleared before the settle check.
                pageState.pending = false;
                DragHelper dragHelper = ((BottomSheetBehavior) pageState.sheet).M;
                // While the drag helper is still settling, settle is called again with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    pageState.settle(pageState.state);
                } else {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) pageState.sheet;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.D(pageState.state);
                    }
                }
                return;
            case 17:
                View view2 = ((TextInputLayout) this.g).h.l;
                view2.performClick();
                // Drawables jump straight to their current state, so the state change caused by
                // the click is not animated.
                view2.jumpDrawablesToCurrentState();
                return;
            case 18:
                Launcher.launcherConfig.resetState();
                // Sound is stopped only if it is playing. The stop comes before recreate().
                Launcher launcher = (Launcher) this.g;
                MusicPlayer soundPlayer = launcher.musicController;
                if (soundPlayer != null) {
                    MediaPlayer mediaPlayer = soundPlayer.mediaPlayer;
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        launcher.musicController.pauseSong();
                    }
                }
                ((Launcher) this.g).recreate();
                return;
            case 19:
                RefreshState refreshState = (RefreshState) this.g;
                // Each flag refreshes only its own group. Any holder that is null is skipped.
                if (refreshState.clock) {
                    Refreshable refreshable = Launcher.widgetHolder.adapter;
                    if (refreshable != null) {
                        refreshable.refresh();
                    }
                    TypefaceRefreshable themeItem = Launcher.widgetHolder.listener;
                    if (themeItem != null) {
                        themeItem.startAnimation();
                    }
                }
                if (refreshState.infographic) {
                    InfographicItem infographicItem = Launcher.widgetHolder.renderer;
                    if (infographicItem != null) {
                        infographicItem.scheduleRedraw();
                    }
                    TypefaceListener themeRefresh = Launcher.widgetHolder.config;
                    if (themeRefresh != null) {
                        themeRefresh.postRefresh();
                    }
                }
                if (refreshState.widgets) {
                    app.widget3.Refreshable weatherView = Launcher.widgetHolder.dataSource;
                    if (weatherView != null) {
                        weatherView.scheduleInvalidate();
                    }
                    Launcher.widgetHolder.notifyCallbacks();
                }
                return;
            case 20:
                ((AllAppsController) this.g).activity.recreate();
                return;
            case 21:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.g;
                // The cast truncates, so a reading of 57.9 becomes 57.
                batteryBarView2.level = (int) LauncherUtils.getBatteryPercent(batteryBarView2.context);
                batteryBarView2.chargeText = TextHelper.appendValue(new StringBuilder(), batteryBarView2.level, "%");
                batteryBarView2.invalidate();
                return;
            case 22:
                BatteryStatusView batteryStatusView = (BatteryStatusView) this.g;
                batteryStatusView.level = (int) LauncherUtils.getBatteryPercent(batteryStatusView.context);
                batteryStatusView.percentText = TextHelper.appendValue(new StringBuilder(), batteryStatusView.level, "%");
                if (LauncherUtils.isCharging(batteryStatusView.context)) {
                    batteryStatusView.statusText = batteryStatusView.chargingLabel;
                    batteryStatusView.icon = (Drawable) batteryStatusView.chargingIcon;
                } else {
                    batteryStatusView.statusText = batteryStatusView.dischargingLabel;
                    batteryStatusView.icon = (Drawable) batteryStatusView.dischargingIcon;
                }
                batteryStatusView.invalidate();
                return;
            case 23:
                BatteryBarView batteryBarView = (BatteryBarView) this.g;
                batteryBarView.percent = (int) LauncherUtils.getBatteryPercent(batteryBarView.context);
                batteryBarView.subtitle = TextHelper.appendValue(new StringBuilder(" : "), batteryBarView.percent, "%");
                batteryBarView.label = batteryBarView.titleText + batteryBarView.subtitle;
                batteryBarView.invalidate();
                return;
            case 24:
                BatteryInfoView batteryInfoView = (BatteryInfoView) this.g;
                batteryInfoView.percent = (int) LauncherUtils.getBatteryPercent(batteryInfoView.context);
                batteryInfoView.levelText = TextHelper.appendValue(new StringBuilder(" : "), batteryInfoView.percent, "%");
                batteryInfoView.capacityText = batteryInfoView.capacityLabel + " : " + LauncherUtils.getBatteryCapacityText(batteryInfoView.context);
                if (LauncherUtils.isCharging(batteryInfoView.context)) {
                    batteryInfoView.statusText = batteryInfoView.chargingLabel;
                } else {
                    batteryInfoView.statusText = batteryInfoView.dischargingLabel;
                }
                batteryInfoView.invalidate();
                return;
            case 25:
                BatteryGaugeView batteryGaugeView = (BatteryGaugeView) this.g;
                Context context = batteryGaugeView.context;
                batteryGaugeView.percentValue = (int) LauncherUtils.getBatteryPercent(context);
                // Each percent is 3.6 degrees. For example, 50% gives 180 degrees and a sweep of
                // about 109.8, and 100% gives 360 degrees and a sweep of about 219.6.
                double degrees = batteryGaugeView.percentValue * 3.6d;
                batteryGaugeView.angle = degrees;
                batteryGaugeView.gaugeSweep = (float) (degrees * 0.61f);
                if (LauncherUtils.isCharging(context)) {
                    batteryGaugeView.currentLabel = batteryGaugeView.chargingLabel;
                } else {
                    batteryGaugeView.currentLabel = batteryGaugeView.dischargingLabel;
                }
                batteryGaugeView.invalidate();
                return;
            case 26:
                BatteryIconView3 batteryIconView3 = (BatteryIconView3) this.g;
                batteryIconView3.chargePercent = (int) LauncherUtils.getBatteryPercent(batteryIconView3.context);
                batteryIconView3.invalidate();
                return;
            case 27:
                BatteryLevelView batteryLevelView = (BatteryLevelView) this.g;
                // No cast is applied here, so any fractional percent is kept.
                batteryLevelView.percent = LauncherUtils.getBatteryPercent(batteryLevelView.context);
                batteryLevelView.invalidate();
                return;
            case 28:
                BatteryDetailView batteryDetailView = (BatteryDetailView) this.g;
                batteryDetailView.percent = (int) LauncherUtils.getBatteryPercent(batteryDetailView.context);
                batteryDetailView.capacityText = LauncherUtils.getBatteryCapacityText(batteryDetailView.context);
                if (LauncherUtils.isCharging(batteryDetailView.context)) {
                    // The status text and icon are looked up from resources on every run and
                    // follow the charging state.
                    batteryDetailView.statusText = batteryDetailView.context.getResources().getString(R.string.charging);
                    batteryDetailView.icon = batteryDetailView.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated_black);
                } else {
                    batteryDetailView.statusText = batteryDetailView.context.getResources().getString(R.string.disCharging);
                    batteryDetailView.icon = batteryDetailView.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated_black);
                }
                batteryDetailView.invalidate();
                return;
            default:
                BatteryInfoView2 batteryInfoView2 = (BatteryInfoView2) this.g;
                batteryInfoView2.percent = (int) LauncherUtils.getBatteryPercent(batteryInfoView2.context);
                batteryInfoView2.capacityText = LauncherUtils.getBatteryCapacityText(batteryInfoView2.context);
                if (LauncherUtils.isCharging(batteryInfoView2.context)) {
                    batteryInfoView2.statusText = batteryInfoView2.context.getResources().getString(R.string.charging);
                    batteryInfoView2.icon = batteryInfoView2.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated);
                } else {
                    batteryInfoView2.statusText = batteryInfoView2.context.getResources().getString(R.string.disCharging);
                    batteryInfoView2.icon = batteryInfoView2.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated);
                }
                batteryInfoView2.invalidate();
                return;
        }
    }
}
