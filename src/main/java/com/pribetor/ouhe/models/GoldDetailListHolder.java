/*
 * Renders one gold bean ledger row: the date and the time split from the entry's timestamp, the
 * event text, a signed amount coloured by its direction, and the balance. Text colours and sizes
 * are set on every bind.
 */
package com.pribetor.ouhe.models;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribetor.ouhe.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GoldDetailListHolder extends RecyclerView.ViewHolder {

	int colorTextDefault = 0;
	/**
	 * These initialisers run after super(), so itemView already holds the inflated layout.
	 */
	private TextView dateView = (TextView) itemView.findViewById(R.id.date);
	private TextView timeView = (TextView) itemView.findViewById(R.id.time);
	private TextView eventView = (TextView) itemView.findViewById(R.id.event);
	private TextView plusOrMinusView = (TextView) itemView.findViewById(R.id.plus_or_minus);
	private TextView goldBeanNumberView = (TextView) itemView.findViewById(R.id.gold_bean_number);

	public GoldDetailListHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.gold_bean_details_item, parent, false));
		// The default colour is resolved once per holder and reused on every bind.
		colorTextDefault = itemView.getResources().getColor(R.color.colorTextDefault);
	}

	public void bind(GoldBeanDetailListItemModel itemModel) {
		// A null item returns early and leaves whatever the previous bind put in the views.
		if (itemModel == null) {
			return;
		}
		Date date = new Date(itemModel.getTime());
		// A new formatter is built on each bind. It uses the device's default time zone, so the
		// same timestamp can show a different date on another device.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		this.dateView.setText(df.format(date));
		this.dateView.setTextColor(colorTextDefault);
		this.dateView.setTextSize(13);

		DateFormat df2 = new SimpleDateFormat("HH:mm");
		this.timeView.setText(df2.format(date));
		this.timeView.setVisibility(View.VISIBLE);
		this.timeView.setTextColor(colorTextDefault);
		this.timeView.setTextSize(13);

		this.eventView.setText(itemModel.getEvent());
		this.eventView.setTextColor(itemView.getResources().getColor(R.color.colorGoldEvent));
		this.eventView.setTextSize(13);

		// Only positive amounts get a plus sign and the plus colour. For example, 50 shows +50,
		// -20 shows -20, 0 shows 0, and null shows the text null; all but the first use the minus
		// colour.
		if (itemModel.getGold() != null && itemModel.getGold() > 0) {
			this.plusOrMinusView.setText("+" + itemModel.getGold());
			this.plusOrMinusView.setTextColor(itemView.getResources().getColor(R.color.colorGoldPlus));
		} else {
			this.plusOrMinusView.setText(String.valueOf(itemModel.getGold()));
			this.plusOrMinusView.setTextColor(itemView.getResources().getColor(R.color.colorGoldMinus));
		}
		this.plusOrMinusView.setTextSize(15);

		this.goldBeanNumberView.setText(String.valueOf(itemModel.getGoldBalance()));
		this.goldBeanNumberView.setTextColor(itemView.getResources().getColor(R.color.colorGoldEvent));
		this.goldBeanNumberView.setTextSize(15);
	}

}
