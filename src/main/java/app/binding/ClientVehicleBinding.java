/*
 * Abstract data binding for a client card. The constructor keeps the card, the expand icon, the
 * end layout and five text views for subclass use, and it hands the root and the observable slot
 * count to ViewDataBinding. Binding an actual Client is left to the subclass through setClient.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.Client;

public abstract class ClientVehicleBinding extends ViewDataBinding {
    /**
     * ivClient, llMiddle and llMiddle1 are accepted but not stored.
     */
    public ClientVehicleBinding(Object bindingComponent, View root, int localFieldCount, CardView clientCard, ImageView ivClient, ImageView expandImage, LinearLayout llEnd, LinearLayout llMiddle, LinearLayout llMiddle1, TextView companyText, TextView nameText, TextView emailText, TextView statusText, TextView planText) {
        super(bindingComponent, root, localFieldCount);
        this.clientCard = clientCard;
        this.expandImage = expandImage;
        this.llEnd = llEnd;
        this.companyText = companyText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
        this.planText = planText;

    }

    /**
     * Not final and never set by the constructor, so it stays null until something assigns it.
     */
    public Client client;
    public final CardView clientCard;
    public final ImageView expandImage;
    public final LinearLayout llEnd;
    public final TextView companyText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView statusText;
    public final TextView planText;

    /**
     * Declared abstract here, so what a Client fills in, and whether null clears the card, depends
     * on the subclass.
     */
    public abstract void setClient(@Nullable Client client);

}
