// Stand-in for the data-binding runtime androidx.databinding (not served by any registry here). It also does the
// part of the generated DataBinderMapperImpl: a layout maps to the binding class that the data-binding compiler
// names after it (item_row_contact_list -> <app package>.databinding.ItemRowContactListBindingImpl).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View mRoot;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  protected void requestRebind() {
    executeBindings();
  }

  /** Nothing here reads a binding back from its root view. */
  protected void setRootTag(View view) {
  }

  /** Index 0 is the root; every other index is the view whose id viewsWithIds maps to it. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    if (viewsWithIds != null) {
      mapViews(root, bindings, viewsWithIds);
    }
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = viewsWithIds.get(view.getId(), -1);
    if (view.getId() != View.NO_ID && index > 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return (T) bind(bindingComponent, root, layoutId);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    String layout = view.getResources().getResourceEntryName(layoutId);
    StringBuilder name = new StringBuilder(view.getContext().getPackageName()).append(".databinding.");
    for (String part : layout.split("_")) {
      if (!part.isEmpty()) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    name.append("BindingImpl");
    try {
      return (ViewDataBinding) Class.forName(name.toString())
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(bindingComponent, view);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No binding class for layout " + layout, e);
    }
  }

  /** The generated bindings of this app include no layouts. */
  protected static class IncludedLayouts {
  }
}
