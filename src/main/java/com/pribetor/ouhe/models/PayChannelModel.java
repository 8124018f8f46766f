package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A payment channel the user can pay with.
 */
public class PayChannelModel implements Serializable {
    /** sent with the order */
    private String code;
    /** 1 支付宝, 2 微信支付 */
    private int type;
    private String name;
    /** icon URL */
    private String logo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
