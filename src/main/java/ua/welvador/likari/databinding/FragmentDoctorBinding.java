/*
 * Binds the views of the fragment_doctor layout to typed, non-null fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order, wraps the three included
 * sub-layouts in their own binding objects, and only then calls the private constructor. The first
 * missing view stops bind with a NullPointerException naming that id, so an instance exists only
 * when every field was found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.welvador.likari.R;

public final class FragmentDoctorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalInfo;

  @NonNull
  public final ConstraintLayout additionalInfoGroup;

  @NonNull
  public final ImageView closeAdditionalInfo;

  @NonNull
  public final ImageView divider3;

  /**
   * Included sub-layouts are held as binding objects rather than raw views, so their children are
   * reached through include15, include6 and lNearestSlot.
   */
  @NonNull
  public final ItemDoctorMainBinding include15;

  @NonNull
  public final LayoutToolbarBinding include6;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final FragmentContainerView jobPlaces;

  @NonNull
  public final LayoutNearestSlotBinding lNearestSlot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it by casting the root view it was given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final SwitchCompat swExistence;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final ViewPager vpInfo;

  /**
   * Private, so instances come only from bind after every argument has been found; the constructor
   * stores references and checks nothing itself.
   */
  private FragmentDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalInfo, @NonNull ConstraintLayout additionalInfoGroup,
      @NonNull ImageView closeAdditionalInfo, @NonNull ImageView divider3,
      @NonNull ItemDoctorMainBinding include15, @NonNull LayoutToolbarBinding include6,
      @NonNull ImageView ivIndicator, @NonNull FragmentContainerView jobPlaces,
      @NonNull LayoutNearestSlotBinding lNearestSlot, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvDays, @NonNull SwitchCompat swExistence,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvScheduleTitle,
      @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.additionalInfoGroup = additionalInfoGroup;
    this.closeAdditionalInfo = closeAdditionalInfo;
    this.divider3 = divider3;
    this.include15 = include15;
    this.include6 = include6;
    this.ivIndicator = ivIndicator;
    this.jobPlaces = jobPlaces;
    this.lNearestSlot = lNearestSlot;
    this.progressBar = progressBar;
    this.root = root;
    this.rvDays = rvDays;
    this.swExistence = swExistence;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvScheduleTitle = tvScheduleTitle;
    this.vpInfo = vpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lets the root get layout params suited to that
    // container, and attaching happens by hand below. When attachToParent is true, parent must be
    // non-null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves the
    // block, id still holds the failing id; checks run in the written order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.additionalInfo;
      LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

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

      id = R.id.include15;
      View include15 = ViewBindings.findChildViewById(rootView, id);
      if (include15 == null) {
        break missingId;
      }
      // The lookup yields a plain View; the nested binding's bind wraps it, and that result is
      // what gets stored.
      ItemDoctorMainBinding binding_include15 = ItemDoctorMainBinding.bind(include15);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include6 = LayoutToolbarBinding.bind(include6);

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.jobPlaces;
      FragmentContainerView jobPlaces = ViewBindings.findChildViewById(rootView, id);
      if (jobPlaces == null) {
        break missingId;
      }

      id = R.id.lNearestSlot;
      View lNearestSlot = ViewBindings.findChildViewById(rootView, id);
      if (lNearestSlot == null) {
        break missingId;
      }
      LayoutNearestSlotBinding binding_lNearestSlot = LayoutNearestSlotBinding.bind(lNearestSlot);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by cast instead of lookup: findChildViewById searches only the children's subtrees
      // and never matches rootView itself. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.swExistence;
      SwitchCompat swExistence = ViewBindings.findChildViewById(rootView, id);
      if (swExistence == null) {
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

      return new FragmentDoctorBinding((ConstraintLayout) rootView, additionalInfo,
          additionalInfoGroup, closeAdditionalInfo, divider3, binding_include15, binding_include6,
          ivIndicator, jobPlaces, binding_lNearestSlot, progressBar, root, rvDays, swExistence,
          tv2, tv3, tvScheduleTitle, vpInfo);
    }
    // Example: if additionalInfo and additionalInfoGroup are found but closeAdditionalInfo is not,
    // id equals R.id.closeAdditionalInfo here, getResourceName turns it into its
    // package:type/entry name, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
