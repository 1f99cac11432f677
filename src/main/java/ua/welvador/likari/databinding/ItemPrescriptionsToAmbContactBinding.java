/*
 * Turns the item_prescriptions_to_amb_contact layout into a holder of typed view references:
 * inflate builds the view tree and passes its root to bind, which finds the buy button, the
 * FieldView and the RecyclerView by id and stores them with the root. The private constructor
 * means each instance comes from bind, so every field is non-null once built.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.FieldView;

public final class ItemPrescriptionsToAmbContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final FieldView fvDate;

  @NonNull
  public final RecyclerView rvPrescriptions;

  private ItemPrescriptionsToAmbContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buyButton, @NonNull FieldView fvDate,
      @NonNull RecyclerView rvPrescriptions) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.fvDate = fvDate;
    this.rvPrescriptions = rvPrescriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionsToAmbContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionsToAmbContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, while parent
    // still supplies layout params; attaching happens next.
    View root = inflater.inflate(R.layout.item_prescriptions_to_amb_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionsToAmbContactBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first view not
    // found, e.g. buyButton when both it and fvDate are absent.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.fvDate;
      FieldView fvDate = ViewBindings.findChildViewById(rootView, id);
      if (fvDate == null) {
        break missingId;
      }

      id = R.id.rvPrescriptions;
      RecyclerView rvPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPrescriptions == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemPrescriptionsToAmbContactBinding((ConstraintLayout) rootView, buyButton,
          fvDate, rvPrescriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }
}
