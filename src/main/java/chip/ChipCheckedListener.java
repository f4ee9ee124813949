/*
 * Lets a chip keep one registered CompoundButton listener while the real target can change.
 */
package chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Forwards check changes to the listener the chip currently holds. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean shouldCheck) {
        // Field j is read on each event, so replacing it takes effect at once and a null value
        // drops the event.
        CompoundButton.OnCheckedChangeListener listener = this.chip.j;
        if (listener != null) {
            listener.onCheckedChanged(button, shouldCheck);
        }
    }
}
