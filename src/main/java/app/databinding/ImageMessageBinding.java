/*
 * Binds an image message row from five mapped views. The avatar image, message, description and
 * divider go to BaseAvatarBinding, and the root ConstraintLayout is kept here to take clicks. The
 * setter and invalidateAll set bits in a shared long mask under the object lock and request a
 * rebind; executeBindings swaps the mask to zero and applies only what its bits call for. A
 * ClickHandler routes root clicks to onClick, which runs the Function0 stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amazon.aps.ads.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ClickHandler;

public class ImageMessageBinding extends BaseAvatarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // The four views located by id fill slots 1 to 4, and slot 0 is the root; the image and
        // message ids are taken from a different R class than description and divider.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.message, 2);
        viewsWithIds.put(quadalin.storyreader.R.id.description, 3);
        viewsWithIds.put(quadalin.storyreader.R.id.divider, 4);
    }

    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags;

    public ImageMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ImageMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[3], (android.view.View)bindings[4], (de.hdodenhof.circleimageview.CircleImageView)bindings[1], (android.widget.TextView)bindings[2]);
        dirtyFlags = -1L;
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick, which does not look at it.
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
            // Bit 2 is the full-rebind bit and the only one executeBindings checks, so the root
            // click listener is attached once per invalidateAll rather than on each setOnClick.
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
        // Id 49 is the id setOnClick reports; unknown ids return false to show the variable is not
        // declared in this binding.
        if(49 == variableId)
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
        // mOnClick is read on each click, so a later setOnClick changes the behaviour without a
        // rebind; with no callback the click is dropped.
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
        notifyPropertyChanged(49);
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
            this.root.setOnClickListener(this.clickListener);
        }
    }

}
