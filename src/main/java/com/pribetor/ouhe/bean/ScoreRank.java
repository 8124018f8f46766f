/*
 * Entry in a score ranking describing one user's portrait, nickname, hit statistics, payback rate,
 * amount and whether they are a certified expert. All numeric fields except the boolean are boxed,
 * so any of them can be null when a value is absent. Equality and hashing are built with
 * commons-lang3 EqualsBuilder and HashCodeBuilder over the same ten fields, keeping the
 * equals/hashCode contract.
 */
package com.pribetor.ouhe.bean;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ScoreRank {

    private String userId;
    private Integer newPortraitType;
    private String newPortrait;
    private String nickName;
    /**
     * A String, while maxHit is an Integer, so the two are not compared or combined numerically
     * anywhere in this class.
     */
    private String nearHit;
    private Integer maxHit;
    /**
     * Boxed Double values are compared in equals through Double.equals, so NaN equals NaN and 0.0
     * differs from -0.0.
     */
    private Double paybackRate;
    private Double hits;
    private Integer amount;
    /**
     * A primitive boolean, so it defaults to false and is never null, unlike the other flags-like
     * fields.
     */
    private boolean certifiedExpert;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getNewPortraitType() {
        return newPortraitType;
    }

    public void setNewPortraitType(Integer newPortraitType) {
        this.newPortraitType = newPortraitType;
    }

    public String getNewPortrait() {
        return newPortrait;
    }

    public void setNewPortrait(String newPortrait) {
        this.newPortrait = newPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNearHit() {
        return nearHit;
    }

    public void setNearHit(String nearHit) {
        this.nearHit = nearHit;
    }

    public Integer getMaxHit() {
        return maxHit;
    }

    public void setMaxHit(Integer maxHit) {
        this.maxHit = maxHit;
    }

    public Double getPaybackRate() {
        return paybackRate;
    }

    public void setPaybackRate(Double paybackRate) {
        this.paybackRate = paybackRate;
    }

    public Double getHits() {
        return hits;
    }

    public void setHits(Double hits) {
        this.hits = hits;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public boolean isCertifiedExpert() {
        return certifiedExpert;
    }

    public void setCertifiedExpert(boolean certifiedExpert) {
        this.certifiedExpert = certifiedExpert;
    }

    /**
     * Requires the exact same class; EqualsBuilder compares each appended pair with equals, treats
     * two nulls as equal and one null as unequal, and isEquals is true only if every one of the
     * ten pairs matched.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScoreRank scoreRank = (ScoreRank) o;
        return new EqualsBuilder().append(certifiedExpert, scoreRank.certifiedExpert).append(userId, scoreRank.userId).append(newPortraitType, scoreRank.newPortraitType).append(newPortrait, scoreRank.newPortrait).append(nickName, scoreRank.nickName).append(nearHit, scoreRank.nearHit).append(maxHit, scoreRank.maxHit).append(paybackRate, scoreRank.paybackRate).append(hits, scoreRank.hits).append(amount, scoreRank.amount).isEquals();
    }

    /**
     * Starts from 17 and, for each appended field, multiplies the running total by 37 before
     * adding that field's hash, with null contributing 0; the order of appends changes the result,
     * so it must stay consistent across builds but need not match the order used in equals.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(userId).append(newPortraitType).append(newPortrait).append(nickName).append(nearHit).append(maxHit).append(paybackRate).append(hits).append(amount).append(certifiedExpert).toHashCode();
    }
}
