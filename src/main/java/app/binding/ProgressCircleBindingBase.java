/*
 * Declares the state and views of a progress card. index, fields and handler are the bound
 * variables. The eight view fields are final references handed in once by the subclass
 * constructor. Subclasses implement the three setters to store a value, mark it dirty and request
 * a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import app.callbacks.ItemClickListener;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public abstract class ProgressCircleBindingBase extends ViewDataBinding {

    /**
     * Bound variables written by the subclass setters. ProgressCircleBinding reads them when
     * rebinding and again on each card click.
     */
    public int index;
    public CommonFields fields;
    public ItemClickListener handler;
    
    public final CardView cardView;

    public final CircleProgressView circleView;
    
    public final ImageView ivStatus;
    
    public final ProgressBar progressBar;
    
    public final TextView tvProgressLabel;
    
    public final TextView tvProgressValue;
    
    public final TextView tvValue;
    
    public final View view;

    /**
     * Stores each view argument unchanged, so the caller decides which mapped slot lands in which
     * field. The circleProgressView argument is kept as circleView, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ProgressCircleBindingBase(Object bindingComponent, View root, int localFieldCount
            ,CardView cardView
            ,CircleProgressView circleProgressView
            ,ImageView ivStatus
            ,ProgressBar progressBar
            ,TextView tvProgressLabel
            ,TextView tvProgressValue
            ,TextView tvValue
            ,View view) {
        super(bindingComponent, root, localFieldCount);
        
        
        
        this.cardView = cardView;

        this.circleView = circleProgressView;
        
        this.ivStatus = ivStatus;
        
        this.progressBar = progressBar;
        
        this.tvProgressLabel = tvProgressLabel;
        
        this.tvProgressValue = tvProgressValue;
        
        this.tvValue = tvValue;
        
        this.view = view;
    }

    public abstract void setIndex(int index);

    public abstract void setFields(CommonFields fields);

    public abstract void setHandler(ItemClickListener handler);
}
