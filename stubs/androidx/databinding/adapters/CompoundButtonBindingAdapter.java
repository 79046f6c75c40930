// Stand-in for the AndroidX data binding runtime (not served here): the binding adapter the app's
// binding classes call for checked state, written from those callers.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }
}
