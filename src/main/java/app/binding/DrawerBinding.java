/*
 * Abstract binding for a drawer screen that exposes its DrawerLayout, passing the component, root
 * and observed-field count straight through to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {

  public final DrawerLayout drawerLayout;

  public DrawerBinding(Object component, View root, int fieldCount,
      DrawerLayout drawerLayout,
      NavigationView navigationView,
      TextView tvVersionName) {
    super(component, root, fieldCount);
    this.drawerLayout = drawerLayout;
  }
}
