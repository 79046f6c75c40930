/*
 * Concrete chat edit binding: mapBindings() fills a seven-slot array with the root LinearLayout at
 * 0 and the six id-mapped views at 1 to 6. The private constructor casts them into
 * ChatEditBinding's parameter order. There are no variables, so the binding only tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import sg.bigo.ads.R;

/**
 * Binding with no variables and no observed data. localFieldCount is 0, so onFieldChange() has no slots and
 * executeBindings() only clears the dirty flags.
 */
public class ChatEditBindingImpl extends ChatEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices decide which bindings[] entry each cast reads: 1 title, 2 user name, 3
        // chat name, 4 description, 5 save, 6 close.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(quadalin.storyreader.R.id.userNameEditView, 2);
        sViewsWithIds.put(quadalin.storyreader.R.id.chatNameEditView, 3);
        sViewsWithIds.put(quadalin.storyreader.R.id.chatDescriptionEditView, 4);
        sViewsWithIds.put(quadalin.storyreader.R.id.buttonSave, 5);
        sViewsWithIds.put(quadalin.storyreader.R.id.buttonClose, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public ChatEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root at index 0 plus indices 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, so bindings[6] (close) comes first and
        // bindings[1] (title) comes fifth.
        super(bindingComponent, root, 0,
                (Button) bindings[6],
                (Button) bindings[5],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3],
                (TextView) bindings[1],
                (TextInputEditText) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings() has finished using it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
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
            // 0x1 is the only dirty bit this binding uses. hasPendingBindings() stays true until executeBindings() resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist; any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
