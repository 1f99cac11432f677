package ua.welvador.likari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.welvador.likari.R;
import ua.welvador.likari.views.maskEditText.MaskedEditText;

/**
 * Подготовленный для связывания класс, содержащий все представления для макета {@code R.layout.layout_enter_nuber_direction}.
 */
@SuppressWarnings("unused")
public final class LayoutEnterNuberDirectionBinding implements ViewBinding {
  /**
   * This is the view passed to bind, typed as ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  /**
   * Поле привязки
   */
  public final MaskedEditText etNumber;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView tvNumberHint;

  @NonNull
  /**
   * Поле привязки
   */
  public final TextView tvTitle;

  /**
   * Reached only through bind after all three views were found, so every field is non-null.
   */
  private LayoutEnterNuberDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText etNumber, @NonNull TextView tvNumberHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvNumberHint = tvNumberHint;
    this.tvTitle = tvTitle;
  }

  /**
   * @return корневое представление этой привязки.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static LayoutEnterNuberDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams.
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
  public static LayoutEnterNuberDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_enter_nuber_direction, parent, false);
    // A null parent with attachToParent true fails at addView.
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
  public static LayoutEnterNuberDirectionBinding bind(@NonNull View rootView) {
    // При отсутствии представления выходит из блока, оставляя его идентификатор в id.
    int id;
    // The checks run in field order. When several views are missing, only the first, etNumber, is
    // reported.
    missingId: {
      id = R.id.etNumber;
      // The cast to MaskedEditText happens on assignment. A view of another type under this id
      // throws ClassCastException instead of breaking out.
      MaskedEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberHint;
      TextView tvNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new LayoutEnterNuberDirectionBinding((ConstraintLayout) rootView, etNumber,
          tvNumberHint, tvTitle);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
