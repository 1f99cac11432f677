/*
 * Wraps the fragment_sms_code layout in typed fields for its buttons, texts, progress bar and
 * custom code input view. The inflate overloads inflate that layout and pass the resulting root to
 * bind. bind resolves each required view by id in a fixed order, binds three included layouts
 * through their own binding classes, and throws with the resource name of the first missing view.
 * Once built, every field is final and non-null, and getRoot hands back the root for display.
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
import ua.welvador.likari.views.VerificationCodeView;

public final class FragmentSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bLogin;

  @NonNull
  public final TextView bRetry;

  @NonNull
  public final LayoutToolbarSearchBinding include9;

  @NonNull
  public final BottomsheetOkBinding lBottomsheetDeclaration;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCodeInfo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  private FragmentSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bLogin,
      @NonNull TextView bRetry, @NonNull LayoutToolbarSearchBinding include9,
      @NonNull BottomsheetOkBinding lBottomsheetDeclaration,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCodeInfo, @NonNull TextView tvText,
      @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.bLogin = bLogin;
    this.bRetry = bRetry;
    this.include9 = include9;
    this.lBottomsheetDeclaration = lBottomsheetDeclaration;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.tvCodeInfo = tvCodeInfo;
    this.tvText = tvText;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns this layout's root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so if a lookup returns null and breaks out of the block, id
    // is left pointing at the view that was missing.
    missingId: {
      id = R.id.bLogin;
      TextView bLogin = ViewBindings.findChildViewById(rootView, id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.bRetry;
      TextView bRetry = ViewBindings.findChildViewById(rootView, id);
      if (bRetry == null) {
        break missingId;
      }

      id = R.id.include9;
      View include9 = ViewBindings.findChildViewById(rootView, id);
      if (include9 == null) {
        break missingId;
      }
      // The included root goes to that layout's bind, which checks its own children and may throw
      // before the remaining ids here are checked.
      LayoutToolbarSearchBinding include9Binding = LayoutToolbarSearchBinding.bind(include9);

      id = R.id.lBottomsheetDeclaration;
      View lBottomsheetDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetDeclaration == null) {
        break missingId;
      }
      BottomsheetOkBinding lBottomsheetDeclarationBinding = BottomsheetOkBinding.bind(lBottomsheetDeclaration);

      // The id name uses an underscore while the field is camelCase; the field name follows from
      // the id, so renaming the id in the layout changes which resource this line reads.
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding layoutToolbarBinding = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCodeInfo;
      TextView tvCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInfo == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.verificationCodeView;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new FragmentSmsCodeBinding((ConstraintLayout) rootView, bLogin, bRetry,
          include9Binding, lBottomsheetDeclarationBinding, layoutToolbarBinding, progressBar,
          tvCodeInfo, tvText, verificationCodeView);
    }
    // Runs only after a break; getResourceName gives the readable name of the id left in id, so
    // the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
