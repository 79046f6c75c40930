/*
 * Keeps a comment input row in step with a view model. Three LiveData values, the comment text,
 * canSend and sending, are observed as local fields 0, 1 and 2, and each change sets its dirty bit
 * so executeBindings refreshes only the affected views. Typing flows the other way, through an
 * inverse-binding listener that writes the edited text into the model's comment LiveData. The send
 * button and the divider each have a click handler that calls into the model. Both listeners and
 * the text watcher are attached only in the first binding after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.databinding.generated.callback.ClickHandler;
import app.sydevio.SydeVioViewModel;

import sg.bigo.ads.R;

/**
 * Binds a comment input row to a SydeVioViewModel. Dirty bits: 0x1 comment text, 0x2 canSend,
 * 0x4 sending, 0x8 view model, 0x10 full invalidation. Each view group rebinds when its own bit,
 * 0x8 or 0x10 is set.
 */
public class SearchInputBinding extends ChatInputBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with layout ids but no binding tag are looked up by id into slots 5 to 7; slots 0 to 4
    // hold the tagged views, eight in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(quadalin.storyreader.R.id.inputComment,5);
    sViewsWithIds.put(R.id.title,6);
    sViewsWithIds.put(R.id.info,7);
  }

  @Nullable
  private final View.OnClickListener firstClickListener;

  @Nullable
  private final View.OnClickListener secondClickListener;

  // writes the edited text back into the view model's comment text
  private InverseBindingListener textWatcher;

  public SearchInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 reserves the observer slots that updateLiveDataRegistration uses as 0 to
    // 2.
    super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[2]
        , (EditText) bindings[1]
        , (LinearLayoutCompat) bindings[0]
        , (TextView) bindings[7]
        , (LinearLayoutCompat) bindings[5]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[3]
        );
    this.textWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Reads the field's current text on each edit; if the model or its comment LiveData is
        // null, the edit is dropped. Setting the value fires local field 0, which marks bit 0x1
        // and sends the same text back through setText.
        String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
        SydeVioViewModel viewModel = SearchInputBinding.this.viewModel;
        if (viewModel != null) {
          androidx.lifecycle.MutableLiveData<String> viewModelCommentText = viewModel.getCommentText();
          if (viewModelCommentText != null) {
            viewModelCommentText.setValue(callbackArg_0);
          }
        }
      }
    };
    this.sendButton.setTag(null);
    this.inputText.setTag(null);
    this.inputRow.setTag(null);
    this.progressBar.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 let the shared onClick tell the send button from the divider.
    firstClickListener = new ClickHandler(this, 1);
    secondClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
      return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
      return onChangeEnabled((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
    // Handles local field 0, the comment text LiveData; only fieldId 0, the whole-value change
    // LiveData reports, sets a bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view model variable belongs to this layout; any other id returns false.
    if (62 == variableId) {
      setViewModel((SydeVioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SydeVioViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setter that runs during binding re-dirties the
      // flags for the next pass instead of being lost.
      this.dirtyFlags = 0;
    }
    SydeVioViewModel viewModel = this.viewModel;
    float sendButtonAlpha = 0f;
    String viewModelCommentTextCommentText;
    boolean valueOf;
    boolean cannotSend;
    boolean Enabled1;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<String> viewModelCommentText = null;
        if (viewModel != null) {
          viewModelCommentText = viewModel.getCommentText();
        }
        // Registering on every pass moves the observer when the model or its LiveData is replaced;
        // passing null removes the old observer.
        updateLiveDataRegistration(0, viewModelCommentText);
        if (viewModelCommentText != null) {
          viewModelCommentTextCommentText = viewModelCommentText.getValue();
        } else {
          viewModelCommentTextCommentText = null;
        }
      } else {
        viewModelCommentTextCommentText = null;
      }
      long canSendFlags = dirtyFlags & 0x1aL;
      if (canSendFlags != 0) {
        LiveData<Boolean> viewModelNotSending = null;
        if (viewModel != null) {
          viewModelNotSending = viewModel.getCanSend();
        }
        updateLiveDataRegistration(1, viewModelNotSending);
        // safeUnbox turns a null or missing value into false, so an unset canSend disables
        // sending.
        valueOf = ViewDataBinding.safeUnbox(viewModelNotSending != null ? viewModelNotSending.getValue() : null);
        if (canSendFlags != 0) {
          dirtyFlags |= valueOf ? 0x40L : 0x20L;
        }
        // Example: canSend true gives alpha 1.0 with button and input enabled; false gives 0.5
        // with both disabled, and the divider's visibility follows cannotSend.
        sendButtonAlpha = valueOf ? 1.0f : 0.5f;
        cannotSend = ViewDataBinding.safeUnbox(!valueOf);
      } else {
        cannotSend = false;
        valueOf = false;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<Boolean> Loading = null;
        if (viewModel != null) {
          Loading = viewModel.getSending();
        }
        updateLiveDataRegistration(2, Loading);
        Enabled1 = ViewDataBinding.safeUnbox(Loading != null ? Loading.getValue() : null);
      } else {
        Enabled1 = false;
      }
    } else {
      viewModelCommentTextCommentText = null;
      Enabled1 = false;
      cannotSend = false;
      valueOf = false;
      sendButtonAlpha = 0f;
    }
    // Runs only on full invalidation, so the listeners and the watcher are attached once rather
    // than on every data change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.sendButton.setOnClickListener(firstClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, textWatcher);
      this.divider.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.sendButton.setEnabled(valueOf);
      this.inputText.setEnabled(valueOf);
      app.databinding.adapters.VisibilityAdapter.setVisible(this.divider, cannotSend, false);
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.sendButton.setAlpha(sendButtonAlpha);
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelCommentTextCommentText);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The progress bar's visibility follows the sending flag, which is false when the model or
      // its value is null.
      app.databinding.adapters.VisibilityAdapter.setVisible(this.progressBar, Enabled1, false);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A null model makes either click do nothing.
    SydeVioViewModel viewModel = SearchInputBinding.this.viewModel;

    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.sendComment();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.checkCanSend();
        }
        break;
      }
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
