/*
 * Takes the four values as primitive doubles, so none can be null; their ranges are not checked,
 * and the object has no accessors after construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 欧赔转亚盘：所选返还率和胜平负欧赔
 */
public class EuropeChangeAsiaRequest extends ApiRequest {

    private double selectOdd;
    private double win;
    private double draw;
    private double lose;

    public EuropeChangeAsiaRequest(double selectOdd, double win, double draw, double lose) {
        super(ApiRequestService.getApiRequest());
        this.selectOdd = selectOdd;
        this.win = win;
        this.draw = draw;
        this.lose = lose;
    }
}
