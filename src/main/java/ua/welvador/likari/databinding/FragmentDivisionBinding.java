/*
 * Binds the views of the division layout: a toolbar include, a division include, a phone-choice
 * bottom sheet, a title area with three text views, an indicator image and a ViewPager. inflate
 * builds the layout and hands it to bind. bind checks each view in a fixed order and returns an
 * instance only when all of them are present, otherwise throwing with the first missing id. Three
 * fields are nested bindings whose own inner views are checked by their bind.
 */
package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.welvador.likari.R;

public final class FragmentDivisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider3;

  /**
   * Nested binding for the division include; its inner views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final LayoutDivisionBinding include11;

  @NonNull
  public final LayoutToolbarBinding include7;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Nested binding for the included phone-choice bottom sheet, bound from its own id.
   */
  @NonNull
  public final BottomsheetChoosePhoneBinding lBottomsheetPhones;

  @NonNull
  public final ConstraintLayout lTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only the pager widget is bound here; this class sets no adapter or pages on it.
   */
  @NonNull
  public final ViewPager vpInfo;

  private FragmentDivisionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView divider3,
      @NonNull LayoutDivisionBinding include11, @NonNull LayoutToolbarBinding include7,
      @NonNull ImageView ivIndicator, @NonNull BottomsheetChoosePhoneBinding lBottomsheetPhones,
      @NonNull ConstraintLayout lTitle, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull ViewPager vpInfo) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.include11 = include11;
    this.include7 = include7;
    this.ivIndicator = ivIndicator;
    this.lBottomsheetPhones = lBottomsheetPhones;
    this.lTitle = lTitle;
    this.progressBar = progressBar;
    this.root = root;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.vpInfo = vpInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back; attaching is done by
    // hand. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_division, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Because id is set before each lookup, the exception reports the first missing view in this
    // order, and the later views are not checked.
    missingId: {
      id = R.id.divider3;
      ImageView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.include11;
      // Includes are found as plain View and then bound by their own class, which may throw for
      // its inner views.
      View include11 = ViewBindings.findChildViewById(rootView, id);
      if (include11 == null) {
        break missingId;
      }
      LayoutDivisionBinding binding_include11 = LayoutDivisionBinding.bind(include11);

      id = R.id.include7;
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_include7 = LayoutToolbarBinding.bind(include7);

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.lBottomsheetPhones;
      View lBottomsheetPhones = ViewBindings.findChildViewById(rootView, id);
      if (lBottomsheetPhones == null) {
        break missingId;
      }
      BottomsheetChoosePhoneBinding binding_lBottomsheetPhones = BottomsheetChoosePhoneBinding.bind(lBottomsheetPhones);

      id = R.id.lTitle;
      ConstraintLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root field is the passed view itself; the cast throws a ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.vpInfo;
      ViewPager vpInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpInfo == null) {
        break missingId;
      }

      return new FragmentDivisionBinding((ConstraintLayout) rootView, divider3, binding_include11,
          binding_include7, ivIndicator, binding_lBottomsheetPhones, lTitle, progressBar, root, tv1,
          tv2, tv3, vpInfo);
    }
    // getResourceName turns the id into a readable name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
