/*
 * Binds the views of the fragment_login layout into one object, inflating the layout first or
 * working on a tree that already exists. Each path reaches bind, which looks up five ids in a
 * fixed order and builds the object only when all of them resolve. Three of those ids are include
 * roots, each wrapped at once in its own binding type: LayoutToolbarBinding,
 * LayoutEnterPhoneBinding and LayoutToolbarNoBackBinding. A missing id stops the lookups and
 * throws with that id's resource name.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bLogin;

  /**
   * include777 and include9 hold different toolbar binding types, LayoutToolbarBinding and
   * LayoutToolbarNoBackBinding, so code using them must go through the matching type.
   */
  @NonNull
  public final LayoutToolbarBinding include777;

  @NonNull
  public final LayoutEnterPhoneBinding include8;

  @NonNull
  public final LayoutToolbarNoBackBinding include9;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bLogin,
      @NonNull LayoutToolbarBinding include777, @NonNull LayoutEnterPhoneBinding include8,
      @NonNull LayoutToolbarNoBackBinding include9, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.include777 = include777;
    this.include8 = include8;
    this.include9 = include9;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the check that follows is what attaches the view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bLogin;
      TextView bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      // Each include is looked up and then bound right away, so an exception from a nested bind
      // propagates before the ids after it are checked.
      id = R.id.include777;
      View include777 = ViewBindings.findChildViewById(rootView, id);
      if (include777 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include777 = LayoutToolbarBinding.bind(include777);

      id = R.id.include8;
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      LayoutEnterPhoneBinding binding_include8 = LayoutEnterPhoneBinding.bind(include8);

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      LayoutToolbarNoBackBinding binding_include9 = LayoutToolbarNoBackBinding.bind(include9);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All five lookups and all three nested binds have succeeded when this runs.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bLogin, binding_include777,
          binding_include8, binding_include9, progressBar);
    }
    // Example: if include8 is absent, bLogin and include777 have already been found and bound, the
    // lookups stop, and only include8's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
