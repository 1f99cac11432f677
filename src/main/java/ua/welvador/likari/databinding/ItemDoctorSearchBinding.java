/*
 * Binds item_doctor_search, a ConstraintLayout root with a Barrier, an avatar ImageView, a
 * RecyclerView of time slots, two TextViews and three included layouts. The included layouts are
 * exposed as LayoutNameAndAddressBinding, LayoutNearestSlotBinding and LayoutRatingBinding. bind
 * resolves the eight ids in field order and hands each included view to its binding's own bind as
 * soon as it is found. Any missing id aborts with a NullPointerException naming it, so the holder
 * exists only when all eight parts are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemDoctorSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references; it is exposed
   * here only as a reference.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Holds the binding for the included view with id include10, built by
   * LayoutNameAndAddressBinding.bind.
   */
  @NonNull
  public final LayoutNameAndAddressBinding include10;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final LayoutNearestSlotBinding lNearestSlot;

  @NonNull
  public final LayoutRatingBinding lRating;

  @NonNull
  public final RecyclerView rvTimeSlots;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpeciality;

  private ItemDoctorSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LayoutNameAndAddressBinding include10, @NonNull ImageView ivDoctorAvatar,
      @NonNull LayoutNearestSlotBinding lNearestSlot, @NonNull LayoutRatingBinding lRating,
      @NonNull RecyclerView rvTimeSlots, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSpeciality) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.include10 = include10;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.lNearestSlot = lNearestSlot;
    this.lRating = lRating;
    this.rvTimeSlots = rvTimeSlots;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpeciality = tvDoctorSpeciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out on null, with id naming that view. For example, if barrier and
    // include10 resolve but ivDoctorAvatar does not, only one nested bind has run and the message
    // names ivDoctorAvatar.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.include10;
      View include10 = ViewBindings.findChildViewById(rootView, id);
      if (include10 == null) {
        break missingId;
      }
      // Nested binds run between the lookups, so an exception from any of them stops the remaining
      // lookups and reaches the caller unchanged.
      LayoutNameAndAddressBinding binding_include10 = LayoutNameAndAddressBinding.bind(include10);

      id = R.id.ivDoctorAvatar;
      ImageView ivDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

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

      id = R.id.rvTimeSlots;
      RecyclerView rvTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlots == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvDoctorSpeciality;
      TextView tvDoctorSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSpeciality == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemDoctorSearchBinding((ConstraintLayout) rootView, barrier, binding_include10,
          ivDoctorAvatar, binding_lNearestSlot, binding_lRating, rvTimeSlots, tvDoctorName,
          tvDoctorSpeciality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns. The NullPointerException
    // signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
