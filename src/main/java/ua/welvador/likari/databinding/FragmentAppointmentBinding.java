/*
 * Binds the appointment details screen: a ConstraintLayout root holding four custom FieldView
 * views, four ImageViews, two LinearLayouts, three TextViews and an included toolbar. inflate
 * builds the tree and calls bind, which checks fourteen IDs in a fixed order and wraps the
 * included toolbar in a LayoutToolbarBinding. The binding is constructed only when all fourteen
 * are found. The first missing ID stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class FragmentAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FieldView is the app's own view class. The layout element with this ID must be a FieldView, or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FieldView fvCabinet;

  @NonNull
  public final FieldView fvDivisionAddress;

  @NonNull
  public final FieldView fvDivisionName;

  @NonNull
  public final FieldView fvRegistryPhoneNumber;

  /**
   * Kept under its plain numbered ID; bind requires it like every other child, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView9;

  /**
   * Holds the binding for the included toolbar layout, created from the view found under include6.
   */
  @NonNull
  public final LayoutToolbarBinding include6;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as LinearLayout, so changing these layout elements to another container type would make
   * the typed assignments in bind fail.
   */
  @NonNull
  public final LinearLayout lDate;

  @NonNull
  public final LinearLayout lRating;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FieldView fvCabinet, @NonNull FieldView fvDivisionAddress,
      @NonNull FieldView fvDivisionName, @NonNull FieldView fvRegistryPhoneNumber,
      @NonNull ImageView imageView9, @NonNull LayoutToolbarBinding include6,
      @NonNull ImageView ivDate, @NonNull ImageView ivDoctorAvatar, @NonNull ImageView ivEdit,
      @NonNull LinearLayout lDate, @NonNull LinearLayout lRating, @NonNull TextView tvDate,
      @NonNull TextView tvDoctorName, @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.fvCabinet = fvCabinet;
    this.fvDivisionAddress = fvDivisionAddress;
    this.fvDivisionName = fvDivisionName;
    this.fvRegistryPhoneNumber = fvRegistryPhoneNumber;
    this.imageView9 = imageView9;
    this.include6 = include6;
    this.ivDate = ivDate;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivEdit = ivEdit;
    this.lDate = lDate;
    this.lRating = lRating;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving the inflater false gives the root layout parameters
    // without adding it. The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in field order and the first null breaks out, so once one ID is missing the
    // later IDs are not checked at all.
    missingId: {
      id = R.id.fvCabinet;
      FieldView fvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (fvCabinet == null) {
        break missingId;
      }

      id = R.id.fvDivisionAddress;
      FieldView fvDivisionAddress = ViewBindings.findChildViewById(rootView, id);
      if (fvDivisionAddress == null) {
        break missingId;
      }

      id = R.id.fvDivisionName;
      FieldView fvDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (fvDivisionName == null) {
        break missingId;
      }

      id = R.id.fvRegistryPhoneNumber;
      FieldView fvRegistryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvRegistryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // The toolbar's nested binding is built partway through the sequence. Its bind runs even
      // when a later lookup such as tvDoctorSpeciality fails and the whole call throws.
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDoctorAvatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lDate;
      LinearLayout lDate = ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.lRating;
      LinearLayout lRating = ViewBindings.findChildViewById(rootView, id);
      if (lRating == null) {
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

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would still compile but bind the wrong views to fields.
      return new FragmentAppointmentBinding((ConstraintLayout) rootView, fvCabinet,
          fvDivisionAddress, fvDivisionName, fvRegistryPhoneNumber, imageView9,
          binding_include6, ivDate, ivDoctorAvatar, ivEdit, lDate, lRating, tvDate, tvDoctorName,
          tvDoctorSpeciality);
    }
    // Because id is set before each lookup, a layout lacking only ivEdit reports a resource name
    // ending in id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
