/*
 * Placeholder row for loading draft chats that supplies only its layout.
 */
package app.chat.items;

import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.ProgressBinding;

public class DraftChatLoadingItem extends ListItem<ProgressBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_draft_chat_loading;
    }

    /**
     * There is nothing to bind because this item holds no fields.
     */
    @Override
    public void bind(ProgressBinding binding) {
    }
}
