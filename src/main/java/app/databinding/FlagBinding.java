/*
 * Abstract binding base that stores a nullable Boolean flag and requires subclasses to implement
 * setFlag; it holds no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding 

{
    protected Boolean flag;

    protected FlagBinding(Object _bindingComponent, View _root, int _localFieldCount
        
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        
    }

    public abstract void setFlag(@Nullable Boolean flag);


}
