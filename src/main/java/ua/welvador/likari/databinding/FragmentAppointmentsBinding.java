/*
 * Connects the views of the fragment_appointments layout to typed final fields, so callers do not
 * have to look them up by id. A caller either uses inflate, which builds the view tree and passes
 * it to bind, or calls bind on a tree built elsewhere. bind checks every required view in a fixed
 * order and then calls the private constructor. The toolbar and yes/no bottom sheet includes are
 * wrapped in their own binding objects during the same pass. An instance always refers to the one
 * tree it was bound from.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.welvador.likari.R;

public final class FragmentAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider3;

  /**
   * Holds a nested binding, not a View. It comes from passing the view found under the include13
   * id to LayoutToolbarBinding.bind, and the toolbar's children are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding include13;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Another nested binding, built by BottomsheetYesNoBinding.bind from the view with id
   * lBottomsheetConfirmation.
   */
  @NonNull
  public final BottomsheetYesNoBinding lBottomsheetConfirmation;

  @NonNull
  public final ConstraintLayout lTitle;

  /**
   * Looked up under the id top_border, so the id and the field name differ. A rename in the layout
   * must be matched by the lookup in bind.
   */
  @NonNull
  public final Barrier topBorder;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ViewPager vpInfo;

  private FragmentAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider3, @NonNull LayoutToolbarBinding include13,
      @NonNull ImageView ivIndicator, @NonNull BottomsheetYesNoBinding lBottomsheetConfirmation,
      @NonNull ConstraintLayout lTitle, @NonNull Barrier topBorder, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.include13 = include13;
    this.ivIndicator = ivIndicator;
    this.lBottomsheetConfirmation = lBottomsheetConfirmation;
    this.lTitle = lTitle;
    this.topBorder = topBorder;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vpInfo = vpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters. This
    // way bind gets the layout's own root rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before testing, so a break leaves id naming the view that failed. For
    // example, if divider3 is found and include13 is absent, id still equals R.id.include13 when
    // control leaves the block. Views are checked in this order, so if tv1 and tv2 are both
    // absent, only tv1 is reported.
    missingId: {
      id = R.id.divider3;
      ImageView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.include13;
      View include13 = ViewBindings.findChildViewById(rootView, id);
      if (include13 == null) {
        break missingId;
      }
      // Binds the include right after it is found, so any failure inside LayoutToolbarBinding.bind
      // shows up here, before the later views are looked up.
      LayoutToolbarBinding binding_include13 = LayoutToolbarBinding.bind(include13);

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.lBottomsheetConfirmation;
      View lBottomsheetConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetConfirmation == null) {
        break missingId;
      }
      BottomsheetYesNoBinding binding_lBottomsheetConfirmation = BottomsheetYesNoBinding.bind(lBottomsheetConfirmation);

      id = R.id.lTitle;
      ConstraintLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.top_border;
      Barrier topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.vpInfo;
      ViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException even when every child was found.
      return new FragmentAppointmentsBinding((ConstraintLayout) rootView, divider3,
          binding_include13, ivIndicator, binding_lBottomsheetConfirmation, lTitle, topBorder, tv1,
          tv2, vpInfo);
    }
    // Turns the numeric id into its resource name, e.g. "ua.welvador.likari:id/tv1", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view as a NullPointerException at bind time, instead
    // of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
