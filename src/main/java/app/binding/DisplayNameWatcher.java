/*
 * Copies the text typed into NameInputBinding's inputField back into that binding's commonFields
 * as the display name. NameInputBinding attaches it as the text-change listener, and nothing is
 * written while commonFields is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public class DisplayNameWatcher implements InverseBindingListener {
  public final NameInputBinding binding;

  public DisplayNameWatcher(NameInputBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    String displayName = TextViewBindingAdapter.getTextString(binding.inputField);
    CommonFields field = binding.commonFields;

    if (field != null) {
      field.setDisplayName(displayName);
    }
  }
}
