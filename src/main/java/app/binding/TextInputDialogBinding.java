/*
 * Abstract base for a dialog with a text input. The constructor keeps only inputField from the
 * views passed in, while the public commonFields and text fields hold the data that
 * NameInputBinding shows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public abstract class TextInputDialogBinding extends ViewDataBinding {
  public final TextInputEditText inputField;

  /**
   * Read by NameInputBinding.executeBindings() to fill inputField, and written back by DisplayNameWatcher.
   */
  public CommonFields commonFields;

  /**
   * Shown in titleText by NameInputBinding.executeBindings().
   */
  public String text;

  public TextInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnSubmit, TextInputEditText inputField,
      TextInputEditText etText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }
}
