/*
 * Wraps the layout_name_and_address resource in a binding that exposes its root and six child
 * views: two ImageViews and four TextViews, one of them tvDistance. inflate builds the view tree
 * from the resource and passes it to bind, which can also be called directly on an existing view;
 * bind resolves every child and only then calls the private constructor. Fields are final and set
 * once, so the binding does not follow later changes to the view tree.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class LayoutNameAndAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialization;

  private LayoutNameAndAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivName, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvSpecialization) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivName = ivName;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSpecialization = tvSpecialization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNameAndAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNameAndAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the following addView call rather than by the inflater, so
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_name_and_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNameAndAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivAddress;
      // Lookups run in a fixed order, ivAddress first; if several views are missing, only the
      // first absent one in this order is reported.
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSpecialization;
      TextView tvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialization == null) {
        break missingId;
      }

      return new LayoutNameAndAddressBinding((ConstraintLayout) rootView, ivAddress, ivName,
          tvAddress, tvDistance, tvName, tvSpecialization);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
