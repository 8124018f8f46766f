/*
 * Wraps one list of OddsHis entries behind a getter and setter; the list is stored by reference,
 * not copied.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class MatchOddsDispersionModel implements Serializable {

    private List<OddsHis> oddsHis;   //赔率数据

    public List<OddsHis> getOddsHis() {
        return oddsHis;
    }

    public void setOddsHis(List<OddsHis> oddsHis) {
        this.oddsHis = oddsHis;
    }
}
