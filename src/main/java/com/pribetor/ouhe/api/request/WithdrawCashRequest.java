/*
 * Request holding a bank card string and a long withdraw amount on the ApiRequest base from
 * ApiRequestService.getApiRequest(); both fields stay editable through setters after construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class WithdrawCashRequest extends ApiRequest {

    private String bankCard;
    private long withdrawMoney;

    public WithdrawCashRequest(String bankCard, long withdrawMoney) {
        super(ApiRequestService.getApiRequest());
        this.bankCard = bankCard;
        this.withdrawMoney = withdrawMoney;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public long getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(long withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    /**
     * The bank card is wrapped in single quotes, so an empty card shows as '' and a null one as
     * 'null'.
     */
    @Override
    public String toString() {
        return "WithdrawCashRequest{" +
                "bankCard='" + bankCard + '\'' +
                ", withdrawMoney=" + withdrawMoney +
                '}';
    }
}
