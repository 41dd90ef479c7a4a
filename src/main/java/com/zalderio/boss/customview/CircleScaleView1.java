/*
 * Draws a ring chart of two amounts, income and favorable, as stroked arcs in a square whose side
 * is twice the radius. Colors, stroke width and radius come from CircleScaleView styled
 * attributes, read once in the constructor. setCostPercent stores the sum and each amount's share
 * of it, then invalidates. onDraw reads that sum to choose between a full background ring and the
 * two coloured arcs.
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

import com.zalderio.boss.R;

import java.util.Locale;

public class CircleScaleView1 extends View {
	private static final String TAG = "CircleScaleView1";
	private float favorablePercent;
	private Paint mPaint;
	private int mWidth;
	private int mHeight;
	private int mIncomeColor;
	private int mFavorableColor;
	private int mBackgroundColor;
	private float mCircleWidth;
	private float mRadius;
	private float incomePercent;
	private RectF mRectF;
	private float startAngle;
	private float startAngle1;
	private float incomeSweep;
	private float favorableSweep;
	private float backgroundSweep;
	private float total;

	public CircleScaleView1(Context context) {
		this(context, null);
	}

	public CircleScaleView1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleScaleView1(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleScaleView, defStyleAttr, 0);
		int indexCount = typedArray.getIndexCount();
		// getIndexCount visits only attributes set in XML or a style, so a field whose attribute
		// is absent keeps its Java default of 0, not the fallback passed to getColor or
		// getDimensionPixelSize.
		for (int i = 0; i < indexCount; i++) {
			int attr = typedArray.getIndex(i);
			// 按CircleScaleView属性下标读取
			switch (attr) {
				case 0:
					mFavorableColor = typedArray.getColor(attr, Color.parseColor("#12263C"));
					break;
				case 2:
					mCircleWidth = typedArray.getDimensionPixelSize(attr, dip2px(context, 20));
					break;
				case 3:
					mBackgroundColor = typedArray.getColor(attr, Color.parseColor("#F5F5F5"));
					break;
				case 4:
					mRadius = typedArray.getDimensionPixelSize(attr, dip2px(context, 20));
					break;
				case 5:
					mIncomeColor = typedArray.getColor(attr, Color.parseColor("#E13430"));
					break;
				default:
					break;
			}
		}
		typedArray.recycle();
		initPaint();
	}

	private void initPaint() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);//设置空心
		mPaint.setStrokeCap(Paint.Cap.BUTT);//设置线段端点形状
	}

	public void setCostPercent(float incomeCost, float favorableCost) {
		// Shares are fractions of the sum: 30 and 10 give 0.75 and 0.25. A zero sum zeroes both
		// shares, so onDraw paints only the background ring.
		total = incomeCost + favorableCost;
		if (total == 0) {
			incomePercent = 0;
			favorablePercent = 0;
		} else if (total != 0) {
			incomePercent = incomeCost / total;
			favorablePercent = favorableCost / total;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//1.画笔宽度
		mPaint.setStrokeWidth(mCircleWidth);  //画笔宽度必须为圆的宽度 否则内圆会覆盖外圆
		//2.RectF矩形
		mRectF = new RectF(mCircleWidth / 2, mCircleWidth / 2, mRadius * 2 - mCircleWidth / 2, mRadius * 2 - mCircleWidth / 2);  //RectF矩形外切圆直径 必须为两倍半径
		// The stroke is centred on the arc path, so the rect is inset by half the stroke width on
		// each side. Radius 100 and width 20 give a rect from 10 to 190, which keeps the ring
		// inside the 200 px square.
		if (total == 0) {
			startAngle = -90;
			backgroundSweep = 360;
			//画背景
			//设置线条颜色
			mPaint.setColor(mBackgroundColor);
			//绘制圆弧
			canvas.drawArc(mRectF, startAngle, backgroundSweep, false, mPaint); //不连中心
		}
		if (total != 0) {
			//3.画圆弧
			startAngle1 = -90f;
			//画收入
			incomeSweep = Float.parseFloat(String.format(Locale.US, "%.4f", incomePercent)) * 360;
			Log.i(TAG, "incomeSweep:" + incomeSweep);
			//设置线条颜色
			mPaint.setColor(mIncomeColor);
			//绘制圆弧
			canvas.drawArc(mRectF, startAngle1, incomeSweep, false, mPaint); //不连中心
			startAngle1 = startAngle1 + incomeSweep;
			//画优惠
			favorableSweep = (1 - Float.parseFloat(String.format(Locale.US, "%.4f", incomePercent))) * 360;
			Log.i(TAG, "alipaySweep:" + startAngle1);
			if (favorableSweep > 0) {
				//设置线条颜色 优惠
				mPaint.setColor(mFavorableColor);
				//绘制圆弧
				canvas.drawArc(mRectF, startAngle1 - 1, favorableSweep + 2, false, mPaint); //不连中心
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int specMode = MeasureSpec.getMode(widthMeasureSpec);//获取测量模式
		int specSize = MeasureSpec.getSize(widthMeasureSpec); //获取测量尺寸
		// EXACTLY adds the stroke width to the given size and AT_MOST uses the diameter. Any other
		// mode keeps the previous value, which is 0 on the first pass. Both sides then get 10
		// extra pixels, so radius 100 under AT_MOST measures 210.
		if (specMode == MeasureSpec.EXACTLY) {
			Log.e("xxx", "EXACTLY");
			mWidth = (int) (specSize + mCircleWidth);//精确模式
		} else if (specMode == MeasureSpec.AT_MOST) {
			mWidth = (int) (mRadius * 2);//最大模式
			Log.e("xxx", "AT_MOST");
		}
		specMode = MeasureSpec.getMode(heightMeasureSpec);
		specSize = MeasureSpec.getSize(heightMeasureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			mHeight = (int) (specSize + mCircleWidth);
		} else if (specMode == MeasureSpec.AT_MOST) {
			mHeight = (int) (mRadius * 2);//最大模式
		}
		setMeasuredDimension(mWidth + 10, mHeight + 10);
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 20 dp at density 2.625 is
		// 52.5, plus 0.5 gives 53.
		return (int) (dpValue * scale + 0.5f);
	}

}
