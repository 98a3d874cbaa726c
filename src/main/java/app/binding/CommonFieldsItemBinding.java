/*
 * Abstract binding for a card that shows one CommonFields entry. It keeps the card, an image and a
 * value text as final view references, plus three variables (a click listener, the entry and its
 * position) that a subclass fills through the abstract setters and then draws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;

public abstract class CommonFieldsItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final TextView tvValue;

    public ItemClickListener mClickHandler;

    public CommonFields mCommonFields;

    public int mPosition;

    public CommonFieldsItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , CardView cardView
        , ImageView ivType
        , TextView tvValue
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.ivType = ivType;
        this.tvValue = tvValue;
    }

    /**
     * A subclass setter stores the value, marks it dirty and asks for a rebind.
     */
    public abstract void setClickHandler(@Nullable ItemClickListener clickHandler);

    public abstract void setCommonFields(@Nullable CommonFields commonFields);

    public abstract void setPosition(int position);
}
