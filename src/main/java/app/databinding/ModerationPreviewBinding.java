/*
 * Binds a moderation preview screen to a ChatPreviewViewModel: an avatar, a title, a message list,
 * and approve and reject buttons. Four LiveData values from the view model are observed in local
 * slots 0 to 3, and each change handler sets one dirty bit. executeBindings re-reads only the
 * LiveData whose own bit or a parent bit is set (0x10 for a new view model, 0x20 for a full
 * invalidation). The title depends on two LiveData values, with hasFirstName choosing between
 * firstNameData and a placeholder string. Clicks go through two ClickHandler instances that call
 * onClick with source ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.moderation.preview.ChatPreviewViewModel;
import quadalin.storyreader.R;

public class ModerationPreviewBinding extends ModerationPreviewBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The app bar, toolbar and status views are found by id into slots 6, 7 and 8. The
        // remaining views come from binding tags in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.status, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    // 1 if dirty
    private long dirtyFlags = -1L;

    public ModerationPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a 9-slot array. The private constructor casts each slot, with slot 0 as the root
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModerationPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves LiveData slots 0 to 3, which executeBindings fills
        // through updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.approveButton.setTag(null);
        this.mAvatar.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitle.setTag(null);
        this.rejectButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Each ClickHandler sends a click back to onClick with its source id: 1 for clickListener
        // and 2 for this one. Both handlers are attached to the buttons only during a full rebind.
        secondaryClickListener = new ClickHandler(this, 2);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is set only here. The masks 0x20, 0x32, 0x34 and 0x39 all include it, so a full
            // rebind re-reads every LiveData and also attaches the click handlers.
            dirtyFlags = 32;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is firstNameData, 1 is
        // messageItems, 2 is avatarUrlData and 3 is hasFirstName. Each handler only sets a bit, so
        // the slot, not the handler's name, decides what gets rebound.
        switch (localFieldId) {
        case 0 :
            return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onItemsChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true asks the base class to
        // schedule a rebind, while any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 (slot 0, firstNameData) falls in mask 0x39, so a new first name
                    // re-evaluates hasFirstName and the title.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 (slot 1, messageItems) falls only in mask 0x32, which rebinds the
                    // list.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 (slot 2, avatarUrlData) falls in mask 0x34, which reloads the
                    // avatar.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 (slot 3, hasFirstName) falls in mask 0x39, which recomputes the
                    // title.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; any other id returns false.
        if (62 == variableId) {
            setPreview((ChatPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreview(@Nullable ChatPreviewViewModel Preview) {
        mPreview = Preview;
        synchronized (this) {
            // 0x10 marks a new view model. It appears in masks 0x32, 0x34 and 0x39, so every
            // LiveData is fetched again from the new instance and its registration moves to it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData previewMessageItems = null;
        java.util.List previewMessageItemsDataGetValue = null;
        boolean androidStringEmptyMPreviewHasFirstNameGetValue = false;
        java.lang.Boolean previewHasFirstNameGetValue = null;
        java.lang.String stringBinderForToggleResMPreviewHasFirstNameGetValueMTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewHasFirstName = null;
        java.lang.String mTitleAndroidStringMakerNoFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> previewFirstNameData = null;
        java.lang.String previewFirstNameDataGetValue = null;
        java.lang.String previewAvatarUrlDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> previewAvatarUrlData = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so bits that a change handler sets during this
            // pass are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatPreviewViewModel preview = mPreview;
        // 0x3f covers bits 0x1 through 0x20, meaning any LiveData change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read preview.getMessageItems().getValue()
            if ((dirtyFlags & 0x32L) != 0) {

                    if (preview != null) {
                        // read preview.getMessageItems()
                        previewMessageItems = preview.getMessageItems();
                    }
                    // Registering in slot 1 on every pass keeps observation on the current
                    // messageItems LiveData. A null view model passes null here, which drops the
                    // earlier observation.
                    updateLiveDataRegistration(1, previewMessageItems);

                    if (previewMessageItems != null) {
                        // read preview.getMessageItems().getValue()
                        previewMessageItemsDataGetValue = (java.util.List) previewMessageItems.getValue();
                    }
            }
            // read preview.avatarUrlData
            if ((dirtyFlags & 0x34L) != 0) {

                    if (preview != null) {
                        // read preview.getAvatarUrlData()
                        previewAvatarUrlData = preview.getAvatarUrlData();
                    }
                    updateLiveDataRegistration(2, previewAvatarUrlData);

                    if (previewAvatarUrlData != null) {
                        // read preview.avatarUrlData.getValue()
                        previewAvatarUrlDataGetValue = previewAvatarUrlData.getValue();
                    }
            }
            // read preview.getHasFirstName().getValue()
            if ((dirtyFlags & 0x39L) != 0) {

                    if (preview != null) {
                        // read preview.getHasFirstName()
                        previewHasFirstName = preview.getHasFirstName();
                    }
                    updateLiveDataRegistration(3, previewHasFirstName);

                    if (previewHasFirstName != null) {
                        // read preview.getHasFirstName().getValue()
                        previewHasFirstNameGetValue = previewHasFirstName.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.getHasFirstName().getValue())
                    androidStringEmptyMPreviewHasFirstNameGetValue = ViewDataBinding.safeUnbox(previewHasFirstNameGetValue);
                // 0x80 and 0x40 exist only in this local copy and are never stored back into the
                // field. 0x80 (hasFirstName true) lets the block below read firstNameData; 0x40
                // (false) skips it.
                if((dirtyFlags & 0x39L) != 0) {
                    if(androidStringEmptyMPreviewHasFirstNameGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // placeholder text shown when the chat has no first name
                    stringBinderForToggleResMPreviewHasFirstNameGetValueMTitle = !androidStringEmptyMPreviewHasFirstNameGetValue ? mTitle.getResources().getString(R.string.maker_no_first_name) : null;
            }
        }
        // read preview.firstNameData
        if ((dirtyFlags & 0x80L) != 0) {

                if (preview != null) {
                    // read preview.getFirstNameData()
                    previewFirstNameData = preview.getFirstNameData();
                }
                // Reached only when hasFirstName is true, so slot 0 is registered to firstNameData
                // only in that case.
                updateLiveDataRegistration(0, previewFirstNameData);

                if (previewFirstNameData != null) {
                    // read preview.firstNameData.getValue()
                    previewFirstNameDataGetValue = previewFirstNameData.getValue();
                }
        }
        // hasFirstName ? firstName : placeholder text
        mTitleAndroidStringMakerNoFirstName = ((dirtyFlags & 0x39L) != 0) ? ( androidStringEmptyMPreviewHasFirstNameGetValue ? previewFirstNameDataGetValue : stringBinderForToggleResMPreviewHasFirstNameGetValueMTitle) : null;

        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only on a full rebind (bit 0x20), so the two handlers are attached after
            // construction and again after each invalidateAll.
            this.approveButton.setOnClickListener(clickListener);
            this.rejectButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The same pic drawable fills both drawable positions of setImage, and a null URL is
            // passed through as it is.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.mAvatar, previewAvatarUrlDataGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAvatar.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAvatar.getContext(), R.drawable.pic), null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs when messageItems changes, the view model changes, or on a full rebind; with no
            // view model the list receives null.
            app.list.ListBindingAdaptersKt.bind(this.list, previewMessageItemsDataGetValue);
        }
        // Example: when hasFirstName holds true, the title is the current firstNameData value.
        // When it holds false or null (safeUnbox gives false), or no view model is set, the title
        // is the maker_no_first_name string.
        if ((dirtyFlags & 0x39L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, mTitleAndroidStringMakerNoFirstName);
        }
    }
    // callbacks
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is set on approveButton and calls approve; source 2 is set on rejectButton
            // and calls reject. With no preview set, a click does nothing.
            case 1: {
                // localize variables for thread safety
                // preview
                ChatPreviewViewModel preview = mPreview;
                // preview != null
                boolean previewJavaLangObjectNull = false;



                previewJavaLangObjectNull = (preview != null);
                if (previewJavaLangObjectNull) {


                    // onClick changes no views and no dirty bits itself. Any change that approve
                    // or reject causes reaches the screen only through the observed LiveData.
                    preview.approve();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // preview
                ChatPreviewViewModel preview = mPreview;
                // preview != null
                boolean previewJavaLangObjectNull = false;



                previewJavaLangObjectNull = (preview != null);
                if (previewJavaLangObjectNull) {


                    preview.reject();
                }
                break;
            }
        }
    }
}
