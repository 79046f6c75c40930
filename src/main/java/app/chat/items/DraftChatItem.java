/*
 * Row that displays a saved draft chat with an open action. bind hands the draft to the binding
 * and wires the stored onOpen callback to the binding's send-click handler.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.list.ListItem;
import quadalin.lovechat.model.entity.DraftChat;
import quadalin.storyreader.R;
import app.databinding.DraftChatBindingBase;

public class DraftChatItem extends ListItem<DraftChatBindingBase> {

    protected DraftChat draft;
    protected Function0<Unit> onOpen;

    @Override
    public int getLayoutId() {
        return R.layout.item_draft_chat;
    }

    @Override
    public void bind(DraftChatBindingBase binding) {
        binding.setDraft(draft);
        binding.setOnSendClick(onOpen);
    }

    public DraftChatItem setDraft(DraftChat draft) {
        this.draft = draft;
        return this;
    }

    /**
     * The callback is stored, not run, and reaches the binding only through bind. A null value is
     * passed on as it is.
     */
    public DraftChatItem setOnOpen(Function0<Unit> onOpen) {
        this.onOpen = onOpen;
        return this;
    }
}
