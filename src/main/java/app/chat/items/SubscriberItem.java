/*
 * Row for one user in a subscriber list. It holds three state flags, two callbacks and the user,
 * and bind copies them all into a user-progress binding.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.list.ListItem;
import quadalin.lovechat.model.entity.User;
import quadalin.storyreader.R;
import app.databinding.UserProgressBinding;

public class SubscriberItem extends ListItem<UserProgressBinding> {

    /**
     * The three flags are boxed Booleans and stay null until their setters are called.
     */
    protected Boolean isSelected;
    protected Boolean isLoading;

    protected Function0<Unit> onSubscribe;
    protected Boolean isVisible;

    protected User user;
    protected Function0<Unit> onCancel;

    @Override
    public int getLayoutId() {
        return R.layout.item_subscriber;
    }

    @Override
    public void bind(UserProgressBinding binding) {
        // Mapping is by position, not by name. isSelected sets loading, isLoading sets visible and
        // isVisible sets enabled. onSubscribe goes to the cancel slot and onCancel to the submit
        // slot, so check this block before wiring a new setter.
        binding.setLoading(isSelected);
        binding.setVisible(isLoading);
        binding.setOnCancel(onSubscribe);
        binding.setEnabled(isVisible);
        binding.setUser(user);
        binding.setOnSubmit(onCancel);
    }

    public SubscriberItem setSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        return this;
    }

    public SubscriberItem setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
        return this;
    }

    public SubscriberItem setLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    public SubscriberItem setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    public SubscriberItem setOnSubscribe(Function0<Unit> onSubscribe) {
        this.onSubscribe = onSubscribe;
        return this;
    }

    public SubscriberItem setUser(User user) {
        this.user = user;
        return this;
    }
}
