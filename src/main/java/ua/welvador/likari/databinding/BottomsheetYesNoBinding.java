/*
 * Binds the yes/no confirmation bottom sheet: a FrameLayout root containing a content
 * ConstraintLayout, title and text TextViews, yes and no TextViews, and a ProgressBar. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind resolves six child IDs in a fixed order and treats the root itself as lBottomsheet. It then
 * either returns a fully populated binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class BottomsheetYesNoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bNo and bYes are typed as TextView, so these IDs must refer to TextView instances or
   * subclasses in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView bNo;

  @NonNull
  public final TextView bYes;

  @NonNull
  public final FrameLayout lBottomsheet;

  @NonNull
  public final ConstraintLayout lBottomsheetContent;

  /**
   * The binding only exposes this ProgressBar; nothing here changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar pbBottomsheet;

  @NonNull
  public final TextView tvBottomsheetText;

  @NonNull
  public final TextView tvBottomsheetTitle;

  private BottomsheetYesNoBinding(@NonNull FrameLayout rootView, @NonNull TextView bNo,
      @NonNull TextView bYes, @NonNull FrameLayout lBottomsheet,
      @NonNull ConstraintLayout lBottomsheetContent, @NonNull ProgressBar pbBottomsheet,
      @NonNull TextView tvBottomsheetText, @NonNull TextView tvBottomsheetTitle) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bYes = bYes;
    this.lBottomsheet = lBottomsheet;
    this.lBottomsheetContent = lBottomsheetContent;
    this.pbBottomsheet = pbBottomsheet;
    this.tvBottomsheetText = tvBottomsheetText;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetYesNoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bNo;
      TextView bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.bYes;
      TextView bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      // Cast rather than looked up because lBottomsheet is the root view. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout lBottomsheet = (FrameLayout) rootView;

      id = R.id.lBottomsheetContent;
      ConstraintLayout lBottomsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetContent == null) {
        break missingId;
      }

      id = R.id.pbBottomsheet;
      ProgressBar pbBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (pbBottomsheet == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetText;
      TextView tvBottomsheetText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetText == null) {
        break missingId;
      }

      id = R.id.tvBottomsheetTitle;
      TextView tvBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetTitle == null) {
        break missingId;
      }

      return new BottomsheetYesNoBinding((FrameLayout) rootView, bNo, bYes, lBottomsheet,
          lBottomsheetContent, pbBottomsheet, tvBottomsheetText, tvBottomsheetTitle);
    }
    // Reached only through a break, with id holding the failed lookup: for example R.id.bYes when
    // bNo was found but bYes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
