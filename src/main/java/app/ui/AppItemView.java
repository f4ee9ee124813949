/*
 * A contract for home-page item views that the launcher drives without knowing their class. A view
 * is bound with bindEntry, fed icons and folder contents through its setters, and polled with
 * isReady to decide whether its icons must be reloaded. The badge count can be set and read back.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import java.util.List;

import app.gesture.IconSettings;
import app.item.QuoteRecord;

/**
 * A home-page app or folder icon (app.folder2.BadgeBaseView and its styles). The launcher keeps
 * these in its retry list and reloads the icons of the ones not yet ready.
 */
public interface AppItemView {
    /** Shows the app's icon. */
    void setIcon(Drawable icon);

    /** Redraws the label after a font change. */
    void refreshLabel();

    /** Shows the folder's apps (QuoteRecords) as sub icons. */
    void setFolderItems(List items);

    /** Whether every icon the item needs is loaded. */
    boolean isReady();

    void setBadgeCount(int count);

    /** Binds the view to another entry and its icon settings. */
    void bindEntry(QuoteRecord record, IconSettings settings);

    int getIconBadgeCount();
}
