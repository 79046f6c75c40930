/*
 * Holds typed references to the eight views of a chat input layout, which has a title, a status
 * text, a progress bar, a divider and two rows around an editable field and a send button, plus
 * the view model set on it. The class is abstract: a subclass passes the looked-up views to the
 * constructor and does the binding, so nothing here reads or writes view state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.sydevio.SydeVioViewModel;

public abstract class ChatInputBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton sendButton;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final LinearLayoutCompat inputRow;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayoutCompat actionRow;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    /**
     * Holds the SydeVioViewModel set on the binding; subclasses read it when binding.
     */
    protected SydeVioViewModel viewModel;

    /**
     * Passes localFieldCount to the base class, which sizes its slots for observed fields, then
     * stores each view once; the fields are final, so they never change after construction.
     */
    protected ChatInputBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton sendButton, EditText inputText, LinearLayoutCompat inputRow, TextView statusText, LinearLayoutCompat actionRow, ProgressBar progressBar, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.inputText = inputText;
        this.inputRow = inputRow;
        this.statusText = statusText;
        this.actionRow = actionRow;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.divider = divider;
    }
}
