/*
 * Wraps an item_inspection layout: a LinearLayout root with two FieldView children and one
 * TextView, held as final fields. inflate loads the layout and hands it to bind. bind finds each
 * child by id and builds the binding only when all three exist; otherwise it throws with the
 * missing view's resource name.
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

public final class ItemInspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FieldView fvComment;

  @NonNull
  public final FieldView fvPathology;

  @NonNull
  public final TextView tvDate;

  private ItemInspectionBinding(@NonNull LinearLayout rootView, @NonNull FieldView fvComment,
      @NonNull FieldView fvPathology, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.fvComment = fvComment;
    this.fvPathology = fvPathology;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.fvComment;
      FieldView fvComment = ViewBindings.findChildViewById(rootView, id);
      if (fvComment == null) {
        break missingId;
      }

      id = R.id.fvPathology;
      FieldView fvPathology = ViewBindings.findChildViewById(rootView, id);
      if (fvPathology == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemInspectionBinding((LinearLayout) rootView, fvComment, fvPathology, tvDate);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    // This line is reached only through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
