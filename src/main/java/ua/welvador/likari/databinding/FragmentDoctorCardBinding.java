/*
 * Binds the views of the fragment_doctor_card layout to typed, non-null fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order, wraps the two included sub-layouts, include6 and lDoctor, in their own binding
 * objects, and then calls the private constructor. The first id whose view is absent ends the
 * search and is reported in a NullPointerException, so no instance exists with a missing field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.welvador.likari.R;

public final class FragmentDoctorCardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout as returned by getRoot; bind makes it the same object as the
   * public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout additionalInfoGroup;

  @NonNull
  public final ImageView closeAdditionalInfo;

  @NonNull
  public final ImageView divider3;

  /**
   * Holds a nested binding, not a view; the same goes for lDoctor, so children of those included
   * layouts are reached through these objects.
   */
  @NonNull
  public final LayoutToolbarBinding include6;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ItemDoctorMainBinding lDoctor;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled in bind by casting the passed root view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvJobPlaces;

  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvClosestSlot;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvJobState;

  @NonNull
  public final TextView tvMoreThanOneJobPlace;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final ViewPager vpInfo;

  /**
   * Only bind calls this, passing non-null references in the declared parameter order. Several
   * parameters share a type (three RecyclerViews, seven TextViews), so swapping two of them would
   * still compile but tie fields to the wrong views.
   */
  private FragmentDoctorCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalInfoGroup, @NonNull ImageView closeAdditionalInfo,
      @NonNull ImageView divider3, @NonNull LayoutToolbarBinding include6,
      @NonNull ImageView ivIndicator, @NonNull ItemDoctorMainBinding lDoctor,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvJobPlaces, @NonNull RecyclerView rvTimeSlots,
      @NonNull NestedScrollView scrollableContent, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvClosestSlot, @NonNull TextView tvCurrentDay, @NonNull TextView tvJobState,
      @NonNull TextView tvMoreThanOneJobPlace, @NonNull TextView tvNoData,
      @NonNull TextView tvScheduleTitle, @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.additionalInfoGroup = additionalInfoGroup;
    this.closeAdditionalInfo = closeAdditionalInfo;
    this.divider3 = divider3;
    this.include6 = include6;
    this.ivIndicator = ivIndicator;
    this.lDoctor = lDoctor;
    this.progressBar = progressBar;
    this.root = root;
    this.rvDays = rvDays;
    this.rvJobPlaces = rvJobPlaces;
    this.rvTimeSlots = rvTimeSlots;
    this.scrollableContent = scrollableContent;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvClosestSlot = tvClosestSlot;
    this.tvCurrentDay = tvCurrentDay;
    this.tvJobState = tvJobState;
    this.tvMoreThanOneJobPlace = tvMoreThanOneJobPlace;
    this.tvNoData = tvNoData;
    this.tvScheduleTitle = tvScheduleTitle;
    this.vpInfo = vpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params for the root, and attaching is
    // done by hand below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doctor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming the failing
    // view; checks run top to bottom, so only the first missing one is reported.
    missingId: {
      id = R.id.additionalInfoGroup;
      ConstraintLayout additionalInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoGroup == null) {
        break missingId;
      }

      id = R.id.closeAdditionalInfo;
      ImageView closeAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.divider3;
      ImageView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // The found View is wrapped by LayoutToolbarBinding.bind, and the resulting binding, not the
      // view, is passed to the constructor.
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.lDoctor;
      View lDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lDoctor == null) {
        break missingId;
      }
      // Same wrapping as include6, here through ItemDoctorMainBinding.bind; the field is named
      // lDoctor while the sub-layout's class is ItemDoctorMainBinding.
      ItemDoctorMainBinding binding_lDoctor = ItemDoctorMainBinding.bind(lDoctor);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and never returns rootView itself, so the
      // root is taken by cast; a root of another type throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rvJobPlaces;
      RecyclerView rvJobPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvJobPlaces == null) {
        break missingId;
      }

      id = R.id.rvTimeSlots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = R.id.scrollableContent;
      NestedScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvClosestSlot;
      TextView tvClosestSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvClosestSlot == null) {
        break missingId;
      }

      id = R.id.tvCurrentDay;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tvJobState;
      TextView tvJobState = ViewBindings.findChildViewById(rootView, id);
      if (tvJobState == null) {
        break missingId;
      }

      id = R.id.tvMoreThanOneJobPlace;
      TextView tvMoreThanOneJobPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreThanOneJobPlace == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.vpInfo;
      ViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is cast again, so the private rootView
      // and public root point at the same view.
      return new FragmentDoctorCardBinding((ConstraintLayout) rootView, additionalInfoGroup,
          closeAdditionalInfo, divider3, binding_include6, ivIndicator, binding_lDoctor, progressBar,
          root, rvDays, rvJobPlaces, rvTimeSlots, scrollableContent, tv2, tv3, tvClosestSlot,
          tvCurrentDay, tvJobState, tvMoreThanOneJobPlace, tvNoData, tvScheduleTitle, vpInfo);
    }
    // Example: if rvDays and rvJobPlaces are found but rvTimeSlots is not, id equals
    // R.id.rvTimeSlots here, and the message is the fixed prefix plus that id's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
