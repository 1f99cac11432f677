/*
 * Binds the fragment_support layout to typed fields: an included dark toolbar, a list view for
 * contacts and a text view. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required view in order, binds the included toolbar through its own binding
 * class, and throws with the resource name of the first view it cannot find. getRoot returns the
 * ConstraintLayout root for the host to display.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included toolbar layout, giving typed access to the views inside it.
   */
  @NonNull
  public final LayoutToolbarDarkBinding include16;

  @NonNull
  public final RecyclerView rvSupportContacts;

  @NonNull
  public final TextView tvBuildNumber;

  private FragmentSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarDarkBinding include16, @NonNull RecyclerView rvSupportContacts,
      @NonNull TextView tvBuildNumber) {
    this.rootView = rootView;
    this.include16 = include16;
    this.rvSupportContacts = rvSupportContacts;
    this.tvBuildNumber = tvBuildNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id still naming the missing
    // view.
    missingId: {
      id = R.id.include16;
      View include16 = ViewBindings.findChildViewById(rootView, id);
      if (include16 == null) {
        break missingId;
      }
      // The included root is bound by that layout's own bind, which can throw for a missing inner
      // view before the next two ids are checked.
      LayoutToolbarDarkBinding include16Binding = LayoutToolbarDarkBinding.bind(include16);

      id = R.id.rvSupportContacts;
      RecyclerView rvSupportContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportContacts == null) {
        break missingId;
      }

      id = R.id.tvBuildNumber;
      TextView tvBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNumber == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentSupportBinding((ConstraintLayout) rootView, include16Binding,
          rvSupportContacts, tvBuildNumber);
    }
    // Runs only after a break; since checks go in order, the message names only the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
