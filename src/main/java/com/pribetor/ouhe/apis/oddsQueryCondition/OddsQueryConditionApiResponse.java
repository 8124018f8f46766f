/*
 * Holds the parsed oddsQueryCondition reply: the code and message from ApiResponse, plus one
 * OddsQueryConditionModel as data.
 */
package com.pribetor.ouhe.apis.oddsQueryCondition;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.OddsQueryConditionModel;

public class OddsQueryConditionApiResponse extends ApiResponse {

	private OddsQueryConditionModel data;

	public OddsQueryConditionApiResponse(String code, String message, OddsQueryConditionModel data) {
		super(code, message);
		this.data = data;
	}

	public OddsQueryConditionModel getData() {
		return data;
	}

	@Override
	public String toString() {
		// Only data is printed; code and message are left out.
		return "OddsQueryConditionApiResponse{" +
				"data=" + data +
				'}';
	}
}
