/*
 * Abstract RelativeLayout base for AppItemView item views; each subclass supplies its own badge
 * count.
 */
package app.folder2;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ui.AppItemView;

public abstract class BadgeBaseView extends RelativeLayout implements AppItemView {
    public BadgeBaseView(Context context) {
        super(context);
    }

    @Override
    public abstract int getIconBadgeCount();
}
