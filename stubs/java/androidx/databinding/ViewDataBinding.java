// Stand-in for the androidx data-binding runtime's ViewDataBinding: a binding holds its layout's
// root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Unlike androidx, drops bindingComponent and localFieldCount.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
