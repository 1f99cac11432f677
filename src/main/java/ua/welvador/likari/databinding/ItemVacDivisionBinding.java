/*
 * Binds the item_vac_division layout, a FrameLayout root that includes another layout found by
 * R.id.layout_vac_division. bind locates that included view and passes it to
 * LayoutVacDivisionBinding.bind, so the outer holder exposes the inner binding rather than a plain
 * view.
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

public final class ItemVacDivisionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutVacDivisionBinding layoutVacDivision;

  private ItemVacDivisionBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVacDivisionBinding layoutVacDivision) {
    this.rootView = rootView;
    this.layoutVacDivision = layoutVacDivision;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vac_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacDivisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_vac_division;
      // The included view is looked up as a plain View because its own children are resolved by
      // the nested binding next.
      View layoutVacDivision = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacDivision == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method before the outer holder
      // is built.
      LayoutVacDivisionBinding binding_layoutVacDivision = LayoutVacDivisionBinding.bind(layoutVacDivision);

      // Needs a FrameLayout root; another type makes this cast throw ClassCastException.
      return new ItemVacDivisionBinding((FrameLayout) rootView, binding_layoutVacDivision);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
