package com.pribetor.ouhe.apis.oddsQueryLeague;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.OddsMatchModel;

import java.util.List;

/**
 * Reply of oddsQueryLeague. Unlike the condition reply, toString prints code and message, each on
 * its own line.
 */
public class OddsQueryLeagueApiResponse extends ApiResponse {

	private List<OddsMatchModel> data;

	public OddsQueryLeagueApiResponse(String code, String message, List<OddsMatchModel> data) {
		super(code, message);
		this.data = data;
	}

	public List<OddsMatchModel> getData() {
		return data;
	}

	@Override
	public String toString() {
		return "OddsQueryLeagueApiResponse{" +
				"code=" + getCode() +
				"\nmessage=" + getMessage() +
				"\ndata=" + data +
				'}';
	}
}
