/*
 * Abstract base for a chat row layout. It exposes nine typed view references and four protected
 * inputs: a SandboxChat, an ImageResource presenter, a click listener and a Kotlin action.
 * Subclasses pass the views to the constructor and implement the four setters through which
 * callers supply those inputs. The base only stores references and does no binding itself.
 */
package app.databinding;

import app.text.ImageResource;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SandboxChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView secondLabel;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    @NonNull
    public final android.widget.TextView ageText;

    @NonNull
    public final android.widget.TextView cityText;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final android.widget.TextView lastSeenText;

    /**
     * These start as null. The abstract setters below are the declared way to supply them.
     */
    protected quadalin.lovechat.model.entity.SandboxChat sandboxChat;
    protected ImageResource presenter;
    protected android.view.View.OnClickListener clickListener;
    protected kotlin.jvm.functions.Function0<kotlin.Unit> action;

    /**
     * Views are assigned one to one in parameter order, so a subclass must pass them in exactly
     * this order to land in the right fields.
     */
    protected SandboxChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , android.widget.TextView ageText
        , android.widget.TextView cityText
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView lastSeenText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.barrier = barrier;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.cityText = cityText;
        this.frameLayout = frameLayout;
        this.lastSeenText = lastSeenText;
    }

    public abstract void setPresenter(@Nullable ImageResource Presenter);
    public abstract void setSandboxChat(@Nullable quadalin.lovechat.model.entity.SandboxChat SandboxChat);
    public abstract void setAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> Action);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
