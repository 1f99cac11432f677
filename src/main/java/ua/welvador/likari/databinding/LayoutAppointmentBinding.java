/*
 * Binds the layout_appointment layout: a LinearLayout root with seven FieldView fields and two
 * included layouts, one bound as LayoutAppointmentDateBinding and one as ItemDoctorBinding.
 * inflate builds the tree from the layout resource and calls bind, which resolves the FieldViews
 * by id, then each include, passing its root to the nested binding's bind, and stores everything
 * in one holder. Callers reach the included views through include12 and lDoctor rather than
 * directly.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class LayoutAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldView fvCabinet;

  @NonNull
  public final FieldView fvDivisionAddress;

  @NonNull
  public final FieldView fvDivisionName;

  @NonNull
  public final FieldView fvPatientName;

  @NonNull
  public final FieldView fvRegistryPhoneNumber;

  @NonNull
  public final FieldView fvRequestNumber;

  @NonNull
  public final FieldView fvSpecialization;

  /**
   * Nested binding for the view with id include12; its own fields cover the views inside that
   * include.
   */
  @NonNull
  public final LayoutAppointmentDateBinding include12;

  /**
   * Nested binding for the lDoctor view, built with ItemDoctorBinding.bind.
   */
  @NonNull
  public final ItemDoctorBinding lDoctor;

  private LayoutAppointmentBinding(@NonNull LinearLayout rootView, @NonNull FieldView fvCabinet,
      @NonNull FieldView fvDivisionAddress, @NonNull FieldView fvDivisionName,
      @NonNull FieldView fvPatientName, @NonNull FieldView fvRegistryPhoneNumber,
      @NonNull FieldView fvRequestNumber, @NonNull FieldView fvSpecialization,
      @NonNull LayoutAppointmentDateBinding include12, @NonNull ItemDoctorBinding lDoctor) {
    this.rootView = rootView;
    this.fvCabinet = fvCabinet;
    this.fvDivisionAddress = fvDivisionAddress;
    this.fvDivisionName = fvDivisionName;
    this.fvPatientName = fvPatientName;
    this.fvRegistryPhoneNumber = fvRegistryPhoneNumber;
    this.fvRequestNumber = fvRequestNumber;
    this.fvSpecialization = fvSpecialization;
    this.include12 = include12;
    this.lDoctor = lDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the LinearLayout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id is recorded before its lookup so a break reports the right one; the FieldViews
      // are checked in field order from fvCabinet to fvSpecialization.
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

      id = R.id.fvPatientName;
      FieldView fvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (fvPatientName == null) {
        break missingId;
      }

      id = R.id.fvRegistryPhoneNumber;
      FieldView fvRegistryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvRegistryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fvRequestNumber;
      FieldView fvRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvRequestNumber == null) {
        break missingId;
      }

      id = R.id.fvSpecialization;
      FieldView fvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (fvSpecialization == null) {
        break missingId;
      }

      id = R.id.include12;
      // Includes are first found as plain Views; their contents are resolved by the nested binding
      // on the next line.
      View include12 = ViewBindings.findChildViewById(rootView, id);
      if (include12 == null) {
        break missingId;
      }
      // The include12 nested bind runs before lDoctor is looked up, so any failure inside it
      // surfaces first even when lDoctor is also absent.
      LayoutAppointmentDateBinding binding_include12 = LayoutAppointmentDateBinding.bind(include12);

      id = R.id.lDoctor;
      View lDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lDoctor == null) {
        break missingId;
      }
      // Any exception from ItemDoctorBinding.bind passes straight through this method.
      ItemDoctorBinding binding_lDoctor = ItemDoctorBinding.bind(lDoctor);

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutAppointmentBinding((LinearLayout) rootView, fvCabinet, fvDivisionAddress,
          fvDivisionName, fvPatientName, fvRegistryPhoneNumber, fvRequestNumber, fvSpecialization,
          binding_include12, binding_lDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
