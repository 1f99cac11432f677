/*
 * Binds the fragment_vaccination_appointment layout to typed fields so callers can reach its views
 * without their own id lookups. The inflate methods build the view tree through a LayoutInflater
 * and hand its root to bind; bind can also be called directly on a tree that is already inflated.
 * bind looks up each required child in a fixed order and wraps the three included layouts in their
 * own binding classes. It constructs the object only after every lookup has succeeded, and the
 * first id not found ends the call with a NullPointerException naming it. The resulting object's
 * fields are final and all point into the one view tree it was built from.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentVaccinationAppointmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and returned through getRoot, whose return type
   * is ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cabinetsLayout;

  @NonNull
  public final LinearLayout districtLayout;

  @NonNull
  public final RecyclerView districtList;

  @NonNull
  public final TextView emptyCabinet;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Holds the binding of the included toolbar layout, not the include's view, so that layout's own
   * children are reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarInfoBinding include6;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Like include6, this field and layoutVacDivision hold nested bindings that bind builds from the
   * roots of the included layouts.
   */
  @NonNull
  public final LayoutDatePickerVacBinding layoutDatePickerVac;

  @NonNull
  public final LayoutVacDivisionBinding layoutVacDivision;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMini;

  @NonNull
  public final RecyclerView rvCabinet;

  @NonNull
  public final RecyclerView rvDivisions;

  @NonNull
  public final LinearLayout selectPlaceLayout;

  @NonNull
  public final TextView tvDistrictTitle;

  @NonNull
  public final TextView tvNothingFound;

  /**
   * Private, so instances come only from bind, which passes values only after every lookup found a
   * view; each field is assigned once here and never changes.
   */
  private FragmentVaccinationAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cabinetsLayout, @NonNull LinearLayout districtLayout,
      @NonNull RecyclerView districtList, @NonNull TextView emptyCabinet,
      @NonNull LinearLayout emptyLayout, @NonNull LayoutToolbarInfoBinding include6,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIcon,
      @NonNull LayoutDatePickerVacBinding layoutDatePickerVac,
      @NonNull LayoutVacDivisionBinding layoutVacDivision, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarMini, @NonNull RecyclerView rvCabinet,
      @NonNull RecyclerView rvDivisions, @NonNull LinearLayout selectPlaceLayout,
      @NonNull TextView tvDistrictTitle, @NonNull TextView tvNothingFound) {
    this.rootView = rootView;
    this.cabinetsLayout = cabinetsLayout;
    this.districtLayout = districtLayout;
    this.districtList = districtList;
    this.emptyCabinet = emptyCabinet;
    this.emptyLayout = emptyLayout;
    this.include6 = include6;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.layoutDatePickerVac = layoutDatePickerVac;
    this.layoutVacDivision = layoutVacDivision;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.rvCabinet = rvCabinet;
    this.rvDivisions = rvDivisions;
    this.selectPlaceLayout = selectPlaceLayout;
    this.tvDistrictTitle = tvDistrictTitle;
    this.tvNothingFound = tvNothingFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVaccinationAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is attached by hand afterwards, so the
   * returned binding wraps the inflated layout and not the parent; a parent passed with
   * attachToParent false still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentVaccinationAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaccination_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry every required id; ViewBindings.findChildViewById
   * searches below rootView, and its generic result is assigned straight to the typed local, so a
   * child of the wrong class fails with ClassCastException. Example: if cabinetsLayout is found
   * but districtLayout is not, id still holds R.id.districtLayout when the block is left, and the
   * message ends with that id's resource name.
   */
  @NonNull
  public static FragmentVaccinationAppointmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    // A successful run returns from inside this labeled block, so the code after it runs only
    // after a break.
    missingId: {
      id = R.id.cabinetsLayout;
      LinearLayout cabinetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetsLayout == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      LinearLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.districtList;
      RecyclerView districtList = ViewBindings.findChildViewById(rootView, id);
      if (districtList == null) {
        break missingId;
      }

      id = R.id.emptyCabinet;
      TextView emptyCabinet = ViewBindings.findChildViewById(rootView, id);
      if (emptyCabinet == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // For an include, the lookup type is plain View because only the included root's id is
      // checked here; the nested bind then checks that layout's own children and throws its own
      // exception if one is missing, before ivEdit is looked up.
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      LayoutToolbarInfoBinding binding_include6 = LayoutToolbarInfoBinding.bind(include6);

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_date_picker_vac;
      View layoutDatePickerVac = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePickerVac == null) {
        break missingId;
      }
      LayoutDatePickerVacBinding binding_layoutDatePickerVac = LayoutDatePickerVacBinding.bind(layoutDatePickerVac);

      id = R.id.layout_vac_division;
      View layoutVacDivision = ViewBindings.findChildViewById(rootView, id);
      if (layoutVacDivision == null) {
        break missingId;
      }
      LayoutVacDivisionBinding binding_layoutVacDivision = LayoutVacDivisionBinding.bind(layoutVacDivision);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarMini;
      ProgressBar progressBarMini = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMini == null) {
        break missingId;
      }

      id = R.id.rvCabinet;
      RecyclerView rvCabinet = ViewBindings.findChildViewById(rootView, id);
      if (rvCabinet == null) {
        break missingId;
      }

      id = R.id.rvDivisions;
      RecyclerView rvDivisions = ViewBindings.findChildViewById(rootView, id);
      if (rvDivisions == null) {
        break missingId;
      }

      id = R.id.selectPlaceLayout;
      LinearLayout selectPlaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPlaceLayout == null) {
        break missingId;
      }

      id = R.id.tvDistrictTitle;
      TextView tvDistrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictTitle == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // class throws ClassCastException here, even after every lookup has succeeded.
      return new FragmentVaccinationAppointmentBinding((ConstraintLayout) rootView, cabinetsLayout,
          districtLayout, districtList, emptyCabinet, emptyLayout, binding_include6, ivEdit, ivIcon,
          binding_layoutDatePickerVac, binding_layoutVacDivision, progressBar, progressBarMini,
          rvCabinet, rvDivisions, selectPlaceLayout, tvDistrictTitle, tvNothingFound);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
