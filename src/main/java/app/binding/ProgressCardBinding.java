/*
 * Abstract base for a progress card. A subclass maps five views and passes them in, and the
 * constructor stores them under new names: progressHorizontal as progressBar, tvValue as
 * valueText, tvProgressValue as progressValue and tvText as labelText. ProgressCardBindingImpl
 * reads commonFields to fill the value and the label.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

public abstract class ProgressCardBinding extends ViewDataBinding {
  public final CardView card;

  public final ProgressBar progressBar;

  public final TextView valueText;

  public final TextView progressValue;

  public final TextView labelText;

  public CommonFields commonFields;

  public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ProgressBar progressHorizontal, TextView tvValue, TextView tvProgressValue,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.progressBar = progressHorizontal;
    this.valueText = tvValue;
    this.progressValue = tvProgressValue;
    this.labelText = tvText;
  }

  public abstract void setProgress(int progress);

  public abstract void setCommonFields(CommonFields commonFields);
}
