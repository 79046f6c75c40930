/*
 * Declares an abstract binding with no view fields and three variables: a retry function, a
 * TextResource and a Status of TextResource. Concrete subclasses implement the nullable setter for
 * each one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import app.text.TextResource;
import quadalin.arch.mvvm.Status;

public abstract class BaseChatBinding extends ViewDataBinding {
  protected Function0<kotlin.Unit> mOnRetry;
  protected TextResource mChat;
  /**
   * Unlike mChat, this holds the TextResource wrapped in a Status.
   */
  protected Status<TextResource> mChatList;

  protected BaseChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChat(@Nullable TextResource chat);

  public abstract void setOnRetry(@Nullable Function0<kotlin.Unit> onRetry);

  public abstract void setChatList(@Nullable Status<TextResource> chatList);
}
