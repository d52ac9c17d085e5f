/*
 * Sets a vertical staggered grid and the adapter on a RecyclerView, and returns the manager for
 * later changes.
 */
package com.mobile.ftfx_xatrjych.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewHelper {
    public static StaggeredGridLayoutManager StaggeredLayoutDisplay(RecyclerView rv, RecyclerView.Adapter<?> adapter, int spanCount) {
        // A spanCount of 0 or less becomes a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(Math.max(spanCount, 1), StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        return manager;
    }
}
