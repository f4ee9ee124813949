/*
 * Turns elapsed time into a ramp value between 0 and 1. All times are on one clock that the caller
 * supplies.
 */
package scroll;

/**
 * The speed ramp of an automatic list scroll: it rises to one half over rampUpDuration from
 * startTime, and once endTime is set it runs from (1 - ratio) to 1 over duration. scale turns the
 * ramp into pixels per millisecond.
 */
public class ScrollerState {
    public long startTime;
    /**
     * -1 marks a ramp that has not been ended, so interpolate stays in the rising phase.
     */
    public long endTime = -1L;
    public long lastTime;
    public float ratio;
    public long duration;
    public long rampUpDuration;
    public float scale;

    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (endTime < 0 || now < endTime) {
            // Taking the max with 1 avoids a division by zero. With rampUpDuration 500, a time 250
            // ms after start gives 0.5 × 0.5 = 0.25.
            return 0.5f * clamp((now - startTime) / (float) Math.max(1L, rampUpDuration));
        }
        // With ratio 0.5 this starts at 0.5, the top of the rise, and reaches 1 after duration.
        return (1.0f - ratio) + ratio * clamp((now - endTime) / (float) Math.max(1L, duration));
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
