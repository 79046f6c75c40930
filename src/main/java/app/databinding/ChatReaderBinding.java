/*
 * Connects a reader screen to a ReaderViewModel through eight LiveData slots. setViewModel() or a
 * LiveData change sets dirty bits and requests a rebind. executeBindings() then takes and clears
 * the bits under the lock, re-registers and reads only the slots whose bits are set, and pushes
 * those values into the matching views. Clicks travel the other way: ClickHandler and
 * ChatLongClickHandler instances route to onClick() and onCallback(), which call the view model if
 * one is set. titleCallback writes edited title text back into the view model's input text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.databinding.generated.callback.ChatLongClickHandler;
import app.databinding.generated.callback.ClickHandler;
import quadalin.lovechat.db.room.entity.Chat;
import quadalin.lovechat.feature.reader.ReaderViewModel;
import app.text.TextResource;

/**
 * Binds the reader screen to a ReaderViewModel. Each observed slot n owns dirty bit 1<<n (0x1 to
 * 0x80). 0x100 marks a new view model and 0x200 a full rebind, so every update block in executeBindings() tests
 * its own bit together with 0x300.
 */
public class ChatReaderBinding
        extends ReaderBindingBase
        implements ClickHandler.Listener,
        ChatLongClickHandler.ItemResolver {
    /**
     * There are no included layouts, so null is passed to mapBindings().
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views listed here take indices 11 to 21, after the root at 0 and the bound views at 1 to
        // 10; every cast index in the constructor depends on this numbering.
        sViewsWithIds.put(quadalin.storyreader.R.id.imageView, 11);
        sViewsWithIds.put(quadalin.storyreader.R.id.toolbar, 12);
        sViewsWithIds.put(quadalin.storyreader.R.id.avatar, 13);
        sViewsWithIds.put(quadalin.storyreader.R.id.input, 14);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_full_screen, 15);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_content_screen, 16);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_top_start, 17);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_top_end, 18);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_bottom_start, 19);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_bottom_end, 20);
        sViewsWithIds.put(quadalin.storyreader.R.id.lottie_center, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Index 1 of the bindings array; it receives the chat image in executeBindings().
     */
    @NonNull
    private final CircleImageView avatarView;
    /**
     * Index 2 of the bindings array; its visibility follows the inverse of getNextIsNull().
     */
    @NonNull
    private final View overlayView;
    // listeners
    @Nullable
    private final View.OnClickListener onBackClickListener;
    @Nullable
    private final View.OnClickListener onMenuClickListener;
    @Nullable
    private final View.OnClickListener onInputClickListener;
    @Nullable
    private final View.OnClickListener onAvatarClickListener;
    /**
     * Typed as Function0 and passed to ClickBinder.bind() for overlayContainer rather than set as
     * a click listener.
     */
    @Nullable
    private final Function0 onLoadMoreCallback;
    @Nullable
    private final View.OnClickListener onSendClickListener;
    /**
     * Passed to TextViewBindingAdapter.setTextWatcher() for titleView in the 0x200 block, so each
     * text change calls onChange(). The 0x320 block's setText skips equal text, which stops the
     * round trip through inputText from looping.
     */
    private androidx.databinding.InverseBindingListener titleCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ChatReaderBinding.this.titleView);
            // Inverse of getInputText()
            ReaderViewModel viewModel = ChatReaderBinding.this.viewModel;
            // Without a view model or an input LiveData the edit is dropped, and the view keeps
            // the typed text.
            if ((viewModel != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> inputText = viewModel.getInputText();
                if ((inputText == null ? 0 : 1) != 0) {
                    inputText.setValue(value);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatReaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots: the root, the ten bound views at 1 to 10 and the eleven id-mapped
        // views at 11 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ChatReaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed slots handled in onFieldChange(). Each cast index must be the one
        // assigned to that view, e.g. the toolbar at 12.
        super(bindingComponent, root, 8,
                (FrameLayout) bindings[13],
                (ImageButton) bindings[7],
                (TextView) bindings[8],
                (FloatingActionButton) bindings[9],
                (ImageView) bindings[11],
                (LinearLayout) bindings[14],
                (FrameLayout) bindings[10],
                (RecyclerView) bindings[6],
                (LottieAnimationView) bindings[20],
                (LottieAnimationView) bindings[19],
                (LottieAnimationView) bindings[21],
                (LottieAnimationView) bindings[16],
                (LottieAnimationView) bindings[15],
                (LottieAnimationView) bindings[18],
                (LottieAnimationView) bindings[17],
                (TextView) bindings[3],
                (ImageButton) bindings[5],
                (TextView) bindings[4],
                (Toolbar) bindings[12]);
        // Reset the tags on the views mapBindings() matched, now that each one is held in a field.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.fabButton.setTag(null);
        this.overlayContainer.setTag(null);
        this.pagesList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.pageCountView.setTag(null);
        this.menuButton.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        onBackClickListener = new ClickHandler(this, 2);
        // Each handler's id picks its case in onClick(): id 2 (backButton) calls notifyReady(), 3
        // (titleView) startSending(), 5 (overlayContainer) typeNextChar(), 4 (fabButton)
        // onResetChat() and 1 (menuButton) shareChatName(). Id 6 goes to onCallback(), which calls
        // onNextMessageTapped().
        onMenuClickListener = new ClickHandler(this, 3);
        onInputClickListener = new ClickHandler(this, 5);
        onAvatarClickListener = new ClickHandler(this, 4);
        onLoadMoreCallback = new ChatLongClickHandler(this, 6);
        onSendClickListener = new ClickHandler(this, 1);
        // Sets only 0x200, which still passes every 0x3xx test, so the first executeBindings()
        // attaches the listeners and reads every slot.
        invalidateAll();
    }

    /**
     * Any set bit, including the initial -1, means a rebind is still pending.
     */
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
            // Replaces the flags instead of ORing into them; 0x200 alone passes every block's test
            // in executeBindings(), so pending bits need not be kept.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Slot n is the LiveData registered by updateLiveDataRegistration(n, ...) in
     * executeBindings(). Each handler ORs in bit 1<<n and returns true so that a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBase((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeSendEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeMessages((LiveData<TextResource>) object, fieldId);
            case 4:
                return onChangeChat((LiveData<Chat>) object, fieldId);
            case 5:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds getMessages(); fieldId 0 means the LiveData value itself changed, and any other
     * id is ignored and returns false.
     */
    private boolean onChangeBase(androidx.lifecycle.LiveData Base, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getSendingState(); bit 0x2 reruns only the overlayContainer visibility block.
     */
    private boolean onChangeSendEnabled(androidx.lifecycle.MutableLiveData<Boolean> SendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getNextIsOutgoing(); bit 0x4 drives titleView.setEnabled().
     */
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getStatusLiveData(); bit 0x8 refreshes subtitleView.
     */
    private boolean onChangeMessages(LiveData<TextResource> Messages, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getChatLiveData(); bit 0x10 refreshes the avatar image and the name in
     * pageCountView.
     */
    private boolean onChangeChat(LiveData<Chat> Chat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getInputText(); bit 0x20 rewrites the text of titleView.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getCanSend(); bit 0x40 updates the alpha, focus and click state of fabButton.
     */
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getNextIsNull(); bit 0x80 updates the visibility of overlayView.
     */
    private boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 62 is accepted and routed to setViewModel(); any other id returns false, so
     * the caller knows it was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((ReaderViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReaderViewModel ViewModel) {
        // Setting 0x100 makes every LiveData block in executeBindings() read again from the new view model,
        // including when it is null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of id 62, the same id setVariable() routes here, before the rebind is
        // requested.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * value is the id given to the ClickHandler. Each case reads this.viewModel once and does
     * nothing when it is null, and unknown ids fall through the switch without effect.
     */
    @Override
    public final void onClick(int value, View view) {
        ReaderViewModel viewModel;
        switch (value) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.shareChatName();
                }
                break;

            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.notifyReady();
                }
                break;

            case 3:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.startSending();
                }
                break;

            case 4:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onResetChat();
                }
                break;

            case 5:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.typeNextChar();
                }
                break;

        }
    }

    /**
     * Called for the handler built with id 6; value is not checked, so any id calls
     * onNextMessageTapped() when a view model is set.
     */
    @Override
    public final kotlin.Unit onCallback(int value) {
        ReaderViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onNextMessageTapped();
        }
        return null;
    }

    /**
     * Worked example: if only getChatLiveData() changes, the flags are 0x10. The 0x3ff test
     * passes, only the 0x310 read block runs, and only the avatar and pageCountView are updated. A
     * flag of 0x100 or 0x200 would instead run every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) unless its block below reads a value.
        List messages = null;
        ReaderViewModel viewModel = this.viewModel;
        boolean isSending = false;
        String avatarImage = null;
        boolean sendEnabled = false;
        String avatarName = null;
        TextResource localStatus = null;
        String inputText = null;
        boolean loading = false;
        boolean isEnabled = false;
        float sendAlpha = 0;
        // The mask 0x3ff covers the eight slot bits plus 0x100 and 0x200; any of them means some
        // LiveData must be read.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.messages
                LiveData Messages = null;
                if (viewModel != null) {
                    Messages = viewModel.getMessages();
                }
                // Moves slot 0's observer to the current LiveData, so replacing the view model
                // stops updates from the old one; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, Messages);


                if (Messages != null) {
                    // read viewModel.messages.getValue()
                    messages = (List) Messages.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.sendingState
                LiveData<Boolean> SendingState = null;
                if (viewModel != null) {
                    SendingState = viewModel.getSendingState();
                }
                updateLiveDataRegistration(1, SendingState);


                // safeUnbox turns a null Boolean into false, so an unset sending state reads as
                // not sending.
                if (SendingState != null) {
                    // read viewModel.sendingState.getValue()
                    isSending = safeUnbox(SendingState.getValue());
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.nextIsOutgoing
                LiveData<Boolean> NextIsOutgoing = null;
                if (viewModel != null) {
                    NextIsOutgoing = viewModel.getNextIsOutgoing();
                }
                updateLiveDataRegistration(2, NextIsOutgoing);


                if (NextIsOutgoing != null) {
                    // read viewModel.nextIsOutgoing.getValue()
                    sendEnabled = safeUnbox(NextIsOutgoing.getValue());
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.statusLiveData
                LiveData<TextResource> StatusLiveData = null;
                if (viewModel != null) {
                    StatusLiveData = viewModel.getStatusLiveData();
                }
                updateLiveDataRegistration(3, StatusLiveData);


                if (StatusLiveData != null) {
                    // read viewModel.statusLiveData.getValue()
                    localStatus = StatusLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.chatLiveData
                LiveData<Chat> ChatLiveData = null;
                if (viewModel != null) {
                    ChatLiveData = viewModel.getChatLiveData();
                }
                updateLiveDataRegistration(4, ChatLiveData);

                Chat chatChat = null;
                if (ChatLiveData != null) {
                    // read viewModel.chatLiveData.getValue()
                    chatChat = ChatLiveData.getValue();
                }

                // avatarImage and avatarName stay null when no chat is loaded, and both are still
                // pushed to the views.
                if (chatChat != null) {
                    // read chat.imageUrl
                    avatarImage = chatChat.getImageUrl();
                    // read chat.name
                    avatarName = chatChat.getName();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.inputText
                LiveData<String> InputText = null;
                if (viewModel != null) {
                    InputText = viewModel.getInputText();
                }
                updateLiveDataRegistration(5, InputText);


                if (InputText != null) {
                    // read viewModel.inputText.getValue()
                    inputText = InputText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.canSend
                LiveData<Boolean> CanSend = null;
                if (viewModel != null) {
                    CanSend = viewModel.getCanSend();
                }
                updateLiveDataRegistration(6, CanSend);


                // safeUnbox makes a null canSend false, which gives the fab alpha 0.5 and leaves
                // it unclickable.
                if (CanSend != null) {
                    // read viewModel.canSend.getValue()
                    loading = safeUnbox(CanSend.getValue());
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // Worked example: canSend true gives alpha 1.0, while false or null gives 0.5.
                sendAlpha = loading ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.nextIsNull
                LiveData<Boolean> NextIsNull = null;
                if (viewModel != null) {
                    NextIsNull = viewModel.getNextIsNull();
                }
                updateLiveDataRegistration(7, NextIsNull);


                if (NextIsNull != null) {
                    // read viewModel.nextIsNull.getValue()
                    isEnabled = safeUnbox(NextIsNull.getValue());
                }


                // Inverts nextIsNull for overlayView: a null or false value gives true, and a true
                // value gives false.
                isEnabled = safeUnbox(!isEnabled);
            }
        }
        // Listeners and the text watcher are attached only on a full rebind (0x200), since they
        // never change after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            this.backButton.setOnClickListener(onBackClickListener);
            this.titleView.setOnClickListener(onMenuClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, titleCallback);
            this.overlayContainer.setOnClickListener(onInputClickListener);
            // Hands the Function0 callback to ClickBinder.bind() for overlayContainer, which also
            // has its own click listener set just above.
            clickbinding.ClickBinder.bind(overlayContainer, onLoadMoreCallback);
            this.menuButton.setOnClickListener(onSendClickListener);
        }
        // Each apply block below reuses the mask of its read block, so a view is touched only when
        // the values it shows were read in this pass.
        if ((dirtyFlags & 0x304L) != 0) {

            this.titleView.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, inputText);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.fabButton.setAlpha(sendAlpha);
            }
            this.fabButton.setFocusable(loading);
            // setOnClick attaches onAvatarClickListener and sets clickable to loading, so the fab
            // responds only while getCanSend() is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.fabButton, onAvatarClickListener, loading);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            app.databinding.adapters.VisibilityAdapter.setVisible(this.overlayContainer, isSending, false);
        }
        // The messages list, possibly null, is handed to the list binding adapter for pagesList.
        if ((dirtyFlags & 0x301L) != 0) {

            app.list.ListBindingAdaptersKt.bind(this.pagesList, messages);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            app.databinding.adapters.ImageBindingAdapter.setImage(this.avatarView, avatarImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), quadalin.storyreader.R.drawable.pic), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), quadalin.storyreader.R.drawable.pic), null, null);
            // pageCountView receives the chat name read in the same 0x310 block as the image URL.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageCountView, avatarName);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            app.databinding.adapters.VisibilityAdapter.setVisible(this.overlayView, isEnabled, false);
        }
        // subtitleView gets the TextResource from getStatusLiveData(), which may be null.
        if ((dirtyFlags & 0x308L) != 0) {

            app.databinding.adapters.TextResourceAdapter.setTextResource(this.subtitleView, localStatus);
        }
    }
}
