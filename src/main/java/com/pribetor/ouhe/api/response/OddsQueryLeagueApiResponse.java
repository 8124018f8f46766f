package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.OddsMatchModel;

import java.util.List;

/**
 * Reply of oddsQueryLeague: one page of matches under data.list. Unlike the condition reply,
 * toString prints code and message, each on its own line.
 */
public class OddsQueryLeagueApiResponse extends ApiResponse {

	private Data data;

	public OddsQueryLeagueApiResponse(String code, String message, Data data) {
		super(code, message);
		this.data = data;
	}

	public Data getData() {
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

	public static class Data {

		private List<OddsMatchModel> list;

		public List<OddsMatchModel> getList() {
			return list;
		}
	}
}
