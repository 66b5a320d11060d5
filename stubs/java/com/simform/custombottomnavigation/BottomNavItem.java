package com.simform.custombottomnavigation;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * Stand-in for an item of the unserved bottom bar library (SSCustomBottomNavigation): its icon, its id
 * and its label.
 */
public class BottomNavItem extends NavigationItem {
    @DrawableRes public final int icon;
    public final int id;
    @StringRes public final int text;

    public BottomNavItem(@DrawableRes int icon, int id, @StringRes int text) {
        this.icon = icon;
        this.id = id;
        this.text = text;
    }
}
