/*
 * Binds a clickable card whose inflated views are mapped into a four-slot array. The two text
 * views go to BaseTextBinding, and the card and its inner content view are kept here. A single
 * long bitmask records pending work: the setter sets a bit and requests a rebind, and
 * executeBindings takes and clears the mask under the object lock before touching views. Clicks on
 * the content view reach onClick through a ClickHandler, which runs whatever Function0 is stored
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;
import quadalin.storyreader.R;

public class ComplainCardBinding extends BaseTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView card;
    @NonNull
    private final ConstraintLayout content;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        includes = null;
        // The two views located by id land in slots 2 and 3 of the mapped array; slots 0 and 1
        // hold the card and its content.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.complain_text, 2);
        viewsWithIds.put(R.id.commenting, 3);
    }

    public ComplainCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ComplainCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView)bindings[3], (android.widget.TextView)bindings[2]);
        // The -1 is replaced by invalidateAll at the end of this constructor, which leaves only
        // bit 2 set.
        dirtyFlags = -1L;
        card  = (CardView)bindings[0];
        card.setTag(null);
        this.content = (ConstraintLayout)bindings[1];
        this.content.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onClick, which ignores it because there is a single clickable
        // view.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and the only bit executeBindings tests, so the click
            // listener is attached on each invalidateAll, not on each setOnClick.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Id 37 is the same id setOnClick reports through notifyPropertyChanged; any other id
        // returns false to show the variable is not used here.
        if(37 == variableId)
        {
            setOnClick((Function0<Unit>)variable);
        } else
        {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The callback is read at click time, so replacing it with setOnClick takes effect without
        // re-attaching the listener; with no callback the click does nothing.
        Function0<Unit> eventsRepostAll = this.mOnClick;
        boolean eventsRepostAllJavaLangObjectNull = (eventsRepostAll != null);
        if(eventsRepostAllJavaLangObjectNull) {
            Unit _eventsRepostAll = eventsRepostAll.invoke();
        }
    }

    @Override
    public void setOnClick(@Nullable Function0<Unit> onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyFlagsAndx2 = dirtyFlags & 0x2L;

        if( (dirtyFlagsAndx2 != 0L) ) {
            this.content.setOnClickListener(this.clickListener);
        }
    }

}
