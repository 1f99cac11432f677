/*
 * Maps the profile layout to typed view references. Both inflate overloads build the tree from
 * R.layout.layout_profile and pass its root to bind. bind looks every child up by id in a fixed
 * order inside a labeled block; the first lookup that returns null breaks out, and the code after
 * the block turns the last tried id into its resource name and throws. Only a complete set of
 * views reaches the private constructor, so every public field of a binding is non-null.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class LayoutProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final LinearLayout lAmbContacts;

  @NonNull
  public final LinearLayout lAppointments;

  @NonNull
  public final LinearLayout lCode;

  @NonNull
  public final LinearLayout lExaminations;

  @NonNull
  public final LinearLayout lFamilyDoctor;

  @NonNull
  public final LinearLayout lIndicators;

  /**
   * Unlike its sibling sections this is a ConstraintLayout. If the layout declares another type
   * under this id, bind fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout lNearestAppointment;

  @NonNull
  public final LinearLayout lPatientInfo;

  @NonNull
  public final LinearLayout lPrescriptions;

  @NonNull
  public final LinearLayout lProfileItems;

  @NonNull
  public final LinearLayout lVaccinations;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks cannot be skipped.
   */
  private LayoutProfileBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView36, @NonNull ImageView imageView37,
      @NonNull ImageView imageView38, @NonNull LinearLayout lAmbContacts,
      @NonNull LinearLayout lAppointments, @NonNull LinearLayout lCode,
      @NonNull LinearLayout lExaminations, @NonNull LinearLayout lFamilyDoctor,
      @NonNull LinearLayout lIndicators, @NonNull ConstraintLayout lNearestAppointment,
      @NonNull LinearLayout lPatientInfo, @NonNull LinearLayout lPrescriptions,
      @NonNull LinearLayout lProfileItems, @NonNull LinearLayout lVaccinations,
      @NonNull TextView tvDate, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSpeciality, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.lAmbContacts = lAmbContacts;
    this.lAppointments = lAppointments;
    this.lCode = lCode;
    this.lExaminations = lExaminations;
    this.lFamilyDoctor = lFamilyDoctor;
    this.lIndicators = lIndicators;
    this.lNearestAppointment = lNearestAppointment;
    this.lPatientInfo = lPatientInfo;
    this.lPrescriptions = lPrescriptions;
    this.lProfileItems = lProfileItems;
    this.lVaccinations = lVaccinations;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the view stays detached.
   */
  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout parameters.
    // Attaching is done separately by addView, so bind still receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read which id was being looked up
    // when a check failed.
    int id;
    // The labeled block serves as an early exit. break missingId jumps past the return to the
    // error path, so no nested ifs are needed for the 25 checks.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names only the
      // first. For example, with imageView30 and tvTime both absent it reports imageView30.
      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.lAmbContacts;
      LinearLayout lAmbContacts = ViewBindings.findChildViewById(rootView, id);
      if (lAmbContacts == null) {
        break missingId;
      }

      id = R.id.lAppointments;
      LinearLayout lAppointments = ViewBindings.findChildViewById(rootView, id);
      if (lAppointments == null) {
        break missingId;
      }

      id = R.id.lCode;
      LinearLayout lCode = ViewBindings.findChildViewById(rootView, id);
      if (lCode == null) {
        break missingId;
      }

      id = R.id.lExaminations;
      LinearLayout lExaminations = ViewBindings.findChildViewById(rootView, id);
      if (lExaminations == null) {
        break missingId;
      }

      id = R.id.lFamilyDoctor;
      LinearLayout lFamilyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lFamilyDoctor == null) {
        break missingId;
      }

      id = R.id.lIndicators;
      LinearLayout lIndicators = ViewBindings.findChildViewById(rootView, id);
      if (lIndicators == null) {
        break missingId;
      }

      // The found view is cast to ConstraintLayout on assignment, the one check here that concerns
      // type rather than presence.
      id = R.id.lNearestAppointment;
      ConstraintLayout lNearestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (lNearestAppointment == null) {
        break missingId;
      }

      id = R.id.lPatientInfo;
      LinearLayout lPatientInfo = ViewBindings.findChildViewById(rootView, id);
      if (lPatientInfo == null) {
        break missingId;
      }

      id = R.id.lPrescriptions;
      LinearLayout lPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (lPrescriptions == null) {
        break missingId;
      }

      id = R.id.lProfileItems;
      LinearLayout lProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (lProfileItems == null) {
        break missingId;
      }

      id = R.id.lVaccinations;
      LinearLayout lVaccinations = ViewBindings.findChildViewById(rootView, id);
      if (lVaccinations == null) {
        break missingId;
      }

      // The four text views come last, so a layout lacking one of them fails only after all 21
      // earlier lookups succeeded.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the rootView cast is the last point that can
      // fail.
      return new LayoutProfileBinding((LinearLayout) rootView, bottomSpace, imageView30,
          imageView31, imageView32, imageView33, imageView34, imageView35, imageView36, imageView37,
          imageView38, lAmbContacts, lAppointments, lCode, lExaminations, lFamilyDoctor,
          lIndicators, lNearestAppointment, lPatientInfo, lPrescriptions, lProfileItems,
          lVaccinations, tvDate, tvDoctorName, tvDoctorSpeciality, tvTime);
    }
    // getResourceName gives the id's full name in the form package:id/name, for example ending in
    // id/tvTime, so the message shows which view the layout lacks. It runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and so out of both inflate overloads. When attachToParent was true, the
    // root has already been added to the parent at that point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
