/*
 * Draws an on/off switch as a pill-shaped track with a round icon, and animates between the two
 * states. onSizeChanged builds the track path and scales both icons to the view height; onDraw
 * uses these. toggle sets animProcess to 1 and flips the state. Each onDraw then lowers
 * animProcess by animSpeed, fades the track colour, slides and spins the icon while cross-fading
 * the two icons, and calls invalidate until the value reaches zero. setChecked alone does not
 * start the animation, so the switch jumps straight to its new state.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.melvovan.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

/**
 * Animated on/off switch.
 */
public class SwitchAnimView extends View implements Checkable {
    /**
     * Track paint; its colour and alpha are set on every frame, and it is reset at the end of each
     * onDraw.
     */
    private final Paint paint = new Paint();
    private final Paint paintOn = new Paint();
    private final Paint paintOff = new Paint();
    private final Path sPath = new Path();
    private int mWidth;
    private int mHeight;
    private boolean isOn;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Runs from 1 down to 0 during an animation; 0 means the switch is at rest and is drawn in its
     * final state.
     */
    private float animProcess = 0;
    /**
     * At one step per frame an animation takes about six frames.
     */
    final float animSpeed = 1f / 6;
    private Bitmap onBitmap;
    private Bitmap offBitmap;
    private Matrix onMatrix = new Matrix();
    private Matrix offMatrix = new Matrix();
    private boolean isEnable = true;
    /**
     * Total inset in pixels around the icon, half on each side: icons are scaled to height minus
     * gap and drawn gap/2 in.
     */
    private int gap = 12;

    public SwitchAnimView(Context context) {
        this(context, null);
    }

    /**
     * Start (off) and end (on) colours kept as separate RGB channels so paint.setARGB can pair
     * them with an animated alpha.
     */
    int startColorR = 0xcc, startColorG = 0xcc, startColorB = 0xcc;
    int endColorR = 0x45, endColorG = 0x85, endColorB = 0x00;
    int startColor, endColor;

    /**
     * Default colours as 24-bit RGB with no alpha byte; only their channel bits are used.
     */
    int defaultColor = 0xD9D9D9;
    int defaultEndColor = 0x458500;

    public SwitchAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both icons are decoded once here and scaled again in onSizeChanged.
        onBitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.switch_on);
        offBitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.switch_off);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        TypedArray a_custom = context.obtainStyledAttributes(attrs, R.styleable.SwitchAnimColor);
        if ( a_custom != null) {
            // attribute indices within SwitchAnimColor
            startColor = a_custom.getColor(1, defaultColor);
            // The end colour is read from styleable index 0 and the start colour from index 1.
            endColor = a_custom.getColor(0, defaultEndColor);

            // Splits the colour into channels; for example, 0x458500 gives R 0x45, G 0x85, B 0x00.
            startColorR = (startColor & 0xff0000) >>> 16;
            startColorG = (startColor & 0xff00) >>> 8;
            startColorB = (startColor & 0xff);

            endColorR = (endColor & 0xff0000) >>> 16;
            endColorG = (endColor & 0xff00) >>> 8;
            endColorB = (endColor & 0xff);

            a_custom.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the measure specs whatever their mode, so the view needs definite
        // width and height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /*
     * 绘制过程 onDraw() 中用到的Path也是在 onSizeChanged() 中设置好的，这样绘制时性能会比较高
     * 绘制图标时，借助于Matrix，在 onDraw() 中对图标样式进行实时平移，旋转
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;

        float width = w;
        float height = h;
        // OnBitmap 缩放
        int hei = onBitmap.getHeight();
        // The scale is computed from the icon's current height, so repeated size changes still
        // give an icon of height h minus gap. For example, h 40 and gap 12 give a 28-pixel icon
        // drawn 6 pixels in.
        float scale = (mHeight - gap) / (float) hei;
        Matrix a_sc_mt = new Matrix();
        a_sc_mt.postScale(scale, scale);
        // Replaces the decoded bitmaps with the scaled copies, so later frames draw them without
        // scaling.
        onBitmap = Bitmap.createBitmap(onBitmap, 0, 0, onBitmap.getWidth(), onBitmap.getHeight(), a_sc_mt, true);
        offBitmap = Bitmap.createBitmap(offBitmap, 0, 0, offBitmap.getWidth(), offBitmap.getHeight(), a_sc_mt, true);

        // The left end is a half circle in the h-by-h square at x 0, swept from 90 to 270 degrees.
        RectF a_rect = new RectF(0, 0, height, height);
        sPath.reset();
        sPath.arcTo(a_rect, 90, 180);
        a_rect.left = width - height;
        a_rect.right = width;
        // The right half circle sits in the last h-by-h square; closing the path joins the two
        // arcs with straight edges into a pill.
        sPath.arcTo(a_rect, 270, 180);
        sPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        onMatrix.reset();
        offMatrix.reset();

        // This branch runs only while an animation is in progress.
        if ( animProcess > 0.0001f ) {
            // Clamped at zero so float rounding after six steps of one sixth cannot leave a small
            // negative value.
            animProcess = animProcess - animSpeed > 0 ? animProcess - animSpeed : 0;
            if (isOn) { // 由OFF状态 → ON状态时
                // Turning on, the on icon fades in while the off icon fades out; the else branch
                // mirrors this.
                paintOn.setAlpha((int)((1.0f-animProcess)*255));
                paintOff.setAlpha((int)(animProcess*255));

                paint.setARGB((int)((1.0f-animProcess)*255), endColorR, endColorG, endColorB);
                // Matrix 平移
                onMatrix.postTranslate(((mWidth - mHeight) * (1f - animProcess)) + gap/2, gap/2);
                // The icon turns a full circle about its own centre while sliding from x 0 to
                // width minus height. For example, width 100 and height 40 give a 60-pixel slide.
                onMatrix.postRotate((1f - animProcess) * 360, mHeight / 2 + ((mWidth - mHeight) * (1f - animProcess)), mHeight / 2);

                offMatrix.postTranslate(((mWidth - mHeight) * (1f - animProcess)) + gap/2, gap/2);
                offMatrix.postRotate((1f - animProcess) * 360, mHeight / 2 + ((mWidth - mHeight) * (1f - animProcess)), mHeight / 2);
            } else { // 由ON状态 → OFF状态时
                paintOff.setAlpha((int)((1.0f-animProcess)*255));
                paintOn.setAlpha((int)(animProcess*255));

                paint.setARGB((int)((1.0f-animProcess)*255), startColorR, startColorG, startColorB);
                // Matrix 平移
                onMatrix.postTranslate((mWidth - mHeight) * (animProcess) + gap/2, gap/2);
                // Turning off, the icon slides back from the right end and turns the other way.
                onMatrix.postRotate(((1f - animProcess) * -360), (mHeight / 2 + ((mWidth - mHeight) * (animProcess))), mHeight / 2);

                offMatrix.postTranslate((mWidth - mHeight) * (animProcess) + gap/2, gap/2);
                offMatrix.postRotate(((1f - animProcess) * -360), (mHeight / 2 + ((mWidth - mHeight) * (animProcess))), mHeight / 2);
            }
            // The track is drawn in the target colour with rising alpha, fading the new colour in
            // over the frames.
            canvas.drawPath(sPath, paint);

            // 判断何时开始画图标
            if (animProcess > 0.5f) {
                // For the first half of the animation the old state's icon is drawn, and for the
                // second half the new one.
                if (isOn) {
                    // 画关闭图标
                    canvas.drawBitmap(offBitmap, offMatrix, paintOff);
                } else {
                    // 画打开图标
                    canvas.drawBitmap(onBitmap, onMatrix, paintOn);
                }
            } else {
                if (isOn) {
                    canvas.drawBitmap(onBitmap, onMatrix, paintOn);
                } else {
                    canvas.drawBitmap(offBitmap, offMatrix, paintOff);
                }
            }
        }

        // Also draws the rest state on the frame where the animation reaches zero, so the last
        // frame is never left without a track or icon.
        if (animProcess < 0.0001f) {
            // 绘制on/off状态
            if (isOn) {
                paint.setARGB(255, endColorR, endColorG, endColorB); // on
                canvas.drawPath(sPath, paint);
                // The resting on icon sits at the right end, inset by gap/2; the off icon sits at
                // the left end.
                canvas.drawBitmap(onBitmap, mWidth - mHeight + gap/2, gap/2, null);
            } else {
                paint.setARGB(255, startColorR, startColorG, startColorB); // off
                canvas.drawPath(sPath, paint);
                canvas.drawBitmap(offBitmap, gap/2, gap/2, null);
            }
        }

        canvas.restore();
        // Resetting clears the alpha and colour left by this frame; anti-aliasing is turned back
        // on because reset clears it.
        paint.reset();
        paint.setAntiAlias(true);
        // Requests the next frame only while the animation is still running.
        if (animProcess > 0.0001f) {
            invalidate();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state does nothing and does not call the listener.
        if (isOn == checked) {
            return;
        } else {
            isOn = checked;
        }

        // The listener runs after the state has changed but before the redraw.
        if (null != mOnCheckedChangeListener) {
            mOnCheckedChangeListener.onCheckedChanged(this, isOn);
        }

        // Without a prior toggle, animProcess is still 0, so this redraw shows the new state at
        // once.
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return isOn;
    }

    @Override
    public void toggle() {
        // animProcess must be set before setChecked so that the invalidate there draws the first
        // animated frame.
        animProcess = 1;
        setChecked(!isOn);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchAnimView buttonView, boolean isChecked);
    }

    /**
     * 注册一个回调，当状态发生变化时被调用
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * 触发时让checked的值发生变化
     */
    @Override
    public boolean performClick() {
        // When disabled, the click returns false without toggling and without calling
        // View.performClick, so no click listener is notified.
        if (!isEnable) {
            return false;
        }
        toggle();
        // Toggling before super means a click listener already sees the new checked state.
        return super.performClick();
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
