/*
 * Row for the current user's rating entry. bind copies the title into the binding's item variable,
 * the rating into its status variable and the subtitle into its title variable.
 */
package app.chat.items;

import app.text.TextResource;
import quadalin.storyreader.R;
import app.list.ListItem;
import rating.Options;
import app.databinding.BaseSubjectBinding;

public class CurrentUserRatingItem extends ListItem<BaseSubjectBinding> {

    protected TextResource title;
    protected Options rating;
    protected String subtitle;

    @Override
    public int getLayoutId() {
        return R.layout.item_user_rating_current;
    }

    @Override
    public void bind(BaseSubjectBinding binding) {
        binding.setItem(title);
        binding.setStatus(rating);
        binding.setTitle(subtitle);
    }

    /**
     * Like the other setter, it stores the value and returns this for chaining. Nothing reaches
     * the binding until bind runs.
     */
    public CurrentUserRatingItem setTitle(TextResource title) {
        this.title = title;
        return this;
    }

    public CurrentUserRatingItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
