/*
 * Binds the patient-picker bottom sheet layout: a FrameLayout root, a ConstraintLayout content
 * area, and an included layout wrapped in its own LayoutChoosePatientBinding. inflate creates the
 * view tree and passes the root to bind. bind resolves the children in a fixed order and either
 * constructs the binding or throws with the resource name of the first ID it does not find.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class BottomsheetChoosePatientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lBottomsheet;

  @NonNull
  public final ConstraintLayout lBottomsheetContent;

  /**
   * Holds a nested binding for the included layout, built by LayoutChoosePatientBinding.bind from
   * the found view, instead of the raw view.
   */
  @NonNull
  public final LayoutChoosePatientBinding lChoosePatient;

  private BottomsheetChoosePatientBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lBottomsheet, @NonNull ConstraintLayout lBottomsheetContent,
      @NonNull LayoutChoosePatientBinding lChoosePatient) {
    this.rootView = rootView;
    this.lBottomsheet = lBottomsheet;
    this.lBottomsheetContent = lBottomsheetContent;
    this.lChoosePatient = lChoosePatient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_choose_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChoosePatientBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // lBottomsheet needs no lookup or null check because it is the root view itself, the same
      // object later stored in rootView.
      FrameLayout lBottomsheet = (FrameLayout) rootView;

      id = R.id.lBottomsheetContent;
      ConstraintLayout lBottomsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetContent == null) {
        break missingId;
      }

      id = R.id.lChoosePatient;
      View lChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (lChoosePatient == null) {
        break missingId;
      }
      // The nested binding is built only after the view is confirmed non-null, so a missing
      // include is reported under lChoosePatient's own ID.
      LayoutChoosePatientBinding binding_lChoosePatient = LayoutChoosePatientBinding.bind(lChoosePatient);

      return new BottomsheetChoosePatientBinding((FrameLayout) rootView, lBottomsheet,
          lBottomsheetContent, binding_lChoosePatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
