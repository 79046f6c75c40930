/*
 * Fills a profile layout from a User, an Options object, a name string, a subscription flag and a
 * click listener. The User supplies the avatar URL, the name and three formatted counts. Options
 * decides whether each of the three count texts is visible. The name string goes to emailText,
 * whose color depends on the subscription flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings recomputes only the groups whose own bit or
 * the full-refresh bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import quadalin.lovechat.model.entity.User;
import quadalin.storyreader.R;

import rating.Options;


public class UserProfileBinding extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // count is the only id-mapped view, at slot 7 of 8. The root is at slot 0 and the bound
        // views at slots 1–6.
        sViewsWithIds.put(R.id.count, 7);
    }
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Bits: 0x1 isSubscribed, 0x2 user, 0x4 click listener, 0x8 name, 0x10 Options, and 0x20 full
     * refresh. The field is -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable slots, so no value here is observed for changes.
        super(bindingComponent, root, 0, (CircleImageView)bindings[2], (FrameLayout)bindings[7], (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mRootView = (ConstraintLayout)bindings[0];
        this.mRootView.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.statusText.setTag(null);
        this.subscribeText.setTag(null);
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
            // 0x20 appears in every mask that executeBindings tests (0x21, 0x22, 0x24, 0x28,
            // 0x30), so a full refresh redoes every view.
            mDirtyFlags = 32L;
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
        // Ids: 26 is the flag, 60 the user, 54 the listener, 31 the name and 59 the Options. Any
        // other id returns false.
        if (26 == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        } else if (60 == variableId) {
            setUser((User) variable);
        } else if (54 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (31 == variableId) {
            setName((java.lang.String) variable);
        } else if (59 == variableId) {
            setViewModel((Options) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSubscribed(@Nullable java.lang.Boolean isSubscribed) {
        this.mIsSubscribed = isSubscribed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Options viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSubscribed = mIsSubscribed;
        java.lang.String userlikesFormatted = null;
        java.lang.String nameStringName = mName;
        int emailTextAndroidColorColorAccentEmailTextAndroidColorColorText = 0;
        java.lang.String userphotoUrl = null;
        java.lang.String userchatsFormatted = null;
        User user = mUser;
        View.OnClickListener page = mOnClick;
        boolean isOnlineViewModelOnline = false;
        boolean isSubscribedNeoJsIsRestrictedViewModelIsRestrictedIsSubscribedNeoJsIsNeoViewModelIsMessage = false;
        boolean isOnline = false;
        java.lang.String userName = null;
        Options viewModel = mViewModel;
        java.lang.String usersubscribersFormatted = null;

        // safeUnbox turns a null isSubscribed into false, so an unset flag gives colorText.
        if ((dirtyFlags & 0x21L) != 0) {
            // subscribed users get the accent color, others the plain text color
            if (ViewDataBinding.safeUnbox(isSubscribed)) {
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= 0x80L;
                }

                emailTextAndroidColorColorAccentEmailTextAndroidColorColorText = ViewDataBinding.getColorFromResource(this.emailText, R.color.colorAccent);
            } else {
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= 0x40L;
                }

                emailTextAndroidColorColorAccentEmailTextAndroidColorColorText = ViewDataBinding.getColorFromResource(this.emailText, R.color.colorText);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null user leaves all five strings null. Those nulls are then passed to the avatar
            // and to the four texts below.
            if (user != null) {
                // read user.likesFormatted
                userlikesFormatted = user.getLikesFormatted();
                // read user.subscribersFormatted
                usersubscribersFormatted = user.getSubscribersFormatted();
                // read user.name
                userName = user.getName();
                // read user.chatsFormatted
                userchatsFormatted = user.getChatsFormatted();
                // read user.photoUrl
                userphotoUrl = user.getPhotoUrl();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Options controls three flags: isSubscribersVisible for subscribeText, isLikesVisible
            // for phoneText and isChatsVisible for statusText. A null Options leaves all three
            // false.
            if (viewModel != null) {
                isOnlineViewModelOnline = viewModel.isSubscribersVisible();
                isSubscribedNeoJsIsRestrictedViewModelIsRestrictedIsSubscribedNeoJsIsNeoViewModelIsMessage = viewModel.isLikesVisible();
                isOnline = viewModel.isChatsVisible();
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Visibility runs only on Options changes, and the texts below run only on User
            // changes. So a new User keeps the current visibility, and a new Options keeps the
            // current counts.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.phoneText, isSubscribedNeoJsIsRestrictedViewModelIsRestrictedIsSubscribedNeoJsIsNeoViewModelIsMessage, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.statusText, isOnline, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.subscribeText, isOnlineViewModelOnline, false);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, userphotoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
            // Each count text pairs with one flag: phoneText with likes, statusText with chats and
            // subscribeText with subscribers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userlikesFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userchatsFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeText, usersubscribersFormatted);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The listener is re-attached whenever bit 0x4 is set, null included, because it is
            // passed in directly rather than read at click time.
            this.mRootView.setOnClickListener(page);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The name string goes into emailText. Its color is set separately, below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, nameStringName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The color is applied only with the flag bit or a full refresh. Changing the name
            // alone keeps the current color.
            this.emailText.setTextColor(emailTextAndroidColorColorAccentEmailTextAndroidColorColorText);
        }
    }
}
