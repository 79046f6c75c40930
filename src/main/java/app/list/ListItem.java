package app.list;

import androidx.databinding.ViewDataBinding;

/**
 * One row of a BinderAdapter list: its layout is the view type, the id tells rows apart when the
 * list changes, and bind fills the row's binding.
 */
public abstract class ListItem<B extends ViewDataBinding> {

    private long id;
    private int position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract int getLayoutId();

    public abstract void bind(B binding);
}
