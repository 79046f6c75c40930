// Stand-in for the AndroidX data binding runtime (not served here): the binding adapter the app's
// binding classes call for a RatingBar's rating, written from those callers.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {

    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) view.setRating(rating);
    }
}
