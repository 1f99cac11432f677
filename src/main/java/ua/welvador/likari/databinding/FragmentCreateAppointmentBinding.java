/*
 * Holds typed references to the views of the create-appointment layout, so callers reach them
 * through fields instead of repeated lookups. An instance comes from inflate, which builds the
 * layout and delegates to bind, or from bind on a view that is already inflated. bind looks up
 * each required view in a fixed order and throws naming the first missing id, so every field of a
 * returned instance is non-null. Five included layouts are wrapped in their own binding classes
 * and exposed as nested bindings rather than plain views.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ua.welvador.likari.R;

/**
 * Instances never change: every field is final and set once by the private constructor, which bind
 * calls only after all lookups succeed.
 */
public final class FragmentCreateAppointmentBinding implements ViewBinding {
  /**
   * The same ConstraintLayout instance that bind receives; it is kept private and handed out
   * through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bChoosePatient;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final TextView btAnotherPatient;

  @NonNull
  public final MaterialCheckBox checkTelemedicine;

  /**
   * Nested binding for the included toolbar layout; reach the views inside the include through
   * this object, since this class has no fields for them.
   */
  @NonNull
  public final LayoutToolbarBinding include6;

  /**
   * lBottomsheetBusy and lBottomsheetSuccess share the BottomsheetOkBinding type but come from
   * different ids, so each wraps its own subtree and setting one leaves the other untouched.
   */
  @NonNull
  public final BottomsheetOkBinding lBottomsheetBusy;

  @NonNull
  public final BottomsheetChoosePatientBinding lBottomsheetChoosePatient;

  @NonNull
  public final BottomsheetYesNoBinding lBottomsheetConfirmation;

  @NonNull
  public final BottomsheetOkBinding lBottomsheetSuccess;

  @NonNull
  public final FrameLayout lEnterNumberOfDirection;

  @NonNull
  public final LayoutAppointmentBinding layoutAppointment;

  @NonNull
  public final LayoutEnterNuberDirectionBinding layoutEnterNuberDirection;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This refers to the same object as rootView and getRoot, not to a child view; bind fills it by
   * casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvChoosePatientTitle;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Private, so instances come only from bind, which passes arguments only after every null check
   * has passed.
   */
  private FragmentCreateAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bChoosePatient, @NonNull TextView bNext,
      @NonNull TextView btAnotherPatient, @NonNull MaterialCheckBox checkTelemedicine,
      @NonNull LayoutToolbarBinding include6, @NonNull BottomsheetOkBinding lBottomsheetBusy,
      @NonNull BottomsheetChoosePatientBinding lBottomsheetChoosePatient,
      @NonNull BottomsheetYesNoBinding lBottomsheetConfirmation,
      @NonNull BottomsheetOkBinding lBottomsheetSuccess,
      @NonNull FrameLayout lEnterNumberOfDirection,
      @NonNull LayoutAppointmentBinding layoutAppointment,
      @NonNull LayoutEnterNuberDirectionBinding layoutEnterNuberDirection,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scrollView2, @NonNull TextView tvAvatar,
      @NonNull TextView tvChoosePatientTitle, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.bChoosePatient = bChoosePatient;
    this.bNext = bNext;
    this.btAnotherPatient = btAnotherPatient;
    this.checkTelemedicine = checkTelemedicine;
    this.include6 = include6;
    this.lBottomsheetBusy = lBottomsheetBusy;
    this.lBottomsheetChoosePatient = lBottomsheetChoosePatient;
    this.lBottomsheetConfirmation = lBottomsheetConfirmation;
    this.lBottomsheetSuccess = lBottomsheetSuccess;
    this.lEnterNumberOfDirection = lEnterNumberOfDirection;
    this.layoutAppointment = layoutAppointment;
    this.layoutEnterNuberDirection = layoutEnterNuberDirection;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView2 = scrollView2;
    this.tvAvatar = tvAvatar;
    this.tvChoosePatientTitle = tvChoosePatientTitle;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container. Use the
    // three-argument form when the view will be placed inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so an inflated layout that lacks a required view fails here
    // rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAppointmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is assigned before each lookup, so the id reported is the first missing one in this
    // order, and the views after it are never checked. A view that exists but has a different
    // class fails with a ClassCastException at the typed assignment instead.
    missingId: {
      id = R.id.bChoosePatient;
      LinearLayout bChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (bChoosePatient == null) {
        break missingId;
      }

      id = R.id.bNext;
      TextView bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.btAnotherPatient;
      TextView btAnotherPatient = ViewBindings.findChildViewById(rootView, id);
      if (btAnotherPatient == null) {
        break missingId;
      }

      id = R.id.checkTelemedicine;
      MaterialCheckBox checkTelemedicine = ViewBindings.findChildViewById(rootView, id);
      if (checkTelemedicine == null) {
        break missingId;
      }

      id = R.id.include6;
      // Included layouts are looked up as plain View and then passed to their own binding's bind.
      // That call can throw for a view missing inside the include, even when the include itself is
      // present.
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.lBottomsheetBusy;
      View lBottomsheetBusy = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetBusy == null) {
        break missingId;
      }
      BottomsheetOkBinding binding_lBottomsheetBusy = BottomsheetOkBinding.bind(lBottomsheetBusy);

      id = R.id.lBottomsheetChoosePatient;
      View lBottomsheetChoosePatient = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetChoosePatient == null) {
        break missingId;
      }
      BottomsheetChoosePatientBinding binding_lBottomsheetChoosePatient = BottomsheetChoosePatientBinding.bind(lBottomsheetChoosePatient);

      id = R.id.lBottomsheetConfirmation;
      View lBottomsheetConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetConfirmation == null) {
        break missingId;
      }
      BottomsheetYesNoBinding binding_lBottomsheetConfirmation = BottomsheetYesNoBinding.bind(lBottomsheetConfirmation);

      id = R.id.lBottomsheetSuccess;
      View lBottomsheetSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetSuccess == null) {
        break missingId;
      }
      BottomsheetOkBinding binding_lBottomsheetSuccess = BottomsheetOkBinding.bind(lBottomsheetSuccess);

      id = R.id.lEnterNumberOfDirection;
      FrameLayout lEnterNumberOfDirection = ViewBindings.findChildViewById(rootView, id);
      if (lEnterNumberOfDirection == null) {
        break missingId;
      }

      id = R.id.layout_appointment;
      View layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }
      LayoutAppointmentBinding binding_layoutAppointment = LayoutAppointmentBinding.bind(layoutAppointment);

      id = R.id.layout_enter_nuber_direction;
      View layoutEnterNuberDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterNuberDirection == null) {
        break missingId;
      }
      LayoutEnterNuberDirectionBinding binding_layoutEnterNuberDirection = LayoutEnterNuberDirectionBinding.bind(layoutEnterNuberDirection);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root field is the passed view itself. This cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvChoosePatientTitle;
      TextView tvChoosePatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatientTitle == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again because the constructor
      // takes the ConstraintLayout type.
      return new FragmentCreateAppointmentBinding((ConstraintLayout) rootView, bChoosePatient,
          bNext, btAnotherPatient, checkTelemedicine, binding_include6, binding_lBottomsheetBusy,
          binding_lBottomsheetChoosePatient, binding_lBottomsheetConfirmation,
          binding_lBottomsheetSuccess, lEnterNumberOfDirection, binding_layoutAppointment,
          binding_layoutEnterNuberDirection, progressBar, root, scrollView2, tvAvatar,
          tvChoosePatientTitle, tvPatientName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for a readable message, and it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
