/*
 * Binds the views of the unauthorized create-appointment layout, including two phone-entry views
 * and a data block alongside the shared appointment, direction-number, toolbar and bottom-sheet
 * parts. inflate builds the layout and delegates to bind. bind finds each required view in order
 * and either returns an instance whose fields are all non-null or throws naming the first missing
 * id. Four of its fields are nested bindings for included layouts, and those bindings may reject
 * their own inner views.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Every field is final and set only by the private constructor, and bind reaches that constructor
 * only after all lookups have passed.
 */
public final class FragmentCreateAppointmentUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bLogin;

  @NonNull
  public final TextView btAnotherPatient;

  @NonNull
  public final LayoutToolbarBinding include6;

  /**
   * lAppointmentData is a plain LinearLayout found by its own id. It is a separate view from the
   * layout_appointment_data include that is bound into layoutAppointmentData.
   */
  @NonNull
  public final LinearLayout lAppointmentData;

  /**
   * The busy and success sheets use the same binding class but different ids, so they are
   * independent instances over separate subtrees.
   */
  @NonNull
  public final BottomsheetOkBinding lBottomsheetBusy;

  @NonNull
  public final BottomsheetYesNoBinding lBottomsheetConfirmation;

  @NonNull
  public final BottomsheetOkBinding lBottomsheetSuccess;

  @NonNull
  public final FrameLayout lEnterNumberOfDirection;

  @NonNull
  public final FrameLayout lEnterPhone;

  @NonNull
  public final LayoutAppointmentBinding layoutAppointment;

  @NonNull
  public final LayoutAppointmentDataBinding layoutAppointmentData;

  @NonNull
  public final LayoutEnterNuberDirectionBinding layoutEnterNuberDirection;

  @NonNull
  public final LayoutEnterPhoneBinding layoutEnterPhone;

  /**
   * progressBar is typed FrameLayout in this class, not ProgressBar. If the layout puts a view of
   * another class under that id, bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * This is the same object as rootView and getRoot, not a nested view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  private FragmentCreateAppointmentUnauthorizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bLogin, @NonNull TextView btAnotherPatient,
      @NonNull LayoutToolbarBinding include6, @NonNull LinearLayout lAppointmentData,
      @NonNull BottomsheetOkBinding lBottomsheetBusy,
      @NonNull BottomsheetYesNoBinding lBottomsheetConfirmation,
      @NonNull BottomsheetOkBinding lBottomsheetSuccess,
      @NonNull FrameLayout lEnterNumberOfDirection, @NonNull FrameLayout lEnterPhone,
      @NonNull LayoutAppointmentBinding layoutAppointment,
      @NonNull LayoutAppointmentDataBinding layoutAppointmentData,
      @NonNull LayoutEnterNuberDirectionBinding layoutEnterNuberDirection,
      @NonNull LayoutEnterPhoneBinding layoutEnterPhone, @NonNull FrameLayout progressBar,
      @NonNull ConstraintLayout root, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.btAnotherPatient = btAnotherPatient;
    this.include6 = include6;
    this.lAppointmentData = lAppointmentData;
    this.lBottomsheetBusy = lBottomsheetBusy;
    this.lBottomsheetConfirmation = lBottomsheetConfirmation;
    this.lBottomsheetSuccess = lBottomsheetSuccess;
    this.lEnterNumberOfDirection = lEnterNumberOfDirection;
    this.lEnterPhone = lEnterPhone;
    this.layoutAppointment = layoutAppointment;
    this.layoutAppointmentData = layoutAppointmentData;
    this.layoutEnterNuberDirection = layoutEnterNuberDirection;
    this.layoutEnterPhone = layoutEnterPhone;
    this.progressBar = progressBar;
    this.root = root;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAppointmentUnauthorizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAppointmentUnauthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root even when a parent is
    // given. Attaching happens by hand, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_create_appointment_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAppointmentUnauthorizedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in a fixed order, and id always holds the id just tried. If several views are
    // missing, only the first one in this sequence is reported. A view of the wrong class throws a
    // ClassCastException at its typed assignment instead.
    missingId: {
      id = R.id.bLogin;
      TextView bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.btAnotherPatient;
      TextView btAnotherPatient = ViewBindings.findChildViewById(rootView, id);
      if (btAnotherPatient == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.lAppointmentData;
      LinearLayout lAppointmentData = ViewBindings.findChildViewById(rootView, id);
      if (lAppointmentData == null) {
        break missingId;
      }

      id = R.id.lBottomsheetBusy;
      // Each include is found as a plain View and then wrapped by its own binding's bind, which
      // can throw for views missing inside it.
      View lBottomsheetBusy = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetBusy == null) {
        break missingId;
      }
      BottomsheetOkBinding binding_lBottomsheetBusy = BottomsheetOkBinding.bind(lBottomsheetBusy);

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

      id = R.id.lEnterPhone;
      FrameLayout lEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (lEnterPhone == null) {
        break missingId;
      }

      id = R.id.layout_appointment;
      View layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }
      LayoutAppointmentBinding binding_layoutAppointment = LayoutAppointmentBinding.bind(layoutAppointment);

      id = R.id.layout_appointment_data;
      View layoutAppointmentData = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointmentData == null) {
        break missingId;
      }
      LayoutAppointmentDataBinding binding_layoutAppointmentData = LayoutAppointmentDataBinding.bind(layoutAppointmentData);

      id = R.id.layout_enter_nuber_direction;
      View layoutEnterNuberDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterNuberDirection == null) {
        break missingId;
      }
      LayoutEnterNuberDirectionBinding binding_layoutEnterNuberDirection = LayoutEnterNuberDirectionBinding.bind(layoutEnterNuberDirection);

      id = R.id.layout_enter_phone;
      View layoutEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterPhone == null) {
        break missingId;
      }
      LayoutEnterPhoneBinding binding_layoutEnterPhone = LayoutEnterPhoneBinding.bind(layoutEnterPhone);

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root here throws a ClassCastException before the later lookups if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every required view was found, so no argument is null.
      return new FragmentCreateAppointmentUnauthorizedBinding((ConstraintLayout) rootView, bLogin,
          btAnotherPatient, binding_include6, lAppointmentData, binding_lBottomsheetBusy,
          binding_lBottomsheetConfirmation, binding_lBottomsheetSuccess, lEnterNumberOfDirection,
          lEnterPhone, binding_layoutAppointment, binding_layoutAppointmentData,
          binding_layoutEnterNuberDirection, binding_layoutEnterPhone, progressBar, root,
          scrollView);
    }
    // Reached only through a break. getResourceName converts the id into a readable resource name
    // for the message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
