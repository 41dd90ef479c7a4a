/*
 * Draws a ring split into income, favorable, chargeback and partial-refund arcs by each amount's
 * share of their sum. setCostPercent turns the four amounts into fractions and invalidates the
 * view. onDraw then draws the arcs clockwise from the top, each starting where the previous one
 * ended, and the last arc takes the leftover so the ring closes. A zero total draws one full ring
 * in the background color. Colors, stroke width and radius come from XML attributes.
 */
package com.zalderio.boss.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import com.zalderio.boss.R;

public class CircleScaleView extends View {
	private static final String TAG = "CircleScaleView";

	private Paint mPaint;
	private int mWidth;
	private int mHeight;
	private float mCircleWidth;
	private RectF mRectF;

	private float favorablePercent;
	private float apartrefundPercent;
	private float incomePercent;
	private float chargebackPercent;
	private float total;
	private float favorableSweep;
	private float apartRefundSweep;
	private float incomeSweep;
	private float chargebackSweep;
	private int mIncomeColor;
	private int mFavorableColor;
	private float mRadius;
	private int mBackgroundColor;

	private int mChargebackColor;
	private float startAngle;
	private float backgroundSweep;
	private int mApartRefundColor;

	private float startAngle1;


	public CircleScaleView(Context context) {
		this(context, null);
	}
	public CircleScaleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView,
				defStyleAttr, 0);
		int n = ta.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = ta.getIndex(i);
			// Cases are attribute indices in R.styleable.CircleScaleView, so they follow that
			// declaration's order. Only attributes set in XML are visited, so an absent one leaves
			// its field at 0 and its default here is not used.
			switch (attr) {
				case 0:
					mFavorableColor = ta.getColor(attr, Color.parseColor("#12263C"));
					break;
				case 5:
					mIncomeColor = ta.getColor(attr, Color.parseColor("#E13430"));
					break;
				case 1:
					mChargebackColor = ta.getColor(attr, Color.parseColor("#4D7DFE"));
					break;
				case 2:
					mCircleWidth = ta.getDimensionPixelSize(attr, dip2px(context,20));
					break;
				case 3:
					mBackgroundColor = ta.getColor(attr, Color.parseColor("#F5F5F5"));
					break;
				case 4:
					mRadius = ta.getDimensionPixelSize(attr, dip2px(context,20));
					break;
				case 6:
					mApartRefundColor = ta.getColor(attr, Color.parseColor("#f3b020"));
					break;

			}
		}
		// Returns the typed array for reuse; it must not be read after this.
		ta.recycle();
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Stroke style with butt caps, so arcs end flat where they meet.
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.BUTT);
	}

	//按收入、优惠、退单、部分退款的金额计算各部分所占比例
	public void setCostPercent(float income, float cost, float left, float apart) {
		// E.g. income 60, cost 20, left 10 and apart 10 give a total of 100 and shares of 0.6,
		// 0.2, 0.1 and 0.1.
		this.total = income +cost + left + apart;
		// With a zero total the shares are zeroed, and onDraw draws only the background ring.
		if (total == 0) {
			this.incomePercent = 0;
			this.favorablePercent = 0;
			this.chargebackPercent = 0;
		} else if (total != 0) {
			this.incomePercent = income / total;
			this.favorablePercent = cost / total;
			this.chargebackPercent = left / total;
			this.apartrefundPercent = apart / total;

		}
		invalidate();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setStrokeWidth(mCircleWidth);
		// Inset by half the stroke, so the thick arc stays inside a square of side 2 × mRadius.
		mRectF = new RectF(mCircleWidth / 2, mCircleWidth / 2,
				mRadius * 2 - mCircleWidth / 2, mRadius * 2 - mCircleWidth / 2);
		if (total == 0) {
			// -90 degrees is the top of the circle; arcs sweep clockwise from there.
			startAngle = -90;
			backgroundSweep = 360;
			mPaint.setColor(mBackgroundColor);
			canvas.drawArc(mRectF, startAngle, backgroundSweep, false, mPaint);
		}
		if (total != 0) {
			startAngle1 = -90;
			// Rounded to four decimals with Locale.US, so parseFloat always sees a dot; a share of
			// 0.6 gives 216 degrees, covering -90 to 126.
			incomeSweep = Float.parseFloat(String.format(Locale.US, "%.4f", incomePercent)) * 360;
			Log.i(TAG, "incomeSweep:" + incomeSweep);
			mPaint.setColor(mIncomeColor);
			canvas.drawArc(mRectF, startAngle1, incomeSweep, false, mPaint);
			startAngle1 += incomeSweep;
			favorableSweep = Float.parseFloat(String.format(Locale.US, "%.4f", favorablePercent)) * 360;

			if (favorableSweep > 0) {
				Log.i(TAG, "alipaySweep:" + startAngle1);
				mPaint.setColor(mFavorableColor);
				// Starts 1 degree early and sweeps 2 extra, overlapping both neighbours so no gap
				// shows; in the example it spans 125 to 199.
				canvas.drawArc(mRectF, startAngle1 - 1, favorableSweep + 2, false, mPaint);

			}
			startAngle1 += favorableSweep;
			chargebackSweep = Float.parseFloat(String.format(Locale.US, "%.4f", chargebackPercent)) * 360;
			Log.i(TAG, "bankSweep:" + startAngle1);
			Log.i(TAG, "BANKpERCENT:" + chargebackSweep);
			if (chargebackSweep > 0) {
				mPaint.setColor(mChargebackColor);
				canvas.drawArc(mRectF, startAngle1 - 1, chargebackSweep + 2, false, mPaint);
			}
			startAngle1 += chargebackSweep;
			//剩余部分作为部分退款
			apartRefundSweep = (1-Float.parseFloat(String.format(Locale.US, "%.4f", incomePercent))-Float.parseFloat(String.format(Locale.US, "%.4f", favorablePercent))-Float.parseFloat(String.format(Locale.US, "%.4f", chargebackPercent)))* 360;
			Log.i(TAG, "bankSweep:" + startAngle1);
			Log.i(TAG, "BANKpERCENT:" + apartRefundSweep);
			if (apartRefundSweep > 0) {
				mPaint.setColor(mApartRefundColor);
				canvas.drawArc(mRectF, startAngle1 - 1, apartRefundSweep + 2, false, mPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {//具体的值和matchparent
			Log.e("xxx", "EXACTLY");
			// A fixed or match-parent size gets the stroke width added; wrap_content uses the
			// diameter.
			mWidth = (int) (widthSize + mCircleWidth);
		} else if (widthMode == MeasureSpec.AT_MOST) {//wrap_content
			mWidth = (int) (mRadius * 2);
			Log.e("xxx", "AT_MOST");
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {//具体的值和matchparent
			mHeight = (int) (heightSize + mCircleWidth);
		} else if (heightMode == MeasureSpec.AT_MOST) {//wrap_content
			mHeight = (int) (mRadius * 2);
		}
		// 10 px are added on each axis beyond the computed size.
		setMeasuredDimension(mWidth + 10, mHeight + 10);//设置了控件宽高的最终值

	}
	/**
	 *根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 rounds to the nearest pixel: 13 dp at density 1.5 is 19.5, which becomes 20.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
