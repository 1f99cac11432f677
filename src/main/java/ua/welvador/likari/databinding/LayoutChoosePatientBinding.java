package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;

/**
 * Подготовленный для связывания класс, содержащий все представления для макета {@code R.layout.layout_choose_patient}.
 */
@SuppressWarnings("unused")
public final class LayoutChoosePatientBinding implements ViewBinding {
  /**
   * This is the object given to bind, typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  /**
   * Поле привязки
   */
  public final RecyclerView rvPatients;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView tvChoosePatientTitle;

  /**
   * Called only from bind after both lookups succeeded, so both fields are non-null.
   */
  private LayoutChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPatients, @NonNull TextView tvChoosePatientTitle) {
    this.rootView = rootView;
    this.rvPatients = rvPatients;
    this.tvChoosePatientTitle = tvChoosePatientTitle;
  }

  /**
   * @return корневое представление этой привязки.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Раздувает макет и создаёт экземпляр привязки.
   *
   * @param inflater LayoutInflater, используемый для надувания макета
   * Note for Java developers: This is {@code View} inflater, not the binding inflater!
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams. The caller sets them
    // when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Раздувает макет и создаёт экземпляр привязки.
   *
   * @param inflater LayoutInflater, используемый для надувания макета
   * @param parent Необязательно. Корневое представление для присоединения или привязки параметров макета.
   * @param attachToParent Следует ли добавлять раздутый макет к представлению {@code parent}.
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_choose_patient, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Привязывает существующее представление для подготовленного класса привязки.
   *
   * Note that вызывающий сайт несет ответственность за обеспечение того, чтобы макет, используемый в {@code rootView}, и макет, используемый для создания связанного класса, совпадали.
   *
   * @param rootView корневое представление для привязки.
   * @return Новый экземпляр привязки сгенерированного класса.
   */
  @NonNull
  public static LayoutChoosePatientBinding bind(@NonNull View rootView) {
    // При отсутствии представления выходит из блока, оставляя его идентификатор в id.
    int id;
    // rvPatients is looked up first, so if both views are missing the exception reports
    // rvPatients.
    missingId: {
      id = R.id.rvPatients;
      // The result is cast to RecyclerView on assignment. A view of another type under this id
      // throws ClassCastException instead of breaking out.
      RecyclerView rvPatients = ViewBindings.findChildViewById(rootView, id);
      if (rvPatients == null) {
        break missingId;
      }

      id = R.id.tvChoosePatientTitle;
      TextView tvChoosePatientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePatientTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new LayoutChoosePatientBinding((LinearLayout) rootView, rvPatients,
          tvChoosePatientTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
