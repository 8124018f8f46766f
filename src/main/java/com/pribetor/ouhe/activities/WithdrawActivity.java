/*
 * Drives a withdrawal screen with two states: a real-name certification form and a withdrawal
 * form, chosen by fetchData from the withdrawal-info response. onCreate binds views and listeners,
 * then calls fetchData, which shows the withdrawal form and stores server amounts on success, or
 * shows the certification form when the error code is 10029. Submitting certification calls
 * fetchData again, so a successful certification switches the screen to the withdrawal form. The
 * withdrawal submit handler and the amount text watcher both read the realMoney and limitMoney
 * fields, so their checks depend on fetchData having succeeded first.
 */
package com.pribetor.ouhe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.api.ApiCallback;
import com.pribetor.ouhe.api.Backend;
import com.pribetor.ouhe.api.HttpClient;
import com.pribetor.ouhe.api.LifefulApiCallBack;
import com.pribetor.ouhe.api.request.CertificationRequest;
import com.pribetor.ouhe.api.request.WithdrawCashRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.BankCardNumEditText;
import com.pribetor.ouhe.views.TitleBar;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

import java.math.BigDecimal;

public class WithdrawActivity extends BaseActivity {
    private LinearLayout idCardLayout, withdrawLayout;
    private EditText certifiedName, certifiedId;
    private Button certifiedIdSumbitButton, withdrawSumbitButton;
    private TextView withdrawTotalMoney, withdrawAccountMoney, withdrawRealName, withdrawChargeText,
            withdrawWarnText;
    private BankCardNumEditText withdrawBank;
    private EditText withdrawMoney;
    private ImageView withdrawQuest;
    private TitleBar mTitleBar;

    /**
     * Withdrawable amount in hundredths of the displayed unit, since it is shown as realMoney /
     * 100.0; it stays 0 until fetchData succeeds, so every positive entry fails the submit check
     * until then.
     */
    private long realMoney = 0L;
    /**
     * Per-withdrawal cap in hundredths; while still 0 before the first successful fetch, the text
     * watcher clamps any positive entry down to "0".
     */
    private long limitMoney = 0L;
    private boolean withdrawable = false;
    /**
     * When true, the text watcher shows a zero fee instead of computing one.
     */
    private boolean isFirstWithdraw = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Pans the window when the keyboard opens so the focused amount or card field stays
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        baseTitleImmersive();

        mTitleBar = findViewById(R.id.activity_withdraw_title_bar);
        mTitleBar.inflateMenu(R.menu.menu_real_name_auth);
        mTitleBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the question item is consumed; returning false for other items leaves them
                // to other handlers.
                switch (item.getItemId()) {
                    case R.id.question: {
                        Intent intent = new Intent(WithdrawActivity.this, RealNameAuthDescActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        idCardLayout = findViewById(R.id.withdraw_idcard_layout);
        withdrawLayout = findViewById(R.id.withdraw_layout);

        certifiedName = findViewById(R.id.certified_name);
        certifiedId = findViewById(R.id.certified_id);

        certifiedIdSumbitButton = findViewById(R.id.certified_id_submit_button);
        withdrawSumbitButton = findViewById(R.id.withdraw_submit_button);

        withdrawTotalMoney = findViewById(R.id.withdraw_total_money);
        withdrawAccountMoney = findViewById(R.id.withdraw_account_money);
        withdrawBank = findViewById(R.id.withdraw_bank);

        withdrawMoney = findViewById(R.id.withdraw_money);

        withdrawRealName = findViewById(R.id.withdraw_real_name);
        withdrawQuest = findViewById(R.id.withdraw_quest);

        withdrawChargeText = findViewById(R.id.withdraw_charge_text);
        withdrawWarnText = findViewById(R.id.withdraw_warn_text);

        // Shows the explanatory message in the shared confirm dialog with its cancel row hidden,
        // so the only button dismisses it.
        withdrawQuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                builder.setView(R.layout.dialog_confirm_new);
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The dialog's views exist only after show(), so the lookup has to follow it.
                TextView textView = dialog.findViewById(R.id.confirm_dialog_text);
                textView.setGravity(Gravity.LEFT);

                String message = "苹果公司对于iOS平台下APP内购收取30%的收入分成，同时结算时间比较长（需要2-3个月），造成欧核平台无法从iOS（苹果手机）用户处及时获得收入，因此此部分收入将作为待确认收入，等待苹果公司给欧核平台结算完成后，欧核平台会第一时间将此部分收入转化为可提现金额，请知悉！";
                textView.setText(message);
                dialog.findViewById(R.id.cancel_btn_layout).setVisibility(View.GONE);
                dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Runs before the listeners are attached; the response arrives asynchronously, so the
        // listeners are in place before any callback touches the views.
        fetchData();

        certifiedIdSumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-blank before the request is sent; each failure shows its
                // own toast and stops.
                if (StringUtils.isBlank(certifiedName.getText().toString())) {
                    Toast.makeText(WithdrawActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isBlank(certifiedId.getText().toString())) {
                    Toast.makeText(WithdrawActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }

                CertificationRequest certificationRequest = new CertificationRequest(certifiedId.getText().toString(), certifiedName.getText().toString());

                HttpClient.request(Backend.Api.certification, certificationRequest, new LifefulApiCallBack<Object>(new ApiCallback<Object>() {
                    @Override
                    public void successCallback(Object object) {
                        // Refetching is what switches the screen: if the withdrawal-info call now
                        // succeeds, the certification layout is hidden and the withdrawal form is
                        // shown.
                        fetchData();
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        Toast.makeText(WithdrawActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, WithdrawActivity.this));
            }
        });

        withdrawSumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (card number present, amount digits-only, whole amount,
                // within realMoney, within limitMoney), and the first failure toasts and returns.
                // Example: "300" with realMoney 25000 gives 30000 > 25000 and is rejected.
                String wd = withdrawMoney.getText().toString().trim();

                if (StringUtils.isBlank(withdrawBank.getText().toString())) {
                    Toast.makeText(WithdrawActivity.this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // isNumeric accepts only digits, so a decimal point or minus sign fails here with
                // the same prompt as an empty field.
                if (StringUtils.isBlank(wd) || !StringUtils.isNumeric(wd)) {
                    Toast.makeText(WithdrawActivity.this, "请输入提款金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((Double.parseDouble(wd) * 100) % 100 != 0) {
                    Toast.makeText(WithdrawActivity.this, "请输入有效的提款金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Double.parseDouble(wd) * 100 > realMoney) {
                    Toast.makeText(WithdrawActivity.this, "提款金额需小于可提金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Example: "600" with limitMoney 50000 gives 60000 > 50000, and the toast shows
                // the cap as "500.00".
                if (Double.parseDouble(wd) * 100 > limitMoney) {
                    Toast.makeText(WithdrawActivity.this, "每笔提款金额上限为" + String.format("%.2f", limitMoney / 100.0) + "元", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Disabling the button during the request blocks a second submission; each
                // callback re-enables it.
                withdrawSumbitButton.setEnabled(false);
                // The card number is sent without the grouping spaces the card field inserts.
                WithdrawCashRequest withdrawCashRequest = new WithdrawCashRequest(withdrawBank.getTextWithoutSpace(), (long) Double.parseDouble(wd) * 100);

                HttpClient.request(Backend.Api.withdrawCash, withdrawCashRequest, new LifefulApiCallBack<JSONObject>(new ApiCallback<JSONObject>() {
                    @Override
                    public void successCallback(JSONObject object) {
                        withdrawSumbitButton.setEnabled(true);
                        // Refreshing updates realMoney and the displayed balances after the
                        // withdrawal is accepted.
                        fetchData();
                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                        builder.setView(R.layout.dialog_confirm_new);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView textView = dialog.findViewById(R.id.confirm_dialog_text);
                        textView.setGravity(Gravity.CENTER);
                        String message = "提现申请已经提交\n请耐心等待，1-3个工作日到账\n";
                        textView.setText(message);
                        dialog.findViewById(R.id.cancel_btn_layout).setVisibility(View.GONE);
                        dialog.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void failedCallback(String code, String message) {
                        withdrawSumbitButton.setEnabled(true);
                        Toast.makeText(WithdrawActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, WithdrawActivity.this));
            }
        });

        // Clamps the amount to the cap and updates the fee label on every edit. setText inside
        // this method re-enters it, so each reset is followed by a nested pass over the new text.
        withdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String wd = withdrawMoney.getText().toString().trim();
                if (StringUtils.isNotBlank(wd) && StringUtils.isNumeric(wd)) {
                    // BigDecimal compares the entry in hundredths without overflow. Example: "600"
                    // with limitMoney 50000 compares 60000 > 50000, so the field becomes "500".
                    // The nested pass then computes the fee, which is why this pass can return
                    // early.
                    if (new BigDecimal(wd).movePointRight(2).compareTo(BigDecimal.valueOf(limitMoney)) > 0) {
                        withdrawMoney.setText(limitMoney / 100 + "");
                        Toast.makeText(WithdrawActivity.this, "每笔提款金额上限为" + String.format("%.2f", limitMoney / 100.0) + "元", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }

                if (isFirstWithdraw) {
                    withdrawChargeText.setText("到账金额(扣除手续费0元)");
                } else {
                    if (StringUtils.isNotBlank(wd) && StringUtils.isNumeric(wd)) {
                        // Integer division truncates before doubling, so the fee is 0.2% rounded
                        // down to an even number of hundredths. Example: "1234" gives 123400 /
                        // 1000 = 123, times 2 = 246, shown as "2.46".
                        long withdrawChargeMoney = Long.parseLong(wd) * 100 / 1000 * 2;

                        // A minimum fee of 200 hundredths applies. Example: "50" gives 5000 / 1000
                        // * 2 = 10, which is raised to 200 and shown as "2.00".
                        if (withdrawChargeMoney < 200) {
                            withdrawChargeMoney = 200;
                        }

                        withdrawChargeText.setText("到账金额(扣除手续费" + String.format("%.2f", withdrawChargeMoney / 100.0) + "元)");
                    } else {
                        // Non-digit text such as "1.5" clears the field; the nested pass on the
                        // empty text also sets the zero-fee label.
                        if (StringUtils.isNotBlank(wd) && !StringUtils.isNumeric(wd)) {
                            withdrawMoney.setText("");
                            withdrawChargeText.setText("到账金额(扣除手续费0元)");
                        } else {
                            withdrawChargeText.setText("到账金额(扣除手续费0元)");
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests withdrawal info and switches the visible layout based on the outcome. It is called
     * on creation, after certification succeeds, and after a withdrawal succeeds.
     */
    public void fetchData() {
        HttpClient.request(Backend.Api.withdrawInfo, ApiRequestService.getApiRequest(), new LifefulApiCallBack<JSONObject>(new ApiCallback<JSONObject>() {
            @Override
            public void successCallback(JSONObject jsonObject) {
                // Success means the user can withdraw, so the certification form is hidden and the
                // title changes to match the withdrawal form.
                idCardLayout.setVisibility(View.GONE);
                withdrawLayout.setVisibility(View.VISIBLE);

                mTitleBar.setTitle("提现");

                realMoney = jsonObject.getLongValue("withdrawableCash");
                limitMoney = jsonObject.getLongValue("limitMoney");

                withdrawRealName.setText("(只能使用" + jsonObject.getString("realName") + "本人的借记卡)");
                withdrawTotalMoney.setText(String.format("%.2f", (realMoney / 100.0)));
                // The account figure is the part of the balance that is not withdrawable, balance
                // minus withdrawableCash. Example: 80000 and 30000 display "500.00".
                withdrawAccountMoney.setText(String.format("%.2f", (jsonObject.getLongValue("balance") - realMoney) / 100.0));

                withdrawable = jsonObject.getBooleanValue("withdrawable");
                isFirstWithdraw = jsonObject.getBooleanValue("isFirstWithdraw");

                // The button's enabled state and styling follow the withdrawable amount, so a zero
                // amount leaves a greyed, disabled button even after a successful fetch.
                if (realMoney > 0) {
                    withdrawSumbitButton.setEnabled(true);
                    withdrawSumbitButton.setBackground(getResources().getDrawable(R.drawable.idcard_button_background));
                    withdrawSumbitButton.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    withdrawSumbitButton.setEnabled(false);
                    withdrawSumbitButton.setBackground(getResources().getDrawable(R.drawable.idcard_button_background_disable));
                    withdrawSumbitButton.setTextColor(getResources().getColor(R.color.colorTextLight));
                }

                // The per-withdrawal cap in the notice is formatted from limitMoney, so it always
                // matches the amount the text watcher and submit checks enforce.
                withdrawWarnText.setText("1、笔记收入每周四9:00-18:00间可取现，数额为截止到本周二24:00前的所有可提现收入，单次提现金额不超过" + String.format("%.2f", limitMoney / 100.0) + "元");
            }

            @Override
            public void failedCallback(String e, String s) {
                // Error code 10029 shows the certification form instead of a toast; any other
                // failure only shows the server message and leaves the current layout unchanged.
                if ("10029".equals(e)) {
                    idCardLayout.setVisibility(View.VISIBLE);
                    withdrawLayout.setVisibility(View.GONE);

                    mTitleBar.setTitle("实名认证");
                } else {
                    Toast.makeText(WithdrawActivity.this, s, Toast.LENGTH_SHORT).show();
                }
            }
        }, WithdrawActivity.this));
    }
}
