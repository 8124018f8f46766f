/*
 * Mutable bean for one row of a live match list: league and team display data, state, score and
 * minute, recommendation and permission flags, hit counters, and four string-keyed odds maps. It
 * has only the implicit no-argument constructor, so every field starts null and is filled through
 * setters. equals and hashCode, built with Commons Lang builders, cover all 36 fields in the same
 * order, so equal objects always produce equal hashes. All fields can change and collections are
 * stored by reference, so an instance must not change while it is a key in a hash-based
 * collection.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MatchLiveModel implements Serializable {

    private String leagueId;
    private String league;
    private String leagueColor;
    /**
     * The numeric state and matchStateShow are separate fields; neither setter touches the other,
     * so they can drift apart unless both are set together.
     */
    private Integer matchState;
    private String matchStateShow;
    private String matchNo;
    /**
     * Boxed Long that stays null until set; this class fixes no unit or epoch for it.
     */
    private Long matchTime;
    /**
     * Minute and score are held as text, so this class does no arithmetic and no format checks on
     * either value.
     */
    private String minute;
    private String score;
    private String handicap;
    private String homeTeam;
    private String homeLogo;
    private String homeRank;
    private String awayTeam;
    private String awayLogo;
    private String awayRank;
    /**
     * This flag has parallel BigSmall fields: recommendBs, hitBigSmall, handicapBigSmall and
     * hasPermissionBigSmall sit beside recommend, hit, handicap and hasPermission. Each one is
     * stored and compared on its own, and setting one never updates its partner.
     */
    private Boolean recommend;
    private Integer hit;
    private Boolean focus;

    /**
     * matchId is not the identity on its own. equals compares it together with every other field,
     * so two rows with the same matchId but a different minute, score or focus flag are unequal.
     */
    private Integer matchId;
    private Integer homeRedCard;
    private Integer awayRedCard;
    private Integer matchNoteCount;
    private Boolean hasPermission;
    /**
     * Kept as the caller's list reference, not a copy, so adding to that list later changes this
     * object's equals and hashCode results.
     */
    private List<String> recommendOptions;
    private String recommendTeam;
    /**
     * The four odds maps compare through Map.equals, so entry order does not matter but every key
     * and value must match. A null map and an empty map count as different.
     */
    private Map<String, String> asianOdds;
    private Map<String, String> euroOdds;
    private Map<String, String> jczqOdds;
    private Map<String, String> bjdcOdds;
    private Boolean recommendBs;
    private Boolean hasPermissionBigSmall;
    /**
     * A String, while recommendBs is a Boolean, so the two BigSmall recommendation fields hold
     * different kinds of value and neither is derived from the other.
     */
    private String recommendBigSmall;
    private String handicapBigSmall;

    private Integer hitBigSmall;

    private Integer dc;

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public Integer getMatchState() {
        return matchState;
    }

    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    public String getMatchStateShow() {
        return matchStateShow;
    }

    public void setMatchStateShow(String matchStateShow) {
        this.matchStateShow = matchStateShow;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    /**
     * Returns the boxed value, null if the setter was never called. Unboxing it straight into an
     * if throws NullPointerException; the same holds for the other Boolean and Integer getters.
     */
    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Integer getHit() {
        return hit;
    }

    public void setHit(Integer hit) {
        this.hit = hit;
    }

    public Boolean getFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getHomeRedCard() {
        return homeRedCard;
    }

    public void setHomeRedCard(Integer homeRedCard) {
        this.homeRedCard = homeRedCard;
    }

    public Integer getAwayRedCard() {
        return awayRedCard;
    }

    public void setAwayRedCard(Integer awayRedCard) {
        this.awayRedCard = awayRedCard;
    }

    public Integer getMatchNoteCount() {
        return matchNoteCount;
    }

    public void setMatchNoteCount(Integer matchNoteCount) {
        this.matchNoteCount = matchNoteCount;
    }

    public Boolean getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(Boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public List<String> getRecommendOptions() {
        return recommendOptions;
    }

    /**
     * Stores the reference passed in. A caller that keeps the list and edits it afterward changes
     * this row in place.
     */
    public void setRecommendOptions(List<String> recommendOptions) {
        this.recommendOptions = recommendOptions;
    }

    public String getRecommendTeam() {
        return recommendTeam;
    }

    public void setRecommendTeam(String recommendTeam) {
        this.recommendTeam = recommendTeam;
    }

    public Map<String, String> getAsianOdds() {
        return asianOdds;
    }

    public void setAsianOdds(Map<String, String> asianOdds) {
        this.asianOdds = asianOdds;
    }

    public Map<String, String> getEuroOdds() {
        return euroOdds;
    }

    public void setEuroOdds(Map<String, String> euroOdds) {
        this.euroOdds = euroOdds;
    }

    public Boolean getRecommendBs() {
        return recommendBs;
    }

    public void setRecommendBs(Boolean recommendBs) {
        this.recommendBs = recommendBs;
    }

    public Boolean getHasPermissionBigSmall() {
        return hasPermissionBigSmall;
    }

    public void setHasPermissionBigSmall(Boolean hasPermissionBigSmall) {
        this.hasPermissionBigSmall = hasPermissionBigSmall;
    }

    public String getRecommendBigSmall() {
        return recommendBigSmall;
    }

    public void setRecommendBigSmall(String recommendBigSmall) {
        this.recommendBigSmall = recommendBigSmall;
    }

    public String getHandicapBigSmall() {
        return handicapBigSmall;
    }

    public void setHandicapBigSmall(String handicapBigSmall) {
        this.handicapBigSmall = handicapBigSmall;
    }

    /**
     * hitBigSmall is hashed and compared just like hit, but as a separate value; a row can differ
     * from another in this field alone and then be unequal.
     */
    public Integer getHitBigSmall() {
        return hitBigSmall;
    }

    public void setHitBigSmall(Integer hitBigSmall) {
        this.hitBigSmall = hitBigSmall;
    }

    public Map<String, String> getJczqOdds() {
        return jczqOdds;
    }

    public void setJczqOdds(Map<String, String> jczqOdds) {
        this.jczqOdds = jczqOdds;
    }

    public Map<String, String> getBjdcOdds() {
        return bjdcOdds;
    }

    public void setBjdcOdds(Map<String, String> bjdcOdds) {
        this.bjdcOdds = bjdcOdds;
    }

    public Integer getDc() {
        return dc;
    }

    public void setDc(Integer dc) {
        this.dc = dc;
    }

    @Override
    public boolean equals(Object o) {
        // When both are the same reference, this returns true before any field is compared.
        if (this == o) return true;
        // Because this compares getClass() rather than using instanceof, a subclass instance is
        // never equal to a plain MatchLiveModel, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        MatchLiveModel that = (MatchLiveModel) o;

        // Each append compares one pair with null-safe equals, where two nulls count as equal.
        // Once a pair differs, the remaining appends are skipped, and isEquals() returns the
        // combined result.
        return new EqualsBuilder()
                .append(league, that.league)
                .append(leagueId, that.leagueId)
                .append(leagueColor, that.leagueColor)
                .append(matchState, that.matchState)
                .append(matchStateShow, that.matchStateShow)
                .append(matchNo, that.matchNo)
                .append(matchTime, that.matchTime)
                .append(minute, that.minute)
                .append(score, that.score)
                .append(handicap, that.handicap)
                .append(homeTeam, that.homeTeam)
                .append(homeLogo, that.homeLogo)
                .append(homeRank, that.homeRank)
                .append(awayTeam, that.awayTeam)
                .append(awayLogo, that.awayLogo)
                .append(awayRank, that.awayRank)
                .append(recommend, that.recommend)
                .append(hit, that.hit)
                .append(focus, that.focus)
                .append(matchId, that.matchId)
                .append(homeRedCard, that.homeRedCard)
                .append(awayRedCard, that.awayRedCard)
                .append(matchNoteCount, that.matchNoteCount)
                .append(hasPermission, that.hasPermission)
                .append(recommendOptions, that.recommendOptions)
                .append(recommendTeam, that.recommendTeam)
                .append(asianOdds, that.asianOdds)
                .append(euroOdds, that.euroOdds)
                .append(jczqOdds, that.jczqOdds)
                .append(bjdcOdds, that.bjdcOdds)
                .append(recommendBs, that.recommendBs)
                .append(hasPermissionBigSmall, that.hasPermissionBigSmall)
                .append(recommendBigSmall, that.recommendBigSmall)
                .append(handicapBigSmall, that.handicapBigSmall)
                .append(hitBigSmall, that.hitBigSmall)
                .append(dc, that.dc)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each appended field, computes total = total * 37 +
        // that field's hash, with null adding 0. For example, a first field that is null gives 17
        // * 37 + 0 = 629. Both seeds must be odd or the constructor throws
        // IllegalArgumentException. Any field added here must also be added to equals, or objects
        // that are equal could hash differently.
        return new HashCodeBuilder(17, 37)
                .append(league)
                .append(leagueId)
                .append(leagueColor)
                .append(matchState)
                .append(matchStateShow)
                .append(matchNo)
                .append(matchTime)
                .append(minute)
                .append(score)
                .append(handicap)
                .append(homeTeam)
                .append(homeLogo)
                .append(homeRank)
                .append(awayTeam)
                .append(awayLogo)
                .append(awayRank)
                .append(recommend)
                .append(hit)
                .append(focus)
                .append(matchId)
                .append(homeRedCard)
                .append(awayRedCard)
                .append(matchNoteCount)
                .append(hasPermission)
                .append(recommendOptions)
                .append(recommendTeam)
                .append(asianOdds)
                .append(euroOdds)
                .append(jczqOdds)
                .append(bjdcOdds)
                .append(recommendBs)
                .append(hasPermissionBigSmall)
                .append(recommendBigSmall)
                .append(handicapBigSmall)
                .append(hitBigSmall)
                .append(dc)
                .toHashCode();
    }
}
