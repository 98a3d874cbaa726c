/*
 * Writes user edits from the binding's etImei view back into the model. onChange reads the current
 * text, follows binding.viewModel to its vehicle and stores the text there with setIMEINo.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.welbetec.ImeiViewModel;

public class ImeiInverseBindingListener implements InverseBindingListener {
    public final VehicleDetailBindingImpl binding;
    public  ImeiInverseBindingListener(VehicleDetailBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // copies the IMEI text back into the view model's vehicle
        TextView androidEmptyControl = binding.etImei;
        // The text is read before the null checks, so it is fetched even when nothing will store
        // it.
        String javaLangStringValue = TextViewBindingAdapter.getTextString(androidEmptyControl);
        // binding.viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // binding.viewModel
        ImeiViewModel viewModel = null;
        // binding.viewModel.getVehicle()
        AssetVehicle viewModelGetVehicle = null;
        // binding.viewModel.getVehicle() != null
        boolean viewModelGetVehicleJavaLangObjectNull = false;



        viewModel = binding.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If the view model or its vehicle is null, the edit is dropped without any error.
        if (viewModelJavaLangObjectNull) {



            viewModelGetVehicle = viewModel.getVehicle();

            viewModelGetVehicleJavaLangObjectNull = (viewModelGetVehicle) != (null);
            if (viewModelGetVehicleJavaLangObjectNull) {




                viewModelGetVehicle.setIMEINo(javaLangStringValue);
            }
        }
    }
}
