/*
 * Wraps an item_prescription layout: a LinearLayout root holding two FieldViews and three
 * TextViews. inflate loads the layout, optionally adds it to a parent and hands the root to bind,
 * which looks up the five children in a fixed order. The constructor runs only after every lookup
 * succeeds, so all public fields of an instance are non-null.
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

public final class ItemPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldView fvGroup;

  @NonNull
  public final FieldView fvInstructions;

  @NonNull
  public final TextView lReleased;

  @NonNull
  public final TextView tvPrescriptionText;

  @NonNull
  public final TextView tvPrescriptionTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ItemPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull FieldView fvGroup,
      @NonNull FieldView fvInstructions, @NonNull TextView lReleased,
      @NonNull TextView tvPrescriptionText, @NonNull TextView tvPrescriptionTitle) {
    this.rootView = rootView;
    this.fvGroup = fvGroup;
    this.fvInstructions = fvInstructions;
    this.lReleased = lReleased;
    this.tvPrescriptionText = tvPrescriptionText;
    this.tvPrescriptionTitle = tvPrescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root, which bind casts to
    // LinearLayout. Attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // The order decides which failure is reported. With fvGroup and fvInstructions present but
      // lReleased missing, id is R.id.lReleased at the break, and the two later views are never
      // looked up.
      id = R.id.fvGroup;
      FieldView fvGroup = ViewBindings.findChildViewById(rootView, id);
      if (fvGroup == null) {
        break missingId;
      }

      id = R.id.fvInstructions;
      FieldView fvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fvInstructions == null) {
        break missingId;
      }

      id = R.id.lReleased;
      TextView lReleased = ViewBindings.findChildViewById(rootView, id);
      if (lReleased == null) {
        break missingId;
      }

      id = R.id.tvPrescriptionText;
      TextView tvPrescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionText == null) {
        break missingId;
      }

      id = R.id.tvPrescriptionTitle;
      TextView tvPrescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionTitle == null) {
        break missingId;
      }

      return new ItemPrescriptionBinding((LinearLayout) rootView, fvGroup, fvInstructions,
          lReleased, tvPrescriptionText, tvPrescriptionTitle);
    }
    // Reached only by a break, so id is the failed lookup's id. Its full resource name is appended
    // to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
