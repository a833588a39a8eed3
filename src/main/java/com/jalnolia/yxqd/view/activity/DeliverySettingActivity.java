/*
 * Edits a dispatch setting: a status switch, a city, a loan-amount range, an age range, three
 * grids of checkable options and an increase price. A setting loaded through the presenter arrives
 * in onGetDeliverySettingSuccess. That method fills the views and the int range fields when status
 * is 1 and clears them otherwise, and the status switch and reset reuse it after changing
 * deliverySetting locally. The city comes back through onActivityResult, the ranges come from
 * bottom wheel dialogs, and the two multi-choice grids keep their choices as flags in the
 * DeliveryConfig lists. Confirm with the switch on validates everything in saveDeliveryInfo and
 * sends a parameter map to updateDeliverySetting, whose success closes the screen.
 */
package com.jalnolia.yxqd.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.DeliveryConfig;
import com.jalnolia.yxqd.bean.DeliverySetting;
import com.jalnolia.yxqd.databinding.DeliverySettingActivityBinding;
import com.jalnolia.yxqd.interf.OnNoFastClickListener;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.StringUtils;
import com.jalnolia.yxqd.view.activity.iview.IDeliverySettingView;
import com.jalnolia.yxqd.view.adapter.DeliveryConfigAdapter;
import com.jalnolia.yxqd.view.base.BaseActivity;
import com.jalnolia.yxqd.view.presenter.DeliverySettingPresenter;
import com.jalnolia.yxqd.view.widget.dialog.ApplicationDialog;
import com.jalnolia.yxqd.view.widget.itemDecoration.GridSpaceItemDecoration;
import com.jalnolia.yxqd.view.widget.navigation.NavigationBar;
import com.jalnolia.yxqd.view.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverySettingActivity extends BaseActivity<DeliverySettingActivityBinding, DeliverySettingPresenter> implements IDeliverySettingView {

    /**
     * Ties the ProvinceActivity launch in the click handler to the result check in
     * onActivityResult; any other request code is ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 0x11;

    // Empty until a load returns, so the switch, reset and city pick also work when it fails.
    private DeliverySetting deliverySetting = new DeliverySetting();
    /**
     * incomeTypeAdapter and conditionAdapter read per-item checked flags from their lists, while
     * optionsAdapter tracks a single checked index, where -1 means none.
     */
    private DeliveryConfigAdapter incomeTypeAdapter,optionsAdapter,conditionAdapter;
    /**
     * Built in initView with fixed labels and numeric values; those values, not list positions,
     * are matched against the loaded comma strings and sent back on save.
     */
    private List<DeliveryConfig> incomeTypeArray,optionsArray,conditionArray;
    private ApplicationDialog mWheelPickDialog;

    /**
     * Current range selections, filled by onGetDeliverySettingSuccess or by the picker dialogs and
     * read by saveDeliveryInfo; 0 marks an unset bound. They are never written into
     * deliverySetting, so a status toggle reloads them from it.
     */
    private int minAmount, maxAmount, minAge, maxAge;

    @Override
    protected void initView() {
        incomeTypeArray = new ArrayList<>();
        incomeTypeArray.add(new DeliveryConfig("银行代发", 1));
        incomeTypeArray.add(new DeliveryConfig("转账工资", 2));
        incomeTypeArray.add(new DeliveryConfig("现金发放", 3));
        incomeTypeAdapter = new DeliveryConfigAdapter(incomeTypeArray,false);
        // Multi-choice: each tap flips that item's flag and redraws only its cell.
        incomeTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            incomeTypeArray.get(position).setChecked(!incomeTypeArray.get(position).isChecked());
            incomeTypeAdapter.notifyItemChanged(position);
        });
        binding.incomeTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.incomeTypeRv.setAdapter(incomeTypeAdapter);
        binding.incomeTypeRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtil.dp2px(12), false));

        optionsArray = new ArrayList<>();
        optionsArray.add(new DeliveryConfig("满足全部资质", 1));
        optionsArray.add(new DeliveryConfig("满足其一资质", 0));
        optionsAdapter = new DeliveryConfigAdapter(optionsArray,true);
        // Single choice: the new index replaces the old one, so the whole list is redrawn to clear
        // the previously checked cell.
        optionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            optionsAdapter.setCheckedIndex(position);
            optionsAdapter.notifyDataSetChanged();
        });
        binding.optionsRv.setLayoutManager(new GridLayoutManager(this, 2));
        binding.optionsRv.setAdapter(optionsAdapter);
        binding.optionsRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtil.dp2px(12), false));

        conditionArray = new ArrayList<>();
        conditionArray.add(new DeliveryConfig("有保单", 1));
        conditionArray.add(new DeliveryConfig("有房", 2));
        conditionArray.add(new DeliveryConfig("有车", 3));
        conditionArray.add(new DeliveryConfig("有社保", 4));
        conditionArray.add(new DeliveryConfig("有公积金", 5));
        conditionArray.add(new DeliveryConfig("有微粒贷", 6));
        conditionArray.add(new DeliveryConfig("有芝麻分", 7));
        conditionAdapter = new DeliveryConfigAdapter(conditionArray,false);
        conditionAdapter.setOnItemClickListener((adapter, view, position) -> {
            conditionArray.get(position).setChecked(!conditionArray.get(position).isChecked());
            conditionAdapter.notifyItemChanged(position);
        });
        binding.conditionRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.conditionRv.setAdapter(conditionAdapter);
        binding.conditionRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtil.dp2px(12), false));

        // Every tap goes through one OnNoFastClickListener and is dispatched by view id in
        // onMyClick.
        binding.statusView.setOnClickListener(onClick);
        binding.cityView.setOnClickListener(onClick);
        binding.less.setOnClickListener(onClick);
        binding.add.setOnClickListener(onClick);
        binding.reset.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
        binding.loanAmountView.setOnClickListener(onClick);
        binding.ageView.setOnClickListener(onClick);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // The menu item opens a web page with the dispatch instructions.
        new NavigationBar.Builder(this)
                .setTitle("派单设置")
                .showBottomShadow(0)
                .setMenuText("派单说明")
                .setMenuTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setMenuClickListener(view -> WebViewActivity.goIntent(this, "派单说明", "http://docs.example/activity/#/dispatch/instructions"))
                .builder();
    }

    @Override
    protected DeliverySettingPresenter getPresenter() {
        return new DeliverySettingPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectDeliverySetting();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city is kept in deliverySetting as well as in the text view, so a later status
        // toggle that redraws from deliverySetting still shows it.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("extra_select_city");
            binding.cityName.setText(city);
            deliverySetting.setCity(city);
        }
    }

    @Override
    public void onGetDeliverySettingSuccess(DeliverySetting deliverySetting) {
        // A null result is replaced by an empty DeliverySetting, so later clicks can call its
        // getters and setters.
        this.deliverySetting = deliverySetting;
        if (deliverySetting == null) {
            this.deliverySetting = new DeliverySetting();
        }
        binding.status.setChecked(this.deliverySetting.getStatus() == 1);
        if (this.deliverySetting.getStatus() == 1) {
            binding.cityName.setText(this.deliverySetting.getCity());
            minAmount = deliverySetting.getMin_amount();
            maxAmount = deliverySetting.getMax_amount();
            // The amount is shown if either bound is set, so 0~50 appears, while the age below
            // needs both bounds nonzero; picker ages start at 18, so 0 only means unset.
            if (minAmount != 0 || maxAmount != 0) {
                binding.loanAmount.setText(minAmount + "~" + maxAmount + "万元");
            }
            minAge = deliverySetting.getMin_age();
            maxAge = deliverySetting.getMax_age();
            if (minAge != 0 && maxAge != 0) {
                binding.ageTv.setText(minAge + "~" + maxAge + "岁");
            }
            // This local list holds the ids parsed from the comma string, for example
            // "1,3" becomes ["1","3"]. Each option's numeric value is turned into a string before
            // the contains check.
            List<String> incomeTypeIds = StringUtils.split(this.deliverySetting.getIncome_type(), ",");
            // Only sets flags to true; items absent from the string keep whatever flag they
            // already had.
            for (int i=0;i<this.incomeTypeArray.size();i++) {
                if (incomeTypeIds.contains(String.valueOf(this.incomeTypeArray.get(i).getValue()))) {
                    this.incomeTypeArray.get(i).setChecked(true);
                }
            }
            incomeTypeAdapter.notifyDataSetChanged();

            // Maps the stored options value to a list index: value 1 selects index 0 and value 0
            // selects index 1. With no match, the previous index stays.
            for (int i=0;i<optionsArray.size();i++) {
                if (optionsArray.get(i).getValue() == deliverySetting.getOptions()) {
                    optionsAdapter.setCheckedIndex(i);
                    break;
                }
            }

            List<String> labelArray = StringUtils.split(this.deliverySetting.getLabel(), ",");
            for (int i=0;i<conditionArray.size();i++) {
                if (labelArray.contains(String.valueOf(conditionArray.get(i).getValue()))) {
                    conditionArray.get(i).setChecked(true);
                }
            }
            conditionAdapter.notifyDataSetChanged();

            binding.addPrice.setText(String.valueOf(deliverySetting.getIncrease_price()));
        } else {
            // Status off: city, ranges and every choice are cleared and the price shows 0. Reset
            // and the switch rely on this branch to empty the form.
            binding.cityName.setText(null);
            minAmount = maxAmount = 0;
            binding.loanAmount.setText(null);
            minAge = maxAge = 0;
            binding.ageTv.setText(null);

            for (int i=0;i<incomeTypeArray.size();i++) {
                incomeTypeArray.get(i).setChecked(false);
            }
            incomeTypeAdapter.notifyDataSetChanged();

            optionsAdapter.setCheckedIndex(-1);

            for (int i=0;i<conditionArray.size();i++) {
                conditionArray.get(i).setChecked(false);
            }
            conditionAdapter.notifyDataSetChanged();

            binding.addPrice.setText("0");
        }
    }

    @Override
    public void onUpdateDeliverySettingStatusSuccess(int status) {
        // Sets the switch from the status passed back to the view.
        binding.status.setChecked(status == 1);
    }

    @Override
    public void onUpdateSettingSuccess() {
        showToast("修改成功");
        finish();
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.statusView:
                    // Sends the flipped status, flips the local copy the same way, then redraws.
                    // Switching on restores the stored values, and switching off clears the form.
                    mPresenter.updateDeliverySettingStatus(deliverySetting.getStatus() == 1 ? 0: 1);
                    deliverySetting.setStatus(deliverySetting.getStatus() == 1 ? 0: 1);
                    onGetDeliverySettingSuccess(deliverySetting);
                    break;
                case R.id.cityView:
                    ProvinceActivity.goIntent(DeliverySettingActivity.this, false, REQUEST_CODE_CHOOSE_CITY);
                    break;
                case R.id.loanAmountView:
                    buildLoanAmountPickDialog();
                    break;
                case R.id.ageView:
                    buildAgePickDialog();
                    break;
                case R.id.less:
                    // Keeps the price text within 0 to 10 in steps of 1: at 0 a tap on less is
                    // ignored, and at 10 a tap on add is ignored, so 3 goes to 2 or 4.
                    if (Integer.parseInt(binding.addPrice.getText().toString()) <= 0) return;
                    binding.addPrice.setText(String.valueOf(Integer.parseInt(binding.addPrice.getText().toString()) - 1));
                    break;
                case R.id.add:
                    if (Integer.parseInt(binding.addPrice.getText().toString()) >= 10) return;
                    binding.addPrice.setText(String.valueOf(Integer.parseInt(binding.addPrice.getText().toString()) + 1));
                    break;
                case R.id.reset:
                    // Sends status 0 and takes the status-off branch, which clears every choice on
                    // screen.
                    mPresenter.updateDeliverySettingStatus(0);
                    deliverySetting.setStatus(0);
                    onGetDeliverySettingSuccess(deliverySetting);
                    break;
                case R.id.confirm:
                    // With the switch off there is nothing to save, so the screen just closes.
                    if (binding.status.isChecked()) {
                        saveDeliveryInfo();
                    } else {
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Checks the fields in order and stops at the first failure with a toast: city, amount set,
     * amount order, ages set, age order, then each option group. An amount of 0~0 counts as unset,
     * yet 0~20 passes.
     */
    private void saveDeliveryInfo() {
        if (TextUtils.isEmpty(binding.cityName.getText())) {
            showToast("请选择城市");
            return;
        }
        if (minAmount == 0 && maxAmount == 0) {
            showToast("请选择金额");
            return;
        }
        if (minAmount > maxAmount) {
            showToast("金额范围有误");
            return;
        }
        if (minAge == 0 || maxAge == 0) {
            showToast("请选择年龄范围");
            return;
        }
        if (minAge > maxAge) {
            showToast("年龄范围有误");
            return;
        }
        if (incomeTypeAdapter.getCheckedData().size() == 0) {
            showToast("请选择收入形式");
            return;
        }
        if (optionsAdapter.getCheckedIndex() == -1) {
            showToast("请选择意向条件");
            return;
        }
        if (conditionAdapter.getCheckedData().size() == 0) {
            showToast("请选择其他条件");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // id is sent only when the loaded setting has a nonzero one, so a fresh DeliverySetting
        // leaves it out.
        if (deliverySetting != null && deliverySetting.getId() != 0) {
            params.put("id", deliverySetting.getId());
        }
        params.put("status", binding.status.isChecked() ? 1 : 0);
        params.put("city", binding.cityName.getText().toString());
        params.put("min_amount", minAmount);
        params.put("max_amount", maxAmount);
        params.put("min_age", minAge);
        params.put("max_age", maxAge);
        params.put("label", addComma(conditionAdapter.getCheckedData()));
        params.put("income_type", addComma(incomeTypeAdapter.getCheckedData()));
        // Sends the chosen option's value, not its index; index 1 sends 0. The earlier -1 check
        // keeps this get in range.
        params.put("options", optionsArray.get(optionsAdapter.getCheckedIndex()).getValue());
        // The stepped price shown in the text view is parsed back into an int here.
        params.put("increase_price", Integer.parseInt(binding.addPrice.getText().toString()));
        mPresenter.updateDeliverySetting(params);
    }

    /**
     * Turns the checked options' values into strings, so checked values 2 and 5 give ["2","5"],
     * and hands them to StringUtils.addComma with false. Its result is sent as label or
     * income_type.
     */
    public static String addComma(List<DeliveryConfig> data) {
        List<String> array = new ArrayList<>();
        for (int i=0;i<data.size();i++) {
            array.add(String.valueOf(data.get(i).getValue()));
        }
        return StringUtils.addComma(array, false);
    }

    public void buildAgePickDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_age_picker_dialog, null);
        List<String> ageList = new ArrayList<>();
        // Ages 18 to 60 inclusive give 43 entries, so wheel position p means age 18+p; position 7
        // is 25.
        int startAge = 18, endAge = 60;
        for (int i=startAge;i<=endAge; i++) {
            ageList.add(String.valueOf(i));
        }
        WheelPicker minAgePicker = contentView.findViewById(R.id.minAgePicker);
        WheelPicker maxAgePicker = contentView.findViewById(R.id.maxAgePicker);
        minAgePicker.setData(ageList);
        maxAgePicker.setData(ageList);

        // Reads both wheels only on confirm and does no ordering check, so min above max is caught
        // later in saveDeliveryInfo.
        contentView.findViewById(R.id.confirm).setOnClickListener(view -> {
            mWheelPickDialog.dismiss();
            minAge = Integer.parseInt(ageList.get(minAgePicker.getCurrentItemPosition()));
            maxAge = Integer.parseInt(ageList.get(maxAgePicker.getCurrentItemPosition()));
            binding.ageTv.setText(minAge + "~" + maxAge + "岁");
        });

        // The age and amount pickers share the mWheelPickDialog field. The confirm listeners
        // dismiss whichever dialog was built last.
        mWheelPickDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(contentView)
                .fromBottom(true)
                .show();
    }

    public void buildLoanAmountPickDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.wheel_loan_amount_picker_dialog, null);
        List<String> amountList = new ArrayList<>();
        // 101 entries from 0 to 100, so the wheel position equals the amount shown with the 万元
        // suffix.
        for (int i=0;i<=100;i++) {
            amountList.add(String.valueOf(i));
        }
        WheelPicker minAmountPicker = contentView.findViewById(R.id.minAmountPicker);
        WheelPicker maxAmountPicker = contentView.findViewById(R.id.maxAmountPicker);
        minAmountPicker.setData(amountList);
        maxAmountPicker.setData(amountList);

        contentView.findViewById(R.id.confirm).setOnClickListener(view -> {
            // Dismisses through the shared field, then stores both bounds and shows them as
            // min~max. Their order is checked only on save.
            mWheelPickDialog.dismiss();
            minAmount = Integer.parseInt(amountList.get(minAmountPicker.getCurrentItemPosition()));
            maxAmount = Integer.parseInt(amountList.get(maxAmountPicker.getCurrentItemPosition()));
            binding.loanAmount.setText(minAmount + "~" + maxAmount + "万元");
        });

        // Overwrites mWheelPickDialog with this new dialog, which the confirm lambda above then
        // dismisses.
        mWheelPickDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(contentView)
                .fromBottom(true)
                .show();
    }
}
