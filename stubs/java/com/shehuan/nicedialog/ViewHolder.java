// Stand-in for NiceDialog (com.github.SheHuan:NiceDialog 1.x): ViewHolder, finding and caching the
// dialog layout's views by id.
package com.shehuan.nicedialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
