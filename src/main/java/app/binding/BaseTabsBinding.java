/*
 * Abstract base for a dialog with tabs over a list. A subclass maps the views from its layout and
 * passes them in, and the constructor keeps the cancel and submit buttons, the recycler, the tab
 * layout and the title as final fields for callers to use directly. TabsDialogBinding is one such
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button submitButton;

  public final RecyclerView recycler;

  public final TabLayout tabLayout;

  public final TextView title;

  public BaseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, LinearLayout llBottom, RecyclerView recycler,
      TabItem tabAddon, TabItem tabCommon, TabLayout tabLayout, TextView title, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.recycler = recycler;
    this.tabLayout = tabLayout;
    this.title = title;
  }
}
