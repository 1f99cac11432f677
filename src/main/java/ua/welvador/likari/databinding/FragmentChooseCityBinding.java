/*
 * Connects the views of the fragment_choose_city layout to typed final fields: a RecyclerView, a
 * ProgressBar, three TextViews and one included layout. inflate builds the tree and passes it to
 * bind. bind looks up each view in order and wraps the include in a LayoutCityChosenBinding. The
 * first absent view stops the process with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

public final class FragmentChooseCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id lCityChosen, whose own fields reach the included
   * layout's children.
   */
  @NonNull
  public final LayoutCityChosenBinding lCityChosen;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A TextView despite its name, so it is accessed as text, not as a refresh widget.
   */
  @NonNull
  public final TextView refresh;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textView5;

  private FragmentChooseCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCityChosenBinding lCityChosen, @NonNull ProgressBar progressBar,
      @NonNull TextView refresh, @NonNull RecyclerView rvCities, @NonNull TextView textError,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.lCityChosen = lCityChosen;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.rvCities = rvCities;
    this.textError = textError;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout's own root. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each test, so on a break it names the failing view. For example, if
    // lCityChosen and progressBar are found but refresh is absent, the message names refresh.
    missingId: {
      id = R.id.lCityChosen;
      View lCityChosen = ViewBindings.findChildViewById(rootView, id);
      if (lCityChosen == null) {
        break missingId;
      }
      // Any failure inside LayoutCityChosenBinding.bind happens before progressBar and the views
      // after it are checked.
      LayoutCityChosenBinding binding_lCityChosen = LayoutCityChosenBinding.bind(lCityChosen);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentChooseCityBinding((ConstraintLayout) rootView, binding_lCityChosen,
          progressBar, refresh, rvCities, textError, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name, for example "ua.welvador.likari:id/rvCities", as
    // a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
