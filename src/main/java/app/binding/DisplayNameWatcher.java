package app.binding;

import a.a.a.a.c_2;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

/**
 * Copies what is typed in inputField back into the bound CommonFields.
 */
public class DisplayNameWatcher implements b.j.g_2 {
  public final NameInputBinding binding;

  public DisplayNameWatcher(NameInputBinding binding) {
    this.binding = binding;
  }

  @Override
  public void a() {
    String string = c_2.d(binding.inputField);
    CommonFields field = binding.commonFields;

    // Reads commonFields at call time, so it follows later replacements. It does nothing while
    // commonFields is null.
    if (field != null) {
      field.setDisplayName(string);
    }
  }
}
