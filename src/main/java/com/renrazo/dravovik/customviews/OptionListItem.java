/*
 * A list row that inflates li_item_option_chevron into itself and exposes setters for its label
 * text and for a click handler on its inner base layout.
 */
package com.renrazo.dravovik.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.dravovik.R;

public class OptionListItem extends LinearLayout{

	LinearLayout mBase;
	TextView mLabel;
	
	public OptionListItem(Context context){
		super(context);
		capture();
	}
	
	public OptionListItem(Context context, AttributeSet attrs){
		super(context,attrs);
		capture();
	}
	
	public OptionListItem(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		capture();
	}
	
	/**
	 * Every constructor calls this, since setLabel and setClick dereference the views found here.
	 */
	private void capture(){
		LayoutInflater inflate = LayoutInflater.from(getContext());
		inflate.inflate(R.layout.li_item_option_chevron, this);
		
		mBase = (LinearLayout) findViewById(R.id.li_option_base);
		mLabel = (TextView) findViewById(R.id.li_option_label);
	}
	
	public void setLabel(String label){
		mLabel.setText(label);
	}
	
	public void setClick(View.OnClickListener click){
		// The handler goes on the inner base layout, so a listener set on this item itself is a
		// separate one.
		mBase.setOnClickListener(click);
	}
}
