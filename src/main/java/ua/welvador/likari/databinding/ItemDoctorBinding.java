/*
 * Binds item_doctor, a ConstraintLayout root with an avatar ImageView, two TextViews and an
 * included rating layout exposed as LayoutRatingBinding. bind checks the four ids in field order
 * and passes the included view to LayoutRatingBinding.bind. It constructs the holder once
 * everything resolves. The inflate overloads only create the tree and call bind.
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

public final class ItemDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorAvatar;

  /**
   * Wraps the included lRating view rather than holding it directly, so its contents are accessed
   * through that binding.
   */
  @NonNull
  public final LayoutRatingBinding lRating;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  private ItemDoctorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDoctorAvatar,
      @NonNull LayoutRatingBinding lRating, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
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
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater and calling addView afterwards gives the root
    // parent-derived layout params in either case.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any check jumps past the return, with id naming the missing view. A tree without
    // ivDoctorAvatar fails first, before lRating is even bound.
    missingId: {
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
      // Runs only after lRating is known to exist. An exception from the nested bind escapes
      // unchanged and skips the two name lookups.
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

      return new ItemDoctorBinding((ConstraintLayout) rootView, ivDoctorAvatar, binding_lRating,
          tvDoctorName, tvDoctorSpeciality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
