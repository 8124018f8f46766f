/*
 * Binds a ContentModel into a history row: its title, an image loaded through Picasso or a default
 * drawable, and its time formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.pribetor.ouhe.models;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.squareup.picasso.Picasso;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 浏览历史列表的 ViewHolder
 */
public class ContentViewHistoryHolder extends RecyclerView.ViewHolder {

	/**
	 * Field initialisers run after super(), so itemView is already inflated when this lookup runs.
	 */
	private TextView title = (TextView) itemView.findViewById(R.id.peilvxuetang_item_title);
	private TextView date;
	private ImageView contentImg;

	public ContentViewHistoryHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.peilvxuetang_item, parent, false));
		// The text is blank until bind fills it.
		this.title.setText("");
		this.date = (TextView) itemView.findViewById(R.id.peilvxuetang_item_date);
		this.date.setText("");
		this.contentImg = (ImageView) itemView.findViewById(R.id.peilvxuetang_item_img);
	}

	public void bind(ContentModel itemModel) {
		this.title.setText(itemModel.getTitle());
		// Null or blank URLs skip Picasso. error() shows the same default image when a load fails,
		// and fit() scales the image to the view's size.
		if (StringUtils.isNotBlank(itemModel.getImageUrl())) {
			Picasso.get().load(itemModel.getImageUrl()).error(R.drawable.image_default).fit().into(this.contentImg);
		} else {
			this.contentImg.setImageDrawable(itemView.getResources().getDrawable(R.drawable.image_default));
		}
		// The time goes to new Date, which reads it as milliseconds since the epoch in the
		// device's time zone.
		date.setText(DateTimeUtil.parseDateToString(new Date(itemModel.getTime()), "yyyy-MM-dd HH:mm:ss"));
	}

}
