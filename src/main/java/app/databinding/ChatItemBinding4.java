/*
 * Binds one user chat row. It copies a UserChat's formatted counters, name, description and avatar
 * URL into the row's views, sets three visibility flags from the hot and moderated values, and
 * sends clicks on the row layout to a Kotlin action. Setters record what changed in a bit mask and
 * request a rebind. executeBindings reads and clears that mask under the object lock and touches
 * only the views tied to the set bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.generated.callback.ClickHandler;

public class ChatItemBinding4 extends UserChatBinding implements ClickHandler.Listener {

    /**
     * Pending-work bits are 1 for user changed, 2 for action changed and 4 for a full rebind. The
     * starting value of -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * A single ClickHandler with source id 1 calls back into onClick. It is attached to the row
     * layout only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the barrier's id to slot 10, the last slot of the 11-slot bindings array.
        sViewsWithIds.put(quadalin.storyreader.R.id.barrier, 10);
    }

    /**
     * Root layout taken from slot 0. It receives the click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout chatLayout;

    public ChatItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that the setters and executeBindings use, so it never
        // sees a half-written value.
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
            // Replaces the mask with 4 instead of OR-ing into it. The 0x5 test includes bit 4, so
            // a full rebind also re-reads the user and reattaches the listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 goes to setUser and id 49 to setAction. Any other id changes nothing and
        // returns false. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setUser((quadalin.lovechat.model.entity.UserChat) variable);
        }
        else if (49 == variableId) {
            setAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Reads the field once into a local, so the null check and the invoke use the same
        // reference. sourceId is not consulted.
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.action;
        boolean actionReadAndNotNull = (action != null) ? true : false;
        if (actionReadAndNotNull) {
            kotlin.Unit actionInvoke = action.invoke();
        }
    }
    @Override
    public void setUser(@Nullable quadalin.lovechat.model.entity.UserChat User) {

        // The field is written before bit 1 is set, so the rebind requested below reads the new
        // user.
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> Action) {
        // Bit 2 matches none of the tests in executeBindings, so a new action updates no view.
        // onClick picks the action up at click time.
        this.action = Action;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside one lock. Bits that a setter sets during this pass
        // survive and cause a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        quadalin.lovechat.model.entity.UserChat user = this.user;
        java.lang.String userCommentsFormatted = null;
        java.lang.String userViewsFormatted = null;
        boolean userIsHot = false;
        java.lang.String userCreatedAtFormatted = null;
        java.lang.String userName = null;
        boolean userIsModerated = false;
        boolean userNotIsModerated = false;
        java.lang.String userDescription = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String userLikesFormatted = null;

        // 0x5 covers bit 1 (user changed) and bit 4 (full rebind). Example: after only setUser the
        // mask is 1, and 1 & 5 = 1, so the texts refresh. The 0x4 test then fails, so the listener
        // is left as it is.
        if ((dirtyFlags & 0x5) != 0) {



                // With a null user every local keeps its default. All texts are set to null, and
                // cityText gets true while the badge and secondLabel get false.
                if (user != null) {
                    // read user.viewsFormatted
                    userViewsFormatted = user.getViewsFormatted();
                    // read user.commentsFormatted
                    userCommentsFormatted = user.getCommentsFormatted();
                    // read user.createdAtFormatted
                    userCreatedAtFormatted = user.getCreatedAtFormatted();
                    // read user.description
                    userDescription = user.getDescription();
                    // read user.name
                    userName = user.getName();
                    // read user.isHot
                    userIsHot = user.isHot();
                    // read user.isModerated()
                    userIsModerated = user.isModerated();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.likesFormatted
                    userLikesFormatted = user.getLikesFormatted();
                }


                // read !user.isModerated()
                userNotIsModerated = !userIsModerated;
        }
        if ((dirtyFlags & 0x5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, userCommentsFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, userCreatedAtFormatted);
            // secondLabel and cityText get opposite flags derived from isModerated, so exactly one
            // of them receives true.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.secondLabel, userIsModerated, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, userDescription);
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, userAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, userLikesFormatted);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.cityText, userNotIsModerated, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userName);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.badgeImage, userIsHot, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastSeenText, userViewsFormatted);
        }
        // Runs only on a full rebind, so the listener is set once after construction and setter
        // calls do not set it again.
        if ((dirtyFlags & 0x4) != 0) {

            this.chatLayout.setOnClickListener(this.clickListener);
        }
    }
    /**
     * Casts each mapped slot to the type the parent constructor expects, in that constructor's
     * parameter order. Slot 0 is kept here as the row layout.
     */
    private ChatItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.ageText.setTag(null);
        this.chatLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.chatLayout.setTag(null);
        this.cityText.setTag(null);
        this.statusText.setTag(null);
        this.badgeImage.setTag(null);
        this.lastSeenText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Must come last, after clickListener and every view field are assigned, because the pass
        // it schedules uses all of them.
        invalidateAll();
    }

}
