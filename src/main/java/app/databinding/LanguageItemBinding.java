/*
 * Binds one language row, with a label, a radio button and a click action, to a Language, a
 * selected flag and a Kotlin Function0. The setters set bits 0x1 (selected), 0x4 (language) and
 * 0x2 (click action), and invalidateAll sets 0x8. executeBindings checks the radio button for mask
 * 0x9, sets the label for mask 0xc and installs the two click listeners only on 0x8. Clicks on the
 * row and on the radio button arrive at onClick with different source ids. Both read the current
 * clickAction at click time, so replacing the action needs no rebind of the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import kotlin.jvm.functions.Function0;

import quadalin.lovechat.model.entity.Language;

public class LanguageItemBinding extends LanguageRadioBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LanguageItemBinding(@Nullable  DataBindingComponent wc, @NonNull View view) {
        this(wc, view, ViewDataBinding.mapBindings(wc, view, 3, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mLabel;

    /**
     * Each callback is built with this listener and a source id, 2 for the radio button and 1 for
     * the row, and onClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    private LanguageItemBinding(DataBindingComponent wc, View view, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange never schedules work.
        super(wc, view, 0
                , (RadioButton) bindings[2]
        );
        radioButton.setTag( null );
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag( null );
        mLabel = (TextView) bindings[1];
        mLabel.setTag( null );
        setRootTag( view);
        // Built after the fields are assigned and before invalidateAll, so the first pass finds
        // both callbacks ready to install.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Routes ids 49, 19 and 25 to their setters. Any other id returns false.
        if (49 == variableId) {
            setClickAction( (Function0) value);
        }
        else if (19 == variableId) {
            setSelected( (Boolean) value);
        }
        else if (25 == variableId) {
            setLanguage( (Language) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean localSelected = this.selected;
        Language localLanguage = this.language;

        // Rebinds the checked state on a selected change (0x1) or a full invalidation (0x8). A
        // null Boolean unboxes to false, which leaves the button unchecked.
        long selectedDirtyFlags = dirtyFlags & 0x9L;
        // read ViewDataBinding.safeUnbox(selected)
        boolean valueOfLocalSelectedJavaLangObjectNullnessUnknownvalueNonNullJavalangBooleanUnboxed = selectedDirtyFlags != 0 ? safeUnbox(localSelected) : false;
        // Sets the label on 0x4 or 0x8. With no language, the label gets null.
        long languageDirtyFlags = dirtyFlags & 0xcL;
        // read language.getText()
        String valueOfLocalLanguageJavaLangObjectNullnessUnknownvalueNullableGetText = languageDirtyFlags != 0 && localLanguage != null ? localLanguage.getText() : null;

        // The listeners are fixed objects, so they are installed only on a full invalidation. A
        // click-action change (0x2) does not need them re-set.
        if ((dirtyFlags & 0x8L) != 0) {
                this.radioButton.setOnClickListener(mCallback2);
                this.mRoot.setOnClickListener(mCallback1);
        }
        if (selectedDirtyFlags != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, valueOfLocalSelectedJavaLangObjectNullnessUnknownvalueNonNullJavalangBooleanUnboxed);
        }
        if (languageDirtyFlags != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabel, valueOfLocalLanguageJavaLangObjectNullnessUnknownvalueNullableGetText);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Both source ids run the same action. A null clickAction makes the click do nothing, and
        // an unknown id falls through without effect.
        switch(sourceId) {
            case 2: {
                // radioButton click
                Function0<kotlin.Unit> clickAction_field = this.clickAction;
                if (clickAction_field != null) {
                    clickAction_field.invoke();
                }
                break;
            }
            case 1: {
                // row click
                Function0<kotlin.Unit> clickAction_field = this.clickAction;
                if (clickAction_field != null) {
                    clickAction_field.invoke();
                }
                break;
            }
        }
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 19 );
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable Language Language) {
        this.language = Language;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 25 );
        super.requestRebind();
    }
    @Override
    public void setClickAction(@Nullable Function0<kotlin.Unit> ClickAction) {
        this.clickAction = ClickAction;
        synchronized(this) {
            // Bit 0x2 is not part of any mask in executeBindings, because the callbacks read
            // this.clickAction when clicked rather than at bind time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 49 );
        super.requestRebind();
    }
}
