/*
 * Row for the end-message layout, offering four action callbacks, two display flags and a loading
 * state. Unlike the other fields, isLoading is LiveData rather than a plain value, and it is
 * handed to the binding's loading state as a reference, not a snapshot.
 */
package app.chat.items;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.DialogBinding;

public class TheEndMessageItem extends ListItem<DialogBinding> {

    protected Function0<Unit> onRetry;
    protected Function0<Unit> onRefresh;
    protected Function0<Unit> onBack;
    protected LiveData<Boolean> isLoading;
    protected Boolean showAvatar;
    protected Boolean showBadge;
    protected Function0<Unit> onAction;

    @Override
    public int getLayoutId() {
        return R.layout.item_message_the_end;
    }

    @Override
    public void bind(DialogBinding binding) {
        // Callbacks map by position: onRetry is the primary click, onRefresh the secondary click,
        // onBack the action click and onAction the close click. showAvatar sets highlighted and
        // showBadge sets enabled.
        binding.setOnPrimaryClick(onRetry);
        binding.setOnSecondaryClick(onRefresh);
        binding.setOnActionClick(onBack);
        binding.setLoadingState(isLoading);
        binding.setHighlighted(showAvatar);
        binding.setEnabled(showBadge);
        binding.setOnCloseClick(onAction);
    }

    /**
     * Stores the LiveData reference itself, not its current value.
     */
    public TheEndMessageItem setLoading(LiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
        return this;
    }

    public TheEndMessageItem setShowBadge(Boolean showBadge) {
        this.showBadge = showBadge;
        return this;
    }

    public TheEndMessageItem setShowAvatar(Boolean showAvatar) {
        this.showAvatar = showAvatar;
        return this;
    }

    public TheEndMessageItem setOnRetry(Function0<Unit> onRetry) {
        this.onRetry = onRetry;
        return this;
    }

    public TheEndMessageItem setOnRefresh(Function0<Unit> onRefresh) {
        this.onRefresh = onRefresh;
        return this;
    }

    public TheEndMessageItem setOnAction(Function0<Unit> onAction) {
        this.onAction = onAction;
        return this;
    }

    public TheEndMessageItem setOnBack(Function0<Unit> onBack) {
        this.onBack = onBack;
        return this;
    }
}
