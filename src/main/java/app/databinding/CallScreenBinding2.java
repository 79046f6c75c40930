/*
 * Binds the call screen layout to a CallViewModel. The model's name goes into nameText, the
 * current value of its status LiveData goes into statusText, and a tap on fabEnd ends the call.
 * Setting the model, or a change in the observed status, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose inputs changed. The status LiveData sits in observer slot 0, and its updates come
 * back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.databinding.generated.callback.ClickHandler;

import app.text.TextResource;
import quadalin.lovechat.feature.call.CallViewModel;
import quadalin.storyreader.R;


public class CallScreenBinding2 extends CallScreenBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views referenced only by id are registered here at slots 4–9. Of the 10 slots that
        // mapBindings fills, the root takes slot 0 and the three bound views take slots 1–3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioCall, 4);
        sViewsWithIds.put(R.id.avatar_background, 5);
        sViewsWithIds.put(R.id.menu, 6);
        sViewsWithIds.put(R.id.speakerphone, 7);
        sViewsWithIds.put(R.id.videophone, 8);
        sViewsWithIds.put(R.id.mute, 9);
    }
    @NonNull
    private final ConstraintLayout mRootView;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 means the status LiveData changed, 0x2 means the view model was replaced, and 0x4
     * means a full refresh. The field starts at -1 with every bit set, until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CallScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CallScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; the single slot is used for the status
        // LiveData.
        super(bindingComponent, root, 1, (TextView)bindings[4], (View)bindings[5], (TextView)bindings[2], (FloatingActionButton)bindings[3], (LinearLayout)bindings[6], (ImageButton)bindings[7], (TextView)bindings[1], (ImageButton)bindings[9], (ImageButton)bindings[8]);
        // Clears the layout tags that mapBindings used to locate these views.
        this.nameText.setTag(null);
        this.fabEnd.setTag(null);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Click id 1 routes fabEnd taps to onClick below.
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
            // This is an assignment rather than an OR. The 0x4 bit alone makes executeBindings
            // take every branch, because each mask it tests (0x7, 0x6, 0x4) includes 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onChangeCallState(LiveData<TextResource> callState, int fieldId) {
        // Only fieldId 0 marks the status dirty. Any other id is reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallState((LiveData<TextResource>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62 is the id for the view model. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (62 == variableId) {
            setCallState((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void onClick(int position, View view) {
        // The model is read at click time. A tap before a model is set, or after it is set to
        // null, does nothing.
        CallViewModel callState = this.mViewModel;
        boolean callState1 = callState != null;
        if (callState1) {
            callState.endCall();
        }
    }

    public void setCallState(@Nullable CallViewModel callState) {
        this.mViewModel = callState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextResource callStateStatusValue = null;
        java.lang.String callStateName = null;
        LiveData<TextResource> callStateStatus = null;
        CallViewModel callState = this.mViewModel;

        // Any of the three bits re-reads the status LiveData, so observer slot 0 follows whichever
        // model is current. With no model, null is registered and null is passed on as the status.
        if ((dirtyFlags & 0x7L) != 0) {
            if (callState != null) {
                // read callState.status
                callStateStatus = callState.getStatus();
            }
            updateLiveDataRegistration(0, callStateStatus);


            // The name depends only on the model. A status-only change (bit 0x1) skips this read
            // and leaves nameText as it was.
            if ((dirtyFlags & 0x6L) != 0) {
                if (callState != null) {
                    // read callState.name
                    callStateName = callState.getName();
                }
            }
            if (callStateStatus != null) {
                // read callState.status.value
                callStateStatusValue = callStateStatus.getValue();
            }
        }
        // The listener is attached only on a full refresh. It reads mViewModel when clicked, so a
        // new model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fabEnd.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.databinding.adapters.TextResourceAdapter.setTextResource(this.statusText, callStateStatusValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, callStateName);
        }
    }
}
