// Stand-in for the AndroidX data binding runtime (not served here): the binding adapter the app's
// binding classes call for a RadioGroup's checked button, written from those callers.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {

    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) view.check(id);
    }

    public static void setListeners(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) listener.onCheckedChanged(group, checkedId);
            attrChange.onChange();
        });
    }
}
