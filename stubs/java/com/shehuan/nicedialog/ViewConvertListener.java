// Stand-in for NiceDialog (com.github.SheHuan:NiceDialog 1.x): ViewConvertListener, which binds the
// dialog's views once its layout is inflated. (The library's one is also Parcelable; not needed here.)
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
