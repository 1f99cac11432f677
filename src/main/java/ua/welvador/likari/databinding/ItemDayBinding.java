/*
 * Binds the item_day layout: a ConstraintLayout root with three TextViews, exposed as tvDayOFWeek,
 * tvMonth and tvText. bind looks them up in that order and builds the holder only when all three
 * exist. inflate just creates the view tree and hands it to bind.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDayOFWeek;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvText;

  private ItemDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDayOFWeek,
      @NonNull TextView tvMonth, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvDayOFWeek = tvDayOFWeek;
    this.tvMonth = tvMonth;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if tvDayOFWeek and tvMonth are found but tvText is not, the third check breaks with
    // id equal to R.id.tvText and the message names that view. No lookup runs after the first
    // miss.
    missingId: {
      id = R.id.tvDayOFWeek;
      TextView tvDayOFWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOFWeek == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemDayBinding((ConstraintLayout) rootView, tvDayOFWeek, tvMonth, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
