/*
 * Binds the item_vaccination layout, a LinearLayout root holding three FieldView fields for
 * comment, complications and name plus a TextView for the date. inflate builds the view tree from
 * the layout resource and hands it to bind, which resolves all four children by id and constructs
 * the holder only if each one is present; otherwise it throws a NullPointerException naming the
 * id.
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

public final class ItemVaccinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldView fvComment;

  @NonNull
  public final FieldView fvComplications;

  @NonNull
  public final FieldView fvName;

  @NonNull
  public final TextView tvDate;

  private ItemVaccinationBinding(@NonNull LinearLayout rootView, @NonNull FieldView fvComment,
      @NonNull FieldView fvComplications, @NonNull FieldView fvName, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.fvComment = fvComment;
    this.fvComplications = fvComplications;
    this.fvName = fvName;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, when non-null, only
    // provides layout params until the explicit addView.
    View root = inflater.inflate(R.layout.item_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaccinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fvComment, fvComplications, fvName, tvDate; the error reports the first absent
      // one, e.g. fvComplications if it and tvDate are both missing.
      id = R.id.fvComment;
      FieldView fvComment = ViewBindings.findChildViewById(rootView, id);
      if (fvComment == null) {
        break missingId;
      }

      id = R.id.fvComplications;
      FieldView fvComplications = ViewBindings.findChildViewById(rootView, id);
      if (fvComplications == null) {
        break missingId;
      }

      id = R.id.fvName;
      FieldView fvName = ViewBindings.findChildViewById(rootView, id);
      if (fvName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVaccinationBinding((LinearLayout) rootView, fvComment, fvComplications, fvName,
          tvDate);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
