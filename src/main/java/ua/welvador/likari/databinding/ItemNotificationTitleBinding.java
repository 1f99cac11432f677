/*
 * Wraps an item_notification_title layout: a ConstraintLayout root with a plain View newLine and
 * two TextViews, newOne and title. bind looks each one up by id in turn and constructs the binding
 * only when all three are present. The inflate overloads load the layout and then call bind.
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

public final class ItemNotificationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no TextView or ImageView methods on it. bind still requires
   * it like the other children.
   */
  @NonNull
  public final View newLine;

  @NonNull
  public final TextView newOne;

  @NonNull
  public final TextView title;

  private ItemNotificationTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View newLine,
      @NonNull TextView newOne, @NonNull TextView title) {
    this.rootView = rootView;
    this.newLine = newLine;
    this.newOne = newOne;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root, not the parent.
    // addView below does the attaching on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.newLine;
      View newLine = ViewBindings.findChildViewById(rootView, id);
      if (newLine == null) {
        break missingId;
      }

      id = R.id.newOne;
      TextView newOne = ViewBindings.findChildViewById(rootView, id);
      if (newOne == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means newLine, newOne and title were all found, so
      // the constructor never receives null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationTitleBinding((ConstraintLayout) rootView, newLine, newOne, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
