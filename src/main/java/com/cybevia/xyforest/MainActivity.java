/*
 * Unity host activity whose two public methods open web screens: openUrl starts PayMoneyActivity
 * and openRewardView starts RewardActivity. Each packs its arguments into intent extras under
 * fixed string keys, which the started activity must read back by the same names.
 */
package com.cybevia.xyforest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate and used as the intent context by both open methods, so neither may run
	 * before onCreate.
	 */
	private Context	mContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	public void openUrl(String strUrl, int iOrientation, String strTitle) {
		Intent intent = new Intent(mContext, PayMoneyActivity.class);
		intent.putExtra("URL", strUrl);
		intent.putExtra("Orientation", iOrientation);
		intent.putExtra("Title", strTitle);
		startActivity(intent);
	}
	
	public void openRewardView(int iOrientation,String strURL,String strOrderurl,String strOrderPrefix,int uid,String uname){
		Intent intent = new Intent(mContext,RewardActivity.class);
		intent.putExtra("RewardURL", strURL);
		intent.putExtra("OrdersURL", strOrderurl);
		intent.putExtra("OrdersPrefix", strOrderPrefix);
		intent.putExtra("Orientation",iOrientation);
		intent.putExtra("UID", uid);
		intent.putExtra("UNAME",uname);
		
		startActivity(intent);
	}
}
