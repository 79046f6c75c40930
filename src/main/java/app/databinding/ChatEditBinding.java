/*
 * Abstract binding for a chat edit form with three text inputs, a title and save and close
 * buttons. Subclasses locate the views and pass them, already cast, to the constructor, which
 * stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChatEditBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonClose;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final TextInputEditText chatDescriptionEditView;
    @NonNull
    public final TextInputEditText chatNameEditView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextInputEditText userNameEditView;

    /**
     * Parameters follow the alphabetical order of the field names, not layout order, so a subclass
     * must cast each bindings[] entry to match this list.
     */
    protected ChatEditBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              Button buttonClose,
                              Button buttonSave,
                              TextInputEditText chatDescriptionEditView,
                              TextInputEditText chatNameEditView,
                              TextView titleView,
                              TextInputEditText userNameEditView) {
        super(bindingComponent, root, localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonSave = buttonSave;
        this.chatDescriptionEditView = chatDescriptionEditView;
        this.chatNameEditView = chatNameEditView;
        this.titleView = titleView;
        this.userNameEditView = userNameEditView;
    }
}
