/*
 * Binds the layout_nearest_slot resource to a ConstraintLayout root plus four children: the
 * LinearLayout lSlotInfo and three TextViews. Both inflate overloads produce the view tree and
 * hand it to bind, which finds each child and builds the instance through the private constructor.
 * getRoot returns the root the binding was created from.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class LayoutNearestSlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lSlotInfo;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvNearestSlot;

  @NonNull
  public final TextView tvNoSlots;

  private LayoutNearestSlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lSlotInfo, @NonNull TextView textView16,
      @NonNull TextView tvNearestSlot, @NonNull TextView tvNoSlots) {
    this.rootView = rootView;
    this.lSlotInfo = lSlotInfo;
    this.textView16 = textView16;
    this.tvNearestSlot = tvNearestSlot;
    this.tvNoSlots = tvNoSlots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearestSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearestSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and attachment happens only through the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_nearest_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearestSlotBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lSlotInfo;
      // findChildViewById is generic, so the result is cast to LinearLayout by the assignment; a
      // view of another type under this id would throw ClassCastException rather than take the
      // missing-view path.
      LinearLayout lSlotInfo = ViewBindings.findChildViewById(rootView, id);
      if (lSlotInfo == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvNearestSlot;
      TextView tvNearestSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestSlot == null) {
        break missingId;
      }

      id = R.id.tvNoSlots;
      TextView tvNoSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSlots == null) {
        break missingId;
      }

      // Only reached once all four lookups succeeded; the root must also be a ConstraintLayout for
      // the cast to hold.
      return new LayoutNearestSlotBinding((ConstraintLayout) rootView, lSlotInfo, textView16,
          tvNearestSlot, tvNoSlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
