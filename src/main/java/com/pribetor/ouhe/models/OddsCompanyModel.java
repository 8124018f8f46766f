package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * An odds company. rq is the handicap of a concede (让球) line, null elsewhere. Two models are
 * equal when their company ids are, so selections made from different lists match.
 */
public class OddsCompanyModel implements Serializable {
    private Integer cid;
    private String cname;
    private String rq;
    private boolean selected;

    public OddsCompanyModel() {
    }

    public static OddsCompanyModel of(Integer cid, String cname) {
        return of(cid, cname, null);
    }

    public static OddsCompanyModel of(Integer cid, String cname, String rq) {
        OddsCompanyModel model = new OddsCompanyModel();
        model.cid = cid;
        model.cname = cname;
        model.rq = rq;
        return model;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof OddsCompanyModel && Objects.equals(cid, ((OddsCompanyModel) o).cid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cid);
    }
}
