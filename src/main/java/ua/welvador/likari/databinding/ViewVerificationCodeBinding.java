/*
 * Gives typed access to the verification-code layout's code entry field and its row of items. Both
 * inflate overloads end in bind, which looks up each required child by ID and either builds the
 * binding or throws, naming the first missing view.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.NotSelectableEditText;

/**
 * Holds the root and its two required children. The constructor is private, so instances come only
 * from bind.
 */
public final class ViewVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotSelectableEditText verificationCodeViewEtCode;

  @NonNull
  public final LinearLayout verificationCodeViewLItems;

  private ViewVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotSelectableEditText verificationCodeViewEtCode,
      @NonNull LinearLayout verificationCodeViewLItems) {
    this.rootView = rootView;
    this.verificationCodeViewEtCode = verificationCodeViewEtCode;
    this.verificationCodeViewLItems = verificationCodeViewLItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated on its own and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is always the layout's own root,
    // never the parent. Attaching is then done separately, and only when asked.
    View root = inflater.inflate(R.layout.view_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.verificationCodeView_etCode;
      NotSelectableEditText verificationCodeViewEtCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeViewEtCode == null) {
        break missingId;
      }

      id = R.id.verificationCodeView_lItems;
      LinearLayout verificationCodeViewLItems = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeViewLItems == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewVerificationCodeBinding((ConstraintLayout) rootView, verificationCodeViewEtCode,
          verificationCodeViewLItems);
    }
    // Reached only through a break, so id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
