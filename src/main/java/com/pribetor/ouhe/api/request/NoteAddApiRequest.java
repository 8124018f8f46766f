/*
 * Holds the fields of a new note for a match: text, title, viewpoints, visibility, price, sync
 * flag, images, type and betting details. Callers either pass every value to the full constructor
 * or start empty and fill in the setters. toString renders every field.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.models.NodeMatchViewPoints;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

public class NoteAddApiRequest extends ApiRequest {

    /**
     * Wrapper types are used throughout, so null marks a value the caller left unset.
     */
    private Long matchId;
    private String content;
    private String title;
    private NodeMatchViewPoints viewpoints;
    /**
     * Exposed as getOpen/setOpen, so bean-style tools see the property as open rather than isOpen.
     */
    private Boolean isOpen;
    private Long price;
    private Boolean needSyncBBS;
    private List<String> images;  //用户上传的图片地址
    private Integer type;   //分享类型

    private String handicap;    //让球数
    private Integer payback;    //回报率

    public NoteAddApiRequest() {
        super(ApiRequestService.getApiRequest());
    }

    /**
     * Parameter order differs from field order because needSyncBBS comes before price, so
     * positional calls must follow this list. The images list is stored by reference, so the
     * caller's later edits show up in the request.
     */
    public NoteAddApiRequest(Long matchId, String content, String title, NodeMatchViewPoints viewpoints, Boolean isOpen, Boolean needSyncBBS, Long price, List<String> images, Integer type, String handicap, Integer payback) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
        this.content = content;
        this.title = title;
        this.viewpoints = viewpoints;
        this.isOpen = isOpen;
        this.price = price;
        this.needSyncBBS = needSyncBBS;
        this.images = images;
        this.type = type;
        this.handicap = handicap;
        this.payback = payback;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NodeMatchViewPoints getViewpoints() {
        return viewpoints;
    }

    public void setViewpoints(NodeMatchViewPoints viewpoints) {
        this.viewpoints = viewpoints;
    }

    /**
     * Returns the boxed value, which may be null, so unboxing it directly in a condition can throw
     * NullPointerException.
     */
    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public Long getPrice() {
        return price;
    }

    /**
     * No range check is made; any Long, including a negative value or null, is stored as given.
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    public Boolean getNeedSyncBBS() {
        return needSyncBBS;
    }

    public void setNeedSyncBBS(Boolean needSyncBBS) {
        this.needSyncBBS = needSyncBBS;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public Integer getPayback() {
        return payback;
    }

    public void setPayback(Integer payback) {
        this.payback = payback;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nulls print as null; payback is printed
        // before handicap, which is the reverse of field order.
        return "NoteAddApiRequest{" +
                "matchId=" + matchId +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", viewpoints=" + viewpoints +
                ", isOpen=" + isOpen +
                ", price=" + price +
                ", needSyncBBS=" + needSyncBBS +
                ", images=" + images +
                ", type=" + type +
                ", payback=" + payback +
                ", handicap='" + handicap + '\'' +
                '}';
    }
}
