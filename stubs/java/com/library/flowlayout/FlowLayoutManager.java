// Stand-in for FlowLayoutManager (xiangcman/LayoutManager-FlowLayout, com.library.flowlayout): items laid out
// left to right and wrapped onto new lines, handed on to com.google.android.flexbox FlexboxLayoutManager
// (row direction, wrapping, items keep their own height).
package com.library.flowlayout;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;

public class FlowLayoutManager extends FlexboxLayoutManager {

    public FlowLayoutManager() {
        // FlexboxLayoutManager reads only the display size from its Context (for unbounded layouts);
        // this no-argument form has no Context, so it is given the system resources.
        super(new ContextWrapper(null) {
            @Override
            public Resources getResources() {
                return Resources.getSystem();
            }
        });
        setAlignItems(AlignItems.FLEX_START);
    }

    /** Like the original, items may come with any layout params (flexbox only converts its own). */
    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }
}
