/*
 * Binds one language row. nameText shows the Language's text, and a tap on the root invokes the
 * stored Function0. setLanguage and setOnClick mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, sets the text when the language bit or the
 * full-refresh bit is set, and attaches the root listener only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;

import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Language;
import quadalin.storyreader.R;

public class LanguageItemBinding3 extends LanguageItemBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only id-mapped view, at slot 2 of 3. The root is at slot 0 and
        // nameText at slot 1.
        sViewsWithIds.put(R.id.divider, 2);
    }
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 is the click function, 0x2 the language, and 0x4 a full refresh. The field starts
     * at -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LanguageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[2], (TextView)bindings[1]);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Click id 1 routes root taps to onClick below.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit alone covers both masks tested in executeBindings, 0x6 and 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable 49 is the click function and 25 the language. Any other id returns false.
        if (49 == variableId) {
            setOnClick((Function0) variable);
        }
        else if (25 == variableId) {
            setLanguage((Language) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void onClick(int position, View view) {
        // The function is read at click time. A null function is skipped.
        Function0<kotlin.Unit> onClick = mOnClick;
        boolean onClick1 = onClick != null;

        if (onClick1) {
            onClick.invoke();
        }
    }

    public void setLanguage(@Nullable Language language) {
        this.mLanguage = language;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners for id 25 are notified before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setOnClick(@Nullable Function0<kotlin.Unit> onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // executeBindings never tests bit 0x1. The root listener already reads mOnClick
            // whenever a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languagelanguage = null;
        Language language = mLanguage;

        // A null language leaves the text null, and null is what nameText receives.
        if ((dirtyFlags & 0x6L) != 0) {
            if (language != null) {
                // read language.text
                languagelanguage = language.getText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once on the full refresh. Setting a new click function does not re-run this
            // line.
            this.mRootView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, languagelanguage);
        }
    }
}
