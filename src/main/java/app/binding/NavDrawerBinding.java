/*
 * Concrete drawer binding with no variables and no observed fields. mapBindings fills three slots:
 * the root DrawerLayout at 0, and the navigation view and version text at 1 and 2, found by id.
 * The dirty flags only record that a pass is pending; executeBindings clears them and pushes
 * nothing into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetrootpartner.R;

public class NavDrawerBinding extends DrawerBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nav_view, 1);
    sViewsWithIds.put(R.id.tvVersionName, 2);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1, so
   * hasPendingBindings is true from creation until the first pass.
   */
  public long mDirtyFlags = -1;
  public NavDrawerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[1]
        , (TextView) bindings[2]
        );
    this.drawerLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered, so no change is handled.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
