/*
 * Builds a tab item for the bottom tab strip library from a vertical LinearLayout that fills the
 * item and holds a 24dp icon over a centred TextView. The checked state is kept in a field, so
 * each colour or drawable setter can reapply it at once through setChecked. setChecked chooses the
 * selected or default drawable and colour from that state. Page title, type and id are plain
 * strings carried with the tab and default to empty. The visible title lives only in the TextView.
 */
package com.mobile.ftfx_xatrjych.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab of MainActivity: icon over title; checking it swaps the icon and the text colour.
 * Java, so that MainActivity can call setPageType(..) and read pageType as a property.
 */
public class CustomItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView text;
    private String pageTitle = "";
    private String pageType = "";
    private String pageId = "";
    private int textDefaultColor;
    private int textCheckedColor;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    /**
     * This holds the last value passed to setChecked and is false until the library first checks
     * the item, so the default drawable and colour apply.
     */
    private boolean checked;

    public CustomItemView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // This converts 24dp to pixels, truncated by the cast; at density 3.0 it gives 72 pixels.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A drawable whose setter has not run yet is null, so the icon stays empty for that state.
        icon.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
        text.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }

    /**
     * This reads the TextView rather than pageTitle, so it reflects setTitle and not setPageTitle.
     */
    public String getTitle() {
        return text.getText().toString();
    }

    public void setTitle(String title) {
        text.setText(title);
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * This returns pixels while setTitleSize takes sp, so feeding the value back into setTitleSize
     * changes the size.
     */
    public float getTitleSize() {
        return text.getTextSize();
    }

    /** In sp. */
    public void setTitleSize(float size) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        // Calling setChecked again shows the new value immediately instead of waiting for the next
        // check change, and the three setters below do the same.
        setChecked(checked);
    }

    public int getTextDefaultColor() {
        return textDefaultColor;
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        setChecked(checked);
    }

    public Drawable getDefaultDrawable() {
        return defaultDrawable;
    }

    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        setChecked(checked);
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        setChecked(checked);
    }
}
