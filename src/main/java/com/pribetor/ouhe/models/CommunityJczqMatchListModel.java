/*
 * Holds a list of CommunityJczqMatch items that is fixed at construction and readable through a
 * getter and a debug toString.
 */
package com.pribetor.ouhe.models;

import java.util.List;

public class CommunityJczqMatchListModel {

	private List<CommunityJczqMatch> jczqMatchList;

	public CommunityJczqMatchListModel(List<CommunityJczqMatch> jczqMatchList) {
		// The caller's list is kept by reference, so the caller's later changes to it show through
		// the getter.
		this.jczqMatchList = jczqMatchList;
	}

	public List<CommunityJczqMatch> getJczqMatchList() {
		return jczqMatchList;
	}

	@Override
	public String toString() {
		return "CommunityJczqMatchListModel{" +
				"jczqMatchList=" + jczqMatchList +
				'}';
	}
}
