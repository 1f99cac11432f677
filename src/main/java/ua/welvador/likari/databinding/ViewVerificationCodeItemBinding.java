/*
 * Binds the verification-code item layout, whose views are inflated straight into a parent
 * supplied by the caller. inflate adds the layout's content to that parent and then binds the
 * parent itself, so the binding's root is the caller's view. bind finds the item container, cursor
 * image and text view by ID, and throws, naming the first one absent.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * getRoot returns whatever view bind was given; after inflate that is the parent, not a view
 * created by the layout.
 */
public final class ViewVerificationCodeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout verificationCodeViewItemRoot;

  @NonNull
  public final ImageView verificationCodeViewIvCursor;

  @NonNull
  public final TextView verificationCodeViewText;

  private ViewVerificationCodeItemBinding(@NonNull View rootView,
      @NonNull ConstraintLayout verificationCodeViewItemRoot,
      @NonNull ImageView verificationCodeViewIvCursor, @NonNull TextView verificationCodeViewText) {
    this.rootView = rootView;
    this.verificationCodeViewItemRoot = verificationCodeViewItemRoot;
    this.verificationCodeViewIvCursor = verificationCodeViewIvCursor;
    this.verificationCodeViewText = verificationCodeViewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into the parent, so a null parent is rejected up front with an
    // exception labelled "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag attaches the content to parent. The returned view is
    // ignored, and parent is bound directly.
    inflater.inflate(R.layout.view_verification_code_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerificationCodeItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.verificationCodeView_itemRoot;
      ConstraintLayout verificationCodeViewItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeViewItemRoot == null) {
        break missingId;
      }

      id = R.id.verificationCodeView_ivCursor;
      ImageView verificationCodeViewIvCursor = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeViewIvCursor == null) {
        break missingId;
      }

      id = R.id.verificationCodeView_text;
      TextView verificationCodeViewText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeViewText == null) {
        break missingId;
      }

      // rootView is kept as given, without a cast, because it may be any parent type.
      return new ViewVerificationCodeItemBinding(rootView, verificationCodeViewItemRoot,
          verificationCodeViewIvCursor, verificationCodeViewText);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
