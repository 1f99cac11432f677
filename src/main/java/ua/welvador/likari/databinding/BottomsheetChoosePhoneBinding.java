/*
 * Binds the phone-picker bottom sheet: a FrameLayout root holding a content ConstraintLayout, a
 * RecyclerView and a confirm TextView. The inflate overloads build the tree and delegate to bind.
 * bind checks bConfirm, lBottomsheetContent and rvPhones in that order. It returns the binding
 * when all three exist and otherwise throws a NullPointerException naming the first absent one.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class BottomsheetChoosePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so the layout element with this ID must be a TextView or a subclass;
   * otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView bConfirm;

  @NonNull
  public final FrameLayout lBottomsheet;

  @NonNull
  public final ConstraintLayout lBottomsheetContent;

  @NonNull
  public final RecyclerView rvPhones;

  private BottomsheetChoosePhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView bConfirm,
      @NonNull FrameLayout lBottomsheet, @NonNull ConstraintLayout lBottomsheetContent,
      @NonNull RecyclerView rvPhones) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.lBottomsheet = lBottomsheet;
    this.lBottomsheetContent = lBottomsheetContent;
    this.rvPhones = rvPhones;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChoosePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChoosePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens in the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_choose_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChoosePhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bConfirm;
      TextView bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      // The root view doubles as lBottomsheet, so it gets no lookup or null check.
      FrameLayout lBottomsheet = (FrameLayout) rootView;

      id = R.id.lBottomsheetContent;
      ConstraintLayout lBottomsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetContent == null) {
        break missingId;
      }

      id = R.id.rvPhones;
      RecyclerView rvPhones = ViewBindings.findChildViewById(rootView, id);
      if (rvPhones == null) {
        break missingId;
      }

      return new BottomsheetChoosePhoneBinding((FrameLayout) rootView, bConfirm, lBottomsheet,
          lBottomsheetContent, rvPhones);
    }
    // Lookup order decides the message: if both bConfirm and rvPhones are missing, id was last set
    // to R.id.bConfirm before the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
