/*
 * Binds fragment_webview, whose ConstraintLayout root must contain a toolbar include and a
 * WebView. inflate builds the tree and delegates to bind. bind finds both children, wraps the
 * include in LayoutToolbarBinding and returns them together with the root. If either id is
 * missing, it throws a NullPointerException with the resource name of the first one not found.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar, not the include's own view.
   */
  @NonNull
  public final LayoutToolbarBinding include16;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding include16, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include16 = include16;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with false, so the result wraps the inflated layout; when
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.include16;
      View include16 = ViewBindings.findChildViewById(rootView, id);
      if (include16 == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children, and its failure is thrown before
      // webView is checked.
      LayoutToolbarBinding binding_include16 = LayoutToolbarBinding.bind(include16);

      id = R.id.webView;
      // The layout must declare this id as a WebView or a subclass of it, or the assignment throws
      // ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((ConstraintLayout) rootView, binding_include16, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
