/*
 * Binds the single-button message bottom sheet: a FrameLayout root with a content
 * ConstraintLayout, title and body TextViews, and a confirm TextView. inflate creates the layout
 * and calls bind, which looks up bConfirm, lBottomsheetContent, tvBottomsheetText and
 * tvBottomsheetTitle in that order. The binding is created only when all four are found. Otherwise
 * bind throws a NullPointerException whose message carries the resource name of the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class BottomsheetOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bConfirm;

  /**
   * Refers to the same FrameLayout as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout lBottomsheet;

  @NonNull
  public final ConstraintLayout lBottomsheetContent;

  @NonNull
  public final TextView tvBottomsheetText;

  @NonNull
  public final TextView tvBottomsheetTitle;

  private BottomsheetOkBinding(@NonNull FrameLayout rootView, @NonNull TextView bConfirm,
      @NonNull FrameLayout lBottomsheet, @NonNull ConstraintLayout lBottomsheetContent,
      @NonNull TextView tvBottomsheetText, @NonNull TextView tvBottomsheetTitle) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.lBottomsheet = lBottomsheet;
    this.lBottomsheetContent = lBottomsheetContent;
    this.tvBottomsheetText = tvBottomsheetText;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has neither a parent nor layout parameters
    // from one until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is updated before each lookup, so on a break it holds exactly the ID that came back null.
    missingId: {
      id = R.id.bConfirm;
      TextView bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      FrameLayout lBottomsheet = (FrameLayout) rootView;

      id = R.id.lBottomsheetContent;
      ConstraintLayout lBottomsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetContent == null) {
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

      return new BottomsheetOkBinding((FrameLayout) rootView, bConfirm, lBottomsheet,
          lBottomsheetContent, tvBottomsheetText, tvBottomsheetTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing title yields a name
    // ending in id/tvBottomsheetTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
