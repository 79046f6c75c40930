/*
 * Binds a complaint card whose inner layout sends clicks to a Kotlin action supplied by the
 * caller. setAction stores the action and sets bit 1, but executeBindings acts only on bit 2, set
 * by invalidateAll, where it attaches the click listener. onClick reads the action when the click
 * happens, so a later setAction takes effect without a rebind.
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

import app.databinding.generated.callback.ClickHandler;
import quadalin.storyreader.R;

public class ComplainBinding extends TextActionBinding implements ClickHandler.Listener {

    /**
     * Bits are 1 for action changed and 2 for a full rebind. The starting -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two text views are found by id and go to slots 2 and 3. Slots 0 and 1 hold the card
        // and the inner layout.
        sViewsWithIds.put(R.id.complain_text, 2);
        sViewsWithIds.put(R.id.commenting, 3);
    }

    @NonNull
    private final CardView complainCard;

    @NonNull
    private final ConstraintLayout complainLayout;

    public ComplainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, indexes 0 to 3, that the private constructor casts
        // into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so nothing is ever marked dirty from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 is handled. Other ids return false, and a value of the wrong type
        // fails its cast.
        if (44 == variableId) {
            setAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId is not consulted because this binding has one handler, with id 1. A null action
        // makes the click do nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.action;
        boolean actionReadAndNotNull = (action != null) ? true : false;
        if (actionReadAndNotNull) {
            kotlin.Unit actionInvoke = action.invoke();
        }
    }
    @Override
    public void setAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> Action) {
        this.action = Action;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2) != 0) {
            this.complainLayout.setOnClickListener(this.clickListener);
        }
    }
    private ComplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3 as an AppCompatTextView and slot 2 as a TextView, in the
        // order its constructor expects.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.complainCard = (androidx.cardview.widget.CardView) bindings[0];
        this.complainCard.setTag(null);
        this.complainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.complainLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Must follow the listener's creation, because the pass it schedules attaches
        // clickListener to complainLayout.
        invalidateAll();
    }

}
