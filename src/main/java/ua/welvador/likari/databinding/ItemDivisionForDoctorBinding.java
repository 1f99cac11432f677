/*
 * Binds item_division_for_doctor, a MaterialCardView root with four direct views (additionalInfo,
 * layout, progress, rvTimeSlots) and two included layouts exposed as LayoutNearestSlotBinding and
 * LayoutJobPlaceBinding. bind walks the six ids in field order and binds each included layout as
 * soon as it is found. It builds the holder only after all six succeed. The holder does not
 * configure the RecyclerView or the progress bar; it only hands references to callers.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ua.welvador.likari.R;

public final class ItemDivisionForDoctorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout additionalInfo;

  /**
   * Built by LayoutNearestSlotBinding.bind over the included view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final LayoutNearestSlotBinding lNearestSlot;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LayoutJobPlaceBinding layoutJobPlace;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvTimeSlots;

  private ItemDivisionForDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout additionalInfo, @NonNull LayoutNearestSlotBinding lNearestSlot,
      @NonNull ConstraintLayout layout, @NonNull LayoutJobPlaceBinding layoutJobPlace,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvTimeSlots) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.lNearestSlot = lNearestSlot;
    this.layout = layout;
    this.layoutJobPlace = layoutJobPlace;
    this.progress = progress;
    this.rvTimeSlots = rvTimeSlots;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDivisionForDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDivisionForDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params at this point; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.item_division_for_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDivisionForDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing id breaks out of this block with id set to that id. For example, with
      // additionalInfo present but lNearestSlot absent, the nested bind never runs and the message
      // names lNearestSlot.
      id = R.id.additionalInfo;
      LinearLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.lNearestSlot;
      View lNearestSlot = ViewBindings.findChildViewById(rootView, id);
      if (lNearestSlot == null) {
        break missingId;
      }
      // Nested binding happens partway through the sequence. If it throws, layout,
      // layout_job_place, progress and rvTimeSlots are never looked up.
      LayoutNearestSlotBinding binding_lNearestSlot = LayoutNearestSlotBinding.bind(lNearestSlot);

      id = R.id.layout;
      // Looks up the child whose id is layout, which is a different view from the card root
      // itself.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_job_place;
      View layoutJobPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobPlace == null) {
        break missingId;
      }
      LayoutJobPlaceBinding binding_layoutJobPlace = LayoutJobPlaceBinding.bind(layoutJobPlace);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvTimeSlots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a different root type throws ClassCastException.
      return new ItemDivisionForDoctorBinding((MaterialCardView) rootView, additionalInfo,
          binding_lNearestSlot, layout, binding_layoutJobPlace, progress, rvTimeSlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
