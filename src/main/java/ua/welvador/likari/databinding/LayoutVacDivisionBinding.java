/*
 * Binds R.layout.layout_vac_division. It holds direct views (bCall, an avatar image and two text
 * views) plus three nested layouts, lInfo, lNearestSlot and lRating, each wrapped in its own
 * binding class. bind resolves the children in a fixed order. Each nested include is bound through
 * its own bind, so a binding returned from here also has fully bound inner layouts. The root view
 * doubles as divisionLayout.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class LayoutVacDivisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bCall;

  /**
   * This is the same object as the root, so rootView and divisionLayout refer to one view.
   */
  @NonNull
  public final ConstraintLayout divisionLayout;

  @NonNull
  public final ImageView ivDivisionAvatar;

  /**
   * lInfo, lNearestSlot and lRating are bindings, not views, so their children are reached through
   * them, for example lRating.getRoot().
   */
  @NonNull
  public final LayoutNameAndAddressBinding lInfo;

  @NonNull
  public final LayoutNearestSlotBinding lNearestSlot;

  @NonNull
  public final LayoutRatingBinding lRating;

  @NonNull
  public final TextView tvCenterVaccination1;

  @NonNull
  public final TextView tvDivisionName;

  private LayoutVacDivisionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bCall,
      @NonNull ConstraintLayout divisionLayout, @NonNull ImageView ivDivisionAvatar,
      @NonNull LayoutNameAndAddressBinding lInfo,
      @NonNull LayoutNearestSlotBinding lNearestSlot, @NonNull LayoutRatingBinding lRating,
      @NonNull TextView tvCenterVaccination1, @NonNull TextView tvDivisionName) {
    this.rootView = rootView;
    this.bCall = bCall;
    this.divisionLayout = divisionLayout;
    this.ivDivisionAvatar = ivDivisionAvatar;
    this.lInfo = lInfo;
    this.lNearestSlot = lNearestSlot;
    this.lRating = lRating;
    this.tvCenterVaccination1 = tvCenterVaccination1;
    this.tvDivisionName = tvDivisionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vac_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacDivisionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bCall;
      TextView bCall = ViewBindings.findChildViewById(rootView, id);
      if (bCall == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by cast and not searched for among the
      // children. This cast also requires the root to be a ConstraintLayout.
      ConstraintLayout divisionLayout = (ConstraintLayout) rootView;

      id = R.id.ivDivisionAvatar;
      ImageView ivDivisionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDivisionAvatar == null) {
        break missingId;
      }

      id = R.id.lInfo;
      // Only the include's root view is found here. Its children are checked by the nested bind on
      // the next step.
      View lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for a child of lInfo before the
      // remaining lookups run.
      LayoutNameAndAddressBinding binding_lInfo = LayoutNameAndAddressBinding.bind(lInfo);

      id = R.id.lNearestSlot;
      View lNearestSlot = ViewBindings.findChildViewById(rootView, id);
      if (lNearestSlot == null) {
        break missingId;
      }
      LayoutNearestSlotBinding binding_lNearestSlot = LayoutNearestSlotBinding.bind(lNearestSlot);

      id = R.id.lRating;
      View lRating = ViewBindings.findChildViewById(rootView, id);
      if (lRating == null) {
        break missingId;
      }
      LayoutRatingBinding binding_lRating = LayoutRatingBinding.bind(lRating);

      id = R.id.tvCenterVaccination1;
      TextView tvCenterVaccination1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterVaccination1 == null) {
        break missingId;
      }

      id = R.id.tvDivisionName;
      TextView tvDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as divisionLayout, matching the cast
      // above.
      return new LayoutVacDivisionBinding((ConstraintLayout) rootView, bCall, divisionLayout,
          ivDivisionAvatar, binding_lInfo, binding_lNearestSlot, binding_lRating,
          tvCenterVaccination1, tvDivisionName);
    }
    // Only ids checked directly in this method reach this point. Failures inside a nested bind are
    // thrown from that nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
