/*
 * Binds the fragment_my_family_doctor layout: doctor name and speciality, an avatar, three
 * FieldView entries, a jobs list, a progress bar and an included toolbar. inflate produces the
 * view tree and passes it to bind. bind resolves each child by ID, wraps the toolbar include in
 * its own binding, and passes everything to the private constructor. A missing view makes bind
 * throw, so a binding that exists always has every field set.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class FragmentMyFamilyDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCreateAppointment;

  @NonNull
  public final FieldView fvEmail;

  @NonNull
  public final FieldView fvPersonalPhoneNumber;

  @NonNull
  public final FieldView fvWorkPhoneNumber;

  /**
   * Named include but typed as the toolbar's binding. The toolbar's views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJobs;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  /**
   * Reached only from bind after all eleven lookups have succeeded.
   */
  private FragmentMyFamilyDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bCreateAppointment, @NonNull FieldView fvEmail,
      @NonNull FieldView fvPersonalPhoneNumber, @NonNull FieldView fvWorkPhoneNumber,
      @NonNull LayoutToolbarBinding include, @NonNull ImageView ivAvatar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvJobs, @NonNull TextView textView13,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.bCreateAppointment = bCreateAppointment;
    this.fvEmail = fvEmail;
    this.fvPersonalPhoneNumber = fvPersonalPhoneNumber;
    this.fvWorkPhoneNumber = fvWorkPhoneNumber;
    this.include = include;
    this.ivAvatar = ivAvatar;
    this.progressBar = progressBar;
    this.rvJobs = rvJobs;
    this.textView13 = textView13;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFamilyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. The
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_my_family_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFamilyDoctorBinding bind(@NonNull View rootView) {
    // After an early break this still holds the ID that failed, which the code after the block
    // turns into a readable name.
    int id;
    // A lookup returning null leaves this block at once, so views later in the order are never
    // searched, and only the first missing ID is reported.
    missingId: {
      id = R.id.bCreateAppointment;
      TextView bCreateAppointment = ViewBindings.findChildViewById(rootView, id);
      if (bCreateAppointment == null) {
        break missingId;
      }

      id = R.id.fvEmail;
      FieldView fvEmail = ViewBindings.findChildViewById(rootView, id);
      if (fvEmail == null) {
        break missingId;
      }

      id = R.id.fvPersonalPhoneNumber;
      FieldView fvPersonalPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvPersonalPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fvWorkPhoneNumber;
      FieldView fvWorkPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvWorkPhoneNumber == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the include's root type is handled by
      // LayoutToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include = LayoutToolbarBinding.bind(include);

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvJobs;
      RecyclerView rvJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvJobs == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      // Casting the root to ConstraintLayout happens only now. A wrong root type is reported after
      // the missing-view checks, as a ClassCastException.
      return new FragmentMyFamilyDoctorBinding((ConstraintLayout) rootView, bCreateAppointment,
          fvEmail, fvPersonalPhoneNumber, fvWorkPhoneNumber, binding_include, ivAvatar, progressBar,
          rvJobs, textView13, tvDoctorName, tvDoctorSpeciality);
    }
    // For a missing avatar, for example, this gives "ua.welvador.likari:id/ivAvatar", appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
