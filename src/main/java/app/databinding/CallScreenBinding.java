/*
 * Abstract base for a call screen binding: it holds nine view references plus a CallViewModel
 * field, all filled by a concrete subclass. The subclass passes the views and its local field
 * count into the constructor, which stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import quadalin.lovechat.feature.call.CallViewModel;

public abstract class CallScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView timerText;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FloatingActionButton fabEnd;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageButton speakerButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final ImageButton endButton;

    /**
     * Views are stored by position, so the subclass must pass them in exactly this parameter
     * order.
     */
    protected CallScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timerText, View overlayView, TextView nameText
        , FloatingActionButton fabEnd, LinearLayout controlsLayout
        , ImageButton speakerButton, TextView statusText, ImageButton muteButton
        , ImageButton endButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timerText = timerText;
        this.overlayView = overlayView;
        this.nameText = nameText;
        this.fabEnd = fabEnd;
        this.controlsLayout = controlsLayout;
        this.speakerButton = speakerButton;
        this.statusText = statusText;
        this.muteButton = muteButton;
        this.endButton = endButton;
    }
    /**
     * No setter is declared here; a subclass is expected to assign and read this field.
     */
    protected CallViewModel mViewModel;
}
