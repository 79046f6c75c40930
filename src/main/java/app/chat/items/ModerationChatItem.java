/*
 * Row for one chat in a moderation list. It bundles the chat, a label, a reason, a flag, a note
 * and two action callbacks, and bind copies each one into the server-chat binding. Fields are
 * matched to binding variables by the calls in bind, not by name, so that block is the reference
 * for where each value ends up.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.lovechat.model.entity.ServerChat;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ServerChatItemBinding;

public class ModerationChatItem extends ListItem<ServerChatItemBinding> {

    protected ServerChat chat;
    protected String label;
    protected String reason;
    protected Boolean flagged;
    protected String note;
    protected Function0<Unit> onFirst;
    protected Function0<Unit> onSecond;

    @Override
    public int getLayoutId() {
        return R.layout.item_moderation_chat;
    }

    @Override
    public void bind(ServerChatItemBinding binding) {
        // Mapping: label goes to name, onFirst to the block click and onSecond to the subscribe
        // click. chat goes to chat, reason to description, flagged to subscribed, and note to the
        // formatted likes text.
        binding.setName(label);
        binding.setOnBlockClick(onFirst);
        binding.setOnSubscribeClick(onSecond);
        binding.setChat(chat);
        binding.setDescription(reason);
        binding.setSubscribed(flagged);
        binding.setLikesFormatted(note);
    }

    public ModerationChatItem setChat(ServerChat chat) {
        this.chat = chat;
        return this;
    }

    public ModerationChatItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public ModerationChatItem setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ModerationChatItem setFlagged(Boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public ModerationChatItem setNote(String note) {
        this.note = note;
        return this;
    }

    /**
     * onFirst and onSecond are only stored here. bind hands them to the binding's block and
     * subscribe click variables.
     */
    public ModerationChatItem setOnFirst(Function0<Unit> onFirst) {
        this.onFirst = onFirst;
        return this;
    }

    public ModerationChatItem setOnSecond(Function0<Unit> onSecond) {
        this.onSecond = onSecond;
        return this;
    }
}
