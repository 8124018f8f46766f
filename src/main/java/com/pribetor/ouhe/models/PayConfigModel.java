package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * The price options (configs) of one kind of purchase, told apart by type.
 */
public class PayConfigModel implements Serializable {
    private Integer type;
    private List<Config> configs;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<Config> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Config> configs) {
        this.configs = configs;
    }

    /**
     * One price option. Amounts are in fen (分).
     */
    public static class Config implements Serializable {
        private Integer payConfigId;
        private Long money;
        /** price before the discount */
        private Long oldMoney;
        /** 1 when a discount is on */
        private Integer activity;
        /** what the money buys, shown after the price */
        private String exchange;
        private String label;

        public Integer getPayConfigId() {
            return payConfigId;
        }

        public void setPayConfigId(Integer payConfigId) {
            this.payConfigId = payConfigId;
        }

        public Long getMoney() {
            return money;
        }

        public void setMoney(Long money) {
            this.money = money;
        }

        public Long getOldMoney() {
            return oldMoney;
        }

        public void setOldMoney(Long oldMoney) {
            this.oldMoney = oldMoney;
        }

        public Integer getActivity() {
            return activity;
        }

        public void setActivity(Integer activity) {
            this.activity = activity;
        }

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
