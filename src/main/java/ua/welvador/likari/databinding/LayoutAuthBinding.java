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

/**
 * Binding class holding every view of the layout {@code R.layout.layout_auth}.
 */
@SuppressWarnings("unused")
public final class LayoutAuthBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, kept as a LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bAuth;

  @NonNull
  public final TextView tvAuthText;

  /**
   * Reached only from bind once both views were found, so neither field is null.
   */
  private LayoutAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView bAuth,
      @NonNull TextView tvAuthText) {
    this.rootView = rootView;
    this.bAuth = bAuth;
    this.tvAuthText = tvAuthText;
  }

  /**
   * @return the root view of this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * Note for Java developers: This is {@code View} inflater, not the binding inflater!
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a binding instance.
   *
   * @param inflater the LayoutInflater used to inflate the layout
   * @param parent optional; the view to attach to, or to take layout params from.
   * @param attachToParent whether to add the inflated layout to {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_auth, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view to this binding class.
   *
   * Note that the caller must make sure that {@code rootView} holds the layout this binding class was made for.
   *
   * @param rootView the root view to bind.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static LayoutAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id.
    int id;
    // bAuth is checked before tvAuthText. When both are missing, the message names bAuth.
    missingId: {
      id = R.id.bAuth;
      TextView bAuth = ViewBindings.findChildViewById(rootView, id);
      if (bAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthText;
      TextView tvAuthText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutAuthBinding((LinearLayout) rootView, bAuth, tvAuthText);
    }
    // Resolves the id that broke out of the block into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
