/*
 * Binds item_amb_contact, a LinearLayout-rooted view with a recipes text, a diagnosis FieldView, a
 * doctor avatar image and four text views. inflate builds the tree and hands its root to bind.
 * bind resolves the seven children in a fixed order and returns a holder whose fields are final.
 * If a child is not found, it throws a NullPointerException naming the first missing id, and
 * getRoot returns the LinearLayout.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class ItemAmbContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout element may be a TextView or any subclass such as Button,
   * but callers get only the TextView API.
   */
  @NonNull
  public final TextView bRecipes;

  /**
   * Typed as the app's own FieldView, so callers use that class's API instead of a platform
   * widget's.
   */
  @NonNull
  public final FieldView fvDiagnosis;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  @NonNull
  public final TextView tvInstitutionName;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ItemAmbContactBinding(@NonNull LinearLayout rootView, @NonNull TextView bRecipes,
      @NonNull FieldView fvDiagnosis, @NonNull ImageView ivDoctorAvatar, @NonNull TextView tvDate,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSpeciality,
      @NonNull TextView tvInstitutionName) {
    this.rootView = rootView;
    this.bRecipes = bRecipes;
    this.fvDiagnosis = fvDiagnosis;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
    this.tvInstitutionName = tvInstitutionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params unless attachToParent is true,
   * in which case parent must be non-null for addView.
   */
  @NonNull
  public static ItemAmbContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_amb_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all seven ids, but the return step also requires the
   * root itself to be a LinearLayout.
   */
  @NonNull
  public static ItemAmbContactBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bRecipes;
      TextView bRecipes = ViewBindings.findChildViewById(rootView, id);
      if (bRecipes == null) {
        break missingId;
      }

      // The layout must declare this id as a ua.welvador.likari.views.FieldView, or the assignment
      // fails its cast.
      id = R.id.fvDiagnosis;
      FieldView fvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (fvDiagnosis == null) {
        break missingId;
      }

      id = R.id.ivDoctorAvatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tvInstitutionName;
      TextView tvInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemAmbContactBinding((LinearLayout) rootView, bRecipes, fvDiagnosis, ivDoctorAvatar,
          tvDate, tvDoctorName, tvDoctorSpeciality, tvInstitutionName);
    }
    // For example, if every lookup before tvDate succeeds and tvDate does not, id holds
    // R.id.tvDate here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
