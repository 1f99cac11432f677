/*
 * Binds the two text views of fragment_doctor_description, whose root is a FrameLayout, to
 * non-null fields. inflate builds the tree and passes its root to bind, which looks up
 * tvDecription and then tvNoData. It throws a NullPointerException naming the first one absent, so
 * the private constructor runs only when both exist.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentDoctorDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDecription;

  @NonNull
  public final TextView tvNoData;

  private FragmentDoctorDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDecription, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvDecription = tvDecription;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand below, and parent must be
    // non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_doctor_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the failing id in it; if both views are
    // missing, tvDecription is the one reported.
    missingId: {
      id = R.id.tvDecription;
      TextView tvDecription = ViewBindings.findChildViewById(rootView, id);
      if (tvDecription == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentDoctorDescriptionBinding((FrameLayout) rootView, tvDecription, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
