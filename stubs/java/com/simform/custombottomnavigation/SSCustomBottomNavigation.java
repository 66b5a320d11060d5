// Stand-in for the unserved SSCustomBottomNavigation library (package com.simform; not on Maven Central):
// only the members the app calls. A bar of items (icon over label); a tap selects the item and
// reports it to the click listener, a tap on the selected item to the reselect listener.
package com.simform.custombottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bar is drawn here as a flat row of equal cells, with no curve and no raised circle under the
 * selected item, unlike the library's curved bar.
 */
public class SSCustomBottomNavigation extends FrameLayout {
    private final LinearLayout row;
    private final List<BottomNavItem> items = new ArrayList<>();
    private final int selectedColor;
    private int selectedId = -1;
    private Function1<? super BottomNavItem, Unit> onShow, onClick, onReselect;

    /**
     * Custom attributes set in XML are ignored in this stub, unlike the library, which takes its
     * colours from them. The selected item uses the theme's colorPrimary, or blue, and every other
     * item is gray.
     */
    public SSCustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TypedValue tv = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? tv.data : Color.BLUE;
    }

    /** Adds an item at the end of the bar. */
    public void add(BottomNavItem item) {
        item.index = items.size();
        items.add(item);
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        int pad = dp(6);
        cell.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.icon);
        cell.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView label = new TextView(getContext());
        label.setText(item.text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        cell.addView(label);
        cell.setOnClickListener(v -> onItemClicked(item));
        row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refresh();
    }

    /** Selects the item with this id (the app passes item ids), without reporting a click. */
    public void setSelectedIndex(int id) {
        selectedId = id;
        refresh();
        for (BottomNavItem item : items) {
            if (item.id == id && onShow != null) onShow.invoke(item);
        }
    }

    public void setOnShowListener(Function1<? super BottomNavItem, Unit> listener) {
        onShow = listener;
    }

    public void setOnClickMenuListener(Function1<? super BottomNavItem, Unit> listener) {
        onClick = listener;
    }

    public void setOnReselectListener(Function1<? super BottomNavItem, Unit> listener) {
        onReselect = listener;
    }

    private void onItemClicked(BottomNavItem item) {
        if (item.id == selectedId) {
            if (onReselect != null) onReselect.invoke(item);
            return;
        }
        setSelectedIndex(item.id);
        if (onClick != null) onClick.invoke(item);
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            boolean selected = items.get(i).id == selectedId;
            int color = selected ? selectedColor : Color.GRAY;
            cell.setSelected(selected);
            ((ImageView) cell.getChildAt(0)).setImageTintList(ColorStateList.valueOf(color));
            ((TextView) cell.getChildAt(1)).setTextColor(color);
        }
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
