/*
 * Builds and shows a centered toast whose view is the custom_my_toast layout filled with the given
 * icon and text. Each showToast call creates a new Toast and stores it in the static field,
 * replacing the reference to the previous one without cancelling it.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendenex.zendenex.R;

public class MyToast extends  Toast{

	private static Toast resToast;

	public MyToast(Context context) {
		super(context);
	}


	/**
	 * 显示自定义的Toast提示（带图标）
	 * 
	 * @param cnt       上下文
	 * @param iconResId 图标资源 id
	 * @param text      提示文字
	 * @param duration  显示时长
	 */
	public static void showToast(Context cnt, int iconResId, CharSequence text,
								 int duration) {
		LayoutInflater inflater = (LayoutInflater) cnt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_my_toast, null);
		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);
		TextView title = (TextView) layout.findViewById(R.id.textView1);
		image.setImageResource(iconResId);
		title.setText(text);
		resToast = new Toast(cnt);
		resToast.setView(layout);
		// Zero offsets keep the toast exactly at the screen center.
		resToast.setGravity(Gravity.CENTER, 0, 0);
		resToast.setDuration(duration);
		resToast.show();
	}

}
