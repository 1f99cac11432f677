/*
 * Gives typed access to the views of the layout_job_place resource, either by inflating it or by
 * wrapping a view tree that already exists. Both inflate overloads end in bind, which resolves six
 * children (two ImageViews and four TextViews) and is the only path to the private constructor.
 * The resolved views are stored in final fields once, so a binding keeps pointing at the views
 * found at bind time, and getRoot hands back the ConstraintLayout root.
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

public final class LayoutJobPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhones;

  @NonNull
  public final TextView tvSpecialization;

  private LayoutJobPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddress,
      @NonNull ImageView ivName, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhones, @NonNull TextView tvSpecialization) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivName = ivName;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhones = tvPhones;
    this.tvSpecialization = tvSpecialization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root comes back detached and the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by the addView below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_job_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobPlaceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // When a lookup returns null, break skips the constructor call and falls through to the error
    // path, with id still holding the resource that failed.
    missingId: {
      id = R.id.ivAddress;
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhones;
      TextView tvPhones = ViewBindings.findChildViewById(rootView, id);
      if (tvPhones == null) {
        break missingId;
      }

      id = R.id.tvSpecialization;
      TextView tvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialization == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException even after all six children were found.
      return new LayoutJobPlaceBinding((ConstraintLayout) rootView, ivAddress, ivName, tvAddress,
          tvName, tvPhones, tvSpecialization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
