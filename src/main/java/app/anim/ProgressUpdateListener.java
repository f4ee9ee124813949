package app.anim;

import android.animation.ValueAnimator;

import app.battery.BatteryArcView;
import app.memory.widget.ArcGaugeView;
import app.memory.widget.BadgeView;
import app.memory.widget.MemoryBadgeView;
import app.memory.widget.MemoryDialView;
import app.memory.widget.MemoryRingView;
import app.memory.widget.StorageInfographicView;
import ram.widget.ArcMeterView;

/**
 * Steps a gauge through the animation its updater starts from 0 up to the read percentage. kind
 * chooses the view class, as the updaters pass it: 3 BatteryArcView (BatteryUpdateTask2), 4 to 8
 * the storage views of ViewUpdater, 9 MemoryBadgeView (StatusIconUpdater) and 10 ArcMeterView
 * (the tiles' WidgetUpdater). Ring gauges sweep 3.6 degrees per percent and needle gauges 1.8,
 * as their updaters compute the final value.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object view;
    public final int kind;

    public ProgressUpdateListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 3: {
                BatteryArcView v = (BatteryArcView) view;
                v.sweepAngle = percent * 3.6f;
                v.invalidate();
                return;
            }
            case 4: {
                BadgeView v = (BadgeView) view;
                v.buildPath(percent * 1.8f);
                v.invalidate();
                return;
            }
            case 5: {
                StorageInfographicView v = (StorageInfographicView) view;
                v.progress = percent;
                v.invalidate();
                return;
            }
            case 6: {
                ArcGaugeView v = (ArcGaugeView) view;
                v.sweepDegrees = percent * 3.6f;
                v.invalidate();
                return;
            }
            case 7: {
                MemoryDialView v = (MemoryDialView) view;
                v.gaugeAngle = percent * 1.8f;
                v.buildArc(v.gaugeAngle);
                v.invalidate();
                return;
            }
            case 8: {
                MemoryRingView v = (MemoryRingView) view;
                v.sweepDegrees = percent * 1.8f;
                v.buildArcPath(v.sweepDegrees);
                v.invalidate();
                return;
            }
            case 9: {
                MemoryBadgeView v = (MemoryBadgeView) view;
                v.pointerAngle = percent * 1.8f;
                v.updatePointerPath(v.pointerAngle);
                v.invalidate();
                return;
            }
            default: {
                ArcMeterView v = (ArcMeterView) view;
                v.sweepAngle = percent * 3.6f;
                v.invalidate();
            }
        }
    }
}
