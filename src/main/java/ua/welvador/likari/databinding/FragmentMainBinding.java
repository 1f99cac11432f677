/*
 * Gives typed access to the views of the fragment_main layout, either by inflating that layout or
 * by wrapping a view tree that has already been inflated. Both inflate overloads end in bind. bind
 * looks up every required child by ID in a fixed order and hands the results to the private
 * constructor, which only stores them. The fields are final, so one binding always describes one
 * view tree; inflating again yields a new tree and a new binding. If any ID is absent, bind throws
 * instead of returning a partly filled binding.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.SliderLayout;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind passes this same view to the public root field, so rootView
   * and root are one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bMenu;

  @NonNull
  public final ImageView bNotification;

  @NonNull
  public final ImageView bNotificationDot;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A nested binding rather than a view: the included layout's children are reached through its
   * own fields, and its top view through its getRoot.
   */
  @NonNull
  public final LayoutAuthBinding lAuth;

  @NonNull
  public final LayoutProfileBinding lProfile;

  @NonNull
  public final LinearLayout lSearch;

  @NonNull
  public final LinearLayout layoutCovid2019;

  /**
   * Unlike the other fields this is never looked up by ID. It is the cast root view itself, so
   * bind makes no null check for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final FrameLayout sliderContent;

  @NonNull
  public final SliderLayout sliderRoot;

  @NonNull
  public final NestedScrollView sliderScrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDemoMode;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bMenu,
      @NonNull ImageView bNotification, @NonNull ImageView bNotificationDot,
      @NonNull ImageView dragView, @NonNull ImageView imageView8, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogo, @NonNull LayoutAuthBinding lAuth,
      @NonNull LayoutProfileBinding lProfile, @NonNull LinearLayout lSearch,
      @NonNull LinearLayout layoutCovid2019, @NonNull ConstraintLayout root,
      @NonNull LinearLayout slider, @NonNull FrameLayout sliderContent,
      @NonNull SliderLayout sliderRoot, @NonNull NestedScrollView sliderScrollView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCityName, @NonNull TextView tvDemoMode, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.bMenu = bMenu;
    this.bNotification = bNotification;
    this.bNotificationDot = bNotificationDot;
    this.dragView = dragView;
    this.imageView8 = imageView8;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.lAuth = lAuth;
    this.lProfile = lProfile;
    this.lSearch = lSearch;
    this.layoutCovid2019 = layoutCovid2019;
    this.root = root;
    this.slider = slider;
    this.sliderContent = sliderContent;
    this.sliderRoot = sliderRoot;
    this.sliderScrollView = sliderScrollView;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvDemoMode = tvDemoMode;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the freshly inflated view when the binding came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller
    // attaches it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToParent
    // false keeps it from attaching. Attaching is done below only on request, so with
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message is built from it.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the method either
    // returns a complete binding or throws. Lookups run in the order written. If bMenu and
    // tvSearch are both missing, the message names bMenu.
    missingId: {
      id = R.id.bMenu;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is typed by the local variable, so a view of another class under this
      // ID fails with a cast error, not with the missing-view message.
      ImageView bMenu = ViewBindings.findChildViewById(rootView, id);
      if (bMenu == null) {
        break missingId;
      }

      id = R.id.bNotification;
      ImageView bNotification = ViewBindings.findChildViewById(rootView, id);
      if (bNotification == null) {
        break missingId;
      }

      id = R.id.bNotificationDot;
      ImageView bNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (bNotificationDot == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lAuth;
      // An included layout is first found as a plain View, since its own binding does the typed
      // lookups.
      View lAuth = ViewBindings.findChildViewById(rootView, id);
      if (lAuth == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so the include's views are
      // resolved as part of this pass.
      LayoutAuthBinding binding_lAuth = LayoutAuthBinding.bind(lAuth);

      id = R.id.lProfile;
      View lProfile = ViewBindings.findChildViewById(rootView, id);
      if (lProfile == null) {
        break missingId;
      }
      LayoutProfileBinding binding_lProfile = LayoutProfileBinding.bind(lProfile);

      id = R.id.lSearch;
      LinearLayout lSearch = ViewBindings.findChildViewById(rootView, id);
      if (lSearch == null) {
        break missingId;
      }

      id = R.id.layoutCovid2019;
      LinearLayout layoutCovid2019 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCovid2019 == null) {
        break missingId;
      }

      // The cast runs partway through the lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException once the earlier views have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderContent;
      FrameLayout sliderContent = ViewBindings.findChildViewById(rootView, id);
      if (sliderContent == null) {
        break missingId;
      }

      id = R.id.sliderRoot;
      SliderLayout sliderRoot = ViewBindings.findChildViewById(rootView, id);
      if (sliderRoot == null) {
        break missingId;
      }

      id = R.id.sliderScrollView;
      NestedScrollView sliderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sliderScrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvDemoMode;
      TextView tvDemoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoMode == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bMenu, bNotification,
          bNotificationDot, dragView, imageView8, ivArrow, ivLogo, binding_lAuth, binding_lProfile,
          lSearch, layoutCovid2019, root, slider, sliderContent, sliderRoot, sliderScrollView,
          textView, textView2, toolbar, tvCityName, tvDemoMode, tvSearch);
    }
    // getResourceName returns the full resource name, so a missing bMenu gives "Missing required
    // view with ID: ua.welvador.likari:id/bMenu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
