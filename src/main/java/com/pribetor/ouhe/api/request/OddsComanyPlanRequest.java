/*
 * Holds a named plan, its list of odds company entries, an optional plan id and a status code. All
 * start null and are filled in through setters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.models.OddsCompanyModel;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

public class OddsComanyPlanRequest extends ApiRequest {

    /**
     * Stored as given, so the caller's later changes to the list are visible here.
     */
    private List<OddsCompanyModel> plan;

    private String planName;

    private Long oddsCompanyPlanId;

    /**
     * Boxed, so null leaves the status unset.
     */
    private Integer status;

    public OddsComanyPlanRequest() {
        super(ApiRequestService.getApiRequest());
    }


    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public List<OddsCompanyModel> getPlan() {
        return plan;
    }

    public void setPlan(List<OddsCompanyModel> plan) {
        this.plan = plan;
    }

    public Long getOddsCompanyPlanId() {
        return oddsCompanyPlanId;
    }

    public void setOddsCompanyPlanId(Long oddsCompanyPlanId) {
        this.oddsCompanyPlanId = oddsCompanyPlanId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
