/*
 * Gives typed access to the delivery_setting_activity layout through twenty required child views,
 * all kept in final fields. They include TextViews, three RecyclerViews, three LinearLayouts, a
 * SwitchButton and a RelativeLayout. inflate builds the tree and passes its root to bind, which
 * looks the children up one by one in a fixed order and only then calls the private constructor. A
 * single absent id aborts with a NullPointerException carrying that id's resource name, so callers
 * get either a complete binding or none.
 */
package com.jalnolia.yxqd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.view.widget.SwitchButton;

public final class DeliverySettingActivityBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot as a LinearLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match the view class the layout declares for that id.
   * findChildViewById's result is assigned here without a checked cast, so a mismatch surfaces as
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final TextView addPriceTitle;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final LinearLayout ageView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final LinearLayout cityView;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final TextView conditionTitle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView incomeTypeRv;

  @NonNull
  public final TextView incomeTypeTitle;

  @NonNull
  public final TextView intentionTitle;

  @NonNull
  public final TextView less;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final LinearLayout loanAmountView;

  @NonNull
  public final RecyclerView optionsRv;

  @NonNull
  public final TextView reset;

  /**
   * status has the app's own SwitchButton type, so the layout must declare that class, or a
   * subclass, under the id status.
   */
  @NonNull
  public final SwitchButton status;

  @NonNull
  public final RelativeLayout statusView;

  private DeliverySettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView addPrice, @NonNull TextView addPriceTitle, @NonNull TextView ageTv,
      @NonNull LinearLayout ageView, @NonNull TextView cityName, @NonNull LinearLayout cityView,
      @NonNull RecyclerView conditionRv, @NonNull TextView conditionTitle, @NonNull TextView confirm,
      @NonNull RecyclerView incomeTypeRv, @NonNull TextView incomeTypeTitle,
      @NonNull TextView intentionTitle, @NonNull TextView less, @NonNull TextView loanAmount,
      @NonNull LinearLayout loanAmountView, @NonNull RecyclerView optionsRv,
      @NonNull TextView reset, @NonNull SwitchButton status, @NonNull RelativeLayout statusView) {
    this.rootView = rootView;
    this.add = add;
    this.addPrice = addPrice;
    this.addPriceTitle = addPriceTitle;
    this.ageTv = ageTv;
    this.ageView = ageView;
    this.cityName = cityName;
    this.cityView = cityView;
    this.conditionRv = conditionRv;
    this.conditionTitle = conditionTitle;
    this.confirm = confirm;
    this.incomeTypeRv = incomeTypeRv;
    this.incomeTypeTitle = incomeTypeTitle;
    this.intentionTitle = intentionTitle;
    this.less = less;
    this.loanAmount = loanAmount;
    this.loanAmountView = loanAmountView;
    this.optionsRv = optionsRv;
    this.reset = reset;
    this.status = status;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout root, which bind needs. A true
    // attachToParent then adds the root by hand, and with a null parent that addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.delivery_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverySettingActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at any break it holds the id of the view that was not
    // found, and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addPrice;
      TextView addPrice = ViewBindings.findChildViewById(rootView, id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.addPriceTitle;
      TextView addPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTitle == null) {
        break missingId;
      }

      id = R.id.ageTv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.ageView;
      LinearLayout ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      // The field cityName comes from the snake_case id city_name, while most ids here are already
      // camelCase. Renaming an id in the layout changes the R.id constant this line depends on.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.cityView;
      LinearLayout cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.conditionTitle;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.incomeTypeRv;
      RecyclerView incomeTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTypeRv == null) {
        break missingId;
      }

      id = R.id.incomeTypeTitle;
      TextView incomeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTypeTitle == null) {
        break missingId;
      }

      id = R.id.intentionTitle;
      TextView intentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (intentionTitle == null) {
        break missingId;
      }

      id = R.id.less;
      TextView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.loanAmount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loanAmountView;
      LinearLayout loanAmountView = ViewBindings.findChildViewById(rootView, id);
      if (loanAmountView == null) {
        break missingId;
      }

      id = R.id.optionsRv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // If status is absent, the eighteen lookups before it succeed, id holds R.id.status at the
      // break, and statusView is never checked.
      id = R.id.status;
      SwitchButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many are TextViews, so
      // swapping two of them would still compile but bind the wrong views to the fields.
      return new DeliverySettingActivityBinding((LinearLayout) rootView, add, addPrice,
          addPriceTitle, ageTv, ageView, cityName, cityView, conditionRv, conditionTitle, confirm,
          incomeTypeRv, incomeTypeTitle, intentionTitle, less, loanAmount, loanAmountView, optionsRv,
          reset, status, statusView);
    }
    // The numeric id is turned into its package:type/entry resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
