/*
 * Binds an add-chat screen to an AddChatViewModel. Up to eleven LiveData values from the view
 * model are observed, and each change sets one bit in dirtyFlags. A later executeBindings takes
 * those bits and refreshes only the views tied to them. Clicks go through six ClickHandler
 * instances whose ids route in onClick to view-model calls, and two inverse listeners write the
 * typed message and the chosen option back into the view model's MutableLiveData. An included
 * option-button binding is kept in step: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.feature.add.AddChatViewModel;
import quadalin.storyreader.R;

import java.util.List;

/**
 * dirtyFlags bits 0 to 10 follow the observed LiveData by local field id. 2048 marks a new view
 * model and 4096 a full rebind. Higher bits are set only inside executeBindings, to record which
 * way a boolean went.
 */
public class ChatAddBinding extends AddBinding implements ClickHandler.Listener {

    /**
     * Describes the single included layout, which sits inside bindings slot 7 and is bound into
     * slot 13 of the 19-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 14 to 18, so mapBindings can find those views by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @NonNull
    private final TextView statusText;
    /**
     * The inverse listener installed on the option binding by the last full rebind, handed back
     * next time so it can be detached. It is null before the first pass.
     */
    private InverseBindingListener oldRatingListener;

    /**
     * Two-way path for the message field: each text change reads messageInput and stores the text
     * in the view model's input-text LiveData. Once that LiveData is observed, the write sets bit
     * 256. Nothing is written when the view model or its LiveData is null.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            AddChatViewModel viewModel = ChatAddBinding.this.mViewModel;
            if ((viewModel != null)) {
                MutableLiveData<String> value = viewModel.getInputTextLive();
                if ((value != null)) {
                    value.setValue(textValue);
                }
            }
        }
    };
    /**
     * Reverse path for the option buttons: reads the included binding's current selection and
     * stores it as the view model's input type.
     */
    private ViewDataBinding.PropertyChangedInverseListener ratingListener = new ViewDataBinding.PropertyChangedInverseListener(28) {
        @Override
        public void onChange() {
            Integer newValue = messageTypeRadios.getSelected();
            AddChatViewModel viewModel = ChatAddBinding.this.mViewModel;
            if ((viewModel != null)) {
                MutableLiveData<Integer> value = viewModel.getInputType();
                // An unchanged type is not written back, else each rebind would start another
                if ((value != null) && !java.util.Objects.equals(value.getValue(), newValue)) {
                    value.setValue(newValue);
                }
            }
        }
    };
    /**
     * The included option-button binding from slot 13. setContainedBinding in the constructor ties
     * it to this binding.
     */
    @Nullable
    private final OptionButtonsBinding messageTypeRadios;
    /**
     * Each listener below is a ClickHandler with a fixed id that onClick switches on. They are
     * created once in the constructor and attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener photoClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces that with 4096, so
     * the first pass is a full rebind. Every read and write holds the lock on this.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 19-slot array, one entry per tagged, included or
     * id-mapped view, and the private constructor unpacks it by index.
     */
    public ChatAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ChatAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed LiveData slots, matching local field ids 0 to 10 in
        // onFieldChange.
        super(bindingComponent, root, 11, (LinearLayoutCompat) bindings[14],
                (CircleImageView) bindings[2],
                (ImageButton) bindings[16], (TextView) bindings[12],
                (TextView) bindings[9], (ImageButton) bindings[10],
                (AppCompatEditText) bindings[8],
                (FloatingActionButton) bindings[11], (View) bindings[18],
                (View) bindings[17], (RecyclerView) bindings[5],
                (TextView) bindings[3], (Button) bindings[1],
                (LinearLayout) bindings[7], (TextView) bindings[4],
                (Toolbar) bindings[15]);
        // Clears the view tags that mapBindings used to locate these views.
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.sendButton.setTag(null);
        this.messageInput.setTag(null);
        this.addFab.setTag(null);
        this.list.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        // setContainedBinding registers the child binding so the base class treats it as part of
        // this one.
        this.messageTypeRadios = (OptionButtonsBinding) bindings[13];
        setContainedBinding(this.messageTypeRadios);
        this.emptyText.setTag(null);
        this.submitButton.setTag(null);
        this.footerLayout.setTag(null);
        this.messageCountText.setTag(null);
        setRootTag(root);
        // Ids 1 to 6 must match the cases in onClick. Ids 3 and 4 lead to the same view-model
        // call.
        this.backClickListener = new ClickHandler(this, 6);
        this.photoClickListener = new ClickHandler(this, 2);
        this.saveClickListener = new ClickHandler(this, 1);
        this.nextClickListener = new ClickHandler(this, 3);
        this.retryClickListener = new ClickHandler(this, 4);
        this.toggleClickListener = new ClickHandler(this, 5);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by the single full-rebind
            // bit, and that bit is inside every block mask in executeBindings.
            this.dirtyFlags = 4096;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.messageTypeRadios.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while either this binding or the included one still has work waiting.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.messageTypeRadios.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included binding observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.messageTypeRadios.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessages((LiveData) object, fieldId);
            case 1:
                return onChangeIsEditing((LiveData) object, fieldId);
            case 2:
                return onChangeShowInput((LiveData) object, fieldId);
            case 3:
                return onChangeRating((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeTitle((LiveData) object, fieldId);
            case 5:
                return onChangeIsEmpty((LiveData) object, fieldId);
            case 6:
                return onChangeFirstName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAvatarUrl((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeInputText((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeHasFirstName((LiveData) object, fieldId);
            case 10:
                return onChangeIsVerified((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler marks its bit only for fieldId 0, the whole-value change that LiveData reports.
     * Returning true asks the base class to rebind.
     */
    private boolean onChangeFirstName(MutableLiveData<String> firstName, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarUrl(MutableLiveData<String> avatarUrl, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEmpty(LiveData<Boolean> isEmpty, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowInput(LiveData<Boolean> showInput, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsVerified(LiveData<Boolean> isVerified, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEditing(LiveData<Boolean> isEditing, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasFirstName(LiveData<Boolean> hasFirstName, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the input-type LiveData, and bit 8 refreshes the option selection.
     */
    private boolean onChangeRating(MutableLiveData<Integer> rating, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessages(LiveData messages, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> title, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputText(MutableLiveData<String> inputText, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is handled, and it goes to setViewModel. Any other id returns false, so
     * the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((AddChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddChatViewModel viewModel) {
        // Bit 2048 is part of every block mask in executeBindings. A new view model, or null,
        // therefore re-reads and re-registers every slot except the first-name one, which follows
        // the has-first-name result.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        // Tells observers of this binding that property 62 changed, then schedules the rebind.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * mViewModel is read at click time, so listeners attached once keep working after
     * setViewModel, and a click with no view model does nothing. Case 6 is wired to addFab, 2 to
     * avatarImage, 1 to submitButton, 3 to emptyText, 4 to messageCountText and 5 to sendButton.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull0 = false;
        AddChatViewModel viewModel;
        switch (sourceId) {
            case 6: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.onDoneClicked();
                }
                break;
            }
            case 4: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.requestChatInfo();
                }
                break;
            }
            case 5: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.sendMessage();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.requestChatInfo();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                viewModelNotNull0 = (viewModel != null);
                if (viewModelNotNull0) {
                    viewModel.onPublishClicked();
                }
                break;
            }
        }
    }

    /**
     * Runs after requestRebind and refreshes only the views whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddChatViewModel viewModel = mViewModel;
        List messagesItems;
        String retryTextValue;
        boolean showInputValue;
        Integer inputTypeValue;
        String titleValue;
        boolean titleVisible;
        String inputTextValue;
        boolean hasFirstNameValue;
        boolean isVerifiedValue;
        String avatarUrlValue;
        // 0x1fff covers bits 0 to 12. Each inner mask is 0x1800 (new view model or full rebind)
        // plus one LiveData bit. For example, if only the title changed the flags are 16, and only
        // the 0x1810 block runs.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData messagesLive = viewModel != null ? viewModel.getItems() : null;
                // updateLiveDataRegistration moves this slot's observer to the LiveData now
                // returned, or drops it when that is null, so a swapped view model is observed
                // from here on.
                updateLiveDataRegistration(0, messagesLive);
                messagesItems = messagesLive != null ? (List) messagesLive.getValue() : null;
            } else {
                messagesItems = null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<Boolean> isEditingLive = viewModel != null ? viewModel.isEditing() : null;
                updateLiveDataRegistration(1, isEditingLive);
                boolean isEditing = ViewDataBinding.safeUnbox(isEditingLive != null ? isEditingLive.getValue() : null);
                dirtyFlags |= isEditing ? 16384L : 8192L;
                Resources resources;
                int stringId;
                // A null or false isEditing picks maker_add_set_chat and true picks
                // maker_add_edit_chat; the text is set on messageCountText below.
                if (isEditing) {
                    resources = this.messageCountText.getResources();
                    stringId = R.string.maker_add_edit_chat;
                } else {
                    resources = this.messageCountText.getResources();
                    stringId = R.string.maker_add_set_chat;
                }
                retryTextValue = resources.getString(stringId);
            } else {
                retryTextValue = null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<Boolean> showInputLive = viewModel != null ? viewModel.getShowInput() : null;
                updateLiveDataRegistration(2, showInputLive);
                showInputValue = ViewDataBinding.safeUnbox(showInputLive != null ? showInputLive.getValue() : null);
            } else {
                showInputValue = false;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                MutableLiveData<Integer> inputTypeLive = viewModel != null ? viewModel.getInputType() : null;
                updateLiveDataRegistration(3, inputTypeLive);
                inputTypeValue = inputTypeLive != null ? inputTypeLive.getValue() : null;
            } else {
                inputTypeValue = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<String> titleLive = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(4, titleLive);
                titleValue = titleLive != null ? titleLive.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Boolean> isEmptyLive = viewModel != null ? viewModel.isEmpty() : null;
                updateLiveDataRegistration(5, isEmptyLive);
                // The value is inverted, so the title shows when the list is not empty. A null
                // isEmpty unboxes to false, which leaves the title visible. For example, isEmpty
                // true gives titleVisible false.
                titleVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isEmptyLive != null ? isEmptyLive.getValue() : null));
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableLiveData<String> avatarUrlLive = viewModel != null ? viewModel.getAvatarUrl() : null;
                updateLiveDataRegistration(7, avatarUrlLive);
                avatarUrlValue = avatarUrlLive != null ? avatarUrlLive.getValue() : null;
            } else {
                avatarUrlValue = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                MutableLiveData<String> inputTextLive = viewModel != null ? viewModel.getInputTextLive() : null;
                updateLiveDataRegistration(8, inputTextLive);
                inputTextValue = inputTextLive != null ? inputTextLive.getValue() : null;
            } else {
                inputTextValue = null;
            }
            // 0x1a40 is the 0x1800 pair plus 512 (has first name) and 64 (first name), so a change
            // to either one recomputes the placeholder choice.
            if ((dirtyFlags & 0x1a40L) != 0) {
                LiveData<Boolean> hasFirstNameLive = viewModel != null ? viewModel.getHasFirstName() : null;
                updateLiveDataRegistration(9, hasFirstNameLive);
                hasFirstNameValue = ViewDataBinding.safeUnbox(hasFirstNameLive != null ? hasFirstNameLive.getValue() : null);
                // 0x10000 marks that the first name itself has to be read below
                if (hasFirstNameValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                hasFirstNameValue = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData<Boolean> isVerifiedLive = viewModel != null ? viewModel.isVerified() : null;
                updateLiveDataRegistration(10, isVerifiedLive);
                isVerifiedValue = ViewDataBinding.safeUnbox(isVerifiedLive != null ? isVerifiedLive.getValue() : null);
            } else {
                isVerifiedValue = false;
            }
        } else {
            // Nothing relevant changed, so these defaults only satisfy definite assignment. No
            // view update below runs in this case.
            hasFirstNameValue = false;
            isVerifiedValue = false;
            messagesItems = null;
            titleVisible = false;
            retryTextValue = null;
            showInputValue = false;
            inputTypeValue = null;
            titleValue = null;
            inputTextValue = null;
            avatarUrlValue = null;
        }
        String firstNameText = null;
        // Slot 6 is read and registered only when the has-first-name branch was true in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {
            MutableLiveData<String> firstNameLive = viewModel != null ? viewModel.getFirstName() : null;
            updateLiveDataRegistration(6, firstNameLive);
            firstNameText = firstNameLive != null ? firstNameLive.getValue() : null;
        }
        // For example, hasFirstName false puts the placeholder on emptyText, while true with a
        // null first name sets null text.
        boolean firstNameChanged = (dirtyFlags & 0x1a40L) != 0;
        if (firstNameChanged) {
            // fall back to a placeholder text when no first name is set
            if (!hasFirstNameValue) {
                firstNameText = this.emptyText.getResources().getString(R.string.maker_no_first_name);
            }
        } else {
            firstNameText = null;
        }
        // Bit 4096 comes only from invalidateAll, so listeners and watchers are attached once per
        // full rebind and not when the view model is swapped.
        boolean fullRebind = (dirtyFlags & 0x1000L) != 0;
        if (fullRebind) {
            this.avatarImage.setOnClickListener(this.photoClickListener);
            this.sendButton.setOnClickListener(this.toggleClickListener);
            // Installs textListener as the after-change callback, so typing flows back into the
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, this.textListener);
            this.addFab.setOnClickListener(this.backClickListener);
            // Replaces the previously installed inverse listener on the option binding with
            // ratingListener.
            ViewDataBinding.setBindingInverseListener(this.messageTypeRadios, this.oldRatingListener, this.ratingListener);
            this.emptyText.setOnClickListener(this.nextClickListener);
            this.submitButton.setOnClickListener(this.saveClickListener);
            this.messageCountText.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Runs for a new avatar URL, a new view model or a full rebind, passing the same
            // default picture in both drawable arguments.
            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarImage, avatarUrlValue,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.pic), null, null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.titleText, titleVisible, false);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // One flag drives two views, so subtitleText and sendButton are shown and hidden
            // together.
            app.databinding.adapters.VisibilityAdapter.setVisible(this.subtitleText, showInputValue, false);
            app.databinding.adapters.VisibilityAdapter.setVisible(this.sendButton, showInputValue, false);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, inputTextValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            app.list.ListBindingAdaptersKt.bind(this.list, messagesItems);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            app.databinding.adapters.VisibilityAdapter.setVisible(this.statusText, isVerifiedValue, false);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Setting the selection here can fire ratingListener, and its equality check stops the
            // same value being stored again.
            this.messageTypeRadios.setSelected(inputTypeValue);
        }
        if (firstNameChanged) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, firstNameText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCountText, retryTextValue);
        }
        if (fullRebind) {
            // Stored after installation so that the next full rebind can detach it.
            this.oldRatingListener = ratingListener;
        }
        // Executes the included binding now, so its selection reflects this pass.
        ViewDataBinding.executeBindingsOn(this.messageTypeRadios);
    }

    static {
        // 19 matches the array size given to mapBindings. The include puts
        // layout_message_type_radio inside slot 7 and binds it into slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(7, new String[]{"layout_message_type_radio"}, new int[]{13}, new int[]{R.layout.layout_message_type_radio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.backToolbar, 16);
        sViewsWithIds.put(R.id.input_divider, 17);
        sViewsWithIds.put(R.id.input_background, 18);
    }
}
