/*
 * Draws a like burst behind the view's children. Colours, the size factor and the starting liked
 * state come from XML attributes, with defaults when absent. likeAnimation runs a 400 ms animator
 * from 0 to 1 that stores progress and redraws, and dispatchDraw paints a circle and eight dots
 * for that progress before drawing the children.
 */
package uk.valrilix.xplosion;

import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.valrilix.libraries.R;

/**
 * Holds the heart: selected shows it liked (the selected state reaches the heart inside), and a like
 * plays a burst over it, a growing circle fading from the start to the end colour with dots
 * flying out.
 */
public class XplosionView extends FrameLayout {
    private static final int DOTS = 8;
    private final int circleStartColor;
    private final int circleEndColor;
    private final int dotsPrimaryColor;
    private final int dotsSecondaryColor;
    private final float animScaleFactor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Drawing happens only when progress is strictly between 0 and 1, so nothing shows before the
     * first frame or after the animator reaches 1.
     */
    private float progress;

    public XplosionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XplosionView);
        circleStartColor = a.getColor(R.styleable.XplosionView_circle_start_color, 0xFFFF5722);
        circleEndColor = a.getColor(R.styleable.XplosionView_circle_end_color, 0xFFFFC107);
        dotsPrimaryColor = a.getColor(R.styleable.XplosionView_dots_primary_color, 0xFFFFC107);
        dotsSecondaryColor = a.getColor(R.styleable.XplosionView_dots_secondary_color, 0xFFFF5722);
        animScaleFactor = a.getFloat(R.styleable.XplosionView_anim_scale_factor, 1f);
        // Applied in the constructor, so the attribute sets the heart's state before the first
        // draw.
        setSelected(a.getBoolean(R.styleable.XplosionView_liked, false));
        // The TypedArray is released only after the last attribute has been read.
        a.recycle();
    }

    /** Plays the burst and tells the listener when it ends. */
    public void likeAnimation(AnimatorListenerAdapter listener) {
        // Each call makes a new animator; two overlapping calls both write progress, and the
        // latest value wins.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(listener);
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (progress > 0f && progress < 1f) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // For example, a 48 by 48 view with factor 1 gives a radius of 24, and factor 1.5
            // gives 36.
            float radius = Math.min(cx, cy) * animScaleFactor;
            paint.setColor((int) argbEvaluator.evaluate(progress, circleStartColor, circleEndColor));
            // The circle grows from nothing to the full radius while its colour moves from the
            // start colour to the end colour.
            canvas.drawCircle(cx, cy, radius * progress, paint);
            for (int i = 0; i < DOTS; i++) {
                // The dots are 45 degrees apart and alternate colours. At progress 0.5 with radius
                // 24, each sits 12 px from the centre and is 24 / 8 × 0.5 = 1.5 px across.
                double angle = 2 * Math.PI * i / DOTS;
                paint.setColor(i % 2 == 0 ? dotsPrimaryColor : dotsSecondaryColor);
                canvas.drawCircle(cx + (float) Math.cos(angle) * radius * progress,
                        cy + (float) Math.sin(angle) * radius * progress, radius / 8 * (1 - progress), paint);
            }
        }
        // Calling super last draws the heart on top of the burst.
        super.dispatchDraw(canvas);
    }
}
