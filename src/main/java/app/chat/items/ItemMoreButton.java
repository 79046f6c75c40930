/*
 * Models one button row of the More tab: the chained setters store an icon, a label and a tap
 * callback, and bind passes them to the binding's callback, item and onClick variables in that
 * order.
 */
package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.ListItem;
import app.databinding.CallbackItemBinding;
import app.text.ImageResource;
import app.text.TextResource;
import quadalin.storyreader.R;

/**
 * Button row of the More tab: icon, text and the action a tap runs. Setters return this for chaining.
 */
public class ItemMoreButton extends ListItem<CallbackItemBinding> {

    /**
     * ImageResource only holds a drawable id; it becomes a Drawable with a Context when shown.
     */
    protected ImageResource image;
    protected TextResource text;
    protected Function0<Unit> onPressed;

    @Override
    public int getLayoutId() {
        return R.layout.item_more_button;
    }

    @Override
    public void bind(CallbackItemBinding binding) {
        binding.setCallback(image);
        binding.setItem(text);
        binding.setOnClick(onPressed);
    }

    public ItemMoreButton setImage(ImageResource image) {
        this.image = image;
        return this;
    }

    public ItemMoreButton setText(TextResource text) {
        this.text = text;
        return this;
    }

    public ItemMoreButton setOnPressed(Function0<Unit> onPressed) {
        this.onPressed = onPressed;
        return this;
    }
}
