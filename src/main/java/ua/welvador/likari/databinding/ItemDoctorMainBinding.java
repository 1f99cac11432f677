/*
 * Binds item_doctor_main, which has the same avatar, rating and two name TextViews as item_doctor,
 * plus a TextView additionalInfoButton that is checked first. bind resolves the five ids in field
 * order and delegates the included lRating view to LayoutRatingBinding.bind. It returns a holder
 * only when every lookup succeeds.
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

public final class ItemDoctorMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalInfoButton;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final LayoutRatingBinding lRating;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  private ItemDoctorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalInfoButton, @NonNull ImageView ivDoctorAvatar,
      @NonNull LayoutRatingBinding lRating, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.additionalInfoButton = additionalInfoButton;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.lRating = lRating;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent when one is supplied, but stays detached unless
    // attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_doctor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorMainBinding bind(@NonNull View rootView) {
    int id;
    // On the first absent id the block is exited with id equal to that id, and the code after the
    // block converts it to a full resource name for the exception message. For example, if
    // additionalInfoButton is missing, nothing else is looked up and the message names
    // additionalInfoButton.
    missingId: {
      id = R.id.additionalInfoButton;
      TextView additionalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoButton == null) {
        break missingId;
      }

      id = R.id.ivDoctorAvatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.lRating;
      View lRating = ViewBindings.findChildViewById(rootView, id);
      if (lRating == null) {
        break missingId;
      }
      // The nested binding is created before tvDoctorName is looked up, so a failure inside it
      // hides any later missing views.
      LayoutRatingBinding binding_lRating = LayoutRatingBinding.bind(lRating);

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvDoctorSpeciality;
      TextView tvDoctorSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches field order. The
      // root is cast to ConstraintLayout.
      return new ItemDoctorMainBinding((ConstraintLayout) rootView, additionalInfoButton,
          ivDoctorAvatar, binding_lRating, tvDoctorName, tvDoctorSpeciality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
