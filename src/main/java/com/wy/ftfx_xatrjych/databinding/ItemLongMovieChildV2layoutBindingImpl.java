// Binding for layout item_long_movie_child_v2layout, as the data-binding compiler would generate it (the layout declares no
// variables, so the binding only holds its root view).
package com.wy.ftfx_xatrjych.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLongMovieChildV2layoutBindingImpl extends ViewDataBinding {
    /**
     * 0 is the number of observable fields this binding watches; the layout binds none.
     */
    public ItemLongMovieChildV2layoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
