/*
 * Declares the bound CommonFields object and the five view references of a progress list item. The
 * subclass supplies the views from its mapped slots and implements setIndex and setFields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

public abstract class ProgressItemBindingBase extends ViewDataBinding {

    public CommonFields fields;
    
    public final CardView cardView;
    
    public final ProgressBar progressBar;
    
    public final TextView tvProgressLabel;
    
    public final TextView tvProgressValue;
    
    public final TextView tvValue;

    /**
     * Each view is assigned once here and never replaced, so every later rebind writes into these
     * same instances. localFieldCount passes unchanged to ViewDataBinding.
     */
    public ProgressItemBindingBase(Object bindingComponent, View root, int localFieldCount
            ,CardView cardView
            ,ProgressBar progressBar
            ,TextView tvProgressLabel
            ,TextView tvProgressValue
            ,TextView tvValue) {
        super(bindingComponent, root, localFieldCount);
        
        
        
        this.cardView = cardView;
        
        this.progressBar = progressBar;
        
        this.tvProgressLabel = tvProgressLabel;
        
        this.tvProgressValue = tvProgressValue;
        
        this.tvValue = tvValue;
    }

    public abstract void setIndex(int index);

    public abstract void setFields(CommonFields fields);
}
