/*
 * Binds R.layout.view_edit_field, which has a LinearLayout root holding an EditText and a hint
 * TextView. Either inflate overload creates the layout and calls bind. bind finds the two children
 * and reuses the root as EditFieldViewRoot. A missing child stops binding with an exception that
 * names its id.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class ViewEditFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EditFieldViewEtText;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout EditFieldViewRoot;

  @NonNull
  public final TextView EditFieldViewTvHint;

  private ViewEditFieldBinding(@NonNull LinearLayout rootView,
      @NonNull EditText EditFieldViewEtText, @NonNull LinearLayout EditFieldViewRoot,
      @NonNull TextView EditFieldViewTvHint) {
    this.rootView = rootView;
    this.EditFieldViewEtText = EditFieldViewEtText;
    this.EditFieldViewRoot = EditFieldViewRoot;
    this.EditFieldViewTvHint = EditFieldViewTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching it, if requested, happens right
    // after.
    View root = inflater.inflate(R.layout.view_edit_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EditFieldView_etText;
      EditText EditFieldViewEtText = ViewBindings.findChildViewById(rootView, id);
      if (EditFieldViewEtText == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup and must be a LinearLayout, or a
      // ClassCastException is thrown.
      LinearLayout EditFieldViewRoot = (LinearLayout) rootView;

      id = R.id.EditFieldView_tvHint;
      TextView EditFieldViewTvHint = ViewBindings.findChildViewById(rootView, id);
      if (EditFieldViewTvHint == null) {
        break missingId;
      }

      return new ViewEditFieldBinding((LinearLayout) rootView, EditFieldViewEtText,
          EditFieldViewRoot, EditFieldViewTvHint);
    }
    // If EditFieldView_tvHint is absent, id still holds R.id.EditFieldView_tvHint, and the message
    // shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
