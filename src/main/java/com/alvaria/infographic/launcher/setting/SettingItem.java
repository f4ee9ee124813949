/*
 * Setter-based subclass of adapter.SettingItem. It maps name and key onto the inherited content
 * and tag fields and adds two boolean flags.
 */
package com.alvaria.infographic.launcher.setting;

/**
 * A row of GlobalSettingActivity's list, filled through setters: the name is the row's text and
 * the key the tag the settings adapter routes on.
 */
public class SettingItem extends adapter.SettingItem {
    /**
     * Plain flags with no behaviour in this class; they mean only what the code reading the row
     * makes of them.
     */
    public boolean isDate;
    public boolean expandable;

    /**
     * The name is stored in the inherited content field, so setName and content are one value.
     */
    public void setName(String name) {
        content = name;
    }

    public void setKey(String key) {
        tag = key;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIsDate(boolean isDate) {
        this.isDate = isDate;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
