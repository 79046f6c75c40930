// Stand-in for the AndroidX data binding runtime (not served here): the binding adapter the app's
// binding classes call to turn a colour into a drawable, written from those callers.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
