/*
 * Shows one withdrawal record on the withdraw-detail screen. setBean stores the record and sets a
 * dirty bit. The data binding framework later runs executeBindings, which reads the bean once,
 * derives every string, colour and drawable, and writes them all into the views in one pass.
 * mDirtyFlags is the state shared between the setters and executeBindings, and every method here
 * reads and writes it under the instance lock: bit 0x1 means the bean changed and 0x2 means rebind
 * everything. Inside executeBindings, further bits on a local copy pick the branch for status 0
 * (processing), 1 (success) or any other value (failure).
 */
package com.pribetor.ouhe.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.bean.WithdrawDetailBean;
import com.pribetor.ouhe.transfer.GlobalTransfer;

public class ActivityWithdrawDetailBindingImpl extends ActivityWithdrawDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds gives bindings-array slots 14 to 19 to views that carry an id but receive no
     * bound value; slots 0 to 13 hold the views that the constructor and executeBindings work
     * with.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 14);
        sViewsWithIds.put(R.id.networkStateLayout, 15);
        sViewsWithIds.put(R.id.line_3, 16);
        sViewsWithIds.put(R.id.logo_1, 17);
        sViewsWithIds.put(R.id.text_1, 18);
        sViewsWithIds.put(R.id.return_button, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view in slot N of the bindings array, and executeBindings is the
     * only method here that sets their content.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array: one slot for each tagged
     * view, plus the six id-only views listed in sViewsWithIds.
     */
    public ActivityWithdrawDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the parent means no observable fields are tracked, which is why
     * onFieldChange always returns false. Views are handed to the parent by slot number, so each
     * cast must match the layout's tag order.
     */
    private ActivityWithdrawDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.pribetor.ouhe.views.NetworkStateLayout) bindings[15]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.pribetor.ouhe.views.TitleBar) bindings[14]
            );
        // The tags used to locate bound views are cleared once each view is cached.
        this.line2.setTag(null);
        this.logo2.setTag(null);
        this.logo3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // bind, so the screen is filled even if setBean is never called. In that case the null
        // bean renders as processing, because status defaults to 0, and all amounts are zero.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which replaces any pending bits. Nothing is lost,
     * because 0x2 lies inside the 0x3 mask that recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setBean or invalidateAll call until executeBindings copies and clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is recognised, the same id setBean announces through
     * notifyPropertyChanged. The value is cast to WithdrawDetailBean, so a value of another type
     * throws ClassCastException. Any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((com.pribetor.ouhe.bean.WithdrawDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mBean is written outside the lock, then 0x1 is OR-ed in so it merges with any pending 0x2.
     * notifyPropertyChanged(3) informs listeners of bean, and requestRebind schedules
     * executeBindings rather than updating the views immediately.
     */
    @Override
    public void setBean(@Nullable com.pribetor.ouhe.bean.WithdrawDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setBean that arrives during this
        // pass sets fresh bits and triggers another bind instead of being lost. mBean is read once
        // into a local so every view shows the same record.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawDetailBean bean = mBean;
        java.lang.String beanCreateTimeApply = null;
        java.lang.String beanActualMoneyText = null;
        java.lang.String beanMoneyText = null;
        java.lang.String beanBankChargesText = null;
        boolean isProcessing = false;
        java.lang.String beanBankCard = null;
        int beanStatus = 0;

        // Bit 0x1 or 0x2 means the bean changed or everything was invalidated. All bean fields are
        // read here once; with a null bean the numbers stay 0 and the status stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                long actualMoney1 = 0;
                long bean_createTime = 0;
                long bean_money = 0;
                long bankCharges1 = 0;

                if (bean != null) {
                    // read bean.actualMoney
                    actualMoney1 = bean.getActualMoney();
                    // read bean.createTime
                    bean_createTime = bean.getCreateTime();
                    // read bean.money
                    bean_money = bean.getMoney();
                    // read bean.bankCharges
                    bankCharges1 = bean.getBankCharges();
                    // read bean.bankCard
                    beanBankCard = bean.getBankCard();
                    // read bean.status
                    beanStatus = bean.getStatus();
                }

                // read GlobalTransfer.transCash(bean.actualMoney)
                java.lang.String beanActualMoneyGetTransCash = GlobalTransfer.transCash(actualMoney1);
                // read GlobalTransfer.formatTime(bean.createTime,"yyyy-MM-dd HH:mm:ss")
                java.lang.String beanCreateTimeText = GlobalTransfer.formatTime(bean_createTime,"yyyy-MM-dd HH:mm:ss");
                // read GlobalTransfer.transCash(bean.money)
                java.lang.String beanMoneyGetTransCash = GlobalTransfer.transCash(bean_money);
                // read GlobalTransfer.transCash(bean.bankCharges)
                java.lang.String beanBankChargesGetTransCash = GlobalTransfer.transCash(bankCharges1);
                // read bean.status == 0
                isProcessing = (beanStatus) == (0);
                // The status is turned into local bits so later blocks can test them instead of
                // comparing again. Processing sets 0x20, 0x80, 0x800, 0x8000 and 0x80000; any
                // other status sets 0x10, 0x40, 0x400, 0x4000 and 0x40000.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isProcessing) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                // The application line is the create time formatted as yyyy-MM-dd HH:mm:ss,
                // followed by "  - 提现申请" (withdrawal application). Each amount becomes "¥" plus
                // the transCash result plus "元"; for example, if transCash returns "12.50" the
                // text is "¥12.50元".
                beanCreateTimeApply = (beanCreateTimeText) + ("  - 提现申请");
            beanActualMoneyText = (("\u00A5") + (beanActualMoneyGetTransCash)) + ("元");
            beanMoneyText = (("\u00A5") + (beanMoneyGetTransCash)) + ("元");
            beanBankChargesText = (("\u00A5") + (beanBankChargesGetTransCash)) + ("元");
        }

        boolean isSuccess = false;
        java.lang.String statusText = null;
        Drawable statusDrawable = null;
        int statusColor = 0;

        // 0x44450 is the OR of the five non-processing bits, so this block runs only when status
        // is not 0. Status 1 then adds the success bits and any other value adds the failure bits.
        // For example, status 2 adds 0x4, 0x100, 0x1000, 0x10000 and 0x100000, which select the
        // failure deal line, status text, bean fail reason, colour and drawable.
        if ((dirtyFlags & 0x44450L) != 0) {
                // read bean.status == 1
                isSuccess = (beanStatus) == (1);
                if((dirtyFlags & 0x400L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x10L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(isSuccess) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

            // The non-processing status text, text3 colour and logo3 drawable each come from their
            // own bit. Each picks the success variant for status 1 and the failure variant
            // otherwise.
            if((dirtyFlags & 0x40000L) != 0) {
                // read (bean.status == 1) ? ("提现申请成功") : ("提现申请失败")
                statusText = ((isSuccess) ? ("提现申请成功") : ("提现申请失败"));
            }
            if((dirtyFlags & 0x40L) != 0) {
                // read (bean.status == 1) ? (R.color.colorWithdrawDetailSuccess) : (R.color.colorWithdrawDetailFail)
                statusColor = getColorFromResource(text3, (isSuccess) ? (R.color.colorWithdrawDetailSuccess) : (R.color.colorWithdrawDetailFail));
            }
            if((dirtyFlags & 0x4000L) != 0) {
                // read (bean.status == 1) ? (@drawable/withdraw_detail_success) : (@drawable/withdraw_detail_fail)
                statusDrawable = (isSuccess) ? (AppCompatResources.getDrawable(logo3.getContext(), R.drawable.withdraw_detail_success)) : (AppCompatResources.getDrawable(logo3.getContext(), R.drawable.withdraw_detail_fail));
            }
        }
        // Processing overrides all three with the wait colour, the wait drawable and "提现申请处理中"
        // (withdrawal application processing). When neither 0x1 nor 0x2 is set, the else clears
        // them, but no view is written in that case either.
        if ((dirtyFlags & 0x3L) != 0) {
            if(isProcessing) {
                statusColor = getColorFromResource(text3, R.color.colorWithdrawDetailWait);
            }
            if(isProcessing) {
                statusDrawable = AppCompatResources.getDrawable(logo3.getContext(), R.drawable.withdraw_detail_wait);
            }
            if(isProcessing) {
                statusText = "提现申请处理中";
            }
        }
        else {
            statusDrawable = null;
            statusText = null;
            statusColor = 0;
        }

        java.lang.String beanFailReason = null;
        java.lang.String dealTimeFailText = null;
        java.lang.String dealTimeText = null;

        // 0x100c combines the fail-reason bit 0x1000 with the deal-time bits 0x4 and 0x8. So
        // failReason is read only on failure, and dealTime only when not processing. Example:
        // status 1 sets 0x8 and gives "<deal time>  - 提现到账" (withdrawal credited); a failure sets
        // 0x4 and gives "<deal time>  - 提现失败" (withdrawal failed).
        if ((dirtyFlags & 0x100cL) != 0) {
                if((dirtyFlags & 0x1000L) != 0) {
                        if(bean != null) {
                            // read bean.failReason
                            beanFailReason = bean.getFailReason();
                        }
                }
                if((dirtyFlags & 0xcL) != 0) {
                        java.lang.Long beanDealTime = null;
                        if(bean != null) {
                            // read bean.dealTime
                            beanDealTime = bean.getDealTime();
                        }
                    // read GlobalTransfer.formatTime(bean.dealTime,"yyyy-MM-dd HH:mm:ss")
                    java.lang.String beanDealTimeText = GlobalTransfer.formatTime(beanDealTime,"yyyy-MM-dd HH:mm:ss");
                        if((dirtyFlags & 0x4L) != 0) {
                            dealTimeFailText = (beanDealTimeText) + ("  - 提现失败");
                        }
                        if((dirtyFlags & 0x8L) != 0) {
                            dealTimeText = (beanDealTimeText) + ("  - 提现到账");
                        }
                }
        }
        // On failure the deal line switches to the failure text. While processing, 0x400 is clear,
        // so the deal line is nulled here and replaced by the application line further down.
        if ((dirtyFlags & 0x400L) != 0) {
            if(!isSuccess) {
                dealTimeText = dealTimeFailText;
            }
        }
        else {
            dealTimeText = null;
        }
        // On success the result reads "交易成功" (transaction succeeded), and on failure the bean's
        // own failReason is kept. While processing it is nulled, and the result becomes "处理中"
        // (processing) below.
        if ((dirtyFlags & 0x10L) != 0) {
            if(isSuccess) {
                beanFailReason = "交易成功";
            }
        }
        else {
            beanFailReason = null;
        }
        java.lang.String resultText = null;
        // Finishes both texts for the processing case: the result becomes "处理中" and the deal line
        // is replaced by the application line.
        if ((dirtyFlags & 0x3L) != 0) {
            resultText = (isProcessing) ? ("处理中") : (beanFailReason);
            if(isProcessing) {
                dealTimeText = beanCreateTimeApply;
            }
        }
        else {
            dealTimeText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindIsGone(this.line2, isProcessing);
            BindingAdapters.bindIsGone(this.logo2, isProcessing);
            ImageViewBindingAdapter.setImageDrawable(this.logo3, statusDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, statusText);
            TextViewBindingAdapter.setText(this.mboundView10, beanMoneyText);
            TextViewBindingAdapter.setText(this.mboundView11, beanBankChargesText);
            TextViewBindingAdapter.setText(this.mboundView12, beanActualMoneyText);
            TextViewBindingAdapter.setText(this.mboundView13, beanBankCard);
            TextViewBindingAdapter.setText(this.mboundView6, dealTimeText);
            TextViewBindingAdapter.setText(this.mboundView8, beanCreateTimeApply);
            BindingAdapters.bindIsGone(this.mboundView8, isProcessing);
            TextViewBindingAdapter.setText(this.mboundView9, beanCreateTimeApply);
            BindingAdapters.bindIsGone(this.text2, isProcessing);
            TextViewBindingAdapter.setText(this.text3, resultText);
            this.text3.setTextColor(statusColor);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
