/*
 * Each instance is bound to one fragment and one fixed tag, so a button's behaviour is chosen once
 * when the listener is created. onClick only reads and writes state owned by that fragment: its
 * overlay container, the wallpaper numbers, lock and overlay flags, and the launcher used for page
 * changes.
 */
package ui.click;

import android.view.View;

import app.gesture.LauncherUtils;
import app.launcher.tasks.LauncherAsyncTask;

import com.alvaria.infographic.launcher.R;

/**
 * Click handler for the wallpaper picker's overlay buttons; the view tag selects the action.
 * Tag 0 applies the selected wallpaper, or shows a message if it is already applied.
 * Tag 1 hides the overlay and returns to the first page; any other tag shows the second page.
 */
public final class ActionClickListener implements View.OnClickListener{

    public final WallpaperPickerFragment wallpaperPickerFragment;
    /**
     * Fixed at construction, so each listener always performs the same action.
     */
    public final int viewTag;

    public ActionClickListener(WallpaperPickerFragment wallpaperPickerFragment, int viewTag) {
        this.viewTag = viewTag;
        this.wallpaperPickerFragment = wallpaperPickerFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (viewTag) {
            case 0:
                WallpaperPickerFragment wallpaperPickerFragment = this.wallpaperPickerFragment;
                // Equal numbers mean the chosen wallpaper is already applied: the overlay is
                // cleared, shown and given a message dialog instead of starting a task.
                if (wallpaperPickerFragment.appliedNumber == wallpaperPickerFragment.wallpaperNumber) {
                    this.wallpaperPickerFragment.overlay.removeAllViews();
                    this.wallpaperPickerFragment.overlay.setVisibility(View.VISIBLE);
                    this.wallpaperPickerFragment.overlay.addView(WallpaperPickerFragment.createMessageDialog(this.wallpaperPickerFragment, wallpaperPickerFragment.resources.getString(R.string.already_applied_wall)));
                    return;
                }
                (new LauncherAsyncTask(this.wallpaperPickerFragment)).execute(new Void[0]);
                return;
            case 1:
                // locked is cleared first; the overlay steps are skipped when the overlay is null,
                // while the page change still happens.
                this.wallpaperPickerFragment.locked = false;
                if (this.wallpaperPickerFragment.overlay != null) {
                    this.wallpaperPickerFragment.overlay.removeAllViews();
                    this.wallpaperPickerFragment.overlay.setVisibility(View.GONE);
                    // Both bar colours are reset to the fragment's backgroundColor.
                    LauncherUtils.setWindowBarColors(this.wallpaperPickerFragment.activity, this.wallpaperPickerFragment.backgroundColor, this.wallpaperPickerFragment.backgroundColor);
                }
                if (this.wallpaperPickerFragment.overlayShown) {
                this.wallpaperPickerFragment.overlayShown = false;
                }
                LauncherUtils.showFirstPage(this.wallpaperPickerFragment.launcher);
                return;
            default:
                LauncherUtils.showSecondPage(this.wallpaperPickerFragment.launcher);
        }
    }
}
