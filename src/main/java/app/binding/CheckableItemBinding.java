/*
 * Abstract base for a checkable list item. It keeps the checkbox handed in by a subclass plus a
 * public label field, and subclasses implement setLabel and setPosition.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final CheckBox dataSetCheckBox;

  public String label;

  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox dataSetCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSetCheckBox = dataSetCheckBox;
  }

  public abstract void setPosition(int position);

  public abstract void setLabel(String label);
}
