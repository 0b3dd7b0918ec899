/*
 * Shows a bottom sheet with a caller-supplied wait message, a rotating icon and a ten-second
 * countdown, then closes it. newInstance puts the message in the arguments, onAttach keeps the
 * host as a BaseActivity, and onViewCreated finds the views. onActivityCreated, which needs both,
 * starts the animation, sets fonts and text, and starts the timer. dismiss and onStop both cancel
 * the animation.
 */
package org.brinotra.mobile.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.views.BaseActivity;

public class BottomSheetOtpScreen extends BottomSheetDialogFragment
{
	private Animation animation;
	private ImageView imgAnimation;
	private BaseActivity activity;
	private TextView txtWaitMsg;
	private TextView txtTime;

	/**
	 * The message travels in the arguments, so it is still there when the framework re-creates the
	 * fragment.
	 */
	public static BottomSheetOtpScreen newInstance(String message)
	{
		Bundle bundle = new Bundle();
		bundle.putString("message", message);

		BottomSheetOtpScreen bottomSheetOtpScreen = new BottomSheetOtpScreen();
		bottomSheetOtpScreen.setArguments(bundle);
		return bottomSheetOtpScreen;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.bottom_sheet_otp_screen, container, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		imgAnimation = view.findViewById(R.id.image_icon);
		txtWaitMsg = view.findViewById(R.id.txtWaitMsg);
		txtTime = view.findViewById(R.id.txtTime);
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// The host must be a BaseActivity, or this cast throws.
		activity = (BaseActivity) context;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
		if (animation != null && imgAnimation != null)
			imgAnimation.startAnimation(animation);

		txtWaitMsg.setTypeface(TypefaceUtils.getOpenSens(activity));
		txtTime.setTypeface(TypefaceUtils.getOpenSensSemiBold(activity));

		if (getArguments() != null)
			txtWaitMsg.setText(getArguments().getString("message"));


		// counts down ten seconds, then closes the sheet
		new CountDownTimer(10000, 1000)
		{
			public void onTick(long millisUntilFinished)
			{
				// Whole seconds left, e.g. 9400 ms gives 9 and shows "0:09", while 10000 gives
				// "0:10".
				int seconds = (int) (millisUntilFinished / 1000);
				String timeText = (seconds >= 10 ? "0:" : "0:0") + seconds;
				txtTime.setText(timeText);
			}

			public void onFinish()
			{
				try
				{
					// Dismisses only while the host is not finishing; any exception from
					// dismissing is swallowed.
					if (!activity.isFinishing())
						dismiss();
				}
				catch (Exception e)
				{

				}
			}
		}.start();
	}

	@Override
	public void dismiss()
	{
		// The rotation is stopped before the sheet is closed.
		if (animation != null)
			animation.cancel();
		try
		{
			super.dismiss();
		}
		catch (Exception e)
		{

		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Stops the rotation whenever the sheet stops, even if it is not dismissed.
		if (animation != null)
			animation.cancel();
	}
}
