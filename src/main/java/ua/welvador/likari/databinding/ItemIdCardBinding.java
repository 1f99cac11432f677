/*
 * Wraps one inflated item_id_card layout and holds typed references to its LinearLayout root and
 * four child views, so callers can fill one FieldView and three TextViews without looking them up
 * again. Both inflate overloads lead into bind, which resolves every child by id once. A binding
 * exists only if all four children are found.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class ItemIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldView fvIdCard;

  @NonNull
  public final TextView tvIdCardCreatedBy;

  @NonNull
  public final TextView tvIdCardDate;

  @NonNull
  public final TextView tvIdCardTerm;

  private ItemIdCardBinding(@NonNull LinearLayout rootView, @NonNull FieldView fvIdCard,
      @NonNull TextView tvIdCardCreatedBy, @NonNull TextView tvIdCardDate,
      @NonNull TextView tvIdCardTerm) {
    this.rootView = rootView;
    this.fvIdCard = fvIdCard;
    this.tvIdCardCreatedBy = tvIdCardCreatedBy;
    this.tvIdCardDate = tvIdCardDate;
    this.tvIdCardTerm = tvIdCardTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Children are checked in this order and the first missing one is reported. With fvIdCard
      // present and tvIdCardDate absent, id ends as R.id.tvIdCardDate and no later lookup runs.
      id = R.id.fvIdCard;
      FieldView fvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (fvIdCard == null) {
        break missingId;
      }

      id = R.id.tvIdCardCreatedBy;
      TextView tvIdCardCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvIdCardDate;
      TextView tvIdCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardDate == null) {
        break missingId;
      }

      id = R.id.tvIdCardTerm;
      TextView tvIdCardTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardTerm == null) {
        break missingId;
      }

      return new ItemIdCardBinding((LinearLayout) rootView, fvIdCard, tvIdCardCreatedBy,
          tvIdCardDate, tvIdCardTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
