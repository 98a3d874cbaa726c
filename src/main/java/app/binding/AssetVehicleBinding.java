/*
 * Abstract data-binding base with public assetVehicle and adapter fields for a subclass to fill;
 * the constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public abstract class AssetVehicleBinding extends ViewDataBinding {
    public AssetVehicle assetVehicle;
    public ArrayAdapter adapter;

    public AssetVehicleBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
    }
}
