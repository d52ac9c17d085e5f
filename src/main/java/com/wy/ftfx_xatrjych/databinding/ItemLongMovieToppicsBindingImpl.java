// Binding for layout item_long_movie_toppics, as the data-binding compiler would generate it (the layout declares no
// variables, so the binding only holds its root view).
package com.wy.ftfx_xatrjych.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLongMovieToppicsBindingImpl extends ViewDataBinding {
    /**
     * 0 is the number of observable fields this binding watches; the layout binds none.
     */
    public ItemLongMovieToppicsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
