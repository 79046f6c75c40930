/*
 * Radio-style row for choosing a language. It carries the language, whether it is the current
 * choice, and the callback to run when it is picked.
 */
package app.chat.items;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import quadalin.lovechat.model.entity.Language;
import quadalin.storyreader.R;
import app.list.ListItem;
import app.databinding.LanguageRadioBinding;

public class LanguageItem extends ListItem<LanguageRadioBinding> {

    /**
     * This is a boxed Boolean, so it is null until setSelected is called, and bind passes it on
     * unchanged.
     */
    protected Boolean selected;
    protected Language language;
    protected Function0<Unit> onSelect;

    @Override
    public int getLayoutId() {
        return R.layout.item_language;
    }

    @Override
    public void bind(LanguageRadioBinding binding) {
        binding.setSelected(selected);
        binding.setLanguage(language);
        // This class never changes selected itself. The stored callback is the only hook handed
        // over for a pick.
        binding.setClickAction(onSelect);
    }

    public LanguageItem setSelected(Boolean selected) {
        this.selected = selected;
        return this;
    }

    public LanguageItem setLanguage(Language language) {
        this.language = language;
        return this;
    }

    public LanguageItem setOnSelect(Function0<Unit> onSelect) {
        this.onSelect = onSelect;
        return this;
    }
}
