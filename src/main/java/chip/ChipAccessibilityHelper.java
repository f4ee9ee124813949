/*
 * Exposes a chip's close icon to accessibility services as a virtual view next to the chip body.
 * getVisibleVirtualViews always reports id 0 and adds id 1 only when the chip's state allows it;
 * onPopulateNodeForVirtualView then fills each id's node with text, bounds and actions.
 */
package chip;

import accessibility.NodeActionCompat;
import accessibility.NodeInfoCompat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.alvaria.infographic.launcher.R;

import customview.TouchExploreHelper;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchExploreHelper {

    public final Chip chip;

    /**
     * The first chip is queried for state and bounds; the second is passed to TouchExploreHelper
     * as the host.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        list.add(Integer.valueOf(0));
        Rect rect = Chip.x;
        Chip chip2 = this.chip;
        // Id 1 is listed only when c() returns true, the ChipStyle in field f is non-null with
        // closeIconVisible set, and field i is non-null.
        if (chip2.c()) {
            ChipStyle chipDrawable = chip2.f;
            if (((chipDrawable != null && chipDrawable.closeIconVisible) ? 1 : 0)
                        != 0 && chip2.i != null) {
                list.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int id, NodeInfoCompat infoCompat) {
        AccessibilityNodeInfo systemNode = infoCompat.info;
        // virtual view 1 is the close icon
        if (id == 1) {
            Chip chip2 = this.chip;
            CharSequence charSequence = chip2.getCloseIconContentDescription();
            if (charSequence != null) {
                systemNode.setContentDescription(charSequence);
            } else {
                CharSequence charSequence2 = chip2.getText();
                systemNode.setContentDescription(chip2.getContext().getString(
                        R.string.mtrl_chip_close_icon_content_description,
                        !TextUtils.isEmpty(charSequence2) ? charSequence2 : "").trim());
            }
            systemNode.setBoundsInParent(Chip.a(this.chip));
            // Only the close-icon node gets a click action, and its enabled state mirrors the
            // chip's.
            infoCompat.addAction(NodeActionCompat.CLICK);
            systemNode.setEnabled(this.chip.isEnabled());
            return;
        }
        // Any other id, including 0, gets an empty description and the Chip.x bounds.
        systemNode.setContentDescription("");
        systemNode.setBoundsInParent(Chip.x);
    }
}
