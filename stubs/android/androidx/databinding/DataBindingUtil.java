// Stand-in for the data-binding runtime androidx.databinding (not served by any registry here).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
  private DataBindingUtil() {}

  /**
   * This always gives null, unlike androidx, which returns whatever setDefaultComponent stored.
   */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
  }

}
