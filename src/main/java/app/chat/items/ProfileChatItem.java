/*
 * Models one chat row on a profile: setItem and setAction are chained while the list is built, and
 * bind later gives the chat and the action to the binding.
 */
package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.databinding.CommonChatBaseBinding;
import quadalin.lovechat.model.entity.CommonChat;
import quadalin.storyreader.R;

/**
 * Row of one chat on a profile; a tap runs the action. Setters return this for chaining.
 */
public class ProfileChatItem extends ListItem<CommonChatBaseBinding> {

    protected CommonChat item;
    /**
     * Stays null when no action is chained; bind passes null on unchanged.
     */
    protected Function0<Unit> action;

    @Override
    public int getLayoutId() {
        return R.layout.item_profile_chat;
    }

    @Override
    public void bind(CommonChatBaseBinding binding) {
        binding.setChat(item);
        binding.setOnAction(action);
    }

    public ProfileChatItem setItem(CommonChat item) {
        this.item = item;
        return this;
    }

    public ProfileChatItem setAction(Function0<Unit> action) {
        this.action = action;
        return this;
    }
}
