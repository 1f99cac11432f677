/*
 * Binds item_division, a FrameLayout root that contains an included layout with id
 * layout_division. That child is exposed as a LayoutDivisionBinding rather than a plain view. bind
 * finds the included view here and lets LayoutDivisionBinding.bind resolve its inner views.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemDivisionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutDivisionBinding layoutDivision;

  private ItemDivisionBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutDivisionBinding layoutDivision) {
    this.rootView = rootView;
    this.layoutDivision = layoutDivision;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDivisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_division;
      // The included view is fetched as a plain View because only the nested binding needs its
      // concrete type.
      View layoutDivision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivision == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing layout_division is reported
      // here. Any exception thrown inside the nested bind propagates out of this method unchanged.
      LayoutDivisionBinding binding_layoutDivision = LayoutDivisionBinding.bind(layoutDivision);

      return new ItemDivisionBinding((FrameLayout) rootView, binding_layoutDivision);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
