/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle, title-optional and
 * custom view are written to the context view and read back from it, while lifecycle and menu
 * events go to the ActionModeCallback. The fields are public and no constructor sets them, so
 * context, contextView, callback and menu must be assigned before any method runs. invalidate asks
 * the callback to prepare the menu again. A menu mode change does that and then opens the overflow
 * menu, and a selected item is passed to onActionItemClicked.
 */
package actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.p_2;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode that is shown in an {@link ActionBarContextView}.
 */
public final class ActionModeWrapper extends ActionModeBase implements n_2 {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallback callback;
    public p_2 menu;
    /**
     * Weak reference to the last view given to setCustomView. getCustomView returns null when none
     * was set or once the reference has been cleared.
     */
    public WeakReference customViewRef;
    /**
     * Set by the first finish, so onDestroyActionMode is sent only once and later finish calls do
     * nothing.
     */
    public boolean finished;

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }

    @Override
    public p_2 getMenu() {
        return menu;
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call builds a new MusicPlayer on the context view's context and returns it as the
        // MenuInflater.
        return new MusicPlayer(contextView.getContext());
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    /**
     * Resource ids are resolved through context, not contextView, and the text is then passed to
     * the CharSequence overload.
     */
    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // titleOptionalHint keeps the hint on the base class, but isTitleOptional reads it back
        // from the context view.
        titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void onMenuModeChange(p_2 menu) {
        invalidate();
        contextView.showOverflowMenu();
    }

    @Override
    public boolean onMenuItemSelected(p_2 menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }
}
