/*
 * Runs the wallet transfer screen: it fetches transfer rules and wallet balances, lets the user
 * pick a rule and a recipient type, checks the amount against the rule, and submits the transfer.
 * loadTransferRules fills transferSets and then populateBanks. The spinner callbacks, selectBank
 * and selectTransferUser, set the shared selectedSet and transferUserValue and refresh the fee
 * hints. Pressing the submit button runs validateTransfer, which builds transferInfo. Depending on
 * the rule's need_pwd, the transfer then either passes through pay verification and a password
 * dialog or goes straight to submitTransfer. submitTransfer encrypts payPassword into pass2 and
 * sends transferInfo.
 */
package com.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.app.pojo.TransferFeeBean;
import com.whnm.app.R;

import app.core.util.security.PasswordEncryptor;

import base.app.MessageBus;

import core.lib.event.MessageEvent;

import common.app.base.model.http.bean.Result;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;
import common.app.widget.dialog.LoadingDialog;

import lib.core.pay.verify.PayVerifier;
import lib.core.ui.dialog.PasswordDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferAccounts extends BaseActivity implements View.OnClickListener {

    /**
     * Shared repository that serves both the rule fetch and the transfer submission.
     */
    public DataRepository repository = DataRepository.getInstance();
    public TitleBarView titleBar;
    public EditText remarkInput;
    public TextView remarkCount;
    public Intent launchIntent;

    /**
     * Server flags for tome and toyou are compared against this string; only an exact "1" enables
     * that recipient option.
     */
    public String enabledFlag = "1";    // 有效
    /**
     * Spinner item values identify the recipient type; transferUserValue holds one of these two
     * strings and is sent as transfer_to.
     */
    public String meTypeValue = "1";    // 转给自己
    public String otherTypeValue = "2";    // 转给别人

    /**
     * Read from the "duihuan" intent extra. When it is true, the recipient spinner is disabled and
     * the "to others" option is never built.
     */
    public boolean isExchange;

    public TextView exchangeDesc;

    public Spinner bankSpinner;//支付方式下拉框控件
    public Spinner transferUserSpinner;//转账对象下拉框控件
    public LinearLayout transferUserLayout;//要转的用户（转给别人）
    public LinearLayout transferLayout;//转账布局
    public LinearLayout ratioLayout;//百分比布局

    public EditText newUserInput;//用户ID
    public EditText amountInput;//转账数字金额
    public EditText taxInput;//手续费

    public TextView ratioText;//手续比例

    /**
     * Kept in the same order as bankNames, so a bank spinner position is also an index into this
     * list.
     */
    public List<TransferFeeBean.TransferSet> transferSets = new ArrayList<>();//转账的规则  银行列表

    /**
     * The rule currently chosen in the bank spinner. Validation, fee hints and the password
     * decision all read it.
     */
    public TransferFeeBean.TransferSet selectedSet;//用户当前选择

    public List<String> bankNames = new ArrayList<>();//银行列表
    public ArrayAdapter<String> bankAdapter; //银行列表适配器

    public List<String> transferUserNames = new ArrayList<>();//用户转账列表
    public ArrayAdapter<String> transferUserAdapter; //适配器

    /**
     * Set only from the recipient spinner path, by selectBank or selectTransferUser;
     * validateTransfer refuses the transfer while it is empty.
     */
    public String transferUserValue;
    /**
     * Rebuilt by each successful validateTransfer; submitTransfer adds pass2 to it before sending.
     */
    public TransferFeeBean.TransferInfo transferInfo;//待提交的转账信息
    public LoadingDialog loadingDialog;//加载框

    /**
     * Filled from the password dialog, or set to empty when the rule needs no password, just
     * before submitTransfer reads it.
     */
    public String payPassword;//支付密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_transferaccounts);
    }

    @Override
    public boolean isOptionEnabled() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // With no extra present, isExchange keeps its default of false.
        if (getIntent() != null) {
            isExchange = getIntent().getBooleanExtra("duihuan", false);
        }
        //如果是兑换 转给你 不可选择
        if (isExchange) {
            // An exchange offers at most the "to me" option, so the recipient choice is locked.
            transferUserSpinner.setEnabled(false);
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The right title button opens the transfer records screen.
                launchIntent = new Intent(TransferAccounts.this, TransferAccountsData.class);
                startActivity(launchIntent);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Remaining characters out of 45, so a 12-character remark shows 33.
                int textCount = 45 - charSequence.length();
                remarkCount.setText(getString(R.string.app_string_433) + String.valueOf(textCount) + getString(R.string.app_string_434));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the fee hint after every amount edit, including when the field is
                // cleared, which restores the rule's hint_tax.
                updateTaxHint();
            }
        });

        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position matches an index in transferSets because populateBanks builds
                // bankNames in the same order.
                selectBank(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        transferUserSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectTransferUser(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The adapters wrap bankNames and transferUserNames directly, so the code changes those
        // lists in place and then calls notifyDataSetChanged.
        bankAdapter = new ArrayAdapter<>(TransferAccounts.this,
                R.layout.simple_spinner_item, bankNames);
        //设置下拉列表下拉时的菜单样式
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上
        bankSpinner.setAdapter(bankAdapter);
        transferUserAdapter = new ArrayAdapter<>(TransferAccounts.this,
                R.layout.simple_spinner_item, transferUserNames);
        transferUserAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        transferUserSpinner.setAdapter(transferUserAdapter);
        // Runs after both adapters are attached, because its callback fills the backing lists and
        // notifies the adapters.
        loadTransferRules();
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        remarkInput = findViewById(R.id.beizhu);
        remarkCount = findViewById(R.id.text);
        exchangeDesc = findViewById(R.id.tvDuiHuanJineDes);
        findViewById(R.id.go).setOnClickListener(this);
        bankSpinner = findViewById(R.id.trans_way);
        transferUserSpinner = findViewById(R.id.trans_type);
        transferUserLayout = findViewById(R.id.ll_transferUser);
        transferLayout = findViewById(R.id.lZhuanZhuang);
        ratioLayout = findViewById(R.id.lBiLi);
        newUserInput = findViewById(R.id.new_userid);
        amountInput = findViewById(R.id.number);
        taxInput = findViewById(R.id.tax_value);
        ratioText = findViewById(R.id.tvBiLi);

        loadingDialog = new LoadingDialog(this, getResources().getString(R.string.hold_on));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go) {
            if (validateTransfer()) {
                // A rule with need_pwd equal to 0 skips both verification and the password dialog.
                if (selectedSet == null || selectedSet.need_pwd != 0) {
                    // The password dialog opens only when verification reports success; on failure
                    // nothing further happens.
                    new PayVerifier(this).verify(new PayVerifier.VerifyCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                showPayPasswordDialog();
                            }
                        }
                    }, true);
                } else {
                    // The empty string still passes through PasswordEncryptor.encrypt before being
                    // sent as pass2.
                    payPassword = "";
                    submitTransfer();
                }
            }
        }
    }

    /**
     * Runs its checks in a fixed order and shows a toast for the first one that fails. It returns
     * true, with transferInfo built, only when every check passes.
     */
    public final boolean validateTransfer() {
        boolean flag = false;
        //判断是否有数据
        if (selectedSet == null || TextUtils.isEmpty(selectedSet.id)
                || selectedSet.transferUsers == null) {
            showToast(getString(R.string.wallet_transfer_ch_error));
            return flag;
        }

        // transferUserValue stays empty until a recipient spinner callback has set it.
        if (TextUtils.isEmpty(transferUserValue)) {
            showToast(getString(R.string.wallet_transfer_ch_type));
            return flag;
        }

        String newUser = newUserInput.getText().toString();//用户ID

        // Only the "to others" type needs a target user ID; for "to me" the field is still read
        // and sent, trimmed.
        if (transferUserValue.equals(otherTypeValue)) {
            if (TextUtils.isEmpty(newUser)) {
                showToast(getString(R.string.wallet_transfer_ch_user));
                return flag;
            }
        }

        //转账金额
        String amount = amountInput.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showToast(getString(R.string.wallet_transfer_ch_num));
            return flag;
        }

        // An amount still being typed, such as ".", is refused like an empty one.
        BigDecimal bdNumber;
        try {
            bdNumber = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.wallet_transfer_ch_num));
            return flag;
        }
        // intnum is a required multiple. For example, with intnum "100", 250 leaves a remainder of
        // 50 and is refused, while 300 passes. A value of 0 or less turns the check off.
        String intnum = selectedSet.intnum;
        BigDecimal bdPart = new BigDecimal(intnum);
        if (bdPart.compareTo(new BigDecimal(0)) > 0) {
            BigDecimal[] bs = bdNumber.divideAndRemainder(bdPart);
            if (bs[1].compareTo(new BigDecimal(0)) != 0) {
                showToast(String.format(getString(R.string.wallet_transfer_ch_part), intnum));
                return flag;
            }
        }

        String minnum = selectedSet.minnum;
        String maxnum = selectedSet.maxnum;
        String balance = selectedSet.balance;
        // 对用户输入的金额与账户余额进行检查
        // 1. 检查用户输入的金额是否超过余额
        // 2. 检查用户输入的金额是否小于最小值
        // 3. 检查用户输入的金额是否大于最大值
        if (!TextUtils.isEmpty(balance) && bdNumber.compareTo(new BigDecimal(balance)) > 0) {
            showToast(String.format(getString(R.string.wallet_transfer_limit), balance));
        } else if (!TextUtils.isEmpty(minnum) && bdNumber.compareTo(new BigDecimal(minnum)) < 0) {
            showToast(String.format(getString(R.string.wallet_transfer_ch_minnum), minnum));
        } else {
            // An unparseable maxnum leaves bdMax null, and a maxnum of 0 or less also means no
            // upper limit. For example, maxnum "0" accepts any amount that passed the balance
            // check.
            BigDecimal bdMax = null;
            if (!TextUtils.isEmpty(maxnum)) {
                try {
                    bdMax = new BigDecimal(maxnum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(maxnum) && bdMax != null &&  bdMax.compareTo(new BigDecimal(0)) > 0
                    && bdNumber.compareTo(new BigDecimal(maxnum)) > 0) {
                showToast(String.format(getString(R.string.wallet_transfer_ch_maxnum), maxnum));
                flag = false;
                return flag;
            }

            String remark = remarkInput.getText().toString();

            // Each successful validation creates a new object, so an earlier pass2 never carries
            // over. The text fields are trimmed before they are stored.
            transferInfo = new TransferFeeBean.TransferInfo();
            transferInfo.number = amount.trim();
            transferInfo.transfer_set = selectedSet.id;
            transferInfo.transfer_to = transferUserValue.trim();
            transferInfo.new_userid = newUser.trim();
            transferInfo.remark = remark.trim();

            flag = true;

        }

        return flag;
    }

    /**
     * Called from selectBank after a rule change. It applies the rule's amount hint only when that
     * hint is non-empty, so the previous hint otherwise remains.
     */
    private void refreshAmountHint() {
        if (selectedSet == null) {
            return;
        }

        if (!TextUtils.isEmpty(selectedSet.hint_num)) {
            amountInput.setHint(selectedSet.hint_num);
        }

        updateTaxHint();
    }

    /**
     * The fee is the amount times tax divided by 100, raised to taxlow and then lowered to taxtop
     * when each is above zero. For example, 1000 at tax 0.5 gives 5, and a taxlow of 10 raises it
     * to 10. Because the top bound is applied last, it wins when it is below taxlow.
     */
    public final void updateTaxHint() {
        if (selectedSet == null) {
            return;
        }

        try {
            String strNumber = amountInput.getText().toString(); //输入框
            String tax = selectedSet.tax;                       //费用比例
            String taxlow = selectedSet.taxlow;                 //范围下限
            String taxtop = selectedSet.taxtop;                 //范围上限
            String hintTax = selectedSet.hint_tax;
            String hintRatio = selectedSet.hint_ratio;

            //如果有百分比，那么就显示hint_ratio
            if(!TextUtils.isEmpty(hintRatio)){
                // The ratio row is made visible only when the rule has a hint_ratio; this method
                // never hides it.
                ratioLayout.setVisibility(View.VISIBLE);
                ratioText.setText(hintRatio);
            }
            if (TextUtils.isEmpty(strNumber)) {
                taxInput.setHint(hintTax);
            } else {
                BigDecimal bdNumber = new BigDecimal(strNumber);
                BigDecimal bdTax = new BigDecimal(tax);
                BigDecimal bdTaxLow = new BigDecimal(taxlow);
                BigDecimal bdTaxTop = new BigDecimal(taxtop);
                // Dividing by 100 always ends in a finite decimal, so divide needs no rounding
                // mode here.
                BigDecimal bdTaxFee = bdNumber.multiply(bdTax).divide(new BigDecimal(100));
                // 最低一笔费用检查
                if (bdTaxLow.compareTo(new BigDecimal(0)) > 0) {
                    if (bdTaxFee.compareTo(bdTaxLow) < 0) {
                        bdTaxFee = bdTaxLow;
                    }
                }

                // 最高一笔费用检查
                if (bdTaxTop.compareTo(new BigDecimal(0)) > 0) {
                    if (bdTaxFee.compareTo(bdTaxTop) > 0) {
                        bdTaxFee = bdTaxTop;
                    }
                }

                String strTaxVal = bdTaxFee.toPlainString();

                // The fee appears as the hint of taxInput rather than as its text.
                taxInput.setHint(String.format(getString(R.string.wallet_transfer_tax_val), strTaxVal));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public final void loadTransferRules() {
        // The loading dialog is dismissed first thing in the callback, whatever the result.
        loadingDialog.showLoading();
        repository.getTransferRule(
                new Result.Callback<TransferFeeBean>() {
                    @Override
                    public void callback(Result<TransferFeeBean> result) {
                        loadingDialog.dismissLoading();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // The old rules are dropped only on success; a failed fetch keeps
                                // the current list and selection.
                                transferSets.clear();

                                TransferFeeBean transferFeeBean = result.getData();
                                if (transferFeeBean != null) {
                                    List<TransferFeeBean.TransferSet> transferSetList = transferFeeBean.set;
                                    Map<String, String> wallet = transferFeeBean.wallet;

                                    String balance;

                                    boolean meValid;
                                    boolean otherValid;

                                    List<TransferFeeBean.SpinnerItem> transferUsers;
                                    TransferFeeBean.SpinnerItem spinnerItem;

                                    for (TransferFeeBean.TransferSet transferSet : transferSetList) {
                                        // The wallet map is keyed by each rule's bank code. That
                                        // balance is stored on the rule, together with the
                                        // response-level need_pwd, so later checks need only
                                        // selectedSet.
                                        balance = wallet.get(transferSet.bank);
                                        transferSet.balance = balance;
                                        transferSet.need_pwd = transferFeeBean.need_pwd;
                                        transferUsers = new ArrayList<>();
                                        meValid = transferSet.tome.equals(enabledFlag);      // 转给自己
                                        if (meValid) {
                                            spinnerItem = new TransferFeeBean.SpinnerItem();
                                            spinnerItem.name = getString(R.string.wallet_transfer_me);
                                            spinnerItem.value = meTypeValue;
                                            transferUsers.add(spinnerItem);
                                        }
                                        // 兑换时不提供"转给别人"
                                        if (!isExchange) {
                                            otherValid = transferSet.toyou.equals(enabledFlag);  // 转给别人
                                            if (otherValid) {
                                                spinnerItem = new TransferFeeBean.SpinnerItem();
                                                spinnerItem.name = getString(R.string.wallet_transfer_you);
                                                spinnerItem.value = otherTypeValue;
                                                transferUsers.add(spinnerItem);
                                            }

                                        }

                                        // transferUsers is assigned only when at least one option
                                        // was built, so every list set here has a first item.
                                        if (transferUsers.size() > 0) {
                                            transferSet.transferUsers = transferUsers;
                                        }

                                        transferSets.add(transferSet);
                                    }

                                    if (transferSets.size() > 0) {
                                        // The spinners are refreshed only when at least one rule
                                        // came back.
                                        populateBanks();
                                    }
                                }
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }
                }
        );
    }

    /**
     * 填充银行列表
     */
    public final void populateBanks() {
        // The first rule becomes selectedSet, and the recipient list and the visibility of the
        // user ID row are set from its first option before the spinners are told to select
        // position 0.
        if (transferSets.size() > 0) {
            bankNames.clear();

            for (TransferFeeBean.TransferSet transferSet : transferSets) {
                bankNames.add(transferSet.bankToBankName);
            }

            selectedSet = transferSets.get(0);//默认选择第一个

            List<TransferFeeBean.SpinnerItem> transferUsers;
            TransferFeeBean.SpinnerItem spinnerItem;
            if (selectedSet == null) {
                return;
            } else {
                transferUsers = selectedSet.transferUsers;
            }

            transferUserNames.clear();

            // A rule allowing no target has no recipients to list; validateTransfer refuses it.
            if (transferUsers != null) {
                for (TransferFeeBean.SpinnerItem item : transferUsers) {
                    transferUserNames.add(item.name);
                }

                // Safe to read, because a non-null list built in loadTransferRules holds at least
                // one option.
                spinnerItem = selectedSet.transferUsers.get(0);

                if (spinnerItem.value.equals(meTypeValue)) {
                    transferUserLayout.setVisibility(View.GONE);
                }

                if (spinnerItem.value.equals(otherTypeValue)) {
                    transferUserLayout.setVisibility(View.VISIBLE);//显示
                }
            }
            bankAdapter.notifyDataSetChanged();
            transferUserAdapter.notifyDataSetChanged();
            transferUserSpinner.setSelection(0);
            // transferUserValue and the hints are not set here. They come from selectBank and
            // selectTransferUser when the spinners report the selection.
            bankSpinner.setSelection(0, true);    //手动设置(默认选择第一个)初始化完成.
        }
    }

    /**
     * 最终提交转账
     */
    public final void submitTransfer() {
        // Requires transferInfo from a successful validateTransfer and payPassword set by the
        // caller.
        String encryptPwd2 = PasswordEncryptor.encrypt(payPassword);//二次密码加密
        transferInfo.pass2 = encryptPwd2;

        loadingDialog.showLoading();
        repository.addTransferInfo(transferInfo,
                new Result.Callback<boolean[]>() {
                    @Override
                    public void callback(Result<boolean[]> result) {
                        loadingDialog.dismissLoading();
                        if (result != null) {
                            if (result.isSuccess()) {
                                // On success, the rules are fetched again to refresh the balances,
                                // a MessageEvent with code 5 is posted on the shared bus, and the
                                // records screen is opened.
                                loadTransferRules();    //重载入转账规则
                                MessageBus.getInstance().post(new MessageEvent(5));
                                launchIntent = new Intent(TransferAccounts.this, TransferAccountsData.class);
                                startActivity(launchIntent);
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }
                }
        );
    }

    /**
     * 密码窗口
     */
    public final void showPayPasswordDialog() {
        PasswordDialog.create(this).showInput(new PasswordDialog.OnInputListener() {

            @Override
            public void onInput(String password) {
                // An empty entry only shows a toast; the dialog result is not retried here.
                if (!TextUtils.isEmpty(password)) {
                    payPassword = password;
                    submitTransfer();
                } else {
                    showToast(getString(R.string.pay_pwd_null));
                }
            }
        });
    }
    /**
     * 用户选择
     *
     * @param position 选择位置
     */
    public final void selectTransferUser(int position) {
        // position indexes selectedSet.transferUsers, which lists the same items in the same order
        // as transferUserNames.
        if (selectedSet == null) {
            return;
        }

        List<TransferFeeBean.SpinnerItem> transferUsers = selectedSet.transferUsers;
        TransferFeeBean.SpinnerItem spinnerItem = transferUsers.get(position);

        if (spinnerItem.value.equals(meTypeValue)) {
            transferUserLayout.setVisibility(View.GONE);//隐藏
        }

        if (spinnerItem.value.equals(otherTypeValue)) {
            transferUserLayout.setVisibility(View.VISIBLE);//显示
        }
        // This is the only place besides selectBank that sets the value later sent as transfer_to.
        transferUserValue = spinnerItem.value;
    }

    /**
     * 银行选择
     *
     * @param position 选择位置
     */
    public final void selectBank(int position) {
        // Replaces selectedSet before anything else, so later checks and hints use the newly
        // chosen rule.
        selectedSet = transferSets.get(position);
        if (selectedSet == null) {
            return;
        }

        List<TransferFeeBean.SpinnerItem> transferUsers;
        transferUsers = selectedSet.transferUsers;

        transferUserNames.clear();

        // A rule allowing no target lists no recipient; validateTransfer refuses it.
        if (transferUsers == null) {
            transferUserAdapter.notifyDataSetChanged();
            return;
        }

        for (TransferFeeBean.SpinnerItem tu : transferUsers) {
            transferUserNames.add(tu.name);
        }

        transferUserAdapter.notifyDataSetChanged();
        // Resets the recipient spinner to its first option, and the first option's value is
        // applied directly below instead of waiting for the spinner callback.
        transferUserSpinner.setSelection(0);

        TransferFeeBean.SpinnerItem spinnerItem = transferUsers.get(0);

        if (spinnerItem.value.equals(meTypeValue)) {
            transferUserLayout.setVisibility(View.GONE);
        }

        if (spinnerItem.value.equals(otherTypeValue)) {
            transferUserLayout.setVisibility(View.VISIBLE);//显示
        }

        transferUserValue = spinnerItem.value;
        // The amount and fee hints are refreshed for the new rule's limits and rates.
        refreshAmountHint();
    }
}
