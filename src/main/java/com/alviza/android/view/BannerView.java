/*
 * Banner image view that takes the full available width and keeps the image's aspect ratio up to
 * an optional height cap. It scales the image by matrix so it covers its frame, with vertical
 * cropping set by setCropPos, and it can draw an icon in the bottom-right corner. The cap, icon
 * and icon padding come from XML attributes.
 */
package com.alviza.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alviza.android.call_log.R;

public class BannerView extends ImageView {
	/**
	 * Integer.MAX_VALUE means no cap; only the constructors that take attributes can replace it.
	 */
	private Integer mMaxHeight = Integer.MAX_VALUE;
	
	private Drawable mIcon;
	private int mIconPadding;
	private ScaleType scale = ScaleType.FIT_CENTER;
	
	public BannerView(Context context) {
		super(context);
	}
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initMaxHeight(context, attrs);
	}
	
	public BannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initMaxHeight(context, attrs);
	}
	
	private void initMaxHeight(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
		mMaxHeight = a.getDimensionPixelSize(R.styleable.BannerView_banner_height,
				Integer.MAX_VALUE);
		
		mIcon = a.getDrawable(R.styleable.BannerView_banner_icon);
		// Defaults to 2 pixels when the attribute is absent.
		mIconPadding = a.getDimensionPixelOffset(R.styleable.BannerView_banner_icon_padding, 2);
		a.recycle();
		
		// MATRIX makes the matrix built in setFrame take effect; the one-argument constructor
		// skips this step.
		setScaleType(ScaleType.MATRIX);
	}
	
	public void setCropPos(ScaleType scale) {
		// The chosen type only sets vertical alignment in setFrame; horizontal placement is always
		// centered.
		if (scale != ScaleType.FIT_START && scale != ScaleType.FIT_CENTER && scale != ScaleType.FIT_END) {
			throw new RuntimeException("Scale must be either FIT_START/CENTER/END");
		}
		
		this.scale = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;

		Drawable d = getDrawable();
		if (d == null) {
			// No image and no banner_height leaves nothing to size by.
			height = mMaxHeight == Integer.MAX_VALUE ? 0 : mMaxHeight;
		} else {
			int intrinsicWidth = d.getIntrinsicWidth();
			// A zero intrinsic width would divide by zero below, so ImageView's own measuring is
			// used instead.
			if (intrinsicWidth == 0) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			}
			// Height follows the image's aspect ratio: a 400x100 image at width 800 gives 200, and
			// a banner_height of 150 then caps it at 150.
			height = d.getIntrinsicHeight() * width / intrinsicWidth;
			if (height > mMaxHeight) {
				height = mMaxHeight;
			}
		}
		setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (mIcon != null) {
			// The icon is drawn at its minimum size, inset from the bottom-right by the view
			// padding plus mIconPadding.
			int left = getWidth() - mIcon.getMinimumWidth() - getPaddingRight() - mIconPadding;
			int top = getHeight() - mIcon.getMinimumHeight() - getPaddingBottom() - mIconPadding;
			
			mIcon.setBounds(left, top, left + mIcon.getMinimumWidth(), top + mIcon.getMinimumHeight());
			mIcon.draw(canvas);
		}
	}
	
	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		float frameWidth = r - l;
		float frameHeight = b - t;
		
		if (getDrawable() != null) {
			float originalImageWidth = getDrawable().getIntrinsicWidth();
			float originalImageHeight = getDrawable().getIntrinsicHeight();
			
			// Calculate the max image scale given frameWidth / originalImageWidth and frameHeight / originalImageHeight
			float usedScaleFactor = 1;
			// The image is only scaled up, and by the larger factor so it covers the frame: a
			// 400x100 image in an 800x150 frame uses max(2, 1.5) = 2, giving 800x200. A frame
			// smaller than the image in both dimensions keeps scale 1.
			if (frameWidth > originalImageWidth || frameHeight > originalImageHeight) {
				float fitHorizontallyScaleFactor = frameWidth / originalImageWidth;
				float fitVerticallyScaleFactor = frameHeight / originalImageHeight;
				usedScaleFactor = Math.max(fitHorizontallyScaleFactor, fitVerticallyScaleFactor);
			}
			
			float newImageWidth = originalImageWidth * usedScaleFactor;
			float newImageHeight = originalImageHeight * usedScaleFactor;
			
			Matrix matrix = getImageMatrix();
			matrix.setScale(usedScaleFactor, usedScaleFactor, 0, 0);
			
			// In that example FIT_END shifts the image up by 50 to show its bottom, FIT_START by 0
			// to show its top, and the default by 25 to crop both edges equally.
			if (scale == ScaleType.FIT_END)
				matrix.postTranslate((frameWidth - newImageWidth) / 2, frameHeight - newImageHeight);
			else if (scale == ScaleType.FIT_START)
				matrix.postTranslate((frameWidth - newImageWidth) / 2, 0);
			else
				matrix.postTranslate((frameWidth - newImageWidth) / 2, (frameHeight - newImageHeight) / 2);
			setImageMatrix(matrix);
		}
		
		return super.setFrame(l, t, r, b);
	}
}
