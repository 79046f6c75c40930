/*
 * Row for one user in a rating list, combining the user, a display text, a highlight flag, a
 * rating value and a click listener.
 */
package app.chat.items;

import android.view.View;

import quadalin.lovechat.model.entity.User;
import quadalin.storyreader.R;
import app.list.ListItem;
import rating.Options;
import app.databinding.ProfileBinding;

public class UserRatingItem extends ListItem<ProfileBinding> {

    protected Boolean isHighlighted;

    protected String text;

    protected View.OnClickListener clickListener;

    protected Options rating;

    protected User user;

    @Override
    public int getLayoutId() {
        return R.layout.item_user_rating;
    }

    @Override
    public void bind(ProfileBinding binding) {
        // Fields reach binding variables under other names: text becomes name, isHighlighted sets
        // isSubscribed, and rating is passed as the view model.
        binding.setName(text);
        binding.setIsSubscribed(isHighlighted);
        binding.setOnClick(clickListener);
        binding.setViewModel(rating);
        binding.setUser(user);
    }

    public UserRatingItem setHighlighted(Boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
        return this;
    }

    public UserRatingItem setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * This row takes its View click listener through a setter. bind passes the listener to the
     * binding's onClick, and a null listener is passed on as null.
     */
    public UserRatingItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public UserRatingItem setRating(Options rating) {
        this.rating = rating;
        return this;
    }

    public UserRatingItem setUser(User user) {
        this.user = user;
        return this;
    }
}
