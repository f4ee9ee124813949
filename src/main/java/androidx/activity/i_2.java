/*
 * Carries out one of many short actions on a single target object, with the integer f choosing the
 * action and g holding the target. run() switches on f: it covers back handling, starting an
 * animated drawable, a self-reposting auto-scroll loop, re-dispatching a LiveData value, Room
 * invalidation refresh, starting workers, reporting ad load failures, settling a bottom sheet,
 * restarting or refreshing launcher screens, and refreshing battery views from the current charge.
 * The separate method a() reads and clears the invalidated-table marks of an InvalidationTracker
 * target. Each branch casts g to the type it needs, so a target of the wrong type makes run()
 * throw ClassCastException. Any f outside 0 to 28 falls to the default branch, which treats g as a
 * BatteryInfoView2.
 */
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

import android.graphics.drawable.Animatable;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.MutableLiveData;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.launcher.ui.AllAppsController;
import app.clock.Refreshable;
import app.memory.widget.InfographicItem;
import app.grid.MusicPlayer;
import pager.PagerView;
import refresh.RefreshState;
import scroll.FlingScroller;
import scroll.ScrollerState;
import sheet.PageState;
import app.future.LayoutHelpers;
import ram.widget.TypefaceListener;
import app.gesture.LauncherUtils;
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
    /**
     * Fixed at construction; values 0 to 28 pick a case in run(), and every other value runs the
     * default battery branch.
     */
    public final int f;
    /**
     * The object the chosen branch acts on; only case 12 checks it for null, so a null target in
     * the other branches fails on its first use.
     */
    public final Object g;

    /**
     * The target comes first and the branch number second, the reverse of the field order above.
     */
    public i_2(Object target, int type) {
        this.f = type;
        this.g = target;
    }

    /** Reads the ids of the tables marked as invalidated and clears the marks. */
    public final HashSet a() {
        // Works only when g is an InvalidationTracker; any other target makes the cast below
        // throw.
        Object obj = this.g;
        HashSet hashSet = new HashSet();
        // The first column of each matching row is read as the table id; rows with invalidated
        // other than 1 are skipped by the query itself.
        Cursor query = ((InvalidationTracker) obj).getDatabase$room_runtime_release().query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                // The set drops duplicate ids, so a table that appears twice in the log is
                // reported once.
                hashSet.add(query.getInt(0));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // The cleanup statement runs only when at least one marked row was found, so an untouched
        // log causes no write.
        if (!hashSet.isEmpty()) {
            ((InvalidationTracker) this.g).getCleanupStatement$room_runtime_release().executeUpdateDelete();
        }
        // Returns an empty set when nothing was marked; callers can test isEmpty() to skip
        // notifying.
        return hashSet;
    }

    @Override
    public final void run() {
        // Each case ends with return, so exactly one branch runs per call and there is no
        // fall-through.
        switch (this.f) {
            case 0:
                try {
                    ((ComponentActivity) this.g).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    // Only an IllegalStateException with exactly this message is swallowed, so a
                    // back press that arrives after state was saved is dropped; any other message
                    // is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    // In the same way, only the NullPointerException with this exact message is
                    // ignored; any other null failure still propagates.
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                // The target must be both a Drawable and an Animatable; invalidating after start
                // asks for a redraw so the first animated frame shows.
                Drawable progressDrawable = (Drawable) this.g;
                ((Animatable) progressDrawable).start();
                progressDrawable.invalidateSelf();
                return;
            case 2:
                FlingScroller flingScroller = (FlingScroller) this.g;
                if (flingScroller.running) {
                    // First frame of a run: timing restarts from now, endTime -1 marks that no
                    // ramp-down has begun yet, and the ratio starts at 0.5.
                    if (flingScroller.needsStart) {
                        flingScroller.needsStart = false;
                        ScrollerState scrollerState = flingScroller.scroller;
                        scrollerState.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = currentAnimationTimeMillis;
                        scrollerState.endTime = -1L;
                        scrollerState.lastTime = currentAnimationTimeMillis;
                        scrollerState.ratio = 0.5f;
                    }
                    ScrollerState scrollerState2 = flingScroller.scroller;
                    // Scrolling stops once a ramp-down has begun and more than duration ms have
                    // passed after endTime, or when shouldAnimate() refuses; clearing running ends
                    // the repost loop.
                    if ((scrollerState2.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollerState2.endTime + scrollerState2.duration) || !flingScroller.shouldAnimate()) {
                        flingScroller.running = false;
                        return;
                    }
                    if (flingScroller.needsCancel) {
                        flingScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL; sending it once tells the touch
                        // view to drop the gesture it was tracking before auto-scrolling takes
                        // over.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        flingScroller.touchView.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A lastTime of 0 means the timing was never started, so no delta can be
                    // formed.
                    if (scrollerState2.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    // Scroll by the ramped value for the time since the last frame, then run again on the next frame.
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float interpolate = scrollerState2.interpolate(currentAnimationTimeMillis2);
                    long elapsed = currentAnimationTimeMillis2 - scrollerState2.lastTime;
                    scrollerState2.lastTime = currentAnimationTimeMillis2;
                    // The factor 4v - 4v^2 is 0 at v = 0 or 1 and peaks at 1 when v = 0.5; for
                    // example 16 ms elapsed, v = 0.5 and scale 2 give 16 * 1 * 2 = 32 pixels, and
                    // the int cast truncates any fraction.
                    flingScroller.listView.scrollListBy((int) (elapsed * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * scrollerState2.scale));
                    View view = flingScroller.touchView;
                    // Reposting this same object keeps f at 2, so the loop repeats every frame
                    // until one of the stop checks above returns.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 3:
                ((ViewDragHelper) this.g).abort();
                return;
            case 4:
                // The target must be a MutableLiveData; the value read is whatever it currently
                // holds, including null.
                MutableLiveData liveData = (MutableLiveData) this.g;
                Object pendingValue;
                // The value is read under the lock and set again outside it, which delivers it to
                // the observers on this (main) thread.
                synchronized (liveData) {
                    pendingValue = liveData.getValue();
                }
                liveData.setValue(pendingValue);
                return;
            case 5:
                // The tracker's refresh collects the invalidated tables under the database's close
                // lock and notifies the observers after unlocking.
                ((InvalidationTracker) this.g).refreshRunnable.run();
                return;
            case 6:
                PagerView pagerView = (PagerView) this.g;
                pagerView.setScrollState(0);
                pagerView.populate();
                return;
            case 7:
                Worker worker = (Worker) this.g;
                // startWork runs doWork on the worker's background executor and stores its result,
                // or any Throwable from it, in the returned future.
                worker.startWork();
                return;
            case 8:
                // startWork looks up the delegate worker, fails or retries when it is missing or its
                // constraints are unmet, and otherwise runs the delegate.
                ((ConstraintTrackingWorker) this.g).startWork();
                return;
            case 9:
                // An interstitial load that ends without an ad: the caller's callback gets the
                // failure (code 1).
                ((AdLoadCallback) this.g).onAdFailedToLoad(new LoadAdError(1, "Could not load the ad.", "com.google.android.gms.ads"));
                return;
            case 10:
                // The same for a rewarded ad load.
                ((AdLoadCallback) this.g).onAdFailedToLoad(new LoadAdError(1, "Could not load the ad.", "com.google.android.gms.ads"));
                return;
            case 11:
                // A native ad load completes with no ads, which the caller gets as "no fill".
                ((AdLoadCallback) this.g).onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads"));
                return;
            case 12:
                // The only branch that accepts a null target: with no callback, the failure is
                // simply not reported.
                AdLoadCallback adListener = (AdLoadCallback) this.g;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Could not load the ad.", "com.google.android.gms.ads"));
                }
                return;
            case 13:
                ((Runnable) this.g).run();
                return;
            case 14:
                // The offline work runs on the current thread.
                ((Runnable) this.g).run();
                return;
            case 15:
                ((Runnable) this.g).run();
                return;
            case 16:
                PageState pageState = (PageState) this.g;
                // pending is cleared before the sheet is settled to the target state, which
                // setState continues while the sheet's drag helper is still settling.
                pageState.pending = false;
                ((BottomSheetBehavior) pageState.sheet).setState(pageState.state);
                return;
            case 17:
                // Finds the text field's end icon by its material id and clicks it in code.
                View view2 = ((TextInputLayout) this.g).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view2.performClick();
                // Jumping the drawables skips the pressed-state animation the click started, so
                // the icon shows its final state at once.
                view2.jumpDrawablesToCurrentState();
                return;
            case 18:
                // The global launcher config is reset before anything else, so the recreated
                // activity starts from the reset state.
                Launcher.launcherConfig.resetState();
                Launcher launcher = (Launcher) this.g;
                MusicPlayer soundPlayer = launcher.musicController;
                // Playback is paused only if a player exists and is playing; without a music
                // controller the launcher is just recreated.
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
                // The three flags are checked independently, so one RefreshState can refresh the
                // clock, infographic and widgets in any combination.
                if (refreshState.clock) {
                    // Each widget-holder member is null-checked, so parts not yet created are
                    // skipped without error.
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
                    // Callbacks are notified whenever the widgets flag is set, even if no data
                    // source exists.
                    Launcher.widgetHolder.notifyCallbacks();
                }
                return;
            case 20:
                ((AllAppsController) this.g).activity.recreate();
                return;
            case 21:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.g;
                // The int cast truncates the battery reading, so 57.9 would show as 57.
                batteryBarView2.level = (int) LauncherUtils.getBatteryPercent(batteryBarView2.context);
                // The label is built from that same truncated level with a trailing "%", so the
                // bar and its text agree.
                batteryBarView2.chargeText = LayoutHelpers.appendNumberAndText(new StringBuilder(), batteryBarView2.level, "%");
                batteryBarView2.invalidate();
                return;
            case 22:
                BatteryStatusView batteryStatusView = (BatteryStatusView) this.g;
                batteryStatusView.level = (int) LauncherUtils.getBatteryPercent(batteryStatusView.context);
                batteryStatusView.percentText = LayoutHelpers.appendNumberAndText(new StringBuilder(), batteryStatusView.level, "%");
                // Charging state picks both the status text and the icon; both were prepared on
                // the view beforehand and are only swapped here.
                if (LauncherUtils.isCharging(batteryStatusView.context)) {
                    batteryStatusView.statusText = batteryStatusView.capacityText;
                    batteryStatusView.icon = (Drawable) batteryStatusView.chargingIcon;
                } else {
                    batteryStatusView.statusText = batteryStatusView.labelText;
                    batteryStatusView.icon = (Drawable) batteryStatusView.dischargingIcon;
                }
                batteryStatusView.invalidate();
                return;
            case 23:
                BatteryBarView batteryBarView = (BatteryBarView) this.g;
                batteryBarView.percent = (int) LauncherUtils.getBatteryPercent(batteryBarView.context);
                // The builder is seeded with " : ", so with a level of 80 the label ends in " :
                // 80%" after the title text.
                batteryBarView.subtitle = LayoutHelpers.appendNumberAndText(new StringBuilder(" : "), batteryBarView.percent, "%");
                batteryBarView.label = batteryBarView.titleText + batteryBarView.subtitle;
                batteryBarView.invalidate();
                return;
            case 24:
                BatteryInfoView batteryInfoView = (BatteryInfoView) this.g;
                batteryInfoView.percent = (int) LauncherUtils.getBatteryPercent(batteryInfoView.context);
                batteryInfoView.levelText = LayoutHelpers.appendNumberAndText(new StringBuilder(" : "), batteryInfoView.percent, "%");
                // Capacity text is fetched again on every run, next to its label and the same " :
                // " separator.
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
                // A full circle spread over 100 percent: 75% gives an angle of 270 degrees.
                double degrees = batteryGaugeView.percentValue * 3.6d;
                batteryGaugeView.angle = degrees;
                // The sweep is 0.61 of the angle, so 270 degrees gives a sweep of about 164.7.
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
                // Unlike the other battery branches there is no int cast here, so any fractional
                // part of the reading is kept.
                batteryLevelView.percent = LauncherUtils.getBatteryPercent(batteryLevelView.context);
                batteryLevelView.invalidate();
                return;
            case 28:
                BatteryDetailView batteryDetailView = (BatteryDetailView) this.g;
                batteryDetailView.percent = (int) LauncherUtils.getBatteryPercent(batteryDetailView.context);
                batteryDetailView.capacityText = LauncherUtils.getBatteryCapacityText(batteryDetailView.context);
                if (LauncherUtils.isCharging(batteryDetailView.context)) {
                    // String and icon are reloaded from resources on every run, picking the
                    // charging or discharging pair.
                    batteryDetailView.statusText = batteryDetailView.context.getResources().getString(R.string.charging);
                    batteryDetailView.chargingIcon = batteryDetailView.getResources().getDrawable(R.drawable.battery_charge_90degree_rotated_black);
                } else {
                    batteryDetailView.statusText = batteryDetailView.context.getResources().getString(R.string.disCharging);
                    batteryDetailView.chargingIcon = batteryDetailView.getResources().getDrawable(R.drawable.battery_discharge_90degree_rotated_black);
                }
                batteryDetailView.invalidate();
                return;
            default:
                // Reached for f = 29 and for any other value with no case of its own.
                BatteryInfoView2 batteryInfoView2 = (BatteryInfoView2) this.g;
                batteryInfoView2.percent = (int) LauncherUtils.getBatteryPercent(batteryInfoView2.context);
                batteryInfoView2.capacityText = LauncherUtils.getBatteryCapacityText(batteryInfoView2.context);
                if (LauncherUtils.isCharging(batteryInfoView2.context)) {
                    batteryInfoView2.statusText = batteryInfoView2.context.getResources().getString(R.string.charging);
                    // This branch loads the plain rotated icons, where case 28 loads the black
                    // variants.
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
